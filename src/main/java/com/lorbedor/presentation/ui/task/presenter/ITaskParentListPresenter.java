/*
 * Declares a presenter that searches candidate parent tasks by keywords for a given task.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ITaskParentListPresenter extends IPresenter {

    void search(String keywords);

    void setTask(Task task);

}
