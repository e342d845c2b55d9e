package com.lorbedor.presentation.ui.task.draggedViewpager.utils;

/**
 * Which pages may be picked up by a long press (canBeDragged) and which may trade places with a
 * page being dragged (canBeSwiped).
 */
public interface PageDragSetting {

    boolean canBeDragged(int position);

    boolean canBeSwiped(int position);
}
