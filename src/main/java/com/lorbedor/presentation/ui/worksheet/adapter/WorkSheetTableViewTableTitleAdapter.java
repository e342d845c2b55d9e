/*
 * Supplies the header cells of a worksheet table, one per control, each bound by a title holder
 * with the adapter's sub-row, select-mode and detail flags. Widths are set when a cell attaches.
 * In sub-row detail the screen width, less margins, is split evenly over at most three cells;
 * otherwise each cell takes a width based on its control's type. setDataList and both flag setters
 * refresh every cell.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetTableViewUtils;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewTableTitleViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class WorkSheetTableViewTableTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<WorksheetTemplateControl> mDataList;
    private boolean mIsSunRowTitleTitle;
    private boolean mIsSelectMode;
    private boolean mIsRowDetailSunRow;

    public WorkSheetTableViewTableTitleAdapter() {
        
    }

    /**
     * With this flag set, header widths follow the sub-row split in onViewAttachedToWindow; the
     * no-argument constructor leaves it false.
     */
    public WorkSheetTableViewTableTitleAdapter(boolean isRowDetailSunRow) {
        mIsRowDetailSunRow = isRowDetailSunRow;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetTableViewTableTitleViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetTableViewTableTitleViewHolder) {
            ((WorkSheetTableViewTableTitleViewHolder) holder).bind(mDataList.get(position), mIsSunRowTitleTitle, mIsSelectMode, mIsRowDetailSunRow);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setDataList(ArrayList<WorksheetTemplateControl> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (mIsRowDetailSunRow) {
            // Uses the same formula as the detail adapter's sub-row cells, so each header gets the
            // same width as the cell below it; for 3 or more controls on a 1080px screen with
            // dp2Px(16) = 48, that is 296px.
            int sunRowItemWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(16) * 2 - DisplayUtil.dp2Px(16 * 2)) / (mDataList != null ? Math.min(3, mDataList.size()) : 3);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = sunRowItemWidth;
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // The layout position indexes the list directly because there is no head cell here.
            layoutParams.width = WorkSheetTableViewUtils.getItemWidthByType(mDataList.get(holder.getLayoutPosition()));
            holder.itemView.setLayoutParams(layoutParams);
        }
        super.onViewAttachedToWindow(holder);
    }

    public void setIsSunRowTitleTitle(boolean isSunRowTitleTitle) {
        mIsSunRowTitleTitle = isSunRowTitleTitle;
        this.notifyDataSetChanged();
    }

    public void setIsSelectedMode(boolean isSelectedMode) {
        mIsSelectMode = isSelectedMode;
        this.notifyDataSetChanged();
    }
}
