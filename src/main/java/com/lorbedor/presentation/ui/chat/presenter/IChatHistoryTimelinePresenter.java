/*
 * Timeline history contract: start at a message, load newer or older ones from a message id, check
 * for more on each side, and locate a referenced message.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.ArrayList;

public interface IChatHistoryTimelinePresenter extends IChatBasePresenter {

    void getMoreData(String msgId, boolean isNewer);

    void getReferMsgPosition(String referId, ArrayList<SessionMsgEntity> messages);

    boolean hasMoreDataAfter();

    boolean hasMoreDataBefore();

    void initData(SessionMsgEntity msgEntity);
}
