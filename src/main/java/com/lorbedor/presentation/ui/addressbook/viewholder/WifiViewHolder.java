/*
 * Shows one Wi-Fi scan result as a list row. bind fills the name and BSSID texts and ticks the
 * checkbox when the result is in the caller's selection list. It shows the connected marker when
 * the BSSID equals the currentSSID argument. Row clicks go to the listener given through
 * setOnWifiItemClickListener. The click callback reads that field only when a click happens, so
 * the listener may be set before or after bind.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.presentation.ui.addressbook.interfaces.OnWifiItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class WifiViewHolder extends RecyclerView.ViewHolder {
    CheckBox item_wifi_checkbox;
    TextView item_wifi_name;
    TextView item_wifi_ssid;
    TextView item_wifi_current_connect;
    private OnWifiItemClickListener mOnWifiItemClickListener;

    public WifiViewHolder(View itemView) {
        super(itemView);
        // Fills the four view fields through the generated binder; bind depends on them being
        // non-null.
        ButterKnife.bind(this, itemView);
    }

    public void bind(final ScanResult scanResult, String currentSSID, int position, List<ScanResult> selectedList) {
        // Each bind subscribes to clicks on the row view. The callback reports getLayoutPosition()
        // at click time, so the reported index follows the row's current place in the list.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnWifiItemClickListener != null) {
                    mOnWifiItemClickListener.onWifiItemClick(getLayoutPosition(), itemView, scanResult);
                }
            }
        });
        item_wifi_name.setText(scanResult.SSID);
        item_wifi_ssid.setText(scanResult.BSSID);
        if (selectedList.contains(scanResult)) {
            item_wifi_checkbox.setChecked(true);
        } else {
            item_wifi_checkbox.setChecked(false);
        }
        // The comparison is against the BSSID, so the caller must pass the connected network's
        // BSSID in currentSSID for the marker to appear.
        if (scanResult.BSSID.equals(currentSSID)) {
            item_wifi_current_connect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so row layout stays the same
            // whether or not it shows.
            item_wifi_current_connect.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnWifiItemClickListener(OnWifiItemClickListener onWifiItemClickListener) {
        mOnWifiItemClickListener = onWifiItemClickListener;
    }

}
