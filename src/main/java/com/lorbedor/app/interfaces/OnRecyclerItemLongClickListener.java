package com.lorbedor.app.interfaces;

import android.view.View;

/**
 * A long press on a list row; returns whether the press was consumed.
 */
public interface OnRecyclerItemLongClickListener {
    boolean onItemLongClick(View view, int position);
}
