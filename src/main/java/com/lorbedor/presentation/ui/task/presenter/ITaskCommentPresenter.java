/*
 * Declares a presenter for a task's comments, bound to a task id: it counts comments, deletes a
 * Discussion through a returned Observable, checks whether a comment may be deleted and queries a
 * user by id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.presentation.ui.base.IPresenter;

import rx.Observable;

public interface ITaskCommentPresenter extends IPresenter {

    void setTaskId(String taskId);

    void getCommentCount();

    Observable<Boolean> deleteComment(Discussion discussion);

    boolean canDeleteComment(Discussion discussion);

    void getUserRootExist(String userId);

}
