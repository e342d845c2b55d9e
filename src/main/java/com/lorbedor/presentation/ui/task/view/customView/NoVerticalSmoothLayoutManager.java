package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical layout manager that never scrolls, for short lists laid out in full inside a board.
 */
public class NoVerticalSmoothLayoutManager extends LinearLayoutManager {

    public NoVerticalSmoothLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
