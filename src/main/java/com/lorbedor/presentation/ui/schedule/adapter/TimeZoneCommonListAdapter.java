/*
 * Shows a list of LocalTimeZone entries in a RecyclerView, binding each one to a
 * SelectTimeZoneViewHolder with the second bind argument fixed to true. Callers swap the whole
 * list through setCommonDataList, which redraws every row, and supply one click listener that is
 * handed to each holder as it is created.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.LocalTimeZone;

import java.util.ArrayList;

public class TimeZoneCommonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<LocalTimeZone> mCommonDataList = new ArrayList<>();

    public ArrayList<LocalTimeZone> getCommonDataList() {
        return mCommonDataList;
    }

    public void setCommonDataList(ArrayList<LocalTimeZone> dataList) {
        // The caller's list is stored by reference, not copied, so later changes to it appear only
        // after another notify call.
        mCommonDataList = dataList;
        notifyDataSetChanged();
    }

    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read when the holder is built, so set it before holders exist; holders
        // created earlier keep whatever listener was set then, possibly null.
        return new SelectTimeZoneViewHolder(parent, onRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectTimeZoneViewHolder) {
            ((SelectTimeZoneViewHolder) holder).bind(mCommonDataList.get(position), true);
        }
    }

    @Override
    public int getItemCount() {
        return mCommonDataList.size();
    }

    public void setOnCommonListItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

}
