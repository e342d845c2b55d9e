/*
 * Presenter contract for task files: it sets the task id and checks whether a user root exists for
 * an entity.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface INewTaskFilePresenter extends IPresenter {
    void setTaskId(String taskId);

    void getUserRootExist(String entityId);
}
