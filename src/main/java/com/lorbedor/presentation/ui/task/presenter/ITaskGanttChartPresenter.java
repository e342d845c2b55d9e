/*
 * Declares a presenter that loads a project's detail and a folder's task Gantt data.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ITaskGanttChartPresenter extends IPresenter{

    void getProjectDetailById(String projectId);

    void getFolderTaskGantt(String folderId);
}
