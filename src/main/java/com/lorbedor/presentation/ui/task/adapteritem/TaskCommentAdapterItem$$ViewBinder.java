/*
 * Wires a TaskCommentAdapterItem's view fields to the views of its row layout, and later clears
 * them. bind looks up fifteen views by id in the given source, casts each one to its field's type
 * and stores it on the target. It then returns an unbinder that holds that target. Calling unbind
 * on that unbinder sets the same fifteen fields back to null, and it works only once because it
 * drops its reference to the target after the first call.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The type parameter T lets one binder serve TaskCommentAdapterItem or any subclass of it. The
 * fields it writes are package-private, so the binder must stay in the same package as the item.
 */
public class TaskCommentAdapterItem$$ViewBinder<T extends com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it already holds the target whose fields it
    // will later clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in source,
    // and castView fails when the found view is not of the field's type. So a layout that drops or
    // retypes any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.item_view_comment, "field 'mItemViewComment'");
    target.mItemViewComment = finder.castView(view, R.id.item_view_comment, "field 'mItemViewComment'");
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'");
    target.mTvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'mTvCommentContent'");
    view = finder.findRequiredView(source, R.id.ngl_comment_images, "field 'mNglCommentImages'");
    target.mNglCommentImages = finder.castView(view, R.id.ngl_comment_images, "field 'mNglCommentImages'");
    view = finder.findRequiredView(source, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    target.mLlOtherContentContainer = finder.castView(view, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'mTvSource'");
    target.mTvSource = finder.castView(view, R.id.tv_source, "field 'mTvSource'");
    view = finder.findRequiredView(source, R.id.iv_reply, "field 'mIvReply'");
    target.mIvReply = finder.castView(view, R.id.iv_reply, "field 'mIvReply'");
    view = finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mIvMoreAction = finder.castView(view, R.id.iv_more_action, "field 'mIvMoreAction'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.tv_reply_user_name, "field 'mTvReplyUserName'");
    target.mTvReplyUserName = finder.castView(view, R.id.tv_reply_user_name, "field 'mTvReplyUserName'");
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'mLlReply'");
    target.mLlReply = finder.castView(view, R.id.ll_reply, "field 'mLlReply'");
    view = finder.findRequiredView(source, R.id.iv_view_reply, "field 'mIvViewReply'");
    target.mIvViewReply = finder.castView(view, R.id.iv_view_reply, "field 'mIvViewReply'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    target.mLlTitle = finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
    return unbinder;
  }

  /**
   * This is overridable so that a binder for a subclass of the target can return its own unbinder,
   * one that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind lands here, because the first call sets target to null after
      // clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears exactly the fields that bind assigned, so the item keeps no references to its
     * old row views. An override that does not call this method leaves these fields set.
     */
    protected void unbind(T target) {
      target.mItemViewComment = null;
      target.mRivAvatar = null;
      target.mTvUserName = null;
      target.mTvTime = null;
      target.mTvCommentContent = null;
      target.mNglCommentImages = null;
      target.mLlOtherContentContainer = null;
      target.mTvSource = null;
      target.mIvReply = null;
      target.mIvMoreAction = null;
      target.mTvLocation = null;
      target.mTvReplyUserName = null;
      target.mLlReply = null;
      target.mIvViewReply = null;
      target.mLlTitle = null;
    }
  }
}
