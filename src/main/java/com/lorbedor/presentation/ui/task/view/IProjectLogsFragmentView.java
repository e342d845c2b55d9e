/*
 * Callbacks for a project log list, with two reload entry points and addProjectLogs receiving each
 * batch of ProjectLog entries.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IProjectLogsFragmentView extends IBaseView {

    void loadData();

    void addProjectLogs(List<ProjectLog> projectLogs);

    void refreshData();

}
