/*
 * Shows report chart legend entries, binding each legend with its index in the list. setDataList
 * is the only way to supply data, and it triggers a full redraw.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetReportChartLegendViewHolder;

import java.util.ArrayList;

public class WorkSheetReportChartLegendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ReportLegend> mDataList = new ArrayList<>();

    public void setDataList(ArrayList<ReportLegend> datas) {
        // Keeps the caller's list rather than a copy, so later changes to that list show only
        // after another notify. A null list shows zero rows.
        this.mDataList = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetReportChartLegendViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetReportChartLegendViewHolder) {
            ((WorkSheetReportChartLegendViewHolder) holder).bind(mDataList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
