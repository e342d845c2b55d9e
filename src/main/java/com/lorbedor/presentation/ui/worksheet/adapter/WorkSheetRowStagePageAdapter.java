/*
 * Shows worksheet records grouped into stage columns, with one holder per stage, plus an extra
 * trailing item from getItemCount. setViewGroupControl and setOnRecordClickListener should run
 * before rows are created: holders get the listener at creation, and getItemCount and binding read
 * the control. onViewAttachedToWindow sizes each stage column. An empty stage is hidden at zero
 * width when navigation is shown. Otherwise the column is 324dp wide in landscape or the screen
 * width minus 48dp in portrait.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRowStagePageViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetStageViewAddRelevanceViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class WorkSheetRowStagePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM_STAGE = 1;
    private static final int TYPE_ADD_ITEM_STAGE = 2;

    /**
     * getItemViewType and binding read this without a null check, even though getItemCount
     * tolerates null.
     */
    public ArrayList<WorkSheetRowStage> mStages;
    private WorksheetTemplateControl mViewGroupControl;

    private OnRecordClickListener mOnRecordClickListener;
    private final WorkSheetView mWorkSheetView;

    private final boolean mIsLandSpace;
    private final String mAppId;

    public WorkSheetRowStagePageAdapter(ArrayList<WorkSheetRowStage> stages, WorkSheetView workSheetView, boolean isLandSpace, String appId) {
        mStages = stages;
        mWorkSheetView = workSheetView;
        this.mIsLandSpace = isLandSpace;
        mAppId = appId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_ITEM_STAGE) {
            // Stage holders get the listener and view when created, so later setter calls do not
            // reach existing holders.
            return new WorkSheetRowStagePageViewHolder(viewGroup, mWorkSheetView, mOnRecordClickListener, mIsLandSpace, mAppId, viewType);
        } else if (viewType == TYPE_ADD_ITEM_STAGE) {
            return new WorkSheetStageViewAddRelevanceViewHolder(viewGroup, mOnRecordClickListener, mIsLandSpace);
        }
        // Types other than the two constants fall back to a stage holder.
        return new WorkSheetRowStagePageViewHolder(viewGroup, mWorkSheetView, mOnRecordClickListener, mIsLandSpace, mAppId, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetRowStagePageViewHolder) {
            ((WorkSheetRowStagePageViewHolder) holder).bind(mStages.get(position), mViewGroupControl, position, isEnd(position));
        } else if (holder instanceof WorkSheetStageViewAddRelevanceViewHolder) {
            ((WorkSheetStageViewAddRelevanceViewHolder) holder).bind(mViewGroupControl, mStages != null && mStages.size() >= 50);
        }
    }

    private boolean isEnd(int layoutPosition) {
        // Example: with 4 stages only position 3 is the end. The add item at position 4 is not a
        // stage.
        return layoutPosition == mStages.size() - 1;
    }

    @Override
    public int getItemCount() {
        // a relevance group control adds a trailing "add" item
        int size = mViewGroupControl != null && mViewGroupControl.mType == 29 ? 1 : 0;
        // Example: 4 stages with a type 29 control give 5 items, and the last one is the add item.
        return mStages != null ? size + mStages.size() : size;
    }

    /**
     * Does not notify, so the caller has to refresh for the item count to change.
     */
    public void setViewGroupControl(WorksheetTemplateControl viewGroupControl) {
        this.mViewGroupControl = viewGroupControl;
    }


    public void setOnRecordClickListener(OnRecordClickListener onRecordClickListener) {
        this.mOnRecordClickListener = onRecordClickListener;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        boolean showNav = false;
        // The constant-first equals handles a null nav value without throwing.
        if (mWorkSheetView != null && "1".equals(mWorkSheetView.getNavShow())) {
            showNav = true;
        }
        // For the add item, the layout position equals mStages.size(), so get throws and the catch
        // skips resizing. That item keeps its own layout width.
        try {
            WorkSheetRowStage workSheetRowStage = mStages.get(holder.getLayoutPosition());
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // With navigation shown, a stage that has no rows collapses to zero width so it takes
            // no room.
            if (showNav && (null == workSheetRowStage.rowDatas || workSheetRowStage.rowDatas.isEmpty())) {
                params.width = 0;
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                // Portrait example: a 1080px screen at 3x density gives 1080 - 72 * 2 = 936px.
                if (mIsLandSpace) {
                    params.width = DisplayUtil.dp2Px(324);
                } else {
                    //计算左右边距，24dp
                    params.width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(24) * 2;
                }
            }
            holder.itemView.setLayoutParams(params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the stage count are stages, and the position equal to the count is the
        // add item.
        if (position < mStages.size()) {
            return TYPE_ITEM_STAGE;
        } else if (position == mStages.size()) {
            return TYPE_ADD_ITEM_STAGE;
        }
        return TYPE_ITEM_STAGE;
    }

    /**
     * Callbacks from stage and add holders for record taps, drags, the add action and per-stage
     * paging.
     */
    public interface OnRecordClickListener {
        void onRecordClick(WorksheetRecordListEntity row, int workSheetIndex, int rowIndex);

        void onDrag(BaseViewHolder holder, RecyclerView recyclerView, View view, int position);

        void onAddRelevanceClick();

        void onLoadMore(WorkSheetRowStage stage);

    }
}
