package com.lorbedor.presentation.ui.addressbook.interfaces;

import android.net.wifi.ScanResult;
import android.view.View;

/**
 * Callback for a tap on a Wi-Fi list item, passing the position, the tapped view and Android's
 * scan result.
 */
public interface OnWifiItemClickListener {
    void onWifiItemClick(int position, View view, ScanResult scanResult);
}
