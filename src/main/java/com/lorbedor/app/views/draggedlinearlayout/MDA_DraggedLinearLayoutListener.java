package com.lorbedor.app.views.draggedlinearlayout;

/** A row of a {@link MDA_DraggedLinearLayout} was dropped at another position. */
public interface MDA_DraggedLinearLayoutListener {
    void onItemMoved(int oldIndex, int newIndex);
}
