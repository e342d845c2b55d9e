/*
 * Callbacks for the projects of one company, delivered as two lists, folders and projects, with a
 * separate refresh request.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IProjectOfCompanyView extends IBaseView {
    void loadData(ArrayList<ProjectFolder> folders, ArrayList<Project> projects);

    void refreshPage();
}
