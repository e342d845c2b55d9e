/*
 * Session picker view with single and multi selection. It reports the selected sessions and share
 * success, and receives contact and group selection results and file dispatch events.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface IChatSelectView extends IBaseLoadMoreView {

    void selectMultiSession(ArrayList<Session> sessions);

    void selectSingleSession(Session session);

    void sendSelectSuccessEvent(ArrayList<Session> mSelectedSessions);

    /**
     * EventBus delivers a posted ContactSelectResultEvent to every registered subscriber of that
     * type, so IChatView's handler for it also fires when both are registered.
     */
    @Subscribe
    void onContactSelectResultEvent(ContactSelectResultEvent event);

    @Subscribe
    void onGroupSelectResultEvent(GroupSelectResultEvent event);

    void onFileDispatchEvent(EventFileDispatch event);

    void shareSuccess(ArrayList<Session> mSelectedSessions);

    List<Session> getSelectedSessions();

    void switchToMultiChoice();
}
