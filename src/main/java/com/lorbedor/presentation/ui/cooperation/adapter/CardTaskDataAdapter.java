/*
 * Lists up to five tasks, creating each CardTaskDataViewHolder with the click listener passed in
 * by the caller. Clicks on a task card therefore reach that
 * NewCooperationCardAdapter.OnTaskCardClickListener.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.cooperation.viewholder.CardTaskDataViewHolder;

import java.util.ArrayList;

public class CardTaskDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Task> mDataList = new ArrayList<>();
    /**
     * Handed to each holder when it is created rather than on bind, so a recycled holder keeps the
     * same listener for every task it shows.
     */
    private final NewCooperationCardAdapter.OnTaskCardClickListener mOnTaskCardClickListener;

    public CardTaskDataAdapter(ArrayList<Task> tasks, NewCooperationCardAdapter.OnTaskCardClickListener onTaskCardClickListener) {
        mDataList = tasks;
        mOnTaskCardClickListener = onTaskCardClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardTaskDataViewHolder(parent, mOnTaskCardClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are skipped without binding.
        if (holder instanceof CardTaskDataViewHolder) {
            ((CardTaskDataViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at five, so a list of seven tasks binds positions 0 to 4 only.
        return mDataList.size() <= 5 ? mDataList.size() : 5;
    }
}
