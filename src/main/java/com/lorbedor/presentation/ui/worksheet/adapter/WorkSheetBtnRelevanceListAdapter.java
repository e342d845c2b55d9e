/*
 * Feeds a list of worksheet template controls into a RecyclerView, one
 * WorkSheetBtnRelevanceViewHolder per entry, and hands the click listener to each holder when that
 * holder is created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetBtnRelevanceViewHolder;

import java.util.ArrayList;

public class WorkSheetBtnRelevanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnRecyclerItemClickListener mItemClickListener;
    /**
     * The constructor replaces this empty list with its argument, so the adapter shows the
     * caller's list itself, and getItemCount reports zero if that argument is null.
     */
    private ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();

    public WorkSheetBtnRelevanceListAdapter(ArrayList<WorksheetTemplateControl> list) {
        this.mDataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The listener is captured at creation, so setOnRecyclerClickListener must be called
        // before holders are built for them to receive it.
        return new WorkSheetBtnRelevanceViewHolder(viewGroup, mItemClickListener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetBtnRelevanceViewHolder) {
            ((WorkSheetBtnRelevanceViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }


    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener recyclerClickListener) {
        this.mItemClickListener = recyclerClickListener;
    }
}
