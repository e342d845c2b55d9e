// Stand-in for the expand-drag list library: the view holder of a parent row; a click expands or collapses it.
package com.lighters.library.expanddrag.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder {
    private boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
