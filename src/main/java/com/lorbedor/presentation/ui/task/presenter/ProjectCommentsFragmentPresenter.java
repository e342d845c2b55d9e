/*
 * Loads project discussions one page at a time and collects them in a list that the view reads
 * through getComments and getHasMore. getCommentByProjectId fetches page pageIndex, converts it to
 * DiscussionVM items, appends them and advances pageIndex. refreshData first resets the page
 * counter and clears the list, so it is how the list restarts from page one. canDeleteComment is
 * delegated to TaskViewData and deletion to DiscussionViewData.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCommentsFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ProjectCommentsFragmentPresenter<T extends IProjectCommentsFragmentView> extends BasePresenter<T> implements IProjectCommentsFragmentPresenter {

    private static final int PAGE_SIZE = 20;
    /**
     * 1-based number of the next page to request. It advances only after a page arrives, so a
     * failed request leaves it on the same page.
     */
    private int pageIndex = 1;
    private boolean hasMore;
    /**
     * The view receives this same list from getComments; it is changed in place and never
     * replaced.
     */
    private List<DiscussionVM> mComments = new ArrayList<>();
    private TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;

    public ProjectCommentsFragmentPresenter(TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        mTaskViewData = taskViewData;
        mDiscussionViewData = discussionViewData;
    }

    @Override
    public void getCommentByProjectId(String projectId, String companyId, boolean onlyIncludeMine) {
        mDiscussionViewData.getDiscussions(projectId, 2, pageIndex, PAGE_SIZE, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .map(new Func1<DiscussionData, List<DiscussionVM>>() {
                    @Override
                    public List<DiscussionVM> call(DiscussionData discussionData) {
                        // The total count is rendered only for the first page. pageIndex still
                        // holds the requested page here, because onNext increments it later.
                        if (pageIndex == 1) {
                            mView.renderCommentCount(discussionData.count);
                        }
                        return VMUtil.toVMList(discussionData.discussions, DiscussionVM.class);
                    }
                })
                .subscribe(new Subscriber<List<DiscussionVM>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<DiscussionVM> comments) {
                        // A full page means more may follow: 20 items sets hasMore to true, 13
                        // sets it to false. When the total is an exact multiple of 20, one more
                        // request returns an empty page, which sets hasMore to false.
                        hasMore = comments.size() >= PAGE_SIZE;
                        pageIndex++;
                        mComments.addAll(comments);
                        mView.loadData();
                    }
                });
    }

    @Override
    public boolean canDeleteComment(DiscussionVM comment) {
        return mTaskViewData.canDeleteProjectComment(comment);
    }

    @Override
    public Observable<Boolean> deleteProjectComment(String projectId, String discussionId) {
        // The chain is returned without being subscribed, so nothing happens until the caller
        // subscribes and handles the Boolean.
        return mDiscussionViewData.removeDiscussion(2, discussionId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent());
    }

    @Override
    public boolean getHasMore() {
        return hasMore;
    }

    @Override
    public List<DiscussionVM> getComments() {
        return mComments;
    }

    @Override
    public void refreshData(String projectId, String companyId, boolean onlyIncludeMine) {
        // The reset must come before the fetch, because getCommentByProjectId reads pageIndex when
        // it builds the request.
        pageIndex = 1;
        mComments.clear();
        getCommentByProjectId(projectId, companyId, onlyIncludeMine);
    }
}
