/*
 * Shows a fixed two-row list for a checkbox filter. Each row is bound with the same control,
 * filter item and outer list position, plus its own index of 0 or 1. setData replaces all three
 * shared values and rebinds both rows. Every row shares the single update listener passed to the
 * constructor.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickCheckBoxItemViewHolder;

public class QuickCheckBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private WorksheetTemplateControl mControl;
    private WorkSheetFilterItem mFilterItem;
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;
    /**
     * Position of this list's row in the enclosing list, passed unchanged to each row.
     */
    private int mOutPos;

    public QuickCheckBoxAdapter(QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
    }

    public void setData(WorksheetTemplateControl control, WorkSheetFilterItem filterItem, int outPos){
        mControl = control;
        mFilterItem = filterItem;
        mOutPos = outPos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuickCheckBoxItemViewHolder(parent, mOnFilterValuesUpdateListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // If rows are bound before setData is first called, the control and filter item passed
        // here are null.
        if (holder instanceof QuickCheckBoxItemViewHolder) {
            ((QuickCheckBoxItemViewHolder) holder).bind(mControl, mOutPos, position, mFilterItem);
        }
    }

    @Override
    public int getItemCount() {
        // 固定两项
        return 2;
    }
}
