/*
 * Declares a presenter for tasks not linked to a project, loaded by filter and keywords, with a
 * has-more flag and the loaded list.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IUnlinkedTasksPresenter extends IPresenter {

    void initPage();

    void getUnlinkedTask(TaskFilter taskFilter, final String keywords);

    boolean getHasMore();

    List<Task> getTasks();
}
