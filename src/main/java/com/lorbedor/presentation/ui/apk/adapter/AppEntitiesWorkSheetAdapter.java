/*
 * Shows a list of app entities as rows, all of the same holder type. The list handed to the
 * constructor is used as it is. Each holder receives the click listener that is current when it is
 * created, so set it before the rows appear.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.presentation.ui.apk.adapter.viewholder.AppEntitiesWorkSheetViewHolder;

import java.util.ArrayList;

public class AppEntitiesWorkSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list, so the initial value is never read.
     */
    private ArrayList<AppEntityData> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public AppEntitiesWorkSheetAdapter(ArrayList<AppEntityData> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        viewHolder = new AppEntitiesWorkSheetViewHolder(parent, mOnRecyclerItemClickListener);
        return viewHolder;
    }

    /**
     * Existing holders keep the listener they were built with, so the new one only reaches holders
     * created afterwards.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * onCreateViewHolder only creates AppEntitiesWorkSheetViewHolder, so this check passes for
     * every holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppEntitiesWorkSheetViewHolder) {
            ((AppEntitiesWorkSheetViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
