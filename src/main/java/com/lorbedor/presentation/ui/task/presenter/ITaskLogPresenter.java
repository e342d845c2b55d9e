/*
 * Declares a presenter for a task's log, scoped by task id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ITaskLogPresenter extends IPresenter
{

    void setTaskId(String taskId);


}
