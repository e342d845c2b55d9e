/*
 * Fixes the list as vertical and not reversed, and replaces smooth scrolling with a scroller that
 * lines up the target row's top with the list's top.
 */
package com.lorbedor.app.views.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout whose smoothScrollToPosition brings the row to the top of the list.
 */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START puts the row's top edge at the list's top, instead of scrolling
                // only as far as needed to bring the row into view.
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        // Each call makes a new scroller aimed at the given position.
        startSmoothScroll(scroller);
    }
}
