package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;

/**
 * Callback for a tap on a role's avatar; the contact comes before the position.
 */
public interface OnRoleOnlyAvatarClickListener {
    void onRoleClick(Contact contact, int position);
}
