/*
 * Holds one public ProjectDetail field, which stays null until a caller sets it.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.net.task.ProjectDetail;

public class EventProjectMemberChanged {

    public ProjectDetail mProjectDetail;
}
