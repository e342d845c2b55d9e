/*
 * Inflates and fills one numbered tip row. The constructor inflates
 * item_qrcode_scanner_settings_tips and binds mTvTips. bind then writes the tip with a one-based
 * number, so position 0 and "Open settings" give "1. Open settings".
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;

public class QrCodeScannerSettingsTipsViewHolder extends RecyclerView.ViewHolder {

    TextView mTvTips;

    public QrCodeScannerSettingsTipsViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches item views itself; the parent
        // only supplies the layout params.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_qrcode_scanner_settings_tips, viewGroup, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(String tips, int currentPosition) {
        mTvTips.setText((currentPosition + 1) + ". " + tips);
    }
}
