/*
 * Declares the presenter contract for a row's comment and file area. canDeleteComment answers
 * synchronously, deleteComment returns an RxJava Observable whose Boolean result the caller gets
 * by subscribing, and the remaining two methods take project and source ids.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.presentation.ui.base.IPresenter;

import rx.Observable;

public interface IWorkSheetRowPresenter extends IPresenter {
    boolean canDeleteComment(Discussion discussion);

    Observable<Boolean> deleteComment(Discussion discussion);

    void getUserRootExist(String currentProjectId);

    void setSourceId(String sourceId);
}
