package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Group;

/**
 * Callback for a tap on a group's avatar; the group comes before the position.
 */
public interface OnGroupOnlyAvatarClickListener {
    void onGroupClick(Group group, int position);
}
