/*
 * Event carrying an APK id, an app id within it, and that app's new name.
 */
package com.lorbedor.presentation.ui.apk.event;

public class EventUpdateAppName {
    public String mApkId;
    public String mAppId;
    public String mAppName;

    public EventUpdateAppName(String apkId, String appId, String appName) {
        mApkId = apkId;
        mAppId = appId;
        mAppName = appName;
    }
}
