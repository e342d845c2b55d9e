/*
 * Mutable holder for one company's project folders, projects and display flags; all fields are
 * public and both lists start empty, so callers fill and toggle them directly.
 */
package com.lorbedor.presentation.ui.task.model;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;

import java.util.ArrayList;

public class CompanyProjectData {

    public Company mCompany;
    public ArrayList<ProjectFolder> mProjectFolderList = new ArrayList<>();
    public ArrayList<Project> mProjectList = new ArrayList<>();
    public boolean isExpanded = false;
    public boolean isExpandedMore = false;
    public boolean isLoading = false;
    public boolean isLoadedData = false;

    /**
     * Throws NullPointerException if the object was built with a null company.
     */
    public String getCompanyId() {
        return mCompany.companyId;
    }

    public Company getCompany() {
        return mCompany;
    }

    public CompanyProjectData(Company company) {
        mCompany = company;
    }
}
