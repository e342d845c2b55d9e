/*
 * Shows Wi-Fi scan results in rows built from item_wifi. Each WifiViewHolder gets its scan result
 * and position along with the current BSSID and selected-result list. setBssid and setSelectedList
 * replace that state and rebind every row through notifyDataSetChanged, while clicks go to an
 * OnWifiItemClickListener.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnWifiItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.WifiViewHolder;

import java.util.List;

public class WifiAdapter extends RecyclerView.Adapter<WifiViewHolder> {

    private Context mContext;

    private LayoutInflater mInflater;

    private OnWifiItemClickListener mOnWifiItemClickListener;

    private List<ScanResult> list;

    /**
     * BSSID passed to every row on bind; it can be changed through setBssid.
     */
    private String bssid;

    private List<ScanResult> selectedList;

    public WifiAdapter(List<ScanResult> list, Context context, String selectedBssid, List<ScanResult> selectedList) {
        this.list = list;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.bssid = selectedBssid;
        this.selectedList = selectedList;
    }

    @Override
    public WifiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WifiViewHolder(mInflater.inflate(R.layout.item_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(WifiViewHolder holder, int position) {
        holder.setOnWifiItemClickListener(mOnWifiItemClickListener);
        // The listener is reapplied on each bind, so one set after the rows exist reaches them
        // when they are next bound.
        holder.bind(list.get(position), bssid, position, selectedList);
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
        // A full refresh is used because every row receives the BSSID on bind.
        notifyDataSetChanged();
    }

    public void setSelectedList(List<ScanResult> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list passed to the constructor must not be null.
        return list.size();
    }

    public void setOnWifiItemClickListener(OnWifiItemClickListener onWifiItemClickListener) {
        mOnWifiItemClickListener = onWifiItemClickListener;
    }
}
