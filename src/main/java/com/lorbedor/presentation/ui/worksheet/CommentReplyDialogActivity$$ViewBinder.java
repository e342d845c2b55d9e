/*
 * Binds the reply dialog activity's view fields to views found by resource id, and returns an
 * unbinder that later clears them. bind creates the unbinder first and then assigns all 23 fields.
 * Each field is looked up through the Finder from the given source and cast to its declared type.
 * The unbinder keeps the target until unbind is called. It then nulls the same 23 fields and drops
 * the target, so a second call fails.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
 * The type bound lets the binder serve the activity or any subclass of it, while keeping the field
 * types it assigns.
 */
public class CommentReplyDialogActivity$$ViewBinder<T extends CommentReplyDialogActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder holds a reference to the target from the start. It is returned only after every
    // lookup below has succeeded.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every assignment follows one pattern. findRequiredView fails when the id is absent from the
    // source. castView fails when the view is not the field's type. The quoted field name is the
    // text used in those error messages.
    target.mIvCloseDialog = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close_dialog, "field 'mIvCloseDialog'"), R.id.iv_close_dialog, "field 'mIvCloseDialog'");
    target.mRivAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'"), R.id.riv_avatar, "field 'mRivAvatar'");
    target.mTvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'"), R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvReplyUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reply_user_name, "field 'mTvReplyUserName'"), R.id.tv_reply_user_name, "field 'mTvReplyUserName'");
    target.mIvViewReply = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_view_reply, "field 'mIvViewReply'"), R.id.iv_view_reply, "field 'mIvViewReply'");
    target.mLlReply = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_reply, "field 'mLlReply'"), R.id.ll_reply, "field 'mLlReply'");
    target.mIvMoreAction = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'"), R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mRlHeader = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_header, "field 'mRlHeader'"), R.id.rl_header, "field 'mRlHeader'");
    target.mTvCommentContent = (MyTextViewEx) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'"), R.id.tv_comment_content, "field 'mTvCommentContent'");
    target.mNglCommentImages = (NineGridLayout) finder.castView((View) finder.findRequiredView(source, R.id.ngl_comment_images, "field 'mNglCommentImages'"), R.id.ngl_comment_images, "field 'mNglCommentImages'");
    target.mLlOtherContentContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'"), R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    target.mTvLocation = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'"), R.id.tv_location, "field 'mTvLocation'");
    target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvSource = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_source, "field 'mTvSource'"), R.id.tv_source, "field 'mTvSource'");
    target.mIvReply = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_reply, "field 'mIvReply'"), R.id.iv_reply, "field 'mIvReply'");
    // mDivider is declared as a plain View, so this is the only lookup that needs no castView.
    target.mDivider = (View) finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mItemViewComment = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_view_comment, "field 'mItemViewComment'"), R.id.item_view_comment, "field 'mItemViewComment'");
    target.mLlRootView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root_view, "field 'mLlRootView'"), R.id.ll_root_view, "field 'mLlRootView'");
    target.mRlBottomContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom_container, "field 'mRlBottomContainer'"), R.id.rl_bottom_container, "field 'mRlBottomContainer'");
    target.mTvTime2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time2, "field 'mTvTime2'"), R.id.tv_time2, "field 'mTvTime2'");
    target.mTvSource2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_source2, "field 'mTvSource2'"), R.id.tv_source2, "field 'mTvSource2'");
    target.mIvReply2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_reply2, "field 'mIvReply2'"), R.id.iv_reply2, "field 'mIvReply2'");
    target.mPbLoading = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'"), R.id.pb_loading, "field 'mPbLoading'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder that clears
   * extra fields in an overridden unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommentReplyDialogActivity> implements Unbinder {
    /**
     * The target stays non-null until the first unbind. A null value here means the bindings are
     * already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared through the still-held target before the reference is dropped on
      // the next line. Reversing the two steps would pass null to unbind(T).
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity no longer references its views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mIvCloseDialog = null;
      target.mRivAvatar = null;
      target.mTvUserName = null;
      target.mTvReplyUserName = null;
      target.mIvViewReply = null;
      target.mLlReply = null;
      target.mIvMoreAction = null;
      target.mRlHeader = null;
      target.mTvCommentContent = null;
      target.mNglCommentImages = null;
      target.mLlOtherContentContainer = null;
      target.mTvLocation = null;
      target.mTvTime = null;
      target.mTvSource = null;
      target.mIvReply = null;
      target.mDivider = null;
      target.mItemViewComment = null;
      target.mLlRootView = null;
      target.mRlBottomContainer = null;
      target.mTvTime2 = null;
      target.mTvSource2 = null;
      target.mIvReply2 = null;
      target.mPbLoading = null;
    }
  }
}
