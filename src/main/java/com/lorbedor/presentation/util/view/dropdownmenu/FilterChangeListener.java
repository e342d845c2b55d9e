/*
 * Receives the tab index and item position of a filter choice.
 */
package com.lorbedor.presentation.util.view.dropdownmenu;

public interface FilterChangeListener {

     void onChanged(int tabIndex, int position);
}
