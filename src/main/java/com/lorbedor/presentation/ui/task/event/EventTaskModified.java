/*
 * Carries one modified Task in a public, mutable field.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Task;

public class EventTaskModified {
    public Task task;

    public EventTaskModified(Task task) {
        this.task = task;
    }
}
