/*
 * View for searching chat history, taking a query text and receiving lists of matching messages.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.List;

public interface IChatHistorySearchView extends IChatBaseView {

    void search(String content);

    void addData(List<SessionMsgEntity> entities);

    void renderData(List<SessionMsgEntity> entities);
}
