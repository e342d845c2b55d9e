/*
 * Shows task project options as a multiple-choice list, binding each option with whether color
 * should be shown. The one-argument constructor leaves color display off, and the two-argument
 * form sets it. Neither form allows the flag to change afterwards.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordListMultipleChoiceViewHolder;

import java.util.ArrayList;

public class WorkSheetRecordListMultipleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor puts the caller's list in place of this default. That list must be non-null,
     * because getItemCount calls size on it directly.
     */
    private ArrayList<TaskProjectOption> mDataList = new ArrayList<>();
    private boolean mShowColor;

    public WorkSheetRecordListMultipleChoiceAdapter(ArrayList<TaskProjectOption> dataList) {
        this.mDataList = dataList;
    }

    public WorkSheetRecordListMultipleChoiceAdapter(ArrayList<TaskProjectOption> dataList, boolean showColor) {
        this.mDataList = dataList;
        this.mShowColor = showColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WorkSheetRecordListMultipleChoiceViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetRecordListMultipleChoiceViewHolder) {
            ((WorkSheetRecordListMultipleChoiceViewHolder) viewHolder).bind(mDataList.get(i), mShowColor);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


}
