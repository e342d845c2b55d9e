/*
 * Lists worksheet template controls for the card view field settings and binds each one with the
 * same divider flag. The holder reports check changes through OnSwitchCheckChangeListener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCardFiledSettingViewHolder;

import java.util.ArrayList;

/**
 * 卡片视图控件列表
 */
public class WorkSheetCardFiledSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnSwitchCheckChangeListener mOnSwitchCheckChangeListener;
    private final boolean mShowDivider;

    public WorkSheetCardFiledSettingAdapter(ArrayList<WorksheetTemplateControl> list, boolean showDivider) {
        // The adapter keeps the caller's list itself; it must be non-null, because getItemCount
        // reads its size without a check.
        this.mDataList = list;
        mShowDivider = showDivider;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The listener is passed in at creation, so it has to be set before holders are created
        // for it to reach them.
        return new WorkSheetCardFiledSettingViewHolder(viewGroup, mOnSwitchCheckChangeListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetCardFiledSettingViewHolder)
            ((WorkSheetCardFiledSettingViewHolder) viewHolder).bind(mDataList.get(i), mShowDivider);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnSwitchCheckChangeListener(OnSwitchCheckChangeListener onSwitchCheckChangeListener) {
        this.mOnSwitchCheckChangeListener = onSwitchCheckChangeListener;
    }

    public interface OnSwitchCheckChangeListener {
        /**
         * Carries the new checked state together with a position chosen by the holder.
         */
        void onCheckChanged(boolean isCheck, int position);
    }

}
