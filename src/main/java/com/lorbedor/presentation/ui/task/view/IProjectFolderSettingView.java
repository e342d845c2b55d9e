/*
 * Callbacks for a project-folder settings screen: it receives the folder list, the server response
 * after a folder is created, and the id of a folder once a move succeeds.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.CreateProjectFolderResponse;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IProjectFolderSettingView extends IBaseView {

    void loadData(ArrayList<ProjectFolder> folders);

    void onCreateFolderSuccess(CreateProjectFolderResponse response);

    void moveSuccess(String folderId);
}
