/*
 * Lists worksheet template controls for filtering, using a separate view type when a control has
 * at least one selected filter value. onCreateViewHolder turns the type into the holder's selected
 * flag, and onBindViewHolder binds the control at that position after the base class bind.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorksheetRecordFilterViewHolder;

import java.util.ArrayList;

public class WorksheetRecordFilterAdapter extends BaseRecyclerViewAdapter<WorksheetRecordFilterViewHolder> {

    private ArrayList<WorksheetTemplateControl> mControlArrayList;
    /**
     * View type for a control with no selected values.
     */
    private final int TYPE_NORMAL = 0;                  //正常状态
    /**
     * View type for a control whose selectedCount is above zero.
     */
    private final int TYPE_SELECTED = 1;                //被选中的状态

    public WorksheetRecordFilterAdapter(ArrayList<WorksheetTemplateControl> controlArrayList) {
        mControlArrayList = controlArrayList;
    }

    @Override
    public WorksheetRecordFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            return new WorksheetRecordFilterViewHolder(parent, false);
        }
        return new WorksheetRecordFilterViewHolder(parent, true);
    }

    @Override
    public void onBindViewHolder(WorksheetRecordFilterViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(mControlArrayList.get(position));

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows no rows rather than failing.
        return mControlArrayList != null ? mControlArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        WorksheetTemplateControl templateControl = mControlArrayList.get(position);
        // Any positive count selects the highlighted layout, e.g. 3 selected values give
        // TYPE_SELECTED; 0 gives TYPE_NORMAL.
        if (templateControl.selectedCount > 0) {
            return TYPE_SELECTED;
        }
        return TYPE_NORMAL;
    }
}
