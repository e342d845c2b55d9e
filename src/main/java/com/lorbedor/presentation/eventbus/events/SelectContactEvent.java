/*
 * An event tagged with an address string. check uses TextUtils.equals, so two nulls match, but
 * null and an empty string do not.
 */
package com.lorbedor.presentation.eventbus.events;

import android.text.TextUtils;

public class SelectContactEvent {

    private String adapterAddress;

    public SelectContactEvent(String address) {
        this.adapterAddress = address;
    }

    public boolean check(String address) {
        return TextUtils.equals(adapterAddress, address);
    }
}
