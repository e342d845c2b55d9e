package com.lorbedor.presentation.ui.task.draggedViewpager.utils;

/**
 * Told the index of the page that settles in the middle after a swipe.
 */
public interface OnPageSelectedListener {

    void onPageSelected(int position);
}
