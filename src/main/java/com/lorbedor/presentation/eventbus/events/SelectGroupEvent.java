/*
 * An event tagged with an address string. check compares it with TextUtils.equals, so two nulls
 * match, while null never matches an empty string.
 */
package com.lorbedor.presentation.eventbus.events;

import android.text.TextUtils;

public class SelectGroupEvent {

    private String adapterAddress;

    public SelectGroupEvent(String adapterAddress) {
        this.adapterAddress = adapterAddress;
    }

    public boolean check(String address) {
        return TextUtils.equals(adapterAddress, address);
    }
}
