/*
 * Pages through the discussion comments of one source record, deletes them, and checks access to a
 * linked knowledge node. setSourceId must be called before loading, because onFetchListData reads
 * mSourceId together with page and pageSize from BaseLoadMorePresenter. Each page also reports the
 * total count to the view. Comments are fetched and removed with the same type code 7, and
 * canDeleteComment allows deletion only for the comment's creator.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCommentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCommentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class WorkSheetCommentPresenter<T extends IWorkSheetCommentView> extends BaseLoadMorePresenter<T, DiscussionVM>
     implements IWorkSheetCommentPresenter {

    /**
     * Id of the record whose comments are loaded. It is null until setSourceId is called.
     */
    private String mSourceId;
    private final WorksheetViewData mWorkSheetViewData;
    private final TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;

    public WorkSheetCommentPresenter(WorksheetViewData worksheetViewData, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        this.mWorkSheetViewData = worksheetViewData;
        this.mTaskViewData = taskViewData;
        this.mDiscussionViewData = discussionViewData;
    }

    /**
     * Called by the load-more base for each page. The map step runs after the common and
     * destroy-binding transforms; it reports data.count to the view and then converts the
     * discussions to DiscussionVM items.
     */
    @Override
    public Observable<List<DiscussionVM>> onFetchListData() {
        return mDiscussionViewData.getDiscussions(mSourceId, 7, page, pageSize, false, PackageUtil.getVersionName(mView.context()))
                 .compose(RxUtil.common(mView))
                 .compose(bindToDestroyEvent())
                 .map(new Func1<DiscussionData, List<DiscussionVM>>() {
                     @Override
                     public List<DiscussionVM> call(DiscussionData data) {
                         mView.renderCount(data.count);
                         return VMUtil.toVMList(data.discussions, DiscussionVM.class);
                     }
                 });
    }

    @Override
    public void setSourceId(String sourceId) {
        this.mSourceId = sourceId;
    }

    @Override
    public Observable<Boolean> deleteComment(Discussion discussion) {
        // Uses the same type code 7 as onFetchListData. The caller subscribes and handles the
        // Boolean result.
        return mDiscussionViewData.removeDiscussion(7, discussion.discussionId)
                 .compose(RxUtil.<Boolean>common(mView))
                 .compose(bindToDestroyEvent());
    }

    @Override
    public boolean canDeleteComment(Discussion data) {
        // Compares the creator's contactId with the current user's account id. Both createAccount
        // and its contactId must be non-null, or this throws.
        if (data.createAccount.contactId.equals(getCurUserAccountId())) {
            return true;
        }
        return false;
    }

    @Override
    public void getUserRootExist(String nodeId) {
        // Shows a dialog while the node is fetched. There is no onError override, so failures go
        // to SimpleSubscriber's default handling.
        mTaskViewData.getNodeDetail(nodeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only visible_type 4 passes the node to the view. Any other value shows
                        // the no-permission message instead.
                        if ((node.visible_type == 4)) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }

}
