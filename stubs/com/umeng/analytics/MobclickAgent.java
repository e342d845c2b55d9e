// Stand-in for the Umeng analytics agent (a service not rebuilt; the published jar's classes fail JVM
// verification): page and session events are recorded nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
