/*
 * Immutable record of a selected ProjectDetail, together with the source class and the task id it
 * was chosen for; all three fields are final.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.net.task.ProjectDetail;

public class EventLinkProjectSelected {

    public final Class mFromClass;
    public final String mTaskId;

    public final ProjectDetail mSelectedProject;

    public EventLinkProjectSelected(Class fromClass, String taskId, ProjectDetail selectedProject) {
        this.mFromClass = fromClass;
        this.mTaskId = taskId;
        this.mSelectedProject = selectedProject;
    }
}
