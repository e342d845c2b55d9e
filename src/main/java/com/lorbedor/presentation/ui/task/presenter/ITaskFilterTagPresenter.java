/*
 * Declares a presenter that loads all task tags, or the tags of one project and folder.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ITaskFilterTagPresenter extends IPresenter{

    void getAllTaskTag();

    void getProjectTags(String projectId, String folderId);
}
