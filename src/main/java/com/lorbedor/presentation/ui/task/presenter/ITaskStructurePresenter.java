/*
 * Declares a presenter for a task's structure: loading detail, adding a subtask and deleting a
 * task.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ITaskStructurePresenter extends IPresenter {

    /**
     * The isOnActivityResult flag tells the implementation whether the load follows an activity
     * result.
     */
    void getTaskDetail(Task task, boolean isOnActivityResult);

    void addSubTask(String subTaskName, Task task);

    void deleteTask(Task task);
}
