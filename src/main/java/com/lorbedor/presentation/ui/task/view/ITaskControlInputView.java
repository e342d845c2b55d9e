/*
 * Callback reporting that a task control value was saved, with a message to show.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ITaskControlInputView extends IBaseView{
    void updateTaskControlSuccess(String message);
}
