/*
 * Turns system Wi-Fi state broadcasts into WifiOpenEvent posts on the app event bus: true when
 * Wi-Fi is enabled, and false when it is disabled or unknown. The enabling and disabling states in
 * between are only logged, so subscribers see only settled states.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.WifiOpenEvent;

public class WifiOpenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to 0, which equals WIFI_STATE_DISABLING and so posts nothing.
        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);

        // Only WIFI_STATE_CHANGED_ACTION is handled. The state read above is used only inside this
        // branch.
        if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    Log.i("wifistate","wifi已关闭");
                    MDEventBus.getBus().post(new WifiOpenEvent(false));
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    Log.i("wifistate","wifi关闭中");
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    Log.i("wifistate","wifi已打开");
                    MDEventBus.getBus().post(new WifiOpenEvent(true));
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    Log.i("wifistate","wifi打开中");
                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:
                    Log.i("wifistate","wifi状态未知");
                    MDEventBus.getBus().post(new WifiOpenEvent(false));
                    break;
            }
        }
    }
}
