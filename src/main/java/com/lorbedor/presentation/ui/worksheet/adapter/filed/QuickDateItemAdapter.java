/*
 * Lists integer date choices for a date-control filter. Each row is bound with its integer, the
 * outer list position and the shared filter item. setDatalist copies the given values into the
 * adapter's own list, so later changes to the caller's list are not seen until setDatalist is
 * called again.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickDateItemViewHolder;

import java.util.ArrayList;

// 日期控件的筛选项
public class QuickDateItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and never replaced; setDatalist clears and refills it, so it is never
     * null.
     */
    private ArrayList<Integer> mDataList = new ArrayList<>();
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;
    // 外层位置
    private int mOutPos;
    private WorkSheetFilterItem mFilterItem;

    public QuickDateItemAdapter(QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new QuickDateItemViewHolder(viewGroup, mOnFilterValuesUpdateListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof QuickDateItemViewHolder) {
            ((QuickDateItemViewHolder) viewHolder).bind(mDataList.get(i), mOutPos, mFilterItem);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setDatalist(ArrayList<Integer> options, int outPos, WorkSheetFilterItem filterItem) {
        // If options is null, addAll throws after the list has already been cleared and mOutPos
        // updated.
        mDataList.clear();
        mOutPos = outPos;
        mDataList.addAll(options);
        mFilterItem = filterItem;
        notifyDataSetChanged();
    }
}
