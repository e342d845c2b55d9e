/*
 * Holds an event-bus id and a class; check matches both against given values and needs a non-null
 * id argument.
 */
package com.lorbedor.presentation.ui.app.event;

public class EventSelectV4Cancel {
    public String eventBusId;
    public Class clazz;

    public EventSelectV4Cancel(String eventBusId, Class clazz) {
        this.eventBusId = eventBusId;
        this.clazz = clazz;
    }

    public boolean check(String eventBusId, Class clazz) {
        return eventBusId.equals(this.eventBusId) && this.clazz.equals(clazz);
    }
}
