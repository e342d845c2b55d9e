/*
 * Shows the time settings of a calendar view, one cell per setting. Each cell is bound with its
 * setting, the full control list and the total number of settings. The holder gets the
 * OnTimesClickListener when it is created, so the listener has to be set before cells are made.
 * Both lists are kept by reference, and this class has no setter or refresh for them.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewCalendarTimesViewHolder;

import java.util.ArrayList;

public class WorkSheetViewCalendarTimesAdapter extends RecyclerView.Adapter {
    private final ArrayList<WorkSheetCalendarViewTimeConfig> mDataList;
    private final ArrayList<WorksheetTemplateControl> mAllControls;
    private OnTimesClickListener mOnTimesClickListener;

    public WorkSheetViewCalendarTimesAdapter(ArrayList<WorksheetTemplateControl> allControls, ArrayList<WorkSheetCalendarViewTimeConfig> dataList) {
        mAllControls = allControls;
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetViewCalendarTimesViewHolder(parent, mOnTimesClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetViewCalendarTimesViewHolder) {
            ((WorkSheetViewCalendarTimesViewHolder) holder).bind(mDataList.get(position), mAllControls, mDataList.size());
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnTimesClickListener(OnTimesClickListener onTimesClickListener) {
        mOnTimesClickListener = onTimesClickListener;
    }

    /**
     * Callbacks raised from the times holder; each takes an outPosition, and the start or end time
     * selection also reports which end was tapped.
     */
    public interface OnTimesClickListener {
        void onStartOrEndTimeSelectClick(View view, int outPosition, boolean isStart);

        void onTimeGroupDelete(int outPosition);

        void onTagClear(int outPosition);

        void onItemLongClick(int outPosition);
    }
}
