/*
 * Shows one quick-filter item's values as tab rows followed by an add row. setDataList supplies
 * the control and filter item, shares the item's values list, reads its multiple-select flag and
 * refreshes the list. onCreateViewHolder hands the control, update listener and item to each new
 * holder, and onBindViewHolder gives text tab holders a value string plus the item. setDataList
 * has to run before the list is laid out, because getItemViewType reads mControl whenever a value
 * row exists.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFastFilterAddTextTabViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFastFilterTextTabViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterMemberTabViewHolder;

import java.util.ArrayList;

public class WorkSheetFastFilterTextTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM_MEMBER = 3;
    private static final int TYPE_EMPTY_ADD_VALUE = 0;
    private static final int TYPE_ITEM_TAB = 1;
    private static final int TYPE_ADD_NEXT_TAB = 2;

    /**
     * After setDataList this is the same list object as filterItem.values, so edits to that list
     * appear here once the adapter is notified.
     */
    public ArrayList<String> mValues = new ArrayList<>();
    private WorkSheetFilterItem mFilterItem;
    private final int mOutPosition;
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuewsUpdateListener;
    private WorksheetTemplateControl mControl;
    private boolean mIsSingle;

    public WorkSheetFastFilterTextTabAdapter(final int outPosi, final QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuewsUpdateListener) {
        mOutPosition = outPosi;
        mOnFilterValuewsUpdateListener = onFilterValuewsUpdateListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EMPTY_ADD_VALUE: {
                return new WorkSheetFastFilterTextTabViewHolder(parent, mControl, mOnFilterValuewsUpdateListener, mFilterItem);
            }
            case TYPE_ITEM_TAB: {
                return new WorkSheetFastFilterTextTabViewHolder(parent, mControl, mOnFilterValuewsUpdateListener, mFilterItem);
            }
            case TYPE_ADD_NEXT_TAB: {
                return new WorkSheetFastFilterAddTextTabViewHolder(parent, mOnFilterValuewsUpdateListener, mFilterItem);
            }
            // Type 3 (member rows) has no case of its own and lands here, so it gets the same text
            // tab holder as types 0 and 1.
            default: {
                return new WorkSheetFastFilterTextTabViewHolder(parent, mControl, mOnFilterValuewsUpdateListener, mFilterItem);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetFastFilterTextTabViewHolder) {
            ((WorkSheetFastFilterTextTabViewHolder) holder).bind(mValues.get(position), mFilterItem);
        } else if (holder instanceof WorkSheetFilterMemberTabViewHolder) {
            ((WorkSheetFilterMemberTabViewHolder) holder).bind(mValues.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A single-select filter gets exactly one row. Otherwise there is one row per value plus a
        // trailing add row, so values [a, b] give 3 rows and a null list gives only the add row.
        return mIsSingle ? 1 : mValues == null ? 1 : mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mValues != null && position < mValues.size()) {
            // A value row becomes a member row when either the control type or its source control
            // type is 26. Every position at or past the end of the list is the add row.
            if (mControl.mType == 26 || mControl.mSourceControlType == 26) {
                return TYPE_ITEM_MEMBER;
            }
            return TYPE_ITEM_TAB;
        } else {
            return TYPE_ADD_NEXT_TAB;
        }
    }

    public void setDataList(final WorksheetTemplateControl control, final WorkSheetFilterItem filterItem) {
        mFilterItem = filterItem;
        // The cast needs filterItem.values to be an ArrayList at runtime.
        mValues = (ArrayList<String>) filterItem.values;
        mControl = control;
        mIsSingle = !filterItem.isMulitipleSelect();
        notifyDataSetChanged();
    }
}
