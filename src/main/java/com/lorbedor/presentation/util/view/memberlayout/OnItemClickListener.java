/*
 * Reports a tapped cell by its index in the member row.
 */
package com.lorbedor.presentation.util.view.memberlayout;

public interface OnItemClickListener {

    void onItemClick(int position);
}
