/*
 * Presenter contract for comments on a source where canDeleteComment returns a boolean directly
 * and deleteComment returns an rx Observable of Boolean instead of void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.presentation.ui.base.IPresenter;

import rx.Observable;

public interface IWorkSheetCommentPresenter extends IPresenter {
    void setSourceId(String sourceId);
    void getUserRootExist(String sourceId);
    boolean canDeleteComment(Discussion discussion);
    Observable<Boolean> deleteComment(Discussion discussion);
}
