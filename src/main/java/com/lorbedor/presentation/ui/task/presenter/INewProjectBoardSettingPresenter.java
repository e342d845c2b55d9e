/*
 * Presenter contract for the boards of a project folder: list, add, delete, modify and rename
 * them. Add and delete take an isPrivate int, and the modify calls name the board by viewId. It
 * declares the same methods as IProjectBoardSettingPresenter.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface INewProjectBoardSettingPresenter extends IPresenter {

    void getProjectBoardsById(String projectId,String folderId);

    void addProjectBoard(String projectId,String folderId,int isPrivate,String name);

    void deleteProjectBoard(String projectId,String folderId,int isPrivate,String viewId);

    void modifyProjectBoard(int modifyType,int type,String projectId,String folderId,String viewId,String name,String iconType);

    void modifyProjectBoardName(int type,String projectId,String folderId,String viewId,String name);

}
