/*
 * Loads the task's discussion attachments page by page through the load-more base, which supplies
 * page and pageSize, and checks a knowledge node's visibility before the view opens it. setTaskId
 * has to come before the first fetch, because every request sends mTaskId.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

/**
 * Paged list of the attachments sent in a task's discussion (discussion source type 1, as in
 * TaskCommentPresenter), and the check before a knowledge folder among them is opened: only a
 * node the user may see (visible_type 4) opens, otherwise the view shows no-permission.
 */
public class NewTaskFilePresenter<T extends ITaskFileView> extends BaseLoadMorePresenter<T, DiscussionAttachmentVM>
        implements INewTaskFilePresenter {

    private final TaskViewData mTaskViewData;
    private final DiscussionViewData mDiscussionViewData;
    /**
     * This is null until setTaskId is called and is sent as-is with every fetch.
     */
    private String mTaskId;

    public NewTaskFilePresenter(TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        mTaskViewData = taskViewData;
        mDiscussionViewData = discussionViewData;
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    @Override
    public void getUserRootExist(String entityId) {
        mTaskViewData.getNodeDetail(entityId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // The view is never called with false from here; any other visible_type
                        // only shows the no-permission message.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(R.string.no_permission);
                        }
                    }
                });
    }

    @Override
    public Observable<List<DiscussionAttachmentVM>> onFetchListData() {
        // The app's version name, read through the view's context, goes with each request, and the
        // results are mapped to DiscussionAttachmentVM items for the base list.
        return mDiscussionViewData.getDiscussionAttachments(1, mTaskId, page, pageSize, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(DiscussionAttachmentVM.class));
    }
}
