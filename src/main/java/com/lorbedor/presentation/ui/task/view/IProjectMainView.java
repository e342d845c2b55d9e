/*
 * Callbacks for the main project screen; both the first load and a refresh deliver the same pair
 * of lists, companies and projects.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IProjectMainView extends IBaseView {
    void loadData(List<Company> companyList, List<Project> projectList);

    void refreshPage(List<Company> companyList, List<Project> projectList);
}
