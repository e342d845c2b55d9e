/*
 * Callbacks the load-more adapter raises for row taps and long presses, end-of-list loading and
 * footer taps.
 */
package com.lorbedor.presentation.ui.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface LoadMoreAdapterItemClickListener {
    void itemClickListener(RecyclerView.ViewHolder viewHolder, int position);
    void itemLongClickListener(RecyclerView.ViewHolder viewHolder, int position);
    void loadMore();
    void footViewClick();
}
