/*
 * Shows a fixed set of seven rows and passes each its index, 0 to 6, together with the current
 * selection string mSelectWeekStr, leaving the holder to decide how a row looks for that
 * selection. setSelectWeekStr replaces the string and rebinds every row. The click listener
 * reaches holders only when they are created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCalendarOnlyShowWorkViewHolder;

public class SelectCalendarOnlyShowWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, so it can be written directly, but a direct write does not rebind the way
     * setSelectWeekStr does.
     */
    public String mSelectWeekStr;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectCalendarOnlyShowWorkAdapter(String weekStr) {
        mSelectWeekStr = weekStr;
    }

    public void setSelectWeekStr(String select) {
        mSelectWeekStr = select;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectCalendarOnlyShowWorkViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectCalendarOnlyShowWorkViewHolder) {
            ((SelectCalendarOnlyShowWorkViewHolder) viewHolder).bind(i, mSelectWeekStr);
        }
    }

    @Override
    public int getItemCount() {
        // The row count does not depend on mSelectWeekStr.
        return 7;
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener = listener;
    }
}
