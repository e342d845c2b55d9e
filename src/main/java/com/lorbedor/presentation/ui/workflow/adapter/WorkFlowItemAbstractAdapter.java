/*
 * Shows WorksheetTemplateControl entries, one WorkFlowItemAbstractViewHolder each, without click
 * handling. The list starts empty, setDataList replaces it and refreshes every row, and a null
 * list shows nothing.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkFlowItemAbstractViewHolder;

import java.util.ArrayList;

public class WorkFlowItemAbstractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, so it can also be reassigned directly, which skips the notify that setDataList
     * sends.
     */
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();

    public void setDataList(ArrayList<WorksheetTemplateControl> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkFlowItemAbstractViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkFlowItemAbstractViewHolder) {
            WorkFlowItemAbstractViewHolder viewHolder = (WorkFlowItemAbstractViewHolder) holder;
            // Position maps straight to the list index; there are no extra header rows.
            viewHolder.bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }
}
