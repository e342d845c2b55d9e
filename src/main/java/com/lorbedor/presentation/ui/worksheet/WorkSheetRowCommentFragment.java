/*
 * Shows the comment list for one worksheet row inside a task-detail tab, and lets the user reply
 * to, copy, edit and delete comments, preview their attachments and open their locations.
 * initInjector wires Dagger and the Bundler arguments, passes mSourceId to the presenter and
 * registers with the event bus, which onDestroy unregisters. Adapter items report taps through an
 * ActionListener whose positions index into mList, and every deletion path ends in
 * removeDiscussion, which changes mList only after the presenter reports success. Comments added
 * elsewhere come back as EventWorkSheetCommentAdd and are put first, while reply-dialog events are
 * filtered by class and mEventBusId so only the instance that opened the dialog reacts.
 */
package com.lorbedor.presentation.ui.worksheet;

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
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetCommentAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkRecordCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowCommentView;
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

public class WorkSheetRowCommentFragment extends BaseTaskDetailTabFragment<DiscussionVM> implements IWorkSheetRowCommentView {

    /**
     * This field and the five below are filled by Bundler.inject from the fragment arguments,
     * using the keys in WorkSheetRowCommentFragmentBundler; mRowName can also be replaced later
     * through setRowName.
     */
    String mSourceId;
    boolean isFromBin;
    String mId;
    Class mClass;
    String mExtendId;
    String mRowName;
    @Inject IWorkSheetRowPresenter mPresenter;
    /**
     * Random per instance; it is handed to the reply dialog and checked again in the two reply
     * event handlers, so events raised from a dialog that another instance opened are ignored.
     */
    String mEventBusId = UUID.randomUUID().toString();
    /**
     * Optional; while it is null, a deletion updates the list without notifying anyone.
     */
    private ITaskCommentView.OnTaskCommentDeletedListener mOnTaskCommentDeletedListener;
    /**
     * Set when a folder attachment is tapped, just before the presenter's asynchronous lookup
     * whose answer arrives in getUserRootExist.
     */
    private PostAttachmentFolder mFolder;

    @Override
    public void setRowName(String rowName) {
        mRowName = rowName;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    protected void initInjector() {
        try {
            // Order matters: Dagger must set mPresenter before it is used, and Bundler.inject must
            // fill mSourceId before setSourceId reads it. Any exception is printed and swallowed,
            // so the steps after the failing one, including bus registration, do not run.
            DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
            Bundler.inject(this);
            mPresenter.setSourceId(mSourceId);
            MDEventBus.getBus().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // isFromBin is passed to every item, so each row is built knowing whether the comments are
        // shown from the bin.
        return new WorkSheetCommentAdapterItem(new TaskCommentAdapterItem.ActionListener() {

            @Override
            public void onLocationClick(int position) {
                MapUtils.selectOpenMapType(getActivity(), mList.get(position).getLocation());
            }

            @Override
            public void onItemLongClick(int position, String content) {
                // The view model is captured before the sheet opens, so a later choice acts on the
                // comment that was long-pressed.
                DiscussionVM discussionVM = mList.get(position);
                // Each sheet entry uses the same string resource as both item id and title, which
                // is why the switch below matches on R.string ids.
                new BottomSheet.Builder(getActivity()).sheet(R.string.edit_text, R.string.edit_text).sheet(R.string.copy_text, R.string.copy_text).listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.string.copy_text:
                                AppUtil.copy(content);
                                Toastor.showSingletonToast(getActivity(), ResUtil.getStringRes(R.string.copy_success));
                                break;
                            case R.string.edit_text:
                                Bundler.taskCommentEditActivity(content).start(getActivity());
                                break;
                            case R.string.task_delete_topic:
                                removeDiscussion(discussionVM, position);
                                break;
                        }
                        return false;
                    }
                }).show();
            }

            @Override
            public void onReplyClick(int position) {//回复回复
                DiscussionVM discussionVM = mList.get(position);
                // Opens the composer replying to this comment, with the same arguments as
                // onEventCommentReplyClick, so both reply paths open it the same way; the new
                // comment later returns through onCommentAddSuccess.
                Bundler.newSendPostActivity(8, mSourceId, discussionVM.getId(), WorkSheetRowCommentFragment.class).mReply2UserName(discussionVM.getUser().fullName)
                        .mSourceName(mRowName).mExtendsId(mExtendId).start(mActivity);
            }

            @Override
            public void onAvatarClick(int position) {
                Bundler.contactDetailActivity(mList.get(position).getUser().contactId).start(getActivity());
            }

            @Override
            public void onImageClick(int current, ArrayList<? extends IPreviewModel> photoList) {
                PreviewUtil.previewNormalImages(getActivity(), photoList, current, 6, mSourceId, mRowName);
            }

            @Override
            public void onFileClick(IPreviewModel obj) {
                PreviewUtil.previewFile(getActivity(), obj);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                mFolder = folder;
                //是否开启个人云盘
                mPresenter.getUserRootExist(folder.nodeId);
            }

            @Override
            public void onMoreAction(int position) {
                showDeleteCommentDialog(position);
            }


            @Override
            public void onViewReplyClick(int position) {
                // The dialog receives mEventBusId so that the reply and delete events it posts can
                // be traced back to this instance.
                Bundler.commentReplyDialogActivity(mList.get(position).getData().replyId, 8, WorkSheetRowCommentFragment.class, mEventBusId, 6, mSourceId, mRowName).start(getActivity());
            }
        }, isFromBin);
    }

    @Subscribe
    public void onEventCommentReplyClick(EventCommentReplyClick event) {
        // check matches both the fragment class and this instance's bus id; any other event is
        // dropped.
        if (event.check(WorkSheetRowCommentFragment.class, mEventBusId)) {
            IReply discussionVM = event.mDiscussionVM;
            if (discussionVM == null) return;
            Bundler.newSendPostActivity(8, mSourceId, discussionVM.getId(), WorkSheetRowCommentFragment.class).mReply2UserName(discussionVM.getUser().fullName)
                    .mSourceName(mRowName).mExtendsId(mExtendId).start(mActivity);

        }
    }

    @Subscribe
    public void onEventCommentReplyDeleteClick(EventCommentReplyDeleteClick event) {
        if (event.check(WorkSheetRowCommentFragment.class, mEventBusId)) {
            if (event.mDiscussionVM == null)
                return;
            //删除评论列表本身的评论
            int position = WorkSheetControlUtils.getPositionByDiscussionId(mList, event.mDiscussionVM);
            removeDiscussion((DiscussionVM) event.mDiscussionVM, position);
        }
    }

    /**
     * Shows a bottom sheet titled "name:content" for the comment at position; tapping delete
     * removes the comment and closes the sheet.
     */
    private void showDeleteCommentDialog(int position) {
        DiscussionVM discussionVM = mList.get(position);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);
        ((TextView) dialogView.findViewById(R.id.tv_title)).setText(discussionVM.getUser().fullName + ":" + SpannableUtil.getTrendsReplyTextNoEvent(discussionVM.getContent(), discussionVM.getUserReplyTo(), getActivity()));
        RxViewUtil.clicks((TextView) dialogView.findViewById(R.id.tv_delete_comment)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                removeDiscussion(discussionVM, position);
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
    }

    /**
     * The server delete runs first and the list changes only in onNext. Example: with one comment
     * at position 0, it is removed, the size becomes 0, the empty view is shown, the adapter
     * refreshes and the listener, if set, is told.
     */
    private void removeDiscussion(DiscussionVM discussionVM, int position) {
        mPresenter.deleteComment(discussionVM.getData()).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (position >= 0)
                    mList.remove(position);
                if (mList.size() == 0)
                    mAdapter.showEmpty();
                mAdapter.notifyDataSetChanged();
                if (mOnTaskCommentDeletedListener != null)
                    mOnTaskCommentDeletedListener.onTaskCommentDeleted();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration done in initInjector, so the bus stops delivering events to a
        // destroyed fragment.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void getUserRootExist(boolean isExit, Node node) {
        // Opens the folder through the node's share_url once the presenter's lookup, started in
        // onFolderClick, returns.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Override
    public void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener onTaskCommentDeletedListener) {
        mOnTaskCommentDeletedListener = onTaskCommentDeletedListener;
    }

    @Override
    public void renderCount(int count) {
        // The count is tagged with mClass and mId from the arguments so that a listener can tell
        // which row's count changed.
        MDEventBus.getBus().post(new EventWorkRecordCommentCount(count, mClass, mId));
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        // Accepts only events for this row's source id, for source type 8 (the type used when the
        // composer is opened) and with a comment attached. Inserting at index 0 puts the newest
        // comment first, and hideEmpty undoes the empty state that removeDiscussion may have set.
        if (!event.mId.equals(mSourceId)) return;
        if (event.sourceType != 8) return;
        if (null == event.mDiscussionVMS) return;

        mList.add(0, event.mDiscussionVMS);
        mAdapter.hideEmpty();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption().mIconDrawableId(R.drawable.ic_task_comment_null).mTitle(util().res().getString(R.string.worksheet_row_comment_empty));
    }
}
