/*
 * Lists WorksheetTemplateControl rows via SelectWorkSheetStageGradeControlViewHolder, binding each
 * row with the shared selected id and a shared divider flag. setSelectId and setShowDivider each
 * replace one value and redraw every row, while the control list stays fixed after construction.
 * The click listener is read when holders are created, so it must be set before the list is laid
 * out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetStageGradeControlViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetStageGradeControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    /**
     * Defaults to true, so dividers show unless setShowDivider(false) is called.
     */
    private boolean mShowDivider = true;
    /**
     * Stored as given, so it may be null if the constructor or setSelectId receives null.
     */
    private String mSelectId;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectWorkSheetStageGradeControlAdapter(ArrayList<WorksheetTemplateControl> list, String selectId) {
        this.mDataList = list;
        this.mSelectId = selectId;
    }

    public void setSelectId(String selectId) {
        this.mSelectId = selectId;
        notifyDataSetChanged();
    }

    public void setShowDivider(boolean showDivider) {
        this.mShowDivider = showDivider;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectWorkSheetStageGradeControlViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectWorkSheetStageGradeControlViewHolder) {
            ((SelectWorkSheetStageGradeControlViewHolder) viewHolder).bind(mDataList.get(i), mSelectId, mShowDivider);
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list from the constructor, because size() is called without a check.
        return mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
