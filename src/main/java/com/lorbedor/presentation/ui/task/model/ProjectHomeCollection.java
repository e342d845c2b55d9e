/*
 * Pairs the per-company project groups with a separate list of top projects; both lists are stored
 * as given, without copying.
 */
package com.lorbedor.presentation.ui.task.model;

import com.lorbedor.data.model.net.task.Project;

import java.util.List;

public class ProjectHomeCollection {

    public List<CompanyProjectData> mCompanyProjectDataList;
    public List<Project> mTopProjectList;

    public ProjectHomeCollection(List<CompanyProjectData> companyProjectDataList, List<Project> topProjectList) {
        mCompanyProjectDataList = companyProjectDataList;
        mTopProjectList =  topProjectList;
    }
}
