/*
 * Receives clicks on the filter icon view of the menu bar.
 */
package com.lorbedor.presentation.util.view.dropdownmenu;

import android.view.View;

public interface FilterIconClickListener {
    
    void onFilterIconClick(View view);
}
