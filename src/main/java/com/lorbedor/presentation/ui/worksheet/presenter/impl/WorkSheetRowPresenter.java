/*
 * Presenter for a worksheet row's comment list: it pages the discussions for one source id,
 * reports their total count, deletes comments and checks whether a linked node is visible.
 * BaseLoadMorePresenter drives paging through onFetchListData with its page and pageSize fields.
 * setSourceId must run before the first fetch, because each fetch reads mSourceId.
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
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowCommentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class WorkSheetRowPresenter<T extends IWorkSheetRowCommentView> extends BaseLoadMorePresenter<T,DiscussionVM> implements IWorkSheetRowPresenter {
    private final WorksheetViewData mWorkSheetViewData;
    private final TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;
    /**
     * Id whose discussions are listed; null until setSourceId is called.
     */
    private String mSourceId;

    public WorkSheetRowPresenter(WorksheetViewData worksheetViewData, TaskViewData taskViewData,
                                 DiscussionViewData discussionViewData) {
        mWorkSheetViewData = worksheetViewData;
        mTaskViewData = taskViewData;
        mDiscussionViewData = discussionViewData;
    }

    @Override
    public Observable<List<DiscussionVM>> onFetchListData() {
        // Passes the fixed type 8 and the app's version name; deleteComment uses the same 8.
        return mDiscussionViewData.getDiscussions(mSourceId, 8, page, pageSize, false,
                PackageUtil.getVersionName(mView.context())).compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .map(new Func1<DiscussionData, List<DiscussionVM>>() {
                         @Override
                         public List<DiscussionVM> call(DiscussionData discussionData) {
                             // renderCount runs inside map, so the total is refreshed with every
                             // page fetched, before the discussions become view models.
                             mView.renderCount(discussionData.count);
                             return VMUtil.toVMList(discussionData.discussions, DiscussionVM.class);
                         }
                     }

                )
                ;
    }

    @Override
    public void setSourceId(String sourceId) {
        mSourceId = sourceId;
    }

    @Override
    public boolean canDeleteComment(Discussion data) {
        // Only the comment's creator may delete it, found by comparing the creator's contact id
        // with the current user's account id.
        return data.createAccount.contactId.equals(getCurUserAccountId());
    }

    @Override
    public void getUserRootExist(String roodId) {
        mTaskViewData.getNodeDetail(roodId).compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only visible_type 4 counts as reachable; any other value shows the
                        // no_permission message instead.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }

    @Override
    public Observable<Boolean> deleteComment(Discussion data) {
       // Returns the request without subscribing, so nothing is deleted until the caller
       // subscribes.
       return mDiscussionViewData.removeDiscussion(8,data.discussionId)
        .compose(RxUtil.common(mView))
        .compose(bindToDestroyEvent());
    }
}
