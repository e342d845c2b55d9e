package com.lorbedor.app.views.draggedlinearlayout;

import android.view.View;

/** A tap on a row of a {@link MDA_DraggedLinearLayout}. */
public interface OnDragItemClickListener {
    void onItemClick(View view, int position);
}
