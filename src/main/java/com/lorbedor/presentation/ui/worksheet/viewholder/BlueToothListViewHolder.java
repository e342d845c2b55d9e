/*
 * Shows one Bluetooth device as a list row with its name, and forwards row clicks to the listener
 * with the row's layout position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class BlueToothListViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_device_name)
    TextView mTvDeviceName;

    public BlueToothListViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerClickListener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_blue_tooth_list, parent, false));
        ButterKnife.bind(this, itemView);
        // The position is read when the click arrives, so it reflects where the row sits in the
        // current layout; nothing is sent without a listener.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerClickListener != null) {
                    onRecyclerClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

    }

    /**
     * BluetoothDevice.getName can return null, and TextView shows null as empty text.
     */
    public void bind(BluetoothDevice bluetoothDevice) {
        mTvDeviceName.setText(bluetoothDevice.getName());
    }
}
