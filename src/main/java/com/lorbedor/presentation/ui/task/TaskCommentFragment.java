/*
 * Shows the discussion comments of one task as a list and handles the actions on a comment: a
 * long-press menu to edit or copy, reply, view replies, open avatar, image, file, folder or
 * location, and delete. initInjector injects the presenter, reads launch extras, passes the task
 * id to the presenter and registers on the event bus, which onDestroy undoes. Comments live in the
 * base class's mList; deletions and new replies change that list in place and then redraw the
 * adapter. Bus events from the reply dialog and reply editor are matched against this fragment's
 * class, mEventBusId or task id before anything is done.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventAddTaskComment;
import com.lorbedor.presentation.ui.task.event.EventTaskCommentCount;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class TaskCommentFragment extends BaseTaskDetailTabFragment<DiscussionVM> implements ITaskCommentView {

    @Inject
    ITaskCommentPresenter mPresenter;

    /**
     * Given to the presenter in initInjector, used to launch reply, preview and reply-dialog
     * screens, and compared with incoming TaskReplyResultEvent ids.
     */
    String mTaskId;

    String mTaskName;


    private ITaskCommentView.OnTaskCommentDeletedListener mOnTaskCommentDeletedListener;
    private PostAttachmentFolder mFolder;
    private ArrayList<Contact> mMembers = new ArrayList<>();
    /**
     * A random id per fragment instance, sent to the reply dialog and checked in the bus handlers,
     * so when several comment fragments exist only the one that opened the dialog reacts.
     */
    String mEventBusId = UUID.randomUUID().toString();


    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Placed after both injections so the presenter exists and mTaskId already holds its
        // launch value.
        mPresenter.setTaskId(mTaskId);
        // Registered here and unregistered in onDestroy; the @Subscribe handlers below only
        // receive events in between.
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
        // Colour 0 is fully transparent, so whatever lies behind the fragment's root view shows
        // through.
        mView.setBackgroundColor(0);
    }

    @Override
    public void setTaskName(String taskName) {
        mTaskName = taskName;
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new TaskCommentAdapterItem(new TaskCommentAdapterItem.ActionListener() {
            @Override
            public void onItemLongClick(final int position, final String content) {
                // The comment is captured now, so the menu acts on the item that was pressed even
                // if the list shifts before an entry is chosen.
                final DiscussionVM discussionVM = mList.get(position);
                // Each menu entry uses its string resource id as its item id, which is what the
                // switch below compares.
                BottomSheet.Builder builder = new BottomSheet.Builder(getActivity()).sheet(R.string.edit_text, R.string.edit_text).sheet(R.string.copy_text, R.string.copy_text);
                builder.listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.edit_text:
                                //编辑
                                Bundler.taskCommentEditActivity(content).start(getActivity());
                                break;
                            case R.string.task_delete_topic:
                                //删除
                                deleteDiscussion(discussionVM, position);
                                break;
                            case R.string.copy_text:
                                AppUtil.copy(content);
                                Toastor.showSingletonToast(getActivity(), ResUtil.getStringRes(R.string.copy_success));
                                break;
                        }
                        return false;
                    }

                }).show();
            }

            @Override
            public void onReplyClick(int position) {
                DiscussionVM vm = mList.get(position);
                // Replies to the tapped comment's id, prefilled with its author's name, the task
                // name and the member list last set by setMembers.
                Bundler.newSendPostActivity(3, mTaskId, vm.getId(), TaskCommentFragment.class)
                        .mReply2UserName(vm.getUser().fullName)
                        .mSourceName(mTaskName)
                        .mMembers(mMembers)
                        .start(mActivity);
            }

            @Override
            public void onAvatarClick(int position) {
                Bundler.contactDetailActivity(mList.get(position).getUser().contactId)
                        .start(getActivity());
            }

            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(getActivity(), picList, imgIndex, 3, mTaskId, mTaskName);
            }

            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                mFolder = folder;
                // The presenter answers through getUserRootExist, which opens the folder preview
                // from the returned node.
                mPresenter.getUserRootExist(folder.nodeId);
            }

            @Override
            public void onMoreAction(int position) {
                showDeleteCommentDialog(position);
            }

            @Override
            public void onLocationClick(int position) {
                MapUtils.selectOpenMapType(getActivity(), mList.get(position).getLocation());
            }

            @Override
            public void onViewReplyClick(int position) {
                // Opens the replies of the comment's replyId; mEventBusId lets the events posted
                // back from that screen reach only this fragment.
                Bundler.commentReplyDialogActivity(mList.get(position).getData().replyId, 1, TaskCommentFragment.class, mEventBusId, 3, mTaskId, mTaskName)
                        .start(getActivity());
            }
        });
    }

    @Subscribe
    public void onEventCommentReplyClick(EventCommentReplyClick event) {
        // Both the class and mEventBusId must match and the event must carry a discussion;
        // otherwise it belongs to another screen and is ignored.
        if (event.check(TaskCommentFragment.class, mEventBusId) && event.mDiscussionVM != null) {
            Bundler.newSendPostActivity(3, mTaskId, event.mDiscussionVM.getId(), TaskCommentFragment.class)
                    .mReply2UserName(event.mDiscussionVM.getUser().fullName)
                    .mSourceName(mTaskName)
                    .mMembers(mMembers)
                    .start(mActivity);
        }
    }

    @Subscribe
    public void onEventCommentReplyDeleteClick(EventCommentReplyDeleteClick event) {
        if (event.check(TaskCommentFragment.class, mEventBusId) && event.mDiscussionVM != null) {
            // The dialog event has no list position, so the comment is found by id;
            // deleteDiscussion searches again before removing anything.
            int position = WorkSheetControlUtils.getPositionByDiscussionId(mList, event.mDiscussionVM);
            deleteDiscussion((DiscussionVM) event.mDiscussionVM, position);
        }
    }

    private void showDeleteCommentDialog(final int position) {
        final DiscussionVM DiscussionVM = mList.get(position);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);
        TextView tvTtile = (TextView) dialogView.findViewById(R.id.tv_title);
        // The title is the author's name, a colon, then the comment text formatted together with
        // its reply-to user.
        tvTtile.setText(DiscussionVM.getUser().fullName + ":"
                + SpannableUtil.getTrendsReplyTextNoEvent(DiscussionVM.getContent(), DiscussionVM.getUserReplyTo(), getActivity()));
        TextView tvDelete = (TextView) dialogView.findViewById(R.id.tv_delete_comment);
        RxViewUtil.clicks(tvDelete)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        deleteDiscussion(DiscussionVM, position);
                        // The dialog closes as soon as the delete request starts; the list itself
                        // changes later, in deleteDiscussion's onNext.
                        dialog.dismiss();
                    }
                });
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Asks the presenter to delete the comment's data and, only when that call emits a result,
     * removes the comment from the local list.
     */
    private void deleteDiscussion(final DiscussionVM discussionVM, final int position) {
        mPresenter.deleteComment(discussionVM.getData())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object object) {
                        // The position is found again by discussion id because the list can change
                        // while the request runs, e.g. a new reply at index 0 moves the comment
                        // from 4 to 5; a negative result means it is already gone.
                        int currentPosition = WorkSheetControlUtils.getPositionByDiscussionId(mList, discussionVM);
                        if (currentPosition >= 0) {
                            mList.remove(currentPosition);
                        }


                        // The empty view appears when the last comment goes; the adapter is
                        // refreshed in either case.
                        if (mList.size() == 0) {
                            mAdapter.showEmpty();
                        }
                        mAdapter.notifyDataSetChanged();

                        // The listener stays null until setOnTaskCommentDeletedListener is called,
                        // so the callback is optional.
                        if (mOnTaskCommentDeletedListener!=null){
                            mOnTaskCommentDeletedListener.onTaskCommentDeleted();
                        }
                    }
                });
    }

    @Override
    public void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener l) {
        mOnTaskCommentDeletedListener = l;
    }

    @Override
    @Subscribe
    public void onSendTaskReplyResult(TaskReplyResultEvent taskReplyResultEvent) {
        // Replies to other tasks are ignored; mId is dereferenced here, so the event must carry a
        // non-null id.
        if (!taskReplyResultEvent.mId.equals(mTaskId)) {
            return;
        }
        if (taskReplyResultEvent.mDiscussionVM != null) {
            // The newest reply goes to the top at index 0, the empty view is hidden because the
            // list now has an item, and EventAddTaskComment tells other subscribers a comment was
            // added.
            mList.add(0, taskReplyResultEvent.mDiscussionVM);
            mAdapter.hideEmpty();
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventAddTaskComment());
        }
    }

    @Override
    public void renderCommentCount(String taskId, int totalCount) {
        // The count is posted with its task id so receivers can tell which task it belongs to.
        MDEventBus.getBus().post(new EventTaskCommentCount(taskId, totalCount));
    }

    @Subscribe
    public void linkFileEvent(LinkFileEvent event) {
        // Only a linked file with a non-empty id reloads the list; null or empty ids are ignored.
        if (!TextUtils.isEmpty(event.fileId)) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from initInjector, so the bus no longer delivers events to this
        // fragment.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void getUserRootExist(Boolean isExist, Node node) {
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Override
    public void setMembers(ArrayList<Contact> taskAllMembers) {
        // Replaces the list reference rather than its contents; later reply launches pass this
        // list to the reply screen.
        mMembers = taskAllMembers;
    }
}
