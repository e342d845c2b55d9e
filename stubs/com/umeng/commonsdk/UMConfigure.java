// Stand-in for the Umeng SDK set-up (a service not rebuilt; the published jar's classes fail JVM
// verification): it remembers that it was initialised and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static boolean isInit;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        isInit = true;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }
}
