/*
 * Presenter contract for managing the boards of a project folder: list, add, delete, modify and
 * rename them by viewId. modifyProjectBoard takes both a modifyType and a type plus an icon type,
 * while modifyProjectBoardName changes only the name.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IProjectBoardSettingPresenter extends IPresenter {

    void getProjectBoardsById(String projectId,String folderId);

    void addProjectBoard(String projectId,String folderId,int isPrivate,String name);

    void deleteProjectBoard(String projectId,String folderId,int isPrivate,String viewId);

    void modifyProjectBoard(int modifyType,int type,String projectId,String folderId,String viewId,String name,String iconType);

    void modifyProjectBoardName(int type,String projectId,String folderId,String viewId,String name);

}
