/*
 * Pages through a task's comments and handles deletion, counts and a node permission check.
 * setTaskId must run before fetching or counting, because onFetchListData and getCommentCount both
 * read mTaskId. Each page request asks for discussions of type 1 for that task along with the app
 * version name, reports the total on the first page only, and converts the discussions to view
 * models. deleteComment returns its stream for the caller to subscribe to, and getUserRootExist
 * opens a node only when its visible_type is 4.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.local.TaskCommentData;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class TaskCommentPresenter<T extends ITaskCommentView> extends BaseLoadMorePresenter<T, DiscussionVM> implements ITaskCommentPresenter {
    private final TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;
    private String mTaskId;

    public TaskCommentPresenter(final TaskViewData taskViewData, final DiscussionViewData discussionViewData) {
        mTaskViewData = taskViewData;
        mDiscussionViewData = discussionViewData;
    }

    @Override
    public void setTaskId(final String taskId) {
        mTaskId = taskId;
    }

    @Override
    public Observable<Boolean> deleteComment(Discussion taskComment) {
        // Uses the same type value 1 that onFetchListData passes to getDiscussions.
        return mDiscussionViewData.removeDiscussion(1,taskComment.discussionId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent());
    }

    @Override
    public boolean canDeleteComment(Discussion taskComment) {
        return mTaskViewData.canDeleteComment(taskComment);
    }

    @Override
    public void getCommentCount() {
        // page and pageSize are reused only to make the request; the view receives only
        // totalCount.
        mTaskViewData.getTaskTopics(page, pageSize, mTaskId, false)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<TaskCommentData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                    }

                    @Override
                    public void onNext(final TaskCommentData data) {
                        mView.renderCommentCount(mTaskId,data.totalCount);
                    }
                });
    }

    @Override
    public Observable<List<DiscussionVM>> onFetchListData() {
        return mDiscussionViewData.getDiscussions(mTaskId,1,page,pageSize,false,PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .map(new Func1<DiscussionData, List<DiscussionVM>>() {
                    @Override
                    public List<DiscussionVM> call(DiscussionData discussionData) {
                        // Only the first page updates the count, so load-more pages don't repeat
                        // it; a refresh that resets page to 1 reports it again.
                        if (page == 1) {
                            mView.renderCommentCount(mTaskId,discussionData.count);
                        }
                        return VMUtil.toVMList(discussionData.discussions,DiscussionVM.class);
                    }
                });
    }

    @Override
    public void getUserRootExist(final String nodeId) {
        mTaskViewData.getNodeDetail(nodeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node data) {
                        // A visible_type of 4 passes the node to the view; any other value shows
                        // the no_permission message instead.
                        if (data.visible_type == 4) {
                            mView.getUserRootExist(true,data);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }
}
