/*
 * Builds a filter picker list in a fixed order. Row 0 is the custom-filter entry and row 1 a
 * public-filters tab header, followed by the public filters, a my-filters tab header and the
 * user's own filters. getItemViewType, getItem and getItemCount all derive positions from the
 * public list size, so both lists are read on every call and must not be null. The add row is
 * bound with the custom conditions and with whether any saved filter is selected, and every setter
 * rebinds all rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.viewholder.AddWorkSheetDialogFilterViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetDialogFilterNormalViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterSizerTabViewHolder;

import java.util.ArrayList;

public class WorkSheetDialogFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ADD_FILTER = 1;
    private static final int TYPE_ITEM_FILTER = 2;
    private static final int TYPE_PUBLIC_FILTER_TAB = 3;
    private static final int TYPE_MY_FILTER_TAB = 4;

    private OnFilterClickListener mOnFilterClickListener;
    private OnAddCustomFilterClickListener mOnAddCustomFilterClickListener;
    private ArrayList<WorkSheetFilterList> mPublicFilterData = new ArrayList<>();
    private ArrayList<WorkSheetFilterList> mMyFilterData = new ArrayList<>();
    private ArrayList<WorkSheetFilterItem> mCustomFilterItems;
    /**
     * One flag passed to every saved-filter row, from either list, when it is bound.
     */
    private boolean mCanEditPublicFilter;

    public void setPublicFilterData(ArrayList<WorkSheetFilterList> publicFilterData) {
        mPublicFilterData = publicFilterData;
        notifyDataSetChanged();
    }

    public void setMyFilterData(ArrayList<WorkSheetFilterList> myFilterData) {
        mMyFilterData = myFilterData;
        notifyDataSetChanged();
    }

    public void setDataList(ArrayList<WorkSheetFilterList> publicFilterData, ArrayList<WorkSheetFilterList> myFilterData) {
        mPublicFilterData = publicFilterData;
        mMyFilterData = myFilterData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PUBLIC_FILTER_TAB:
                // The tab headers receive 1 or 2 at creation and get no data from
                // onBindViewHolder. Both listeners are likewise handed to holders only at
                // creation.
                return new WorkSheetFilterSizerTabViewHolder(parent, 1);
            case TYPE_MY_FILTER_TAB:
                return new WorkSheetFilterSizerTabViewHolder(parent, 2);
            case TYPE_ADD_FILTER:
                return new AddWorkSheetDialogFilterViewHolder(parent, mOnAddCustomFilterClickListener);
            case TYPE_ITEM_FILTER:
            default:
                return new WorkSheetDialogFilterNormalViewHolder(parent, mOnFilterClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetDialogFilterNormalViewHolder) {
            ((WorkSheetDialogFilterNormalViewHolder) holder).bind(getItem(position), mCanEditPublicFilter);
        } else if (holder instanceof AddWorkSheetDialogFilterViewHolder) {
            ((AddWorkSheetDialogFilterViewHolder) holder).bind(mCustomFilterItems, isFilterSelected());
        }
    }

    /** Whether a saved filter (or a preset) is marked, so it is in force and the custom filter is not. */
    private boolean isFilterSelected() {
        // Returns on the first selected filter, checking public filters before own ones; with both
        // lists empty the result is false.
        for (WorkSheetFilterList filter : mPublicFilterData) {
            if (filter.isSelected) return true;
        }
        for (WorkSheetFilterList filter : mMyFilterData) {
            if (filter.isSelected) return true;
        }
        return false;
    }

    private WorkSheetFilterList getItem(int position) {
        // With 2 public and 1 own filter, the rows are add, tab, public 0, public 1, tab, own 0.
        // Position 3 maps to public index 1. Position 5 skips the add row, the first tab, both
        // public rows and the second tab to reach own index 5 - 2 - 2 - 1 = 0.
        if (position < mPublicFilterData.size() + 2) {
            return mPublicFilterData.get(position - 2);
        } else {
            return mMyFilterData.get(position - 2 - mPublicFilterData.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        // The add row and both tab rows are always there, as getItemViewType and getItem always
        // reserve position 1 for the public tab and one slot for the "my" tab.
        return 3 + mPublicFilterData.size() + mMyFilterData.size();
    }

    /**
     * May be left null, in which case the add row is bound with null conditions.
     */
    public void setCustomFilterItems(ArrayList<WorkSheetFilterItem> customFilterItems) {
        mCustomFilterItems = customFilterItems;
        notifyDataSetChanged();
    }

    public void setCanEditPublicFilter(boolean canEditPublicFilter) {
        mCanEditPublicFilter = canEditPublicFilter;
        notifyDataSetChanged();
    }

    public void setOnAddCustomFilterClickListener(OnAddCustomFilterClickListener onAddCustomFilterClickListener) {
        this.mOnAddCustomFilterClickListener = onAddCustomFilterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ADD_FILTER;
        } else if (position == 1) {
            return TYPE_PUBLIC_FILTER_TAB;
        } else if (position < mPublicFilterData.size() + 2) {
            return TYPE_ITEM_FILTER;
        } else if (position == mPublicFilterData.size() + 2) {
            return TYPE_MY_FILTER_TAB;
        }
        return TYPE_ITEM_FILTER;
    }

    /**
     * Set this and the add-row listener before the first layout, since holders keep the listener
     * they were built with.
     */
    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.mOnFilterClickListener = onFilterClickListener;
    }

    public interface OnFilterClickListener {
        void onClick(WorkSheetFilterList item);

        void onEditClick(WorkSheetFilterList item);
    }

    public interface OnAddCustomFilterClickListener {
        void onClick();

        void onSaveClick();

    }
}
