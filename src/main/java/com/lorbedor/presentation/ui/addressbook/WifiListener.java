/*
 * Reports Wi-Fi switch changes by listening for the system's Wi-Fi state broadcast. register
 * installs one receiver on the context and stores the listener. Each broadcast is mapped to one
 * state callback and then onStateChanged. unregister removes the receiver and drops the listener.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

/**
 * Reports the Wi-Fi switch's state changes to one listener while registered.
 */
public class WifiListener {

    private Context mContext;
    private WLANStateListener mListener;
    private BroadcastReceiver mReceiver;

    public WifiListener(Context context) {
        mContext = context;
    }

    public void register(WLANStateListener listener) {
        mListener = listener;
        // Calling register again only swaps the listener. The receiver is registered once, until
        // unregister clears it.
        if (mReceiver != null) return;
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts are ignored when no listener is set or the action does not match.
                if (mListener == null || !WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) return;
                // A broadcast without the state extra reads as WIFI_STATE_UNKNOWN and goes to
                // onStateUnknow.
                switch (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
                    case WifiManager.WIFI_STATE_ENABLING:
                        mListener.onStateEnabling();
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        mListener.onStateEnabled();
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        mListener.onStateDisabling();
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        mListener.onStateDisabled();
                        break;
                    default:
                        mListener.onStateUnknow();
                        break;
                }
                mListener.onStateChanged();
            }
        };
        mContext.registerReceiver(mReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
    }

    public void unregister() {
        // A second call skips the unregistering, so the receiver is never removed twice.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        // Clearing the listener makes any broadcast that still arrives return early in onReceive.
        mListener = null;
    }

    public interface WLANStateListener {
        void onStateUnknow();

        void onStateEnabling();

        void onStateEnabled();

        void onStateDisabling();

        void onStateDisabled();

        /**
         * After each of the above.
         */
        void onStateChanged();
    }
}
