/*
 * Shows the controls placed on a card view as rows, each bound from the caller's list, and
 * forwards the holder's long-click callbacks through OnIvDragLongClickListener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCardStyleShowControlsViewHolder;

import java.util.ArrayList;

/**
 * 卡片视图里显示控件的列表
 */
public class WorkSheetCardStyleShowControlsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnIvDragLongClickListener mOnIvDragLongClickListener;

    public WorkSheetCardStyleShowControlsAdapter(ArrayList<WorksheetTemplateControl> list) {
        // The list is kept by reference, so changes the caller makes show after a notify call, and
        // a null list yields no rows.
        this.mDataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Holders keep the listener given at creation, so set it before rows are built.
        return new WorkSheetCardStyleShowControlsViewHolder(viewGroup, mOnIvDragLongClickListener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetCardStyleShowControlsViewHolder) {
            ((WorkSheetCardStyleShowControlsViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }


    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnIvDragLongClickListener(OnIvDragLongClickListener onIvDragLongClickListener) {
        this.mOnIvDragLongClickListener = onIvDragLongClickListener;
    }

    public interface OnIvDragLongClickListener {
        /**
         * Receives the whole holder, so the caller can act on that row's view and position.
         */
        void onIvDragLongClick(WorkSheetCardStyleShowControlsViewHolder holder);

        void onItemLongClick(int position, View holder);
    }
}
