/*
 * Receives the position of a clicked drop-down list row.
 */
package com.lorbedor.presentation.util.view.dropdownmenu;

public interface MenuItemClickListener {

    void onItemClick(int position);

}
