/*
 * Shows one row per integer in a fixed date list via
 * SelectWorkSheetReportDateRangeValueViewHolder, binding each row with the shared selected range
 * id. The list is set only in the constructor, so afterwards only the selection can change,
 * through setSelectedRangeId, which redraws every row. The click listener is given to each holder
 * when it is created, so it must be set before rows appear.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetReportDateRangeValueViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetReportDateRangeValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Integer> mDateList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private int mSelectedRangeId;

    /**
     * Keeps a reference to the caller's list, so later edits to it only show after the caller
     * notifies the adapter.
     */
    public SelectWorkSheetReportDateRangeValueAdapter(ArrayList<Integer> dateList, int id) {
        this.mDateList = dateList;
        this.mSelectedRangeId = id;
    }

    public void setSelectedRangeId(int id) {
        this.mSelectedRangeId = id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectWorkSheetReportDateRangeValueViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectWorkSheetReportDateRangeValueViewHolder) {
            ((SelectWorkSheetReportDateRangeValueViewHolder) viewHolder).bind(mDateList.get(i), mSelectedRangeId);
        }
    }

    @Override
    public int getItemCount() {
        return mDateList.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
