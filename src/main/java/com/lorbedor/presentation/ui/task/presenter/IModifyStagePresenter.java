/*
 * Presenter contract with a single call that changes a task's stage, given the task and an int id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IModifyStagePresenter extends IPresenter {
    void mProjectModifyStage(Task task, int id);
}
