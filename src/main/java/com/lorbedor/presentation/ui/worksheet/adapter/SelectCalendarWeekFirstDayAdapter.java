/*
 * Renders seven fixed rows, each bound with its index from 0 to 6 and the selection string, and
 * rebinds them all when setSelectWeekStr changes that string. It has the same structure as
 * SelectCalendarOnlyShowWorkAdapter but uses a different holder type.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCalendarWeekFirstDayViewHolder;

public class SelectCalendarWeekFirstDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, so it can be written without notifying; only setSelectWeekStr triggers a rebind.
     */
    public String mSelectWeekStr;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectCalendarWeekFirstDayAdapter(String weekStr) {
        mSelectWeekStr = weekStr;
    }

    public void setSelectWeekStr(String select) {
        mSelectWeekStr = select;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Holders get whichever listener is set at the moment they are created.
        return new SelectCalendarWeekFirstDayViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectCalendarWeekFirstDayViewHolder) {
            ((SelectCalendarWeekFirstDayViewHolder) viewHolder).bind(i, mSelectWeekStr);
        }
    }

    @Override
    public int getItemCount() {
        return 7;
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener = listener;
    }
}
