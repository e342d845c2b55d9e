/*
 * Load-more adapter for the records of a multi-row relation control, all shown with one view type.
 * Each row is bound by WorkSheetRelevanceMultipleRowViewHolder, which receives the record together
 * with settings shared by every row: edit and cancel permissions, the relation controls, the outer
 * position, the source entity name, the cover id, the view, the app id, the control type and
 * clickability. setDataList and updateDataList copy records into mDataList and pass that list to
 * setData. The permission and relation-control setters redraw every row.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRelevanceMultipleRowViewHolder;

import java.util.ArrayList;

public class WorkSheetMultipleRelevanceRowAdapter extends BaseLoadMoreRecyclerViewAdapter<WorksheetRecordListEntity, RecyclerView.ViewHolder> {

    private final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    /**
     * bindView reads rows from this list by position, and setData receives this same instance.
     */
    public ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    private String mSourceEntityName;
    private final String mCoverCid;
    /**
     * Passed to a holder both when it is created and at every bind, so holders made before
     * setRelationControls start with the old value in their constructor.
     */
    private int mOutPosition;
    private final WorkSheetView mWorkSheetView;
    private final String mAppId;
    private final int mControlType;
    private final boolean mCanClick;
    private boolean mHasPermissionEdit;
    private boolean mHasCancelPermission;

    private ArrayList<WorksheetTemplateControl> mRelationControls = new ArrayList<>();

    public void setmHasPermissionEdit(boolean hasPermissionEdit) {
        this.mHasPermissionEdit = hasPermissionEdit;
        // Rebinds all rows so the new permission shows at once.
        notifyDataSetChanged();
    }

    public WorkSheetMultipleRelevanceRowAdapter(Context context, WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener onRelevanceRowActionListener, String coverCid, WorkSheetView mWorkSheetView, String mAppId, int controlType, boolean canClick) {
        super(context);
        mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        mCoverCid = coverCid;
        this.mWorkSheetView = mWorkSheetView;
        this.mAppId = mAppId;
        this.mControlType = controlType;
        this.mCanClick = canClick;
    }

    public void setDataList(ArrayList<WorksheetRecordListEntity> list, boolean hasPermissionEdit, boolean hasPermissionCancel) {
        // A null or empty list leaves the adapter empty instead of keeping the old rows.
        mDataList.clear();
        if (list != null && !list.isEmpty()) {
            mDataList.addAll(list);
        }

        // The permissions are stored before setData, so any rebind it causes already uses them.
        this.mHasPermissionEdit = hasPermissionEdit;
        this.mHasCancelPermission = hasPermissionCancel;

        setData(mDataList);
    }

    /**
     * Replaces the records but keeps both permission flags as they were.
     */
    public void updateDataList(ArrayList<WorksheetRecordListEntity> list) {
        mDataList.clear();
        if (list != null && !list.isEmpty()) {
            mDataList.addAll(list);
        }
        setData(mDataList);
    }

    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof WorkSheetRelevanceMultipleRowViewHolder) {
            ((WorkSheetRelevanceMultipleRowViewHolder) holder).bind(mDataList.get(position), mHasPermissionEdit, mRelationControls, mOutPosition, mSourceEntityName, mCoverCid, mWorkSheetView, mAppId, mControlType, mCanClick, mHasCancelPermission);
        }
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // The outer position is fixed into the holder at creation; bind passes the current value
        // again.
        return new WorkSheetRelevanceMultipleRowViewHolder(parent, mOnRelevanceRowActionListener, mOutPosition);
    }

    public void setRelationControls(ArrayList<WorksheetTemplateControl> controls, int position, String sourceEntityName) {
        // Position and name are updated even when controls is null. A null list keeps the old
        // controls and does not refresh, so the new values show only at the next rebind.
        this.mOutPosition = position;
        this.mSourceEntityName = sourceEntityName;
        if (controls != null) {
            mRelationControls.clear();
            mRelationControls.addAll(controls);
            notifyDataSetChanged();
        }
    }

    public void setmHasPermissionCancel(boolean hasPermissionCancel) {
        this.mHasCancelPermission = hasPermissionCancel;
        notifyDataSetChanged();
    }
}
