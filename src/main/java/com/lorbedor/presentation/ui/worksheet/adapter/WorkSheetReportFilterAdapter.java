/*
 * Shows worksheet filter items in a RecyclerView with an and/or separator row between each pair,
 * so n items become 2n - 1 rows. Even positions are filter rows bound to the item at position / 2.
 * Odd positions are separator rows that all show the one shared splice type. The splice type is
 * seeded from the first item at construction. The public setter replaces it and rebinds every row.
 * Listeners have to be set before rows are created, because holders receive them in
 * onCreateViewHolder.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCustomFilterItemsViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterAndOrViewHolder;

import java.util.ArrayList;

public class WorkSheetReportFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FILTER_ITEMS = 1;
    private static final int TYPE_FILTER_AND_OR = 2;
    /**
     * The constructor replaces these defaults with the caller's list references, so the adapter
     * and the caller share the same lists.
     */
    public ArrayList<WorkSheetFilterItem> mDataList = new ArrayList<>();
    public ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    private int mSpliceType;

    private WorkSheetCustomFilterItemsAdapter.OnAndOrClickListener mOnAndOrClickListener;

    private WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener mOnFilterActionClickListener;

    private WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener mOnFilterValuesActionListener;

    public WorkSheetReportFilterAdapter(ArrayList<WorksheetTemplateControl> controls, ArrayList<WorkSheetFilterItem> dataList) {
        this.mDataList = dataList;
        this.mControls = controls;
        setSpliceType();
    }

    /**
     * Reads the splice type from the first item only. With a null or empty list, mSpliceType keeps
     * its default of 0.
     */
    private void setSpliceType() {
        if (mDataList != null && mDataList.size() > 0) {
            mSpliceType = mDataList.get(0).spliceType;
        }
    }

    /**
     * Redraws all rows, because every separator row reads this one field.
     */
    public void setSpliceType(int spliceType) {
        mSpliceType = spliceType;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_FILTER_ITEMS:
                // Listener fields are passed in when the holder is created, so a listener set
                // after a holder exists never reaches that holder.
                return new WorkSheetCustomFilterItemsViewHolder(viewGroup, mControls, mOnFilterActionClickListener, mOnFilterValuesActionListener, true);
            case TYPE_FILTER_AND_OR:
                return new WorkSheetFilterAndOrViewHolder(viewGroup, mOnAndOrClickListener);
            default:
                // Any type other than the two constants falls back to a filter row.
                return new WorkSheetCustomFilterItemsViewHolder(viewGroup, mControls, mOnFilterActionClickListener, mOnFilterValuesActionListener, true);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Example: position 4 is the third filter row and binds item 4 / 2 = 2. Separators at 1
        // and 3 never touch the list.
        if (viewHolder instanceof WorkSheetCustomFilterItemsViewHolder) {
            ((WorkSheetCustomFilterItemsViewHolder) viewHolder).bind(mDataList.get(i / 2));
        } else if (viewHolder instanceof WorkSheetFilterAndOrViewHolder) {
            ((WorkSheetFilterAndOrViewHolder) viewHolder).bind(mSpliceType);
        }
    }

    @Override
    public int getItemCount() {
        // filter items alternate with and/or separators
        return mDataList == null || mDataList.isEmpty() ? 0 : mDataList.size() * 2 - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Parity picks the type. Positions 0, 2 and 4 are filter rows, and 1 and 3 are separators,
        // so the last row is always a filter row.
        int i = position % 2;
        if (i == 0) {
            return TYPE_FILTER_ITEMS;
        } else if (i == 1) {
            return TYPE_FILTER_AND_OR;
        }
        return super.getItemViewType(position);
    }

    public void setOnAndOrClickListener(WorkSheetCustomFilterItemsAdapter.OnAndOrClickListener onAndOrClickListener) {
        this.mOnAndOrClickListener = onAndOrClickListener;
    }

    public void setOnFilterActionClickListener(WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener onFilterActionClickListener) {
        this.mOnFilterActionClickListener = onFilterActionClickListener;
    }

    public void setOnFilterValuesActionListener(WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener) {
        this.mOnFilterValuesActionListener = onFilterValuesActionListener;
    }
}
