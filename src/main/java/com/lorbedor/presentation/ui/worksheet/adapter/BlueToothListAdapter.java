/*
 * Shows Bluetooth devices in a list, one BlueToothListViewHolder per BluetoothDevice, with row
 * clicks sent to an OnRecyclerItemClickListener. setDataList swaps in a new list and redraws every
 * row.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.BlueToothListViewHolder;

import java.util.ArrayList;

public class BlueToothListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<BluetoothDevice> mDataList = new ArrayList<>();

    public void setDataList(ArrayList<BluetoothDevice> dataList) {
        // The caller's list is kept rather than copied; passing null shows an empty list because
        // getItemCount treats null as zero.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    private OnRecyclerItemClickListener mOnRecyclerClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The listener is captured when the holder is created, so it must be set before rows are
        // first built.
        BlueToothListViewHolder viewHolder = new BlueToothListViewHolder(viewGroup, mOnRecyclerClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BlueToothListViewHolder) {
            ((BlueToothListViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerClickListener = onRecyclerClickListener;
    }

}
