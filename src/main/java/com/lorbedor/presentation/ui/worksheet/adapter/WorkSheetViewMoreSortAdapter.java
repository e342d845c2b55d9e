/*
 * Shows the sort conditions of a worksheet view as a list, building one
 * WorkSheetViewMoreSortViewHolder per entry in mSortItems. Each holder receives its sort item, the
 * full control list mAllControls and a flag telling it whether more than one sort condition
 * exists. Clicks and delete taps go back through OnItemActionListener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewMoreSortViewHolder;

import java.util.ArrayList;

public class WorkSheetViewMoreSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemActionListener mOnItemActionListener;

    /**
     * The list is kept by reference: setSortItems and the constructor store the caller's list, so
     * later changes to it show up at the next rebind.
     */
    public ArrayList<WorkSheetFilterItem> mSortItems = new ArrayList<>();
    public ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    public void setSortItems(ArrayList<WorkSheetFilterItem> sortItems) {
        this.mSortItems = sortItems;
        notifyDataSetChanged();
    }

    public WorkSheetViewMoreSortAdapter(ArrayList<WorkSheetFilterItem> sortItems,
                                        ArrayList<WorksheetTemplateControl> items) {
        mSortItems = sortItems;
        mAllControls = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is read when the holder is built, so setOnItemActionListener must be called
        // before the list first lays out; holders built earlier keep the old value.
        return new WorkSheetViewMoreSortViewHolder(parent, mOnItemActionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetViewMoreSortViewHolder) {
            ((WorkSheetViewMoreSortViewHolder) holder).bind(mSortItems.get(position), mSortItems.size() > 1, mAllControls);
        }
    }

    @Override
    public int getItemCount() {
        return mSortItems.size();
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        mOnItemActionListener = onItemActionListener;
    }

    /**
     * Positions passed to these callbacks come from the holder, which gets this listener at
     * creation.
     */
    public interface OnItemActionListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }
}
