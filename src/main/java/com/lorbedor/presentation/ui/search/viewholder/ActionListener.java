/*
 * Callback through which each search row holder reports a tap by row position.
 */
package com.lorbedor.presentation.ui.search.viewholder;

public interface ActionListener {

    void onItemClick(int position);
}
