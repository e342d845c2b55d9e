/*
 * Presenter contract for a project's task list: init with project and folder ids, apply a
 * TaskFilter from an event, load tasks or a page of one task's sub-tasks, and read the filter
 * back.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IProjectTaskListPresenter extends IPresenter {

    void init(String projectId, String folderId);

    void onEventProjectFilter(TaskFilter taskFilter);

    void getSubTasks(Task task, int pageIndex);

    void getTasks();

    void applyToFolderMember();

    TaskFilter getTaskFilter();
}
