/*
 * Lists the attachments of a schedule's comments in a tab and opens previews for them.
 * initInjector wires in the presenter and the schedule id, recurrence time and detail view model,
 * then hands the id and time to the presenter. That presenter is also returned to the base tab as
 * its load-more presenter. Each row gets a listener: image and file taps open a preview directly.
 * A folder tap asks the presenter about the user's root for the folder's node, and the answer
 * returns through getUserRootExist, which opens the node's share URL.
 */
package com.lorbedor.presentation.ui.schedule;

import android.graphics.Color;

import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleCommentFileAdapterItem;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleFileView;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

public class ScheduleCommentFilesFragment extends BaseTaskDetailTabFragment<DiscussionAttachmentVM> implements IScheduleFileView {

    /**
     * Filled from the fragment arguments by ScheduleCommentFilesFragmentBundler.Parser.into, which
     * assigns these package-private fields directly; Dagger does not set them.
     */
    String mScheduleId;

    String mRecurTime;

    ScheduleDetailVM mScheduleDetailVM;

    @Inject
    ISchedlueCommentFilePresenter mPresenter;

    private PostAttachmentFolder mFolder;

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        mView.setBackgroundColor(Color.TRANSPARENT);
        mRecyclerView.setBackgroundColor(util().res().getColor(R.color.bg_gray));
        // A roleInThisEvent of 0 switches the adapter to its empty state straight away.
        if (mScheduleDetailVM.getData().roleInThisEvent == 0) {
            mAdapter.showEmpty();
        }
    }

    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new ScheduleCommentFileAdapterItem(new ScheduleCommentFileAdapterItem.ActionListener() {
            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(getActivity(), picList, imgIndex, 2, mScheduleId, mScheduleDetailVM.getData().name);
            }

            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                // The tapped folder is kept in mFolder; the presenter's answer comes back through
                // getUserRootExist.
                mFolder = folder;
                mPresenter.getUserRootExist(folder.nodeId);
            }
        });
    }

    @Override
    protected void initInjector() {
        // Order matters: Dagger sets mPresenter and Bundler.inject runs before setParam, which
        // reads mScheduleId and mRecurTime; calling setParam first would pass the fields' initial
        // null values.
        DaggerScheduleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        mPresenter.setParam(mScheduleId, mRecurTime);
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(R.string.schedule_file_empty));
    }

    @Override
    public void getUserRootExist(Boolean isExist, Node node) {
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }
}
