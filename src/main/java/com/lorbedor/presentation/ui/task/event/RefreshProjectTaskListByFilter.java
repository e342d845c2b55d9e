/*
 * Carries one TaskFilter in a public field, stored as given.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;

public class RefreshProjectTaskListByFilter {
    public TaskFilter mTaskFilter;
    public RefreshProjectTaskListByFilter(TaskFilter filter) {
        mTaskFilter = filter;
    }
}
