/*
 * Feeds a RecyclerView of HomeApp entries for the app step, binding each holder with its app and
 * the app before it. The listener set through setOnRecyclerClickListener is handed to holders only
 * when they are created. It therefore has to be set before the list first lays out. getItem lets
 * the listener's owner map a clicked position back to an app.
 */
package com.lorbedor.widget.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.widget.viewholder.WidgetSelectAppViewHolder;

import java.util.ArrayList;

public class WidgetSelectAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public ArrayList<HomeApp> mDataList = new ArrayList<>();

    public WidgetSelectAppAdapter(ArrayList<HomeApp> appList) {
        // Keeps the caller's list itself in place of the initializer's list. A null list shows
        // zero items.
        this.mDataList = appList;
    }

    public void setDataList(ArrayList<HomeApp> appList) {
        this.mDataList = appList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder captures the listener current at its creation, so a later
        // setOnRecyclerClickListener does not reach existing holders.
        return new WidgetSelectAppViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WidgetSelectAppViewHolder) {
            WidgetSelectAppViewHolder viewHolder = (WidgetSelectAppViewHolder) holder;
            // Position 0 gets null as its previous app; position 3, for example, is bound with
            // items 3 and 2.
            if (position == 0) {
                viewHolder.bind(mDataList.get(position), null);
            } else {
                viewHolder.bind(mDataList.get(position), mDataList.get(position - 1));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener = listener;
    }

    public HomeApp getItem(int position) {
        return mDataList.get(position);
    }
}
