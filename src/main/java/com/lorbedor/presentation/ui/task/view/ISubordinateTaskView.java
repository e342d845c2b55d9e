/*
 * Callbacks for the subordinate task Gantt screen: it renders the chart data, the company list and
 * the subordinate settings. It also gets the Boolean result of hiding a person, together with the
 * FolderGanttCharge it concerns.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.FolderGanttCharge;
import com.lorbedor.data.model.net.task.SubordinateTaskGanttData;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ISubordinateTaskView extends IBaseView {

    void renderData(SubordinateTaskGanttData data);

    void setCompanies(List<Company> companies);

    void updateSettings(List<SubordniteTaskSetting> subordniteTaskSettings);

    void userHiddenResult(Boolean result, FolderGanttCharge charge);
}
