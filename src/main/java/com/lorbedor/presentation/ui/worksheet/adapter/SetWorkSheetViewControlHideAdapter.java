/*
 * Shows WorksheetTemplateControl rows via SetWorkSheetViewControlHideViewHolder, giving each
 * holder an OnControlCheckedChangeListener when it is created. The adapter stores the caller's
 * list as it is and never redraws on its own, so after a check change the owner must update the
 * data and notify. The nested interface reports changes by row position.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SetWorkSheetViewControlHideViewHolder;

import java.util.ArrayList;

public class SetWorkSheetViewControlHideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnControlCheckedChangeListener mOnControlCheckedChangeListener;

    public SetWorkSheetViewControlHideAdapter(ArrayList<WorksheetTemplateControl> dataList) {
        this.mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SetWorkSheetViewControlHideViewHolder(viewGroup, mOnControlCheckedChangeListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SetWorkSheetViewControlHideViewHolder) {
            ((SetWorkSheetViewControlHideViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    /**
     * Must be set before rows are created, since the value is read only in onCreateViewHolder.
     */
    public void setOnControlCheckedChangeListener(OnControlCheckedChangeListener onControlCheckedChangeListener) {
        this.mOnControlCheckedChangeListener = onControlCheckedChangeListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public interface OnControlCheckedChangeListener {
        /**
         * Carries only the row position, and the adapter never calls it itself.
         */
        void onCheckChange(int position);
    }
}
