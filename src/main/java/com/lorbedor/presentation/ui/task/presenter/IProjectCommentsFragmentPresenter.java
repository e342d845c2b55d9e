/*
 * Presenter contract for a project's paged comment list: load or refresh it by source id and page
 * index, read the loaded comments and whether more pages remain, and delete comments.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

public interface IProjectCommentsFragmentPresenter extends IPresenter {

    void getCommentByProjectId(String sourceId, String pageIndex, boolean isCommentOrTask);

    List<DiscussionVM> getComments();

    /**
     * Returns an Observable of the delete result for the caller to subscribe to.
     */
    Observable<Boolean> deleteProjectComment(String projectId, String discussionId);

    /**
     * Lets the view ask about a single comment before offering to delete it.
     */
    boolean canDeleteComment(DiscussionVM comment);

    boolean getHasMore();

    void refreshData(String sourceId, String pageIndex, boolean isCommentOrTask);
}
