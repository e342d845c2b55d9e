/*
 * Callbacks for a project's task list: it renders the ProjectDetail and inserts subtasks under
 * their parent task at a given list position. It also handles a missing permission, a task that
 * does not exist and closing the host activity.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IProjectTaskListView extends IBaseView {
    void loadData(ProjectDetail projectDetail);

    void addSubTasks(Task task, List<Task> subTasks, int position);

    void showNoPermission();

    void showTaskNotExist(Throwable throwable);

    void finishParentActivity();
}
