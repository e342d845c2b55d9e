/*
 * Backs a quick-select list that shows either the options of an option-type control or the filter
 * item's relevance records, chosen by mControl.isOptionControl(). In option mode the row count
 * skips options flagged mIsDelete. Binding first strips those flagged options out of
 * mControl.mOptions, so a position indexes the same non-deleted sequence that was counted. In
 * record mode rows map one to one onto relevanceList. Every row uses one holder type, and bind is
 * given either the option with a null record or a null option with the record.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.QuickSelectOptionRelevanceListViewHolder;

import java.util.Iterator;

public class QuickSelectOptionRelevanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The control whose kind decides the mode; binding edits its mOptions list in place.
     */
    private final WorksheetTemplateControl mControl;
    private final WorkSheetFilterItem mWorkSheetFilterItem;
    /**
     * Read only in onCreateViewHolder, so it must be set before the first holders are made;
     * holders already created keep the listener they were given.
     */
    private OnOptionRelevanceClickListener mOnOptionRelevanceClickListener;

    public QuickSelectOptionRelevanceListAdapter(WorkSheetFilterItem workSheetFilterItem, WorksheetTemplateControl controls) {
        this.mWorkSheetFilterItem = workSheetFilterItem;
        this.mControl = controls;
    }

    @Override
    public int getItemCount() {
        // Without a control the list is empty in either mode.
        if (mControl != null) {
            // Example: options [a, b(deleted), c] give a count of 2.
            if (mControl.isOptionControl()) {
                int i = 0;
                if (mControl.mOptions != null) {
                    for (TaskProjectOption t : mControl.mOptions) {
                        if (!t.mIsDelete) {
                            i++;
                        }
                    }
                }
                return i;
            }
            if (mWorkSheetFilterItem.relevanceList != null) {
                return mWorkSheetFilterItem.relevanceList.size();
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QuickSelectOptionRelevanceListViewHolder(viewGroup, mOnOptionRelevanceClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof QuickSelectOptionRelevanceListViewHolder) {
            if (mControl.isOptionControl()) {
                TaskProjectOption optionEntity = null;
                try {
                    if (mControl.mOptions != null) {
                        // Removing through the iterator avoids ConcurrentModificationException.
                        // After this pass mOptions holds only non-deleted options, so with [a,
                        // b(deleted), c] position 1 now reaches c.
                        Iterator<TaskProjectOption> iterator = mControl.mOptions.iterator();
                        while (iterator.hasNext()) {
                            TaskProjectOption taskOption = iterator.next();
                            if (taskOption.mIsDelete) {
                                iterator.remove();
                            }
                        }
                    }
                    optionEntity = mControl.mOptions.get(position);
                    ((QuickSelectOptionRelevanceListViewHolder) viewHolder).bind(optionEntity, null);
                } catch (Exception e) {
                    // Any failure here, such as an index past the list end, is only logged and the
                    // holder is not bound for this position.
                    e.printStackTrace();
                }
            } else {
                ((QuickSelectOptionRelevanceListViewHolder) viewHolder).bind(null, mWorkSheetFilterItem.relevanceList.get(position));
            }
        }
    }

    public void setOnOptionRelevanceClickListener(OnOptionRelevanceClickListener l) {
        this.mOnOptionRelevanceClickListener = l;
    }

    public interface OnOptionRelevanceClickListener {
        void onOptionRelevanceClick(TaskProjectOption entity, WorksheetRecordListEntity record);
    }
}
