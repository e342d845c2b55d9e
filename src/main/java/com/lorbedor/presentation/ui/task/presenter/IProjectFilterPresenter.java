/*
 * Presenter contract for project filters: it loads task options in a folder and the unstarted and
 * finished task counts.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IProjectFilterPresenter extends IPresenter {

    void getTaskOptionsInFolder(String projectId);

    void getTaskUnStartFinishCount(String projectId);
}
