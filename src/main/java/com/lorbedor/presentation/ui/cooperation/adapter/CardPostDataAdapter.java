/*
 * Shows up to three posts in a RecyclerView, binding each to a CardPostDataViewHolder with a flag
 * that is true only on the last row actually shown.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.presentation.ui.cooperation.viewholder.CardPostDataViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CardPostDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Post> mDataList = new ArrayList<>();

    public CardPostDataAdapter(List<Post> schedules) {
        mDataList = schedules;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardPostDataViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The flag is true at position 2 when three or more posts exist, and otherwise at the
        // list's final index. With 2 posts it is true at position 1, and with 6 posts it is true
        // at position 2.
        if (holder instanceof CardPostDataViewHolder) {
            ((CardPostDataViewHolder) holder).bind(mDataList.get(position), position == 2 || position == mDataList.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        // The cap of three matches the position == 2 check in onBindViewHolder, so exactly one
        // shown row gets the flag.
        return mDataList.size() <= 3 ? mDataList.size() : 3;
    }
}
