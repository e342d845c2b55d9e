/*
 * Declares a presenter that searches tasks by keywords and attaches a post to a task.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IShareTaskListPresenter extends IPresenter {

    void search(String keywords);

    void appendPostToTask(String taskId, String postId);
}
