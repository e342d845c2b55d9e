/*
 * Presenter contract with three project lookups by id: field project, hidden project, and a
 * project directory within a folder.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICommonProjectPresenter extends IPresenter {

    void getFieldProject(String projectId);

    void getHiddenProject(String projectId);

    void getProjectDirectoryById(String projectId, String folderId);
}
