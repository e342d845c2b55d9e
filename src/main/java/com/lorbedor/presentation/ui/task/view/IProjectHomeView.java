/*
 * Callbacks for the project home screen, which gets per-company project groups plus a separate
 * favourites list, can replace one company's group, and is told when loading fails.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

import java.util.List;

public interface IProjectHomeView extends IBaseView {

    void loadDataFailed();

    void loadData(List<CompanyProjectData> companyProjectDataList, List<Project> favProjectList);

    void updateCompanyProject(CompanyProjectData companyProjectData);

}
