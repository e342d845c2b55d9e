/*
 * Presenter contract for a company's project folders: it loads the company's projects, creates a
 * folder with a type and a parent, and moves a project into a folder.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IProjectFolderSettingPresenter extends IPresenter {

    void getProjectOfCompany(String companyId);

    void createProjectFolder(String name,int type,String parentId,String companyId);

    void moveProjectToFolder(String folderId,String projectId,String companyId);
}
