package com.lorbedor.presentation.ui.task.draggedViewpager.utils;

/**
 * Follows a drag on the pager: its start and end, each page swap and each item move, with the
 * indexes before and after the step.
 */
public interface MDA_DraggedViewPagerListener {

    void onDragStarted();

    void onDragEnded();

    void onPageSwapped(int oldPageIndex, int newPageIndex);

    void onItemMoved(int oldPageIndex, int oldItemIndex, int newPageIndex, int newItemIndex);
}
