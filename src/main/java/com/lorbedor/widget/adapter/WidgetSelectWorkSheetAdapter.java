/*
 * Feeds a RecyclerView of AppWorkSheet entries for the worksheet step, binding each holder with
 * just its own worksheet. The listener from setOnRecyclerClickListener reaches holders only when
 * onCreateViewHolder builds them, so it must be set before the list first shows. getItem turns a
 * clicked position back into its worksheet, and setDataList replaces the list and redraws
 * everything.
 */
package com.lorbedor.widget.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.widget.viewholder.WidgetSelectWorkSheetViewHolder;

import java.util.ArrayList;

public class WidgetSelectWorkSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public ArrayList<AppWorkSheet> mDataList = new ArrayList<>();

    public WidgetSelectWorkSheetAdapter(ArrayList<AppWorkSheet> workSheetList) {
        // Uses the caller's list directly; a null list yields zero items.
        this.mDataList = workSheetList;
    }

    public void setDataList(ArrayList<AppWorkSheet> workSheetList) {
        this.mDataList = workSheetList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the listener set at this moment, so later changes do not reach it.
        return new WidgetSelectWorkSheetViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WidgetSelectWorkSheetViewHolder) {
            WidgetSelectWorkSheetViewHolder viewHolder = (WidgetSelectWorkSheetViewHolder) holder;
            // Both branches bind the same single item; unlike the app list, no previous entry is
            // passed.
            if (position == 0) {
                viewHolder.bind(mDataList.get(position));
            } else {
                viewHolder.bind(mDataList.get(position));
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

    public AppWorkSheet getItem(int position) {
        return mDataList.get(position);
    }
}
