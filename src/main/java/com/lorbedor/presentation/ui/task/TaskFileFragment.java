/*
 * The files tab of the task detail screen: every attachment sent in the task's discussion, paged,
 * one TaskNewFileAdapterItem per discussion. Images open the image previewer, files the file
 * previewer, and a knowledge folder opens once the presenter has checked it may be seen.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;

import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.adapteritem.TaskNewFileAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.INewTaskFilePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import javax.inject.Inject;
import org.greenrobot.eventbus.Subscribe;

/**
 * The base tab fragment drives loading and paging through the presenter returned by
 * bindLoadMorePresenter. This class adds the task id, the empty state, the row factory and the
 * refresh after a reply.
 */
public class TaskFileFragment extends BaseTaskDetailTabFragment<DiscussionAttachmentVM> implements ITaskFileView {

    @Inject
    INewTaskFilePresenter mPresenter;

    String mTaskId;

    String mTaskName;

    @Override
    protected void initInjector() {
        // Injection must come first, so that mPresenter is non-null for the setTaskId call below.
        DaggerTaskComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        // Copies the fragment's arguments into mTaskId and mTaskName. It has to run before
        // setTaskId, or the presenter would be given a null id.
        Bundler.inject(this);
        mPresenter.setTaskId(mTaskId);
        // Registers the fragment so that onSendTaskReplyResult receives reply events. The matching
        // unregister is in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    /**
     * Left empty, so nothing runs before a load.
     */
    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void setView() {
        super.setView();
        // Clears the view's background so that whatever lies behind this tab shows through.
        mView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(R.string.task_file_empty));
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new TaskNewFileAdapterItem(new TaskNewFileAdapterItem.ActionListener() {
            @Override
            public void onImageClick(int clickIndex, ArrayList<? extends IPreviewModel> previewImgs) {
                // Forwards the tapped index and that row's image list, plus the task id and name,
                // to the image previewer.
                PreviewUtil.previewNormalImages(getActivity(), previewImgs, clickIndex, 3, mTaskId, mTaskName);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                // A folder is not opened directly. The presenter first checks the node, and the
                // answer comes back through getUserRootExist.
                mPresenter.getUserRootExist(folder.nodeId);
            }

            @Override
            public void onFileClick(IPreviewModel doc) {
                PreviewUtil.previewFile(getActivity(), doc);
            }
        });
    }

    /**
     * Called by the presenter after the folder check. isKownledgeNode is not read. The folder
     * opens from raw.share_url, so raw must be non-null.
     */
    @Override
    public void getUserRootExist(Boolean isKownledgeNode, Node raw) {
        PreviewUtil.previewFolder(getActivity(), raw.share_url);
    }

    @Subscribe
    public void onSendTaskReplyResult(TaskReplyResultEvent event) {
        // Events for other tasks, or events with a null id, are ignored. A reply on this task
        // reloads the list, so that the new reply's attachments appear.
        if (event.mId != null && event.mId.equals(mTaskId)) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus, pairing with the register call in initInjector.
        MDEventBus.getBus().unregister(this);
    }
}
