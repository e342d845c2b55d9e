/*
 * Event carrying an APK id that should be looked up.
 */
package com.lorbedor.presentation.ui.apk.event;

public class EventFindApkFromService {

    public String mApkId;

    public EventFindApkFromService(String apkId) {
        mApkId = apkId;
    }
}
