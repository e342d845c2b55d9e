package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.presentation.ui.map.Location;

/**
 * Callback for a tap on an address list item, with its position and location.
 */
public interface OnAddressItemClickListener {
    void onAddressItemClick(int position, Location location);
}
