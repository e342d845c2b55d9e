/*
 * Presenter contract for the project home: it loads top projects with their companies, and loads
 * projects either for a list of CompanyProjectData entries or for a single one.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

import java.util.List;

public interface IProjectHomePresenter extends IPresenter {
    void getTopProjectWithCompany();
    void getCompanyProjects(List<CompanyProjectData> projectOfCompanyList);
    void getProjectOfCompany(CompanyProjectData companyProjectData);

}
