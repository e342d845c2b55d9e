/*
 * Holds the footer row of a report list: it inflates item_report_list_foot into the parent's
 * context and binds no data.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;

public class WorkSheetReportListFootViewHolder extends RecyclerView.ViewHolder {

    public WorkSheetReportListFootViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_list_foot, parent, false));
    }
}
