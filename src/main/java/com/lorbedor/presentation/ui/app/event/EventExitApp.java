/*
 * Holds one app id as a plain object without Parcelable support.
 */
package com.lorbedor.presentation.ui.app.event;

public class EventExitApp {

    public String appId;

    public EventExitApp(String appId) {
        this.appId = appId;
    }

}
