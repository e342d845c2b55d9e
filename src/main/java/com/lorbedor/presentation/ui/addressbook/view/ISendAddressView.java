/*
 * Contract for a location-sending screen that shows or hides a no-location notice, reports success
 * or a failure message, and takes Location updates through an EventBus subscriber.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.map.Location;

import org.greenrobot.eventbus.Subscribe;

public interface ISendAddressView extends IBaseView {
    void showLocationNull();
    void hideLocationNull();
    void showSuccess();
    void ShowFailed(String info);

    @Subscribe
    void updataLocation(Location location);
}
