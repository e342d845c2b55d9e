/*
 * Shows selected departments one per row through WorkSheetDepartListViewHolder and reports long
 * clicks through the listener handed to each holder.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetDepartListViewHolder;

import java.util.ArrayList;

public class WorkSheetDepartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<SelectDepartment> mDataList = new ArrayList<>();
    private OnRecyclerItemLongClickListener mItemLongClickListener;

    public WorkSheetDepartListAdapter(ArrayList<SelectDepartment> dataList) {
        // The list is kept by reference and is not copied; a null list yields zero rows in
        // getItemCount.
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetDepartListViewHolder(parent, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetDepartListViewHolder) {
            ((WorkSheetDepartListViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Holders capture the listener when they are created, so call this before the list is first
     * laid out.
     */
    public void setOnItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.mItemLongClickListener = onRecyclerItemLongClickListener;
    }
}
