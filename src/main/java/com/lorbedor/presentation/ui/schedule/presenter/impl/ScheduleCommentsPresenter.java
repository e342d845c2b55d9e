/*
 * Loads, pages and deletes the discussion comments of a schedule, and checks whether the user may
 * open a knowledge node. It has two paging paths. getScheduleComments keeps its own pageIndex,
 * adds each page to mComments and then calls the view's loadData. onFetchListData is the
 * BaseLoadMorePresenter hook: it uses the inherited page counter and the id stored by setSourceId,
 * and leaves accumulation to the base class. refreshData resets the first path and fetches its
 * first page again. Every request is bound to the destroy event, so no result reaches the view
 * after teardown.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCommentsView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ScheduleCommentsPresenter<T extends IScheduleCommentsView> extends BaseLoadMorePresenter<T, DiscussionVM> implements IScheduleCommentsPresenter {

    /**
     * Page size shared by both paging paths; hasMore is derived from it.
     */
    private static final int PAGE_SIZE = 20;
    private final ScheduleViewData mScheduleViewData;
    private final DiscussionViewData mDiscussionViewData;
    /**
     * One-based page counter used only by getScheduleComments and refreshData; it is separate from
     * the inherited page used by onFetchListData.
     */
    private int pageIndex = 1;
    private boolean hasMore;
    /**
     * Set through setSourceId; onFetchListData reads it, so it must be set before the base class
     * starts fetching.
     */
    private String mScheduleId;
    /**
     * Grows by one page per successful getScheduleComments call; getComments hands out this same
     * list object, so callers see later additions and clears.
     */
    private List<DiscussionVM> mComments = new ArrayList<>();

    public ScheduleCommentsPresenter(ScheduleViewData scheduleViewData, DiscussionViewData discussionViewData) {
        mScheduleViewData = scheduleViewData;
        mDiscussionViewData = discussionViewData;
    }

    @Override
    public void setSourceId(String sourceId) {
        mScheduleId = sourceId;
    }

    @Override
    public List<DiscussionVM> getComments() {
        return mComments;
    }

    @Override
    public boolean canDeleteComment(DiscussionVM vm) {
        return mScheduleViewData.candeleteComment(vm);
    }

    @Override
    public void getScheduleComments(String scheduleId, String msgId, boolean isCharge, boolean resetPosition) {
        // The page index advances only in onNext, so a failed request leaves pageIndex unchanged
        // and the same page is fetched again next time; RxUtil.common reports errors to the view.
        mDiscussionViewData.getDiscussions(scheduleId, 3, pageIndex, PAGE_SIZE, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .map(new Func1<DiscussionData, List<DiscussionVM>>() {
                    @Override
                    public List<DiscussionVM> call(DiscussionData it) {
                        // Converts the response's raw discussions into view models of the same
                        // order and count.
                        return VMUtil.toVMList(it.discussions, DiscussionVM.class);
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
                    public void onNext(List<DiscussionVM> data) {
                        // Requests ask for PAGE_SIZE (20) items and hasMore compares against it,
                        // so a short page reports no more available.
                        hasMore = data.size() >= PAGE_SIZE;
                        // For example, after page 1 returns 20 items, pageIndex becomes 2 and
                        // hasMore is true; a page of 7 items sets hasMore to false.
                        pageIndex += 1;
                        mComments.addAll(data);
                        mView.loadData();
                    }
                });
    }

    @Override
    public boolean getHasMore() {
        return hasMore;
    }

    @Override
    public void refreshData(String scheduleId, String msgId, boolean isCharge, boolean resetPosition) {
        // Resetting the index before clearing makes the next request fetch page 1 into an empty
        // list; hasMore is not reset here and is overwritten by that response.
        pageIndex = 1;
        mComments.clear();
        getScheduleComments(scheduleId, msgId, isCharge, resetPosition);
    }

    @Override
    public void removeComment(String commentId, final int position) {
        // The result flag and the adapter position go back to the view, which updates its own
        // list; mComments is not changed here.
        mDiscussionViewData.removeDiscussion(3, commentId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        mView.renderRemoveComment(data, position);
                    }
                });
    }

    @Override
    public void getUserRootExist(String rootId) {
        mScheduleViewData.getNodeDetail(rootId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only a node whose visible_type is 4 is passed on to the view; any other
                        // value shows the no-permission message instead.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(com.lorbedor.R.string.no_permission));
                        }
                    }
                });
    }

    @Override
    public Observable<List<DiscussionVM>> onFetchListData() {
        return mDiscussionViewData.getDiscussions(mScheduleId, 3, page, PAGE_SIZE, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .map(new Func1<DiscussionData, List<DiscussionVM>>() {
                    @Override
                    public List<DiscussionVM> call(DiscussionData discussionData) {
                        // The total comment count is rendered only with the first page, so later
                        // pages do not update it.
                        if (page == 1) {
                            mView.renderCommentCount(discussionData.count);
                        }
                        return VMUtil.toVMList(discussionData.discussions, DiscussionVM.class);
                    }
                });
    }
}
