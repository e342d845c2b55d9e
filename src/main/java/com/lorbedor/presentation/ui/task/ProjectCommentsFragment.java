/*
 * Shows a project's comment list and lets the user reply to, copy, edit or delete comments.
 * initInjector fills the presenter and the argument fields and registers with the event bus.
 * setView then builds the adapter over the presenter's comment list and wires the row callbacks
 * and scroll paging, and initData asks for the first page. The presenter calls back through
 * loadData, renderCommentCount and the delete toasts. Deletes from the row menu, the delete dialog
 * and the bus handler all go through removeDiscussion, which updates the adapter, posts
 * EventCommentDeleted and notifies the optional listener.
 */
package com.lorbedor.presentation.ui.task;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;
import com.lorbedor.presentation.ui.task.adapter.ProjectCommentsAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCommentDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectCommentCount;
import com.lorbedor.presentation.ui.task.presenter.IProjectCommentsFragmentPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCommentsFragmentView;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.functions.Action1;

public class ProjectCommentsFragment extends BaseFragmentV2 implements IProjectCommentsFragmentView {

    @Inject
    IProjectCommentsFragmentPresenter mPresenter;

    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    private LinearLayoutManager layoutManager;

    private ProjectCommentsAdapter mAdapter;
    private IProjectCommentsFragmentView.OnProjectCommentDeletedListener mOnProjectCommentDeletedListener;
    /**
     * Starts true, so becoming visible calls refreshData only after the flag has been set to
     * false; loadData sets it back to true.
     */
    private boolean mIsDataLoaded = true;
    /**
     * Random for each instance; it is handed to the reply dialog in onViewReplyClick and passed to
     * event.check in the bus handlers, so reply events that carry another id are ignored.
     */
    String mEventBusId = UUID.randomUUID().toString();
    /**
     * mMembers and mFolderName are only forwarded to the send-post screen, while folderId and
     * companyId select the project for loading, paging and deleting.
     */
    ArrayList<Contact> mMembers;
    String mFolderName;
    String folderId;
    String companyId;
    private int mTopicCount;
    @Override
    protected void initInjector() {
        // setView dereferences mPresenter, so it depends on this injection having run; registering
        // on the bus is what lets the @Subscribe handlers below receive events.
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void setView() {
        mView.setBackgroundColor(res().getColor(R.color.bg_white));
        // Pull-to-refresh is switched off, so later pages are fetched only by the scroll listener
        // below.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setId(R.id.id_stickynavlayout_innerscrollview);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built over the list returned by mPresenter.getComments(); loadData later
        // passes no data and only notifies it.
        mAdapter = new ProjectCommentsAdapter(mPresenter.getComments(), folderId);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setActionListener(new ReplyViewHolder.ReplyActionListener() {


            @Override
            public void onItemLongClick(final ReplyViewHolder viewHolder) {
                DiscussionVM discussionVM = mAdapter.getItem(viewHolder.getLayoutPosition());
                // The edit and copy entries use their string resource ids as item ids, and the
                // switch below matches on those ids.
                new BottomSheet.Builder(ProjectCommentsFragment.this.getActivity()).sheet(R.string.edit_text, R.string.edit_text)
                        .sheet(R.string.copy_text, R.string.copy_text)
                        .listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.string.edit_text:
                                        // Edit and copy read the text currently shown in the row
                                        // rather than the view model's content.
                                        Bundler.taskCommentEditActivity(viewHolder.mTvCommentContent.getText().toString()).start(ProjectCommentsFragment.this.getActivity());
                                        break;
                                    case R.string.copy_text:
                                        AppUtil.copy(viewHolder.mTvCommentContent.getText().toString());
                                        util().toastor().showToast(getString(R.string.copy_success));
                                        break;
                                    case R.string.task_delete_topic:
                                        removeDiscussion(folderId, mAdapter.getItem(viewHolder.getLayoutPosition()).getData().discussionId, viewHolder.getLayoutPosition());
                                        break;
                                }
                                return false;
                            }
                        }).show();
            }

            @Override
            public void onItemClick(ReplyViewHolder viewHolder) {

            }

            @Override
            public void onReply(ReplyViewHolder viewHolder, int position) {
                // Uses the holder's current layout position, not the position argument, to pick
                // the comment being replied to.
                DiscussionVM vm = mAdapter.getItem(viewHolder.getLayoutPosition());
                // The reply target's name and id come from the comment's user, so the send-post
                // screen opens as a reply to that person within this folder.
                Bundler.newSendPostActivity(4, folderId, vm.getId(), ProjectCommentsFragment.class)
                        .mReply2UserName(vm.getUser().fullName)
                        .mReply2UserId(vm.getUser().contactId)
                        .mMembers(mMembers)
                        .mSourceName(mFolderName)
                        .start(mActivity);
            }

            @Override
            public void onMoreAction(ReplyViewHolder viewHolder) {
                showDeleteCommentDialog(viewHolder);
            }

            @Override
            public void onLocationClicked(ReplyViewHolder viewHolder) {
                MapUtils.selectOpenMapType(getActivity(), mAdapter.getItem(viewHolder.getLayoutPosition()).getLocation());
            }

            @Override
            public void onViewReplyClick(int position) {
                // Passes mEventBusId so events raised from the dialog can pass the check in the
                // handlers below.
                Bundler.commentReplyDialogActivity((mAdapter.getItem(position)).getData().replyId, 2, ProjectCommentsFragment.class, mEventBusId, 4,
                        folderId, "").start(getActivity());
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fetches the next page when more exist and the last row is fully visible; for
                // example, with 20 rows a last completely visible position of 19 equals 20 - 1 and
                // triggers a fetch, while 18 does not.
                if (mPresenter.getHasMore() && layoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    mPresenter.getCommentByProjectId(folderId, companyId, false);
                }
            }
        });
    }

    @Subscribe
    public void onEventCommentReplyClick(EventCommentReplyClick event) {
        // Events whose check against this class and mEventBusId fails are for another screen or
        // instance and are dropped.
        if (!event.check(ProjectCommentsFragment.class, mEventBusId)) {
            return;
        }
        if (event.mDiscussionVM != null) {
            Bundler.newSendPostActivity(4, folderId, event.mDiscussionVM.getId(), ProjectCommentsFragment.class)
                    .mReply2UserName(event.mDiscussionVM.getUser().fullName)
                    .mReply2UserId(event.mDiscussionVM.getUser().contactId)
                    .mMembers(mMembers)
                    .mSourceName(mFolderName)
                    .start(mActivity);
        }
    }

    @Subscribe
    public void onEventCommentReplyDeleteClick(EventCommentReplyDeleteClick event) {
        if (!event.check(ProjectCommentsFragment.class, mEventBusId)) {
            return;
        }
        if (event.mDiscussionVM != null) {
            // Looks for the adapter row with the same id; if nothing matches, position stays -1,
            // so the comment is still deleted through the presenter but no row is removed.
            int position = -1;
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                for (DiscussionVM vm : mAdapter.getData()) {
                    if (event.mDiscussionVM.getId().equals(vm.getId())) {
                        position = mAdapter.getData().indexOf(vm);
                        break;
                    }
                }
            }
            removeDiscussion(folderId, event.mDiscussionVM.getId(), position);
        }
    }

    @Override
    public void setFolderName(String folderName) {
        mFolderName = folderName;
    }

    private void showDeleteCommentDialog(final ReplyViewHolder viewHolder) {
        // getLayoutPosition is negative while the holder has no current position
        // (RecyclerView.NO_POSITION is -1), so no dialog opens in that case.
        if (viewHolder.getLayoutPosition() >= 0) {
            DiscussionVM vm = mAdapter.getItem(viewHolder.getLayoutPosition());
            final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            // The title is the author's name, a colon, then the content formatted as a reply to
            // the replied-to user.
            tvTitle.setText(vm.getUser().fullName + ":" + SpannableUtil.getTrendsReplyTextNoEvent(vm.getContent(), vm.getUserReplyTo(), getActivity()));
            TextView tvDeleteComment = (TextView) view.findViewById(R.id.tv_delete_comment);
            RxViewUtil.clicks(tvDeleteComment).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // The position is read again when delete is tapped, not when the dialog was
                    // opened.
                    removeDiscussion(folderId, mAdapter.getItem(viewHolder.getLayoutPosition()).getData().discussionId, viewHolder.getLayoutPosition());
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            dialog.show();
        }
    }

    /**
     * Deletion is asynchronous and the row is removed only in onNext, so a failed request leaves
     * the list unchanged and just hides loading.
     */
    private void removeDiscussion(String projectId, String discussionId, final int position) {
        mPresenter.deleteProjectComment(projectId, discussionId)
                .compose(this.<Object>bindToDestroyEvent())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        // A position of -1 skips the row removal, but the deletion is still
                        // broadcast and the listener is still notified.
                        if (position >= 0) {
                            mAdapter.remove(position);
                        }
                        MDEventBus.getBus().post(new EventCommentDeleted());
                        if(mOnProjectCommentDeletedListener != null){
                            mOnProjectCommentDeletedListener.onProjectCommentDeleted();
                        }
                    }
                });
    }


    @Override
    protected void initData() {
        // Requests the first page for the project; the scroll listener requests later pages with
        // the same call.
        mPresenter.getCommentByProjectId(folderId, companyId, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!mIsDataLoaded) {
                refreshData();
            }
        }
    }

    @Override
    public void loadData() {
        // Only notifies the adapter, which reads the presenter's list, then marks the data as
        // loaded.
        mAdapter.notifyDataSetChanged();
        mIsDataLoaded = true;
    }

    @Subscribe
    @Override
    public void onReplyProjectResult(ProjectReplyResultEvent replyResultEvent) {
        // Results for another fragment class or folder are ignored, and a new comment is inserted
        // at index 0, the top of the list.
        if (!replyResultEvent.check(getClass(), folderId)) return;

        if (replyResultEvent.mProjectCommentVM != null) {
            mAdapter.add(0,replyResultEvent.mProjectCommentVM);
        }
    }

    @Override
    public void onFailedDeleteComment() {
        util().toastor().showToast(getString(R.string.execute_fail));
    }

    @Override
    public void onSuccessDeleteComment() {
        util().toastor().showToast(getString(R.string.execute_success));
    }

    @Override
    public void refreshData() {
        mPresenter.refreshData(folderId, companyId, false);
    }

    @Override
    public void setOnProjectCommentDeletedListener(OnProjectCommentDeletedListener onProjectCommentDeletedListener) {
        mOnProjectCommentDeletedListener = onProjectCommentDeletedListener;
    }

    @Override
    public void renderCommentCount(int count) {
        mTopicCount = count;
        // The count is kept in mTopicCount and posted as EventProjectCommentCount for any
        // subscriber.
        MDEventBus.getBus().post(new EventProjectCommentCount(count));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the bus when the view is destroyed, pairing with the register call in
        // initInjector.
        MDEventBus.getBus().unregister(this);
    }
}
