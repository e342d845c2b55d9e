package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;

/**
 * Callback for a tap on a contact list item, with its position and contact.
 */
public interface OnContactItemClickListener {
    void onContactItemClick(int position, Contact contact);
}
