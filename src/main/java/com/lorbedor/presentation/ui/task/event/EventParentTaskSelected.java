package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Task;

/**
 * Event pairing a task with the parent task selected for it.
 */
public class EventParentTaskSelected {

    public final Class mFromClass;
    public final Task mFromTask;

    public final Task selectedParentTask;

    public EventParentTaskSelected(Class fromClass, Task fromTask, Task parentTask) {
        this.mFromClass = fromClass;
        this.mFromTask = fromTask;
        this.selectedParentTask = parentTask;
    }
}
