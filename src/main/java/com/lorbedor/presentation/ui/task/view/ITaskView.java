/*
 * Callbacks for the top task screen: it receives companies, a TaskFilter, a project id and the
 * subordinate settings list. It can also open an activity for the empty case.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ITaskView extends IBaseView {

    void loadCompanies(List<Company> companies);

    void setTaskFilter(TaskFilter taskFilter);

    void isSubordniteEmpty(List<SubordniteTaskSetting> settings);

    void setProjectId(String projectId);

    void intoEmptyActivity();
}
