/*
 * Lists WorksheetTemplateControl entries in a RecyclerView, one
 * WorkSheetStageRowShowFiledViewHolder per control. Whether the control name is shown is fixed at
 * construction and given to each holder when it is created, not when it is bound, so it cannot
 * change for the adapter's lifetime.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetStageRowShowFiledViewHolder;

import java.util.ArrayList;

public class WorkSheetStageRowShowFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private final boolean mShowControlName;

    public WorkSheetStageRowShowFiledAdapter(ArrayList<WorksheetTemplateControl> dataList, boolean showControlName) {
        mDataList = dataList;
        mShowControlName = showControlName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No view type is overridden here, so holders are reused across positions. The name flag
        // given at creation still holds because it is the same for every holder.
        return new WorkSheetStageRowShowFiledViewHolder(parent,mShowControlName);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof WorkSheetStageRowShowFiledViewHolder){
            ((WorkSheetStageRowShowFiledViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
