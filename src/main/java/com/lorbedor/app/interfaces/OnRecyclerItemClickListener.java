package com.lorbedor.app.interfaces;

import android.view.View;

/**
 * A tap on a list row, with the row's position.
 */
public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
