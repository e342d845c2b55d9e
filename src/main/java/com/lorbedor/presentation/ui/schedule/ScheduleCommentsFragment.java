/*
 * Shows the comments of one schedule as a tab and lets the user add, reply to, preview or delete
 * them. initInjector runs Dagger, fills the argument fields through Bundler, hands the schedule id
 * to the presenter and registers on the event bus; onDestroy unregisters. A new comment or reply
 * is written in NewSendPostActivity, and the list reloads when a SendScheduleReplyResultEvent for
 * this fragment class and schedule id comes back. Deletions are checked by the presenter and come
 * back through renderRemoveComment, and the comment count is posted on the bus for other screens.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.event.SendScheduleReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.EventScheduleCommentCount;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCommentsView;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Tab listing the comments on one schedule (discussion type 3): a new comment, reply, delete,
 * previews, and the comment sent from NewSendPostActivity comes back through
 * SendScheduleReplyResultEvent.
 */
public class ScheduleCommentsFragment extends BaseTaskDetailTabFragment<DiscussionVM> implements IScheduleCommentsView {

    /**
     * Filled from the arguments; it is the presenter's source id and the id that incoming reply
     * events must carry.
     */
    String scheduleId;

    String recurTime;

    ScheduleDetailVM scheduleDetailVM;

    /**
     * Filled from the arguments and passed on to the send screen with every comment or reply.
     */
    ArrayList<Contact> mMembers;

    @Inject
    IScheduleCommentsPresenter mPresenter;

    /**
     * A random id for this instance, passed to the reply dialog to identify this fragment.
     */
    String mEventBusId = UUID.randomUUID().toString();

    private String mScheduleName;

    @Override
    protected void initInjector() {
        // Dagger must inject first so mPresenter exists, and Bundler.inject must run before
        // setSourceId so that scheduleId already holds the argument.
        DaggerScheduleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        mPresenter.setSourceId(scheduleId);
        if (scheduleDetailVM != null && scheduleDetailVM.getData() != null) {
            // The title starts from the detail passed in, if there is one; setScheduleName can
            // replace it later.
            mScheduleName = scheduleDetailVM.getData().name;
        }
        // Registered here and unregistered in onDestroy; without this, the reply result event
        // would never reach this fragment.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_comment_null)
                .mTitle(util().res().getString(R.string.task_comment_empty));
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    protected void setView() {
        super.setView();
        // 0 is a fully transparent colour, so the screen behind shows through the list.
        mView.setBackgroundColor(0);
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new TaskCommentAdapterItem(new TaskCommentAdapterItem.ActionListener() {
            @Override
            public void onItemLongClick(int position, String content) {
            }

            @Override
            public void onReplyClick(int position) {
                // Every position the item listener receives is an index into mList.
                reply(mList.get(position));
            }

            @Override
            public void onAvatarClick(int position) {
                Bundler.contactDetailActivity(mList.get(position).getUser().contactId).start(getActivity());
            }

            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                // Images open in preview with the schedule as their source, so the viewer can tell
                // where they came from.
                PreviewUtil.previewNormalImages(getActivity(), picList, imgIndex, NewSendPostActivity.PostAppId.SCHEDULE, scheduleId, mScheduleName);
            }

            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                // The folder is not opened here: the presenter's check answers through
                // getUserRootExist, which opens it.
                mPresenter.getUserRootExist(folder.nodeId);
            }

            @Override
            public void onMoreAction(int position) {
                DiscussionVM vm = mList.get(position);
                // Only a comment the presenter allows to be deleted is sent for removal; the list
                // changes later, in renderRemoveComment.
                if (mPresenter.canDeleteComment(vm)) {
                    mPresenter.removeComment(vm.getId(), position);
                }
            }

            @Override
            public void onLocationClick(int position) {
                MapUtils.selectOpenMapType(getActivity(), mList.get(position).getLocation());
            }

            @Override
            public void onViewReplyClick(int position) {
                Bundler.commentReplyDialogActivity(mList.get(position).getData().replyId, 1, ScheduleCommentsFragment.class, mEventBusId,
                        NewSendPostActivity.PostAppId.SCHEDULE, scheduleId, mScheduleName)
                        .start(getActivity());
            }
        });
    }

    /** A new comment on the schedule (its detail's comment row opens it). */
    public void comment() {
        reply(null);
    }

    /** A reply to the comment, or a new comment when there is none. */
    private void reply(DiscussionVM vm) {
        // With no comment given, the reply id and the reply-to name are null, which makes it a new
        // comment on the schedule.
        Bundler.newSendPostActivity(NewSendPostActivity.SendType.REPLY_SCHEDULE, scheduleId, vm == null ? null : vm.getId(), ScheduleCommentsFragment.class)
                .mReply2UserName(vm == null ? null : vm.getUser().fullName)
                .mSourceName(mScheduleName)
                .mMembers(mMembers)
                .start(getActivity());
    }

    @Subscribe
    public void onSendScheduleReplyResult(SendScheduleReplyResultEvent event) {
        // Events with no class, or for another fragment class or schedule, are ignored, so one
        // send result reloads only the matching tab.
        if (event.mClass != null && event.check(ScheduleCommentsFragment.class, scheduleId)) {
            refresh();
        }
    }

    @Override
    public void setScheduleName(String content) {
        mScheduleName = content;
    }

    @Override
    public void renderCommentCount(int count) {
        // The count is posted on the bus for other screens; this tab does not use it itself.
        MDEventBus.getBus().post(new EventScheduleCommentCount(count));
    }

    @Override
    public void renderRemoveComment(Boolean result, int position) {
        // Removes only on a TRUE result (null counts as failure) and only when the position is
        // still within the list, since the list may have changed after the click.
        if (Boolean.TRUE.equals(result) && position >= 0 && position < mList.size()) {
            mList.remove(position);
            if (mList.size() == 0) {
                // Deleting the last comment switches to the empty layout.
                mAdapter.showEmpty();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getUserRootExist(Boolean result, Node node) {
        // result is not checked; the folder always opens from the node's share url.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Override
    public void refreshData() {
        refresh();
    }

    @Override
    public void loadData() {
        // Data arrives in mList through the base class, so only a redraw is needed here.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, so no further events are delivered to this
        // fragment.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
