/*
 * Shows WorkSheetRowBtn rows through WorkSheetBtnListViewHolder, and each holder receives the
 * click listener when it is created. The list is stored from the constructor into a public field
 * with no setter or redraw, so callers that change it must notify the adapter.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetBtnListViewHolder;

import java.util.ArrayList;

public class WorkSheetBtnListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WorkSheetRowBtn> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerClickListener;

    public WorkSheetBtnListAdapter(ArrayList<WorkSheetRowBtn> dataList) {
        this.mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new WorkSheetBtnListViewHolder(viewGroup, mOnRecyclerClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetBtnListViewHolder) {
            ((WorkSheetBtnListViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size() is called without a check.
        return mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        // Only holders created after this call get the new listener.
        this.mOnRecyclerClickListener = onRecyclerClickListener;
    }
}
