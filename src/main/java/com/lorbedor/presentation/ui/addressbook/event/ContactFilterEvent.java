/*
 * Wraps one ContactFilter for posting as an event; the public field stays mutable after
 * construction.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;

public class ContactFilterEvent {

    public ContactFilter mContactFilter;

    public ContactFilterEvent(ContactFilter contactFilter) {
        mContactFilter = contactFilter;
    }
}
