/*
 * Reports whether inviting workmates succeeded, passing the sender class and id to the
 * CheckableEvent constructor.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class InviteWorkmateFinishEvent extends CheckableEvent {

    public boolean mSuccess;

    public InviteWorkmateFinishEvent(Class fromClass, String fromId, boolean success) {
        super(fromClass, fromId);
        mSuccess = success;
    }
}
