/*
 * Lists related-row entries for one control inside a drop-down. setDataList supplies the rows, the
 * link permission, the control with its relationControls, and the outer position in one call, then
 * refreshes. The listener and the table-view flag are fixed at construction. Every row binds with
 * the same shared values plus its own entry.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRowDropDownViewHolder;

import java.util.ArrayList;

public class WorkSheetRowDropDownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by reference in setDataList, so it is the caller's list after that call.
     */
    ArrayList<WorkSheetRelevanceRowData> mDataList = new ArrayList<>();

    private final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    boolean mAllowLink = false;
    private ArrayList<WorksheetTemplateControl> mRelationControls;

    private WorksheetTemplateControl mControl;
    private int mOutPosition;
    private final boolean mIsTableView;

    public WorkSheetRowDropDownAdapter(WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener onRelevanceRowActionListener, boolean isTableView) {
        this.mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        mIsTableView = isTableView;
    }

    /**
     * control must be non-null, because its relationControls are read directly. outPosition feeds
     * both holder creation and the view type.
     */
    public void setDataList(ArrayList<WorkSheetRelevanceRowData> dataList, boolean isAllowLink, WorksheetTemplateControl control, int outPosition) {
        this.mDataList = dataList;
        mAllowLink = isAllowLink;
        mRelationControls = control.relationControls;
        mControl = control;
        mOutPosition = outPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The outer position current at creation time is stored in each holder.
        return new WorkSheetRowDropDownViewHolder(viewGroup, mOnRelevanceRowActionListener, mOutPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetRowDropDownViewHolder) {
            ((WorkSheetRowDropDownViewHolder) viewHolder).bind(mDataList.get(i), mAllowLink, mRelationControls, mControl,mIsTableView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Holders keep the outer position they were created with, so reuse only within one.
        return mOutPosition;
    }

    @Override
    public int getItemCount() {
        // A null list passed to setDataList gives zero rows instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }
}
