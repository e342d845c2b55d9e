package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.local.Contact;

/**
 * Posted when the owner of a record has been changed; carries the new owner and the record id.
 */
public class EventNewUpdateRowOwner {

    public Contact newOwner;
    public String rowId;

    public EventNewUpdateRowOwner(Contact newOwner, String rowId) {
        this.newOwner = newOwner;
        this.rowId = rowId;
    }
}
