/*
 * Presenter contract for a searchable project list, with setters for a project id and a current
 * folder id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ILinkProjectListPresenter extends IPresenter {

    void search(String keyword);

    void setProjectId(String projectId);

    void setCurrentFolderId(String folderId);
}
