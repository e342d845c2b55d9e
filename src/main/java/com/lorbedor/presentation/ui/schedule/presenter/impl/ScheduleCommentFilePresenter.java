/*
 * Loads a schedule's comment attachments page by page and checks whether a knowledge node is
 * available to the user. The load-more base class calls onFetchListData with its page and pageSize
 * fields, which needs setParam to have supplied the schedule id first. Both requests are bound to
 * the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class ScheduleCommentFilePresenter<T extends IScheduleFileView> extends BaseLoadMorePresenter<T, DiscussionAttachmentVM>
        implements ISchedlueCommentFilePresenter {

    private final ScheduleViewData mScheduleViewData;
    private final DiscussionViewData mDiscussionViewData;
    private String mScheduleId;
    private String mRecurTime;

    public ScheduleCommentFilePresenter(ScheduleViewData scheduleViewData, DiscussionViewData discussionViewData){
        this.mScheduleViewData = scheduleViewData;
        this.mDiscussionViewData = discussionViewData;
    }

    @Override
    public Observable<List<DiscussionAttachmentVM>> onFetchListData() {
        // Requests attachments for the schedule id given to setParam, binds the request to destroy
        // and maps the results into DiscussionAttachmentVM items.
        return mDiscussionViewData.getDiscussionAttachments(3, mScheduleId, page, pageSize, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(DiscussionAttachmentVM.class));
    }

    @Override
    public void setParam(String scheduleId, String recurTime) {
        this.mScheduleId = scheduleId;
        this.mRecurTime = recurTime;
    }

    @Override
    public void getUserRootExist(String nodeId){
        mScheduleViewData.getNodeDetail(nodeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only a node whose visible_type is 4 is passed on to the view; any other
                        // value shows the no-permission message instead.
                        if(node.visible_type == 4){
                            mView.getUserRootExist(true,node);
                        }else {
                            mView.showMsg(getString(com.lorbedor.R.string.no_permission));
                        }

                    }
                });
    }
}
