/*
 * Declares a presenter for editing a task comment: an editable switch, copying content and initial
 * setup.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ITaskCommentEditPresenter extends IPresenter {

    void setEditable(boolean editable);

    void copyAll(String content);

    void initData();

}
