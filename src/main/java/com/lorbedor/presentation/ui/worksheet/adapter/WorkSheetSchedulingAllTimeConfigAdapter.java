/*
 * Lists calendar-view time configurations, one row per entry, and binds each row with the full
 * control list. The constructor keeps the caller's config list by reference. It takes a shallow
 * clone of the controls list, so later adds or removals on the caller's list do not change what
 * rows see, but the control objects themselves are shared.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSchedulingAllTimeConfigViewHolder;

import java.util.ArrayList;

public class WorkSheetSchedulingAllTimeConfigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WorkSheetCalendarViewTimeConfig> mDataList = new ArrayList<>();
    private ArrayList<WorksheetTemplateControl> mAllControls;

    public WorkSheetSchedulingAllTimeConfigAdapter(ArrayList<WorkSheetCalendarViewTimeConfig> dataList, ArrayList<WorksheetTemplateControl> allControls) {
        mDataList = dataList;
        // A null allControls throws inside the try and is caught, leaving mAllControls null, so
        // rows are bound with null controls.
        try {
            mAllControls = (ArrayList<WorksheetTemplateControl>) allControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetSchedulingAllTimeConfigViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes the config list directly, with no header or footer offset.
        if (holder instanceof WorkSheetSchedulingAllTimeConfigViewHolder) {
            ((WorkSheetSchedulingAllTimeConfigViewHolder) holder).bind(mDataList.get(position), mAllControls);
        }
    }

    @Override
    public int getItemCount() {
        // A null config list gives zero rows instead of failing.
        return mDataList != null ? mDataList.size() : 0;
    }
}
