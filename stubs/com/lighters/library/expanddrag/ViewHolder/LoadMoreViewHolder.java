// Stand-in for the expand-drag list library: the view holder of a LoadMore row.
package com.lighters.library.expanddrag.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    public LoadMoreViewHolder(View itemView) {
        super(itemView);
    }
}
