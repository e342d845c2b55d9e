/*
 * Shows nav group names as tab rows in a RecyclerView, using a single holder type. Each row is
 * bound with its item and a flag that is true only for the final position, so with three items
 * only index 2 gets true. The click listener is passed into each holder when the holder is
 * created, so it must be set before the list is first laid out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNavGroupMoreLevelTabViewHolder;

import java.util.ArrayList;

public class WorkSheetNavGroupMoreLevelTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's own list, which the constructor puts in place of this empty default.
     */
    public ArrayList<WorkSheetNavGroupShowName> mDataList = new ArrayList<>();

    private OnRecyclerItemClickListener mOnRecyclerViewClickListener;

    public WorkSheetNavGroupMoreLevelTabAdapter(ArrayList<WorkSheetNavGroupShowName> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WorkSheetNavGroupMoreLevelTabViewHolder(viewGroup, mOnRecyclerViewClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetNavGroupMoreLevelTabViewHolder) {
            ((WorkSheetNavGroupMoreLevelTabViewHolder) viewHolder).bind(mDataList.get(i), i == mDataList.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached for it.
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerViewClickListener = onRecyclerItemClickListener;
    }
}
