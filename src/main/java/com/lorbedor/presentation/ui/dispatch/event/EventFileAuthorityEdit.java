/*
 * Event that adds a public nodeShareType, set after construction; the constructor only forwards
 * the class and id to CheckableEvent.
 */
package com.lorbedor.presentation.ui.dispatch.event;

import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class EventFileAuthorityEdit extends CheckableEvent {
    public int nodeShareType;

    public EventFileAuthorityEdit(Class clazz, String selectSearchId) {
        super(clazz, selectSearchId);
    }
}
