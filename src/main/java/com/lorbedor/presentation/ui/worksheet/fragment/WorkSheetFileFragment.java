/*
 * Shows the attachments of one worksheet record as a list tab and opens previews for images, files
 * and folders. Dagger supplies the presenter, the fragment arguments supply sourceId and
 * mWorkSheetName, and the presenter is then given the source id; paging goes through the same
 * presenter. A folder tap asks the presenter whether the folder exists, and the answer comes back
 * through getUserRootExist, which opens the folder's share URL. The fragment stays registered on
 * the event bus from injection until onDestroy and refreshes when a comment is added to its own
 * record.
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
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetFilePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFileView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetFileFragment extends BaseTaskDetailTabFragment<DiscussionAttachmentVM> implements IWorkSheetFileView {

    String sourceId;

    String mWorkSheetName;

    @Inject
    IWorkSheetFilePresenter mPresenter;
    private PostAttachmentFolder mFolder;

    @Override
    protected void initInjector() {
        // Dagger injection runs first so that mPresenter exists before setSourceId is called
        // below.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // The arguments must be read into sourceId and mWorkSheetName before the presenter is
        // given sourceId; reversing these steps would hand the presenter a null id on a fresh
        // fragment.
        Bundler.inject(this);
        mPresenter.setSourceId(sourceId);
        // This registration is paired with the unregister in onDestroy, so onSendTaskReplyResult
        // receives events only while the fragment is alive.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        // The presenter that loads the list also serves load-more paging.
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The colours are applied after super.setView, so they take effect over anything the base
        // class sets on these views.
        super.setView();
        mView.setBackgroundColor(Color.TRANSPARENT);
        mRecyclerView.setBackgroundColor(util().res().getColor(R.color.bg_gray));
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(R.string.worksheet_file_empty));
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        // Every row uses the same item class, because viewType is not consulted.
        return new WorkSheetFileAdapterItem(new TaskNewFileAdapterItem.ActionListener() {
            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                // The tapped index, the full picture list and this record's id and name go to the
                // image preview.
                PreviewUtil.previewNormalImages(getActivity(), picList, imgIndex, 5,sourceId,mWorkSheetName);
            }

            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                // The folder is remembered before the async lookup; getUserRootExist later opens
                // node.share_url only when the folder exists.
                mFolder = folder;
                mPresenter.getUserRootExist(folder.nodeId);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Callback for the lookup started in onFolderClick; Boolean.TRUE.equals makes a null isExist
     * count as false instead of failing on unboxing.
     */
    @Override
    public void getUserRootExist(Boolean isExist, Node node) {
        // The folder is opened only when it exists and a node was returned.
        if (Boolean.TRUE.equals(isExist) && node != null) {
            PreviewUtil.previewFolder(getActivity(), node.share_url);
        }
    }

    @Subscribe
    public void onSendTaskReplyResult(EventWorkSheetCommentAdd event) {
        // Comment events for other records are ignored, so a comment on one worksheet record does
        // not reload another record's file tab.
        if (!event.mId.equals(sourceId))
            return;
        refresh();
    }
}
