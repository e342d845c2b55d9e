/*
 * Timeline view of chat history that receives message lists, with a load flag on added batches,
 * and scrolls to a referenced message by position.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.List;

public interface IChatHistoryTimelineView extends IChatBaseView {

    void renderData(List<SessionMsgEntity> entities);

    void addData(List<SessionMsgEntity> entities, boolean hasLoad);

    void scrollToReferMsg(int position);
}
