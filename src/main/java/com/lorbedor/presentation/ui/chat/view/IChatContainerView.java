/*
 * Contract for the chat container screen. It reacts to share results and to group message, notice
 * and rename events through greenrobot EventBus subscriptions, and lets callers toggle pager
 * swiping.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;

import org.greenrobot.eventbus.Subscribe;

public interface IChatContainerView extends IBaseView {

    /**
     * Sticky: EventBus also hands over the most recent sticky-posted ShareSuccessEvent when the
     * subscriber registers.
     */
    @Subscribe(sticky = true)
    void onShareSuccess(ShareSuccessEvent event);

    @Subscribe
    void onEventGroupMessageReceived(EventGroupMessageReceived event);

    @Subscribe
    void onEventGroupNoticeChanged(EventGroupNoticeChanged data);

    @Subscribe
    void onEventGroupRenamed(EventGroupRenamed data);

    void setViewPagerScrollEnabled(boolean enabled);
}
