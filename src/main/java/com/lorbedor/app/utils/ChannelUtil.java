/*
 * Reads the channel name from the app's own manifest meta-data, falling back to a fixed default
 * when the entry is absent, blank or the package lookup fails.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * The distribution channel the build was made for: the manifest's UMENG_CHANNEL meta-data, else
 * the default channel. Analytics and the update check report it.
 */
public class ChannelUtil {

    private static final String CHANNEL_KEY = "UMENG_CHANNEL";
    private static final String CHANNEL_DEFAULT = "default";
    private static final String CHANNEL_MARKET = "market";

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get(CHANNEL_KEY);
                // toString also covers meta-data stored as a number, e.g. a channel written as
                // digits is read back as an Integer.
                if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Also reached when the lookup throws, since that exception is swallowed.
        return CHANNEL_DEFAULT;
    }

    public static String getChannelDefault() {
        return CHANNEL_DEFAULT;
    }

    public static String getChannelMarket() {
        return CHANNEL_MARKET;
    }
}
