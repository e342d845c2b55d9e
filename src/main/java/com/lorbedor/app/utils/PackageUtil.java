package com.lorbedor.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version, as the server's version parameters and the settings page show it.
 */
public class PackageUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
