package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;

/**
 * Callback for a tap on a role list item, with its position and contact.
 */
public interface OnRoleItemClickListener {
    void onRoleClick(int position, Contact contact);
}
