/*
 * Holds an empty placeholder row for the calendar day list. It only inflates its layout and has no
 * fields to bind, so there is nothing to update per item.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;

public class WorkSheetCalendarBottomRowEmptyViewHolder extends RecyclerView.ViewHolder {

    public WorkSheetCalendarBottomRowEmptyViewHolder(final ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_day_view_empty, parent, false));
        ButterKnife.bind(this, itemView);
    }

}
