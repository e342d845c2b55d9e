/*
 * Declares a presenter that saves the value typed into a task's custom input control.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ITaskControlInputPresenter extends IPresenter{


    void updateInputControlValue(String taskId, TaskCustomControl control, String value);
}
