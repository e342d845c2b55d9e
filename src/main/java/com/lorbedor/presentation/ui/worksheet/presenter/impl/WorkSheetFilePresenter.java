/*
 * Lists the attachments of one source as pages of view models, and checks whether a knowledge node
 * may be opened. setSourceId has to be called before the first page is fetched, because
 * onFetchListData reads mSourceId. The paging fields page and pageSize belong to
 * BaseLoadMorePresenter, which calls onFetchListData. getUserRootExist does not touch the list and
 * answers only through the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetFilePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class WorkSheetFilePresenter<T extends IWorkSheetFileView> extends BaseLoadMorePresenter<T, DiscussionAttachmentVM> implements IWorkSheetFilePresenter {

    private final WorksheetViewData mWorkSheetViewData;
    private final TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;
    /**
     * Source whose attachments are listed. It is null until setSourceId runs.
     */
    private String mSourceId;

    public WorkSheetFilePresenter(WorksheetViewData workSheetViewData,
                                  TaskViewData taskViewData,
                                  DiscussionViewData discussionViewData) {
        mWorkSheetViewData = workSheetViewData;
        mTaskViewData = taskViewData;
        mDiscussionViewData = discussionViewData;
    }

    @Override
    public void setSourceId(String sourceId) {
        mSourceId = sourceId;
    }

    @Override
    public void getUserRootExist(final String nodeId) {
        mTaskViewData.getNodeDetail(nodeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only visible_type 4 passes the node on to the view with true; every
                        // other value shows the no-permission message instead.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }

    @Override
    public Observable<List<DiscussionAttachmentVM>> onFetchListData() {
        // Passes the fixed 7, the source id, the current page and pageSize and the app's version
        // name, then maps the raw list to DiscussionAttachmentVM items.
        return mDiscussionViewData.getDiscussionAttachments(7, mSourceId, page, pageSize, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(DiscussionAttachmentVM.class));
    }

}
