/*
 * Event naming one app inside an APK that was deleted; APKIconFragment removes that app's icon.
 */
package com.lorbedor.presentation.ui.apk.event;

public class EventUpdateApplicationDeletedStatus {

    public String mAPKId;
    public String mAppId;

    public EventUpdateApplicationDeletedStatus(String APKId, String appId) {
        mAPKId = APKId;
        mAppId = appId;
    }
}
