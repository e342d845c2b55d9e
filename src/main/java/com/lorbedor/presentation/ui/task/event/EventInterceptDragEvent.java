/*
 * Holds one flag, canNotDrag, which the constructor sets.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventInterceptDragEvent {

    public boolean canNotDrag;

    public EventInterceptDragEvent(boolean canNotDrag) {
        this.canNotDrag = canNotDrag;
    }
}
