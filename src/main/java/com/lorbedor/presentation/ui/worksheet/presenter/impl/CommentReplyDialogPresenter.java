/*
 * Backs a comment reply dialog by fetching one of three things and handing it to the view: a reply
 * discussion turned into a DiscussionVM, a knowledge node checked for access, or a post reply
 * message. Each method builds one Rx chain from a different view-data object held in the
 * constructor-set fields. Each chain composes an RxUtil transformer with the view and binds to the
 * destroy event. The discussion and post requests both call renderData and clear the loading bar
 * with hideLoadingPb, whether they finish or fail.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICommentReplyDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICommentReplyDialogView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;
import rx.functions.Func1;

public class CommentReplyDialogPresenter<T extends ICommentReplyDialogView> extends BasePresenter<T> implements ICommentReplyDialogPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    private final DiscussionViewData mDiscussionViewData;
    private final TaskViewData mTaskViewData;
    private final PostViewData mPostViewData;

    public CommentReplyDialogPresenter(WorksheetViewData worksheetViewData, DiscussionViewData discussionViewData
            , TaskViewData taskViewData, PostViewData postViewData) {
        mWorkSheetViewData = worksheetViewData;
        mDiscussionViewData = discussionViewData;
        mTaskViewData = taskViewData;
        mPostViewData = postViewData;
    }

    @Override
    public void getReplyDiscussionDetail(String replyMessageId, int sourceType) {
        // The map comes after the RxUtil and destroy-binding transformers and converts each
        // Discussion with VMUtil.toVM into a DiscussionVM before the subscriber sees it.
        mDiscussionViewData.getReplyDiscussions(replyMessageId, sourceType)
                .compose(RxUtil.<Discussion>common(mView))
                .compose(bindToDestroyEvent())
                .map(new Func1<Discussion, DiscussionVM>() {
                    @Override
                    public DiscussionVM call(Discussion discussion) {
                        return VMUtil.toVM(discussion, DiscussionVM.class);
                    }
                })
                .subscribe(new Subscriber<DiscussionVM>() {
                    // hideLoadingPb is called from both onCompleted and onError, so the loading
                    // indicator is cleared on either outcome.
                    @Override
                    public void onCompleted() {
                        mView.hideLoadingPb();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingPb();
                    }

                    @Override
                    public void onNext(DiscussionVM discussionVM) {
                        mView.renderData(discussionVM);
                    }
                });
    }

    @Override
    public void getUserRootExist(String nodeId) {
        mTaskViewData.getNodeDetail(nodeId).compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only a visible_type of exactly 4 counts as access. Any other value shows
                        // the no-permission message, and the node is not passed to the view.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }

    @Override
    public void getPostReplyMessage(String postid, String replyMessageId) {
        // The data layer takes the reply message id first and the post id second, so the arguments
        // go out in the opposite order to how this method receives them.
        mPostViewData.getPostReplyMessage(replyMessageId, postid).compose(RxUtil.<PostReplyVM>common(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<PostReplyVM>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoadingPb();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingPb();
                    }

                    @Override
                    public void onNext(PostReplyVM postReplyVM) {
                        mView.renderData(postReplyVM);
                    }
                });
    }
}
