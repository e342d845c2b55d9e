/*
 * Event carrying the id of an APK that was deleted.
 */
package com.lorbedor.presentation.ui.apk.event;

public class EventDeleteApk {
    public String mApkId;

    public EventDeleteApk(String apkId) {
        mApkId = apkId;
    }
}
