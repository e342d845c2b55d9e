// Stand-in for the vivo push SDK (vendor service, not rebuilt): the device never supports vivo push, so callers fall back to another channel; no request goes out.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    public boolean isSupport() {
        return false;
    }

    public void turnOnPush(IPushActionListener listener) {
    }

    public void turnOffPush(IPushActionListener listener) {
    }

    public void bindAlias(String alias, IPushActionListener listener) {
    }

    public String getRegId() {
        return "";
    }
}
