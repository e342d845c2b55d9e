/*
 * Shows a filter's values as member tabs followed by one trailing add tab. setDataList must come
 * before holders are made, since both holder kinds capture the filter item and listener at
 * creation. setDataList reads the values and the single/multiple flag from that item. In
 * single-select mode the count is fixed at one row.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFastFilterAddTextTabViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFastFilterMemberTabViewHolder;

import java.util.ArrayList;

public class WorkSheetFastFilterMemberTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ADD_NEXT_TAB = 2;
    private static final int TYPE_ITEM_MEMBER = 3;
    public ArrayList<String> mValues = new ArrayList<>();
    private final int mOutPosition;
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;
    private WorkSheetFilterItem mFilterItem;
    private boolean mIsSingle;

    public WorkSheetFastFilterMemberTabAdapter(int layoutPosition, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        mOutPosition = layoutPosition;
        mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ADD_NEXT_TAB:
                return new WorkSheetFastFilterAddTextTabViewHolder(parent, mOnFilterValuesUpdateListener, mFilterItem);
            case TYPE_ITEM_MEMBER:
                return new WorkSheetFastFilterMemberTabViewHolder(parent, null, mOnFilterValuesUpdateListener, mFilterItem);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only member tabs are bound here; the add tab receives its data only when it is created.
        if (holder instanceof WorkSheetFastFilterMemberTabViewHolder) {
            ((WorkSheetFastFilterMemberTabViewHolder) holder).bind(mValues.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // In single mode one row shows: position 0 is the first value's tab if any value exists,
        // and the add tab when the list is empty.
        if (mIsSingle) {
            return 1;
        } else {
            // Multiple mode shows one tab per value plus the add tab; with two values that is 3
            // rows, position 2 being the add tab.
            return mValues != null ? 1 + mValues.size() : 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mValues.size()) {
            return TYPE_ITEM_MEMBER;
        } else {
            return TYPE_ADD_NEXT_TAB;
        }
    }

    public void setDataList(WorksheetTemplateControl currentControl, WorkSheetFilterItem filterItem) {
        this.mFilterItem = filterItem;
        // filterItem must be non-null and its values an ArrayList, since it is dereferenced and
        // cast here; the adapter then shares that list rather than copying it.
        mValues = (ArrayList<String>) filterItem.values;
        mIsSingle = !filterItem.isMulitipleSelect();
        notifyDataSetChanged();
    }
}
