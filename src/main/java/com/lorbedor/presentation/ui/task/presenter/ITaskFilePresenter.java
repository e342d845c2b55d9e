/*
 * Declares a presenter for a task's files, scoped by task id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ITaskFilePresenter extends IPresenter
{
    void setTaskId(String taskId);
}
