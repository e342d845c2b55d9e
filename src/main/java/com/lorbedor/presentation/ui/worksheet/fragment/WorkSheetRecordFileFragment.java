/*
 * Shows a record's attachments as a list tab built on BaseTaskDetailTabFragment. initInjector
 * wires in the presenter, reads sourceId and mRowName from the arguments, passes sourceId to the
 * presenter and registers for bus events. onDestroy undoes that registration. Clicks on images and
 * files open previews directly. A folder click asks the presenter about the folder's node, and the
 * view callback getUserRootExist then opens the folder preview. A comment-add event for the same
 * sourceId reloads the list.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.graphics.Color;

import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.task.adapteritem.TaskNewFileAdapterItem;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetFileAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordFilePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordFileView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordFileFragment extends BaseTaskDetailTabFragment<DiscussionAttachmentVM> implements IWorkSheetRecordFileView {
    /**
     * Holds the last folder that was clicked, set right before its node lookup is sent to the
     * presenter.
     */
    private PostAttachmentFolder mFolder;

    @Inject
    IWorkSheetRecordFilePresenter mPresenter;

    /**
     * Filled from the "source_id" argument by Bundler.inject. It identifies both the presenter's
     * data and which bus events apply to this fragment.
     */
    String sourceId;

    String mRowName;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // This runs after Dagger so that mPresenter exists, and before setSourceId so that the
        // presenter gets the argument value rather than null.
        Bundler.inject(this);
        mPresenter.setSourceId(sourceId);
        // Registration happens here and the matching unregister happens in onDestroy, so events
        // keep arriving for the whole fragment lifetime.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        mView.setBackgroundColor(Color.TRANSPARENT);
        // The root view is made transparent while the list gets the gray background, so the gray
        // shows only behind the list.
        mRecyclerView.setBackgroundColor(util().res().getColor(R.color.bg_gray));
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(R.string.worksheet_row_file_empty));
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new WorkSheetFileAdapterItem(new TaskNewFileAdapterItem.ActionListener() {
            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                // The tapped index and the whole picture list are passed on, together with
                // sourceId and mRowName, so the preview opens at the tapped image.
                PreviewUtil.previewNormalImages(getActivity(), picList, imgIndex, 6,
                        sourceId, mRowName);
            }

            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                mFolder = folder;
                // Only the nodeId leaves here; the reply comes back asynchronously through
                // getUserRootExist.
                mPresenter.getUserRootExist(mFolder.nodeId);
            }
        });
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void getUserRootExist(Boolean isExist, Node node) {
        // Opens the preview from node.share_url; the isExist flag is not read.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Subscribe
    public void onSendTaskReplyResult(EventWorkSheetCommentAdd event) {
        // Events for other records return early, so several open fragments refresh only for their
        // own sourceId.
        if (!event.mId.equals(sourceId)) return;
        refresh();
    }
}
