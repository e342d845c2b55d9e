/*
 * Presenter contract for searching a project's tasks: init with project and folder ids, take a
 * TaskFilter event, and load tasks by keyword with an isReset flag.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IProjectTaskListSearchPresenter extends IPresenter {
    void getTasks(boolean isReset, String keyWord);

    void init(String projectId, String folderId);

    void onEventProjectFilter(TaskFilter taskFilter);

    /**
     * Despite its name, getPresenter returns the current TaskFilter.
     */
    TaskFilter getPresenter();
}
