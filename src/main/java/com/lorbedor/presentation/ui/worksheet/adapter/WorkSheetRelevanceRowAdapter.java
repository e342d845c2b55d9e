/*
 * Shows the rows linked to a relevance control. Each holder gets the row, edit permission,
 * relation controls, outer position, source entity name, field controls, a copy of the relevance
 * control, the view, the app id and flags. setDataList refreshes the rows and redraws, while
 * setRelationControls changes settings without notifying, so it should run before setDataList. The
 * outer position is also fixed into each holder when it is created, so holders built before
 * setRelationControls keep the earlier value.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRelevanceRowViewHolder;

import java.util.ArrayList;

public class WorkSheetRelevanceRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final boolean mIsSunRelevance;
    /**
     * Filled by setRelationControls. A null list passed there leaves the previous contents in
     * place.
     */
    private ArrayList<WorksheetTemplateControl> mRelationControls = new ArrayList<>();
    private ArrayList<WorksheetTemplateControl> mRelevanceFiledControls = new ArrayList<>();
    public ArrayList<WorkSheetRelevanceRowData> mDataList = new ArrayList<>();
    private boolean mHasPermissionEdit;
    private int mOutPosition;
    private String mSourceEntityName;
    private final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    private WorksheetTemplateControl mRelevanceControl;
    private WorkSheetView mWorkSheetView;
    private String mAppId;
    private boolean mCanRowClick;


    public WorkSheetRelevanceRowAdapter(WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener onRelevanceRowActionListener, boolean isSunRelevance) {
        this.mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        this.mIsSunRelevance = isSunRelevance;
    }

    public void setDataList(ArrayList<WorkSheetRelevanceRowData> dataList, boolean hasPermissionEdit, ArrayList<WorksheetTemplateControl> relevanceFiledControls, WorkSheetView workSheetView, String appId, boolean canClick) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // are not seen. A null argument gives an empty list.
        mDataList.clear();
        if (dataList != null) {
            this.mDataList.addAll(dataList);
        }
        this.mHasPermissionEdit = hasPermissionEdit;
        // Field controls are stored by reference, unlike the rows.
        mRelevanceFiledControls = relevanceFiledControls;
        mWorkSheetView = workSheetView;
        mAppId = appId;
        mCanRowClick = canClick;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetRelevanceRowViewHolder(parent, mOnRelevanceRowActionListener, mOutPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetRelevanceRowViewHolder) {
            ((WorkSheetRelevanceRowViewHolder) holder).bind(mDataList.get(position), mHasPermissionEdit, mRelationControls, mOutPosition, mSourceEntityName, mRelevanceFiledControls, mRelevanceControl, mWorkSheetView, mAppId, mIsSunRelevance, mCanRowClick);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setRelationControls(ArrayList<WorksheetTemplateControl> datalist, int position, String sourceEntityName, WorksheetTemplateControl taskCustomControl) {
        mOutPosition = position;
        mSourceEntityName = sourceEntityName;
        // Clones the control so the adapter keeps its own copy. taskCustomControl must not be
        // null, because clone is called on it.
        this.mRelevanceControl = taskCustomControl.clone();
        if (datalist != null) {
            mRelationControls.clear();
            mRelationControls.addAll(datalist);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are only reused for the same index.
        return position;
    }


}
