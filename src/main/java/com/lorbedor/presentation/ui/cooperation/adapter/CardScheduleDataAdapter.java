/*
 * Shows at most three schedule details in a RecyclerView, one CardScheduleDataViewHolder per item,
 * reading straight from the list handed to the constructor.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.ui.cooperation.viewholder.CardScheduleDataViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CardScheduleDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ScheduleDetail> mDataList = new ArrayList<>();

    public CardScheduleDataAdapter(List<ScheduleDetail> schedules) {
        // The list is kept by reference in place of the empty default, so the adapter always reads
        // the caller's current contents.
        mDataList = schedules;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardScheduleDataViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardScheduleDataViewHolder) {
            ((CardScheduleDataViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // With five details only indices 0 to 2 are bound, and with two details both are bound.
        return mDataList.size() <= 3 ? mDataList.size() : 3;
    }
}
