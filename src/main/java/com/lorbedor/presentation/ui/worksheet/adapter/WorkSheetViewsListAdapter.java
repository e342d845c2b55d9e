/*
 * Lists the views of a worksheet, one WorkSheetViewsListViewHolder per WorkSheetView in mDataList.
 * The admin-or-owner flag and the action listener are handed to each holder at creation. The
 * holder binds the item, and onViewAttachedToWindow then collapses or restores the row height from
 * the item's show/hide flag. User actions such as click, tab change, long press, sort drag and
 * share are reported through OnViewActionListener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewsListViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class WorkSheetViewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WorkSheetView> mDataList;

    private OnViewActionListener mOnViewActionListener;
    /**
     * Fixed for the adapter's lifetime and passed unchanged to every holder created.
     */
    private final boolean mIsAdminOrOwner;

    public WorkSheetViewsListAdapter(ArrayList<WorkSheetView> data, boolean isAdminOrOnwer) {
        mDataList = data;
        mIsAdminOrOwner = isAdminOrOnwer;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkSheetViewsListViewHolder(parent, mOnViewActionListener, mIsAdminOrOwner);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetViewsListViewHolder) {
            ((WorkSheetViewsListViewHolder) holder).bind(mDataList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Uses the layout position, so the row index must match mDataList; an index outside the
        // list throws and is caught below.
        int position = holder.getLayoutPosition();
        try {
            WorkSheetView data = mDataList.get(position);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (data != null) {
                // Hidden views get a height of 0 so the row takes no space while staying in the
                // adapter, e.g. a hidden item at position 2 still counts in getItemCount.
                if (!data.isViewShowHide()) {
                    params.height = 0;
                } else {
                    params.height = DisplayUtil.dp2Px(56);
                }
            } else {
                // A null item falls back to the normal 56dp height rather than being collapsed.
                params.height = DisplayUtil.dp2Px(56);
            }
            holder.itemView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after the height change so the base attach handling runs on the resized row.
        super.onViewAttachedToWindow(holder);
    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.mOnViewActionListener = onViewActionListener;
    }

    public interface OnViewActionListener {
        void onWorkSheetViewClick(int position, WorkSheetView workSheetView);

        void onWorkSheetTabChange(int position, WorkSheetView workSheetView);

        void onItemLongClick(int position, View view);

        void onSortLongClick(WorkSheetViewsListViewHolder holder);

        void onWorkSheetViewShare(int position, WorkSheetView workSheetView);
    }
}
