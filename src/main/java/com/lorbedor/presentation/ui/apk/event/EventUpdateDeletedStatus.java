/*
 * Event marking a whole APK as deleted; APKIconFragment sets its isDeleted flag.
 */
package com.lorbedor.presentation.ui.apk.event;

public class EventUpdateDeletedStatus {

    public String mAPKId;

    public EventUpdateDeletedStatus(String APKId) {
        mAPKId = APKId;
    }
}
