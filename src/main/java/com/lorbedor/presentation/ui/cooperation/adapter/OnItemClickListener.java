package com.lorbedor.presentation.ui.cooperation.adapter;

/**
 * Receives the position of an item that was clicked.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
