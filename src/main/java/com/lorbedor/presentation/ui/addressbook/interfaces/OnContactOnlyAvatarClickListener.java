package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;

/**
 * Callback for a tap on a contact's avatar; the contact comes before the position.
 */
public interface OnContactOnlyAvatarClickListener {
    void onContactClick(Contact contact, int position);
}
