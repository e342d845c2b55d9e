/*
 * Lists a filter item's values as text or member tabs and closes the list with an add tab. The
 * constructor fixes the item, control, action listener and a second filter item for the adapter's
 * lifetime. The listener and the first item go into every holder at creation, while
 * onBindViewHolder gives text tabs a value plus the second item and gives member tabs just the
 * value. An empty or null value list collapses to a single dedicated add row.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterAddTextTabViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterMemberTabViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterTabEmptyAddViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterTextTabViewHolder;

import java.util.ArrayList;

public class WorkSheetFilterTextTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed unchanged to every holder the adapter creates; the adapter never calls it itself.
     */
    public interface OnFilterValuesActionListener {
        void onAddValueClick(WorkSheetFilterItem filterItem);

        void onDeleteClick(WorkSheetFilterItem filterItem, int position);
    }

    private static final int TYPE_ITEM_MEMBER = 3;
    private static final int TYPE_EMPTY_ADD_VALUE = 0;
    private static final int TYPE_ITEM_TAB = 1;
    private static final int TYPE_ADD_NEXT_TAB = 2;

    public ArrayList<String> mValues = new ArrayList<>();
    private OnFilterValuesActionListener mOnFilterValuesActionListener;
    /**
     * Two filter items are kept: mWorkSheetFilterItem, whose values are listed, goes to the holder
     * constructors, while mFilterItem is only passed to text tab bind calls.
     */
    private final WorkSheetFilterItem mWorkSheetFilterItem;
    private final WorkSheetFilterItem mFilterItem;
    private final WorksheetTemplateControl mControl;

    public WorkSheetFilterTextTabAdapter(final WorkSheetFilterItem item,
                                         final WorksheetTemplateControl control,
                                         final OnFilterValuesActionListener onFilterValuesActionListener,
                                         final WorkSheetFilterItem filterItem) {
        mWorkSheetFilterItem = item;
        mOnFilterValuesActionListener = onFilterValuesActionListener;
        // The list is shared rather than copied, and the cast needs an ArrayList at runtime. A
        // null list is tolerated and shown as the empty add row.
        mValues = (ArrayList<String>) item.values;
        mControl = control;
        mFilterItem = filterItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EMPTY_ADD_VALUE: {
                return new WorkSheetFilterTabEmptyAddViewHolder(parent, mOnFilterValuesActionListener, mWorkSheetFilterItem);
            }
            case TYPE_ITEM_TAB: {
                return new WorkSheetFilterTextTabViewHolder(parent, mControl, mOnFilterValuesActionListener, mWorkSheetFilterItem);
            }
            case TYPE_ADD_NEXT_TAB: {
                return new WorkSheetFilterAddTextTabViewHolder(parent, mOnFilterValuesActionListener, mWorkSheetFilterItem);
            }
            case TYPE_ITEM_MEMBER: {
                return new WorkSheetFilterMemberTabViewHolder(parent, mControl, mOnFilterValuesActionListener, mWorkSheetFilterItem);
            }
            default: {
                return new WorkSheetFilterTextTabViewHolder(parent, mControl, mOnFilterValuesActionListener, mWorkSheetFilterItem);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetFilterTextTabViewHolder) {
            ((WorkSheetFilterTextTabViewHolder) holder).bind(mValues.get(position), mFilterItem);
        } else if (holder instanceof WorkSheetFilterMemberTabViewHolder) {
            ((WorkSheetFilterMemberTabViewHolder) holder).bind(mValues.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // One row per value plus one add row, so [x, y] gives 3 rows. A null or empty list yields
        // a single row.
        return mValues == null ? 1 : mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no values, the lone row uses the empty-add type, so it gets
        // WorkSheetFilterTabEmptyAddViewHolder rather than the trailing add tab shown after
        // existing values.
        if (mValues == null || mValues.size() == 0) {
            return TYPE_EMPTY_ADD_VALUE;
        } else {
            if (position < mValues.size()) {
                // Value rows switch to member holders when the control or its source control has
                // type 26, which means mControl must be non-null whenever values exist.
                if (mControl.mType == 26 || mControl.mSourceControlType == 26) {
                    return TYPE_ITEM_MEMBER;
                }
                return TYPE_ITEM_TAB;
            } else {
                return TYPE_ADD_NEXT_TAB;
            }
        }
    }
}
