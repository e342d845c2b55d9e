/*
 * View for paged chat history: it renders a page of messages, refreshes page info, toggles
 * refreshing, shows an empty state and receives whether the user's root node exists.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;

import java.util.List;

public interface IChatHistoryPagerView extends IChatBaseView {

    void renderData(List<SessionMsgEntity> entities);

    void refreshPageInfo();

    void setCanRefresh(boolean canRefresh);

    void showEmptyView();

    void getUserRootExist(boolean isExist, Node data);
}
