/*
 * Lists worksheet template controls to choose a sort field, with a separate view type for the
 * selected control. The full bind calls bindSort on the holder for the control at that position. A
 * bind carrying KEY_UPDATE_STATE only calls updateState with the control's mIsSelected, leaving
 * the rest of the row as it was. getItemViewType and the payload path both read the same
 * mIsSelected flag.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorksheetRecordFilterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WorksheetRecordSortAdapter extends BaseRecyclerViewAdapter<WorksheetRecordFilterViewHolder> {

    /**
     * Payload key for a partial rebind that only updates the row's selected state.
     */
    public static final String KEY_UPDATE_STATE = "update_state";

    private ArrayList<WorksheetTemplateControl> mControlArrayList;
    private final int TYPE_NORMAL = 0;                  //正常状态
    private final int TYPE_SELECTED = 1;                //被选中的状态

    public WorksheetRecordSortAdapter(ArrayList<WorksheetTemplateControl> controlArrayList) {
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
    public void onBindViewHolder(WorksheetRecordFilterViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, which the base class performs before the
        // overload below runs bindSort.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object object : payloads) {
                // The holder keeps its current view type here, so only updateState changes when
                // selection moves.
                if (KEY_UPDATE_STATE.equals(object)) {
                    holder.updateState(mControlArrayList.get(position).mIsSelected);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(WorksheetRecordFilterViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindSort(mControlArrayList.get(position));

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are shown.
        return mControlArrayList != null ? mControlArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        WorksheetTemplateControl templateControl = mControlArrayList.get(position);
        // A selected control is built with the selected flag true in onCreateViewHolder; all
        // others use the normal layout.
        if (templateControl.mIsSelected) {
            return TYPE_SELECTED;
        }
        return TYPE_NORMAL;
    }
}
