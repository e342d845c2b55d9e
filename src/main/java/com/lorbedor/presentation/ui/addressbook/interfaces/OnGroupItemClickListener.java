package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Group;

/**
 * Callback for a tap on a group list item, with its position and group.
 */
public interface OnGroupItemClickListener {
    void onGroupItemClick(int position, Group group);
}
