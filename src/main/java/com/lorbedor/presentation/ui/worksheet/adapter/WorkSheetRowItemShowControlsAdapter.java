/*
 * Lays out the controls shown on a worksheet row card and sizes each cell from a measured width
 * and a card show mode. setDataList copies the controls into the adapter's own list and stores the
 * width, mode and view. setWidth updates only the width and mode. getItemCount caps the count at
 * three in some modes. onBindViewHolder splits the width equally or into two columns, but only for
 * table or stage views or when no view is set.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRowItemShowControlsViewHolder;

import java.util.ArrayList;

public class WorkSheetRowItemShowControlsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * After the two-argument constructor this is the caller's list, and setDataList then clears
     * and refills that same list.
     */
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private int mWidth;
    private String mAppCardShowMode;
    private WorkSheetView mWorkSheetView;

    public WorkSheetRowItemShowControlsAdapter() {
    }

    public WorkSheetRowItemShowControlsAdapter(ArrayList<WorksheetTemplateControl> showControls, int measuredWidth) {
        this.mDataList = showControls;
        mWidth = measuredWidth;
    }

    /**
     * Copies the elements instead of keeping the reference, then redraws everything because width
     * and mode affect every cell.
     */
    public void setDataList(ArrayList<WorksheetTemplateControl> dataList, int width, String appCardShowMode, WorkSheetView workSheetView) {
        mDataList.clear();
        mDataList.addAll(dataList);
        mWidth = width;
        mAppCardShowMode = appCardShowMode;
        mWorkSheetView = workSheetView;
        notifyDataSetChanged();
    }

    /**
     * Each position gets its own view type, so a recycled holder only returns to the position it
     * was made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WorkSheetRowItemShowControlsViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetRowItemShowControlsViewHolder) {
            // Widths are changed only when there is no view or the view is a table or stage.
            // Otherwise the holder keeps the width from its layout.
            if (null == mWorkSheetView || mWorkSheetView.isTable() || mWorkSheetView.isStage()) {
                WorkSheetRowItemShowControlsViewHolder holder = (WorkSheetRowItemShowControlsViewHolder) viewHolder;
                // An empty mode or "0" gives each visible cell an equal share of mWidth.
                if (TextUtils.isEmpty(mAppCardShowMode) || mAppCardShowMode.equals("0")) {
                    ViewGroup.LayoutParams layoutParams = holder.mRlRootView.getLayoutParams();
                    layoutParams.width = getItemWidth();
                    holder.mRlRootView.setLayoutParams(layoutParams);
                } else if (mAppCardShowMode.equals("2")) {
                    // two columns; an odd last item takes the full row
                    if (i == mDataList.size() - 1 && i % 2 == 0) {
                        // Example: with 5 controls, index 4 is last and even, so it spans the row,
                        // while indices 0 to 3 get half width each.
                        ViewGroup.LayoutParams layoutParams = holder.mRlRootView.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        holder.mRlRootView.setLayoutParams(layoutParams);
                    } else {
                        ViewGroup.LayoutParams layoutParams = holder.mRlRootView.getLayoutParams();
                        layoutParams.width = mWidth / 2;
                        holder.mRlRootView.setLayoutParams(layoutParams);
                    }
                }
            }
            ((WorkSheetRowItemShowControlsViewHolder) viewHolder).bind(mDataList.get(i), mAppCardShowMode, mWorkSheetView, i);
        }
    }

    /**
     * Only called while binding, so the count is at least one here. Example: a width of 900 with 3
     * visible controls gives 300 per cell.
     */
    private int getItemWidth() {
        return mWidth / getItemCount();
    }

    @Override
    public int getItemCount() {
        // The order of checks matters. A gallery shows all controls, an empty or "0" mode caps at
        // three, no view shows all, a view without customDisplay caps at three, and otherwise all
        // are shown. Example: 5 controls in mode "0" on a table view gives 3.
        if (null != mWorkSheetView && mWorkSheetView.isGallery()) {
            return mDataList != null ? mDataList.size() : 0;
        } else if (TextUtils.isEmpty(mAppCardShowMode) || mAppCardShowMode.equals("0")) {
            return mDataList != null ? mDataList.size() > 3 ? 3 : mDataList.size() : 0;
        } else if (null == mWorkSheetView) {
            return mDataList != null ? mDataList.size() : 0;
        } else if (!mWorkSheetView.customDisplay) {
            return mDataList != null ? mDataList.size() > 3 ? 3 : mDataList.size() : 0;
        }
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Keeps the current data and view and only redraws with the new width and mode.
     */
    public void setWidth(int measuredWidth, String appCardShowMode) {
        mWidth = measuredWidth;
        mAppCardShowMode = appCardShowMode;
        notifyDataSetChanged();
    }
}
