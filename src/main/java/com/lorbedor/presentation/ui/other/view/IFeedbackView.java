/*
 * Declares a feedback view that redraws its notification area and takes Kf5 notify-update events
 * from EventBus.
 */
package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;

import org.greenrobot.eventbus.Subscribe;

public interface IFeedbackView extends IBaseView {
    void refreshNotifyView();

    @Subscribe
    void onEventKf5NotifyUpdate(EventKf5NotifyUpdate eventKf5NotifyUpdate);
}
