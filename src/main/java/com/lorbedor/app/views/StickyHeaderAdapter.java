package com.lorbedor.app.views;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows fall into sections with a header each: rows with the same header id share
 * one header, which StickyItemDecoration draws and keeps pinned at the top.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    String getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
