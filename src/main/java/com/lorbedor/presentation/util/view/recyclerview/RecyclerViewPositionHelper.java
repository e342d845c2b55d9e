/*
 * Reads the RecyclerView's layout manager afresh on each call, so it follows a manager set or
 * replaced later.
 */
package com.lorbedor.presentation.util.view.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Positions of a list whatever its layout manager: the number of items and the last visible one
 * (the load-more listener asks for these).
 */
public class RecyclerViewPositionHelper {

    private final RecyclerView mRecyclerView;

    public RecyclerViewPositionHelper(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public int getItemCount() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // Without a layout manager the count is 0.
        return manager == null ? 0 : manager.getItemCount();
    }

    public int findLastVisibleItemPosition() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids are handled here too.
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            // Each span reports its own last visible position, or NO_POSITION when it has none;
            // the maximum picks the furthest one. Passing null lets the manager allocate the
            // array.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Any other layout manager yields NO_POSITION.
        return RecyclerView.NO_POSITION;
    }
}
