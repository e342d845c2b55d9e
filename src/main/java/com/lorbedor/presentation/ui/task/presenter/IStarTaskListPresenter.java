/*
 * Declares a presenter for the starred-task list: keyword search, toggling a TaskVM's status, and
 * a filter that is set through setTaskFilter and read back through getTaskFilter.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IStarTaskListPresenter extends IPresenter {

    void search(String keywords);

    void toggleTaskStatus(TaskVM task);

    void setTaskFilter(TaskFilter taskFilter);

    TaskFilter getTaskFilter();
}
