/*
 * Pages the attachments of one source record into DiscussionAttachmentVM items, and checks whether
 * a knowledge node may be opened. setSourceId stores the record's id and must run before the first
 * fetch, because onFetchListData reads it. Paging state (page, pageSize) comes from
 * BaseLoadMorePresenter, which calls onFetchListData. getUserRootExist works on its own and
 * reports only through the view.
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
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordFilePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class WorkSheetFileRecordPresenter<T extends IWorkSheetRecordFileView> extends BaseLoadMorePresenter<T, DiscussionAttachmentVM> implements IWorkSheetRecordFilePresenter {

    private final WorksheetViewData mWorkSheetViewData;
    private final TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;
    /**
     * Record whose attachments are listed. It is null until setSourceId is called.
     */
    private String mSourceId;

    public WorkSheetFileRecordPresenter(WorksheetViewData workSheetViewData,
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
                        // A node with visible_type 4 goes to the view with true. Any other value
                        // leads to the no-permission message and no getUserRootExist callback.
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
        // Requests with the fixed 8, the stored source id, the current page and pageSize and the
        // app's version name, then converts the result to view models.
        return mDiscussionViewData.getDiscussionAttachments(8, mSourceId, page, pageSize, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(DiscussionAttachmentVM.class));
    }

}
