/*
 * Holds one public Project field, which stays null until a caller sets it.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.net.task.Project;

public class EventProjectEdit {

    public Project mProject;
}
