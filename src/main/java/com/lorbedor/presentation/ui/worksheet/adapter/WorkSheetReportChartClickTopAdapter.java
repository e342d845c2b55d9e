/*
 * Shows the report chart entries for a clicked item, binding each entry with its data and its
 * index. setDataList swaps in the given list and redraws all rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.report.ReportChartData;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetReportChartClickTopViewHolder;

import java.util.ArrayList;

public class WorkSheetReportChartClickTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ReportChartData> mDataList = new ArrayList<>();

    public void setDataList(ArrayList<ReportChartData> datas) {
        // Keeps the caller's list itself rather than a copy. A null list shows zero rows.
        this.mDataList = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetReportChartClickTopViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetReportChartClickTopViewHolder) {
            ((WorkSheetReportChartClickTopViewHolder) holder).bind(mDataList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
