/*
 * Carries only a task id in one public field.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventTaskExited {
    public String taskId;

    public EventTaskExited(String taskId) {
        this.taskId = taskId;
    }
}
