/*
 * Butter Knife view binder for the comment row item. `bind` looks up each required view by its
 * resource id in `source`, casts it to the field's declared type and assigns it straight to the
 * target's package-visible field. It then returns an unbinder that holds the target. Calling
 * `unbind` on that unbinder nulls every one of those fields and drops its target reference, so a
 * second `unbind` throws. The item's view fields stay null until `bind` has run, so it must come
 * before any code that reads them.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetCommentAdapterItem$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetCommentAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup through the protected `createUnbinder` factory. A
    // subclass binder can override it to return an `InnerUnbinder` subclass whose `unbind(T)` also
    // clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Butter Knife's `findRequiredView` throws when the id is absent from `source`, naming the
    // quoted field in the message. `castView` then casts the found view to the field's type, here
    // `RoundedImageView`, so a layout whose view under this id has another class also fails at
    // bind time.
    target.mRivAvatar = finder.castView(finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'"), R.id.riv_avatar, "field 'mRivAvatar'");
    target.mTvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'"), R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mIvMoreAction = finder.castView(finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'"), R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mRlHeader = finder.castView(finder.findRequiredView(source, R.id.rl_header, "field 'mRlHeader'"), R.id.rl_header, "field 'mRlHeader'");
    target.mTvCommentContent = finder.castView(finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'"), R.id.tv_comment_content, "field 'mTvCommentContent'");
    target.mNglCommentImages = finder.castView(finder.findRequiredView(source, R.id.ngl_comment_images, "field 'mNglCommentImages'"), R.id.ngl_comment_images, "field 'mNglCommentImages'");
    target.mLlOtherContentContainer = finder.castView(finder.findRequiredView(source, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'"), R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    target.mTvLocation = finder.castView(finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'"), R.id.tv_location, "field 'mTvLocation'");
    target.mTvSource = finder.castView(finder.findRequiredView(source, R.id.tv_source, "field 'mTvSource'"), R.id.tv_source, "field 'mTvSource'");
    target.mIvReply = finder.castView(finder.findRequiredView(source, R.id.iv_reply, "field 'mIvReply'"), R.id.iv_reply, "field 'mIvReply'");
    // `mDivider` is declared as a plain `View`, so only the required lookup runs and no cast is
    // needed.
    target.mDivider = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mItemViewComment = finder.castView(finder.findRequiredView(source, R.id.item_view_comment, "field 'mItemViewComment'"), R.id.item_view_comment, "field 'mItemViewComment'");
    target.mTvReplyUserName = finder.castView(finder.findRequiredView(source, R.id.tv_reply_user_name, "field 'mTvReplyUserName'"), R.id.tv_reply_user_name, "field 'mTvReplyUserName'");
    target.mLlReply = finder.castView(finder.findRequiredView(source, R.id.ll_reply, "field 'mLlReply'"), R.id.ll_reply, "field 'mLlReply'");
    target.mIvViewReply = finder.castView(finder.findRequiredView(source, R.id.iv_view_reply, "field 'mIvViewReply'"), R.id.iv_view_reply, "field 'mIvViewReply'");
    target.mLlTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'"), R.id.ll_title, "field 'mLlTitle'");
    return unbinder;
  }

  /**
   * Returns a fresh unbinder bound to this one target. Each `bind` call therefore gets its own
   * unbinder, and that unbinder clears only the target it was created with.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound item until `unbind`. The `target` field doubles as the "already cleared" flag
   * once it is set to null.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetCommentAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second `unbind` call reaches this line, because the first call nulled `target` after
      // clearing the views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same 17 fields that `bind` assigns. A field assigned in `bind` but missing
     * here would keep its view, and through it the layout, reachable after unbinding.
     */
    protected void unbind(T target) {
      target.mRivAvatar = null;
      target.mTvUserName = null;
      target.mTvTime = null;
      target.mIvMoreAction = null;
      target.mRlHeader = null;
      target.mTvCommentContent = null;
      target.mNglCommentImages = null;
      target.mLlOtherContentContainer = null;
      target.mTvLocation = null;
      target.mTvSource = null;
      target.mIvReply = null;
      target.mDivider = null;
      target.mItemViewComment = null;
      target.mTvReplyUserName = null;
      target.mLlReply = null;
      target.mIvViewReply = null;
      target.mLlTitle = null;
    }
  }
}
