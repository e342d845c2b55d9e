/*
 * Carries a changed task tagged with a class; it has no check method, so any filtering on mClass
 * is left to the receiver.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Task;

public class EventTaskMemberChanged {
    public final Class mClass;
    public final Task task;

    public EventTaskMemberChanged(Class aClass, Task task) {
        mClass = aClass;
        this.task = task;
    }
}
