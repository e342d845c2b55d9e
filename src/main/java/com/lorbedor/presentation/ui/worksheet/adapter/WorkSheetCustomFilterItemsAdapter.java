/*
 * Lays out filter conditions as rows interleaved with and/or separator rows, in one of two shapes
 * chosen at construction. In custom-filter mode the rows alternate condition, separator,
 * condition; otherwise a title row comes first and conditions sit at odd positions. getItemCount,
 * getItemViewType and onBindViewHolder must agree on this layout, with conditions read from the
 * list at position / 2. All separators show the single mSpliceType, which is taken from the first
 * condition whenever the list is replaced and can be overridden through setSpliceType(int).
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCustomFilterItemsViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterAndOrViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterHeaderEditTitleViewHolder;

import java.util.ArrayList;

public class WorkSheetCustomFilterItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FILTER_ITEMS = 1;
    private static final int TYPE_FILTER_AND_OR = 2;
    private static final int TYPE_EDIT_TITLE = 3;
    /**
     * Chooses the row layout: true omits the title row and shows nothing at all when there are no
     * conditions.
     */
    private final boolean mCustomFilter;
    private final WorkSheetFilterList mWorkSheetFilterList;
    private final boolean mCanEdit;

    public ArrayList<WorkSheetFilterItem> mDataList = new ArrayList<>();
    public ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    /**
     * Shared by every separator row; it is 0 until a non-empty list or an explicit setSpliceType
     * supplies a value.
     */
    public int mSpliceType = 0;
    private WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener mOnFilterValuesActionListener;
    private OnFilterActionClickListener mOnFilterActionClickListener;
    private OnAndOrClickListener mOnAndOrClickListener;

    public WorkSheetCustomFilterItemsAdapter(ArrayList<WorksheetTemplateControl> controls,
                                             ArrayList<WorkSheetFilterItem> dataList,
                                             boolean isCustomFiler,
                                             WorkSheetFilterList workSheetFilterList,
                                             boolean canEdit) {
        mDataList = dataList;
        mControls = controls;
        mCustomFilter = isCustomFiler;
        mWorkSheetFilterList = workSheetFilterList;
        mCanEdit = canEdit;
        setSpliceType();
        notifyDataSetChanged();
    }

    /**
     * An empty or null list leaves the previous splice type in place instead of resetting it.
     */
    private void setSpliceType() {
        if (mDataList != null && mDataList.size() > 0) {
            mSpliceType = mDataList.get(0).spliceType;
        }
    }

    /**
     * Overrides the value taken from the data and rebinds all rows, so every separator shows the
     * new type.
     */
    public void setSpliceType(int splicType) {
        mSpliceType = splicType;
        notifyDataSetChanged();
    }

    public void setDatalist(ArrayList<WorkSheetFilterItem> dataList) {
        mDataList = dataList;
        setSpliceType();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners and the edit flag are captured when a holder is created, so the listener
        // setters have to run before the first layout to reach these holders.
        switch (viewType) {
            case TYPE_FILTER_AND_OR:
                return new WorkSheetFilterAndOrViewHolder(parent, mOnAndOrClickListener);
            case TYPE_EDIT_TITLE:
                return new WorkSheetFilterHeaderEditTitleViewHolder(parent, mOnFilterActionClickListener, mCanEdit);
            case TYPE_FILTER_ITEMS:
            default:
                return new WorkSheetCustomFilterItemsViewHolder(parent, mControls, mOnFilterActionClickListener, mOnFilterValuesActionListener, mCanEdit);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // In both modes position / 2 maps a condition row to its index: in custom mode rows 0, 2
        // and 4 give 0, 1 and 2, and otherwise rows 1, 3 and 5 give 0, 1 and 2.
        if (holder instanceof WorkSheetCustomFilterItemsViewHolder) {
            ((WorkSheetCustomFilterItemsViewHolder) holder).bind(mDataList.get(position / 2));
        } else if (holder instanceof WorkSheetFilterAndOrViewHolder) {
            ((WorkSheetFilterAndOrViewHolder) holder).bind(mSpliceType);
        } else if (holder instanceof WorkSheetFilterHeaderEditTitleViewHolder) {
            ((WorkSheetFilterHeaderEditTitleViewHolder) holder).bind(mWorkSheetFilterList.name, mDataList != null && !mDataList.isEmpty());
        }
    }

    @Override
    public int getItemCount() {
        // With no conditions the custom mode shows no rows, while the other mode keeps its title
        // row, which is then bound with false for having conditions.
        if (mDataList == null || mDataList.size() == 0) {
            return mCustomFilter ? 0 : 1;
        }
        // n conditions need n - 1 separators in custom mode, and n - 1 separators plus the title
        // otherwise; with 3 conditions that is 5 rows versus 6.
        return mCustomFilter ? mDataList.size() + mDataList.size() - 1 : mDataList.size() + mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mCustomFilter) {
            if (position % 2 == 0) {
                return TYPE_FILTER_ITEMS;
            } else if (position % 2 == 1) {
                return TYPE_FILTER_AND_OR;
            }
        } else {
            if (position == 0) {
                return TYPE_EDIT_TITLE;
            } else if (position % 2 == 1) {
                return TYPE_FILTER_ITEMS;
            } else if (position % 2 == 0) {
                return TYPE_FILTER_AND_OR;
            }
        }
        // Positions are never negative, so position % 2 is 0 or 1 and one of the branches above
        // returns before this line.
        return super.getItemViewType(position);
    }

    public void setOnAndOrClickListener(OnAndOrClickListener onAndOrClickListener) {
        mOnAndOrClickListener = onAndOrClickListener;
    }

    public void setOnFilterActionClickListener(OnFilterActionClickListener onFilterActionClickListener) {
        mOnFilterActionClickListener = onFilterActionClickListener;
    }

    public void setOnFilterValuesActionListener(WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener) {
        this.mOnFilterValuesActionListener = onFilterValuesActionListener;
    }

    public interface OnAndOrClickListener {

        void onAndOrClick(int spliceType);
    }

    public interface OnFilterActionClickListener {
        void onFilterRulelClick(WorkSheetFilterItem item);

        void onFilterItemDelete(WorkSheetFilterItem item);

        void onValueLayoutClick(WorkSheetFilterItem item);

        void onDateBeforeValueLayoutClick(WorkSheetFilterItem item);

        void onTitleChanged(String title);
    }

}
