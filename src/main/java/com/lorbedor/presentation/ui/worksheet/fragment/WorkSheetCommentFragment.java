/*
 * Shows a worksheet's comments in a recycler list and handles actions on each comment.
 * initInjector wires the presenter through Dagger, fills the argument fields, passes the source id
 * to the presenter and registers on the event bus, and onDestroy unregisters. Adapter item
 * callbacks open reply, edit, contact, preview, map and delete flows. Bus events add new comments
 * and start or delete replies from the reply dialog. Deletion goes through the presenter, and only
 * when it succeeds does removeDiscussion update mList and the adapter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetCommentAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentCount;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCommentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCommentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetCommentFragment extends BaseTaskDetailTabFragment<DiscussionVM> implements IWorkSheetCommentView {

  @Inject
  IWorkSheetCommentPresenter mPresenter;

  String mSourceId;

  String mWorkSheetName;

  ArrayList<Contact> mMembers;

  /**
   * A random value for each instance; it is sent to commentReplyDialogActivity and passed with
   * this class to event.check, so events coming from a reply dialog can be matched to the instance
   * that opened it.
   */
  String mEventBusId = UUID.randomUUID().toString();
  private PostAttachmentFolder mFolder;
  private ITaskCommentView.OnTaskCommentDeletedListener mOnTaskCommentDeletedListener;

  @Override
  public void setWorkSheetName(String workSheetName) {
    mWorkSheetName = workSheetName;
  }

  @Override
  protected boolean isLazyLoad() {
    return false;
  }

  @Override
  protected void initInjector() {
    // Order matters: Dagger injection sets mPresenter, and Bundler.inject is where argument fields
    // such as mSourceId get their values, so setSourceId must come after both.
    DaggerWorkSheetComponent.builder()
        .applicationComponent(getAppComponent())
        .build()
        .inject(this);

    Bundler.inject(this);
    mPresenter.setSourceId(mSourceId);
    // Paired with the unregister in onDestroy; the @Subscribe methods below receive events only
    // between the two calls.
    MDEventBus.getBus().register(this);
  }

  @Override
  protected IPresenter bindLoadMorePresenter() {
    return mPresenter;
  }

  @Override
  protected void setView() {
    super.setView();
    mRecyclerView.setBackgroundColor(Color.WHITE);
  }

  @Override
  public BaseAdapterItem createItem(int viewType) {
    return new WorkSheetCommentAdapterItem(new TaskCommentAdapterItem.ActionListener() {

      @Override
      public void onItemLongClick(int position, final String content) {
        final DiscussionVM discussionVM = mList.get(position);
        // Each sheet entry uses the same string resource as its title and its item id, so the
        // switch below matches item ids against those resource ids.
        new BottomSheet.Builder(getActivity())
            .sheet(R.string.edit_text, R.string.edit_text)
            .sheet(R.string.copy_text, R.string.copy_text)
            .listener(new MenuItem.OnMenuItemClickListener() {
              @Override
              public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                  case R.string.edit_text:
                    // Edit opens the edit screen with the pressed comment's text; copy puts that
                    // text on the clipboard and shows a toast.
                    Bundler.taskCommentEditActivity(content)
                        .start(getActivity());
                    break;
                  case R.string.copy_text:
                    AppUtil.copy(content);
                    Toastor.showSingletonToast(getActivity(), ResUtil.getStringRes(R.string.copy_success));
                    break;
                  case R.string.task_delete_topic:
                    removeDiscussion(discussionVM);
                    break;
                }
                return false;
              }
            }).show();
      }

      @Override
      public void onReplyClick(int position) {
          DiscussionVM vm = mList.get(position);
          // Opens the post composer in reply mode with type code 7, this worksheet's id and the
          // comment's id, and prefills the reply-to name, the member list and the worksheet name.
          Bundler.newSendPostActivity(7,
                          mSourceId,
                          vm.getId(),
                          TaskCommentFragment.class)
                  .mReply2UserName(vm.getUser().fullName)
                  .mMembers(mMembers)
                  .mSourceName(mWorkSheetName)
                  .start(mActivity);
      }

      @Override
      public void onAvatarClick(int position) {
        Bundler.contactDetailActivity(mList.get(position).getUser().contactId)
            .start(getActivity());
      }

      @Override
      public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
        PreviewUtil.previewNormalImages(getActivity(), picList, imgIndex, 5, mSourceId, mWorkSheetName);
      }

      @Override
      public void onFileClick(IPreviewModel file) {
        PreviewUtil.previewFile(getActivity(), file);
      }

      @Override
      public void onFolderClick(PostAttachmentFolder folder) {
        // Remembers the folder, then asks the presenter for the folder node; the answer arrives in
        // getUserRootExist, which opens the node's share link.
        mFolder = folder;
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
          // Opens the reply dialog for the comment's replyId; this class and mEventBusId are the
          // same pair that the two event handlers below check incoming events against.
          Bundler.commentReplyDialogActivity(mList.get(position).getData().replyId, 7, WorkSheetCommentFragment.class, mEventBusId, 5, mSourceId, mWorkSheetName).start(getActivity());
      }
    }, false);
  }

  @Subscribe
  public void onEventCommentReplyClick(EventCommentReplyClick event) {
    // Ignores events meant for other fragments or instances and events without a comment, then
    // opens the same reply composer as onReplyClick.
    if (event.check(WorkSheetCommentFragment.class, mEventBusId) && event.mDiscussionVM != null) {
        Bundler.newSendPostActivity(7,
                        mSourceId,
                        event.mDiscussionVM.getId(),
                        TaskCommentFragment.class)
                .mReply2UserName(event.mDiscussionVM.getUser().fullName)
                .mMembers(mMembers)
                .mSourceName(mWorkSheetName)
                .start(mActivity);
    }
  }

  @Subscribe
  public void onEventCommentReplyDeleteClick(EventCommentReplyDeleteClick event) {
    if (event.check(WorkSheetCommentFragment.class, mEventBusId) && event.mDiscussionVM != null) {
      removeDiscussion((DiscussionVM) event.mDiscussionVM);
    }
  }

  /**
   * mList changes only in onNext, after the presenter's delete succeeds. The deleted listener
   * fires first, then the item is removed if it is still present. Removing the last comment,
   * taking the list from 1 to 0 items, switches the adapter to its empty view before the refresh.
   */
  private void removeDiscussion(final DiscussionVM discussionVM) {
    mPresenter.deleteComment(discussionVM.getData())
        .subscribe(new SimpleSubscriber<Object>() {
          @Override
          public void onNext(Object o) {
            if (mOnTaskCommentDeletedListener != null) {
              mOnTaskCommentDeletedListener.onTaskCommentDeleted();
            }
            if (mList.contains(discussionVM)) mList.remove(discussionVM);
            if (mList.size() == 0) {
              mAdapter.showEmpty();
            }
            mAdapter.notifyDataSetChanged();
          }
        });
  }

  @Subscribe
  public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
    // Drops events for other worksheets by comparing the event id with mSourceId.
    if (!event.mId.equals(mSourceId)) return;
    if (event.sourceType == 7 && event.mDiscussionVMS != null) {
      // New comments go to index 0 so the newest shows first. hideEmpty is needed because the list
      // may have been empty, for example going from 0 items to 1.
      mList.add(0, event.mDiscussionVMS);
      mAdapter.hideEmpty();
      mAdapter.notifyDataSetChanged();
    }
  }

  private void showDeleteCommentDialog(int position) {
    final DiscussionVM discussionVM = mList.get(position);
    final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
    @SuppressLint("InflateParams")
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);
    TextView tvTitle = view.findViewById(R.id.tv_title);
    // The title reads as the author's name, a colon, then the comment text formatted with its
    // reply target.
    tvTitle.setText(discussionVM.getUser().fullName + ":" + SpannableUtil.getTrendsReplyTextNoEvent(discussionVM.getContent(), discussionVM.getUserReplyTo(), getActivity()));
    RxViewUtil.clicks((TextView) view.findViewById(R.id.tv_delete_comment)).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        // The dialog closes at once; the list changes later, and only if removeDiscussion's delete
        // succeeds.
        removeDiscussion(discussionVM);
        dialog.dismiss();
      }
    });
    dialog.setContentView(view);
    dialog.show();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    MDEventBus.getBus().unregister(this);
  }

  @Override
  protected void onBeforeLoadData() {

  }

  @Override
  public void getUserRootExist(boolean isExit, Node node) {
    PreviewUtil.previewFolder(getActivity(), node.share_url);
  }

  @Override
  public void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener onTaskCommentDeletedListener) {
    mOnTaskCommentDeletedListener = onTaskCommentDeletedListener;
  }

  @Override
  public void renderCount(int count) {
    // Posts the count on the bus as EventWorkSheetCommentCount rather than drawing it here, so
    // display is left to subscribers.
    MDEventBus.getBus().post(new EventWorkSheetCommentCount(count));
  }

  @Override
  protected CommonEmptyLayout.EmptyOption getEmptyOption() {
    return new CommonEmptyLayout.EmptyOption()
        .mIconDrawableId(R.drawable.ic_task_comment_null)
        .mTitle(util().res().getString(R.string.worksheet_comment_empty));
  }

  @Override
  public void setMembers(ArrayList<Contact> members) {
    mMembers = members;
  }
}
