/*
 * Fills each view field of a ShareToChatDialog from its inflated layout and returns an Unbinder
 * that later clears those same fields. bind looks up every resource id as a required view, casts
 * it to the field's declared type and stores it on the target. createUnbinder supplies the
 * InnerUnbinder, which keeps the target only until its first unbind call.
 */
package com.lorbedor.presentation.ui.share;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;

public class ShareToChatDialog$$ViewBinder<T extends ShareToChatDialog> implements ViewBinder<T> {
  /**
   * The unbinder is created before any field is assigned, and it holds only the target. source is
   * the object the Finder searches for each id.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each assignment follows the same two steps: findRequiredView locates the view by id, and
    // castView converts it to the field's type. The quoted description names the field in the
    // error raised when the view is missing or has the wrong type.
    target.mTvFileDispatchDialogTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_title, "field 'mTvFileDispatchDialogTitle'"), R.id.tv_file_dispatch_dialog_title, "field 'mTvFileDispatchDialogTitle'");
    target.mRivSessionAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.riv_session_avatar, "field 'mRivSessionAvatar'"), R.id.riv_session_avatar, "field 'mRivSessionAvatar'");
    target.mTvSessionName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_session_name, "field 'mTvSessionName'"), R.id.tv_session_name, "field 'mTvSessionName'");
    target.mRvAvatars = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_avatars, "field 'mRvAvatars'"), R.id.rv_avatars, "field 'mRvAvatars'");
    target.mNglShareImages = (NineGridLayout) finder.castView((View) finder.findRequiredView(source, R.id.ngl_share_images, "field 'mNglShareImages'"), R.id.ngl_share_images, "field 'mNglShareImages'");
    target.mIvFileIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_file_icon, "field 'mIvFileIcon'"), R.id.iv_file_icon, "field 'mIvFileIcon'");
    target.mTvFileName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'"), R.id.tv_file_name, "field 'mTvFileName'");
    target.mTvFileCountTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_file_count_tips, "field 'mTvFileCountTips'"), R.id.tv_file_count_tips, "field 'mTvFileCountTips'");
    target.mLlShareFile = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_share_file, "field 'mLlShareFile'"), R.id.ll_share_file, "field 'mLlShareFile'");
    target.mTvActionCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action_cancel, "field 'mTvActionCancel'"), R.id.tv_action_cancel, "field 'mTvActionCancel'");
    target.mTvActionSend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action_send, "field 'mTvActionSend'"), R.id.tv_action_send, "field 'mTvActionSend'");
    target.mLlSingleSession = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_single_session, "field 'mLlSingleSession'"), R.id.ll_single_session, "field 'mLlSingleSession'");
    target.mEtAttachMessage = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_attach_message, "field 'mEtAttachMessage'"), R.id.et_attach_message, "field 'mEtAttachMessage'");
    target.mTvShareText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_share_text, "field 'mTvShareText'"), R.id.tv_share_text, "field 'mTvShareText'");
    target.mTvLinkTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_link_title, "field 'mTvLinkTitle'"), R.id.tv_link_title, "field 'mTvLinkTitle'");
    target.mLlShareLink = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_share_link, "field 'mLlShareLink'"), R.id.ll_share_link, "field 'mLlShareLink'");
    target.mIvLinkIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_link_icon, "field 'mIvLinkIcon'"), R.id.iv_link_icon, "field 'mIvLinkIcon'");
    return unbinder;
  }

  /**
   * This method is protected so that a binder for a subclass can return its own InnerUnbinder
   * subclass, which can also clear the subclass's extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds a reference to the dialog between bind and unbind so that the view fields can be nulled
   * later.
   */
  protected static class InnerUnbinder<T extends ShareToChatDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final, so the one-shot rule cannot be overridden: a second call finds target
     * already null and throws instead of touching the dialog again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference afterwards releases the dialog from this unbinder and marks the
      // bindings as cleared.
      target = null;
    }

    /**
     * Sets back to null exactly the seventeen fields that bind assigns. Any field added to bind
     * has to be added here too, or it will keep its view after unbinding.
     */
    protected void unbind(T target) {
      target.mTvFileDispatchDialogTitle = null;
      target.mRivSessionAvatar = null;
      target.mTvSessionName = null;
      target.mRvAvatars = null;
      target.mNglShareImages = null;
      target.mIvFileIcon = null;
      target.mTvFileName = null;
      target.mTvFileCountTips = null;
      target.mLlShareFile = null;
      target.mTvActionCancel = null;
      target.mTvActionSend = null;
      target.mLlSingleSession = null;
      target.mEtAttachMessage = null;
      target.mTvShareText = null;
      target.mTvLinkTitle = null;
      target.mLlShareLink = null;
      target.mIvLinkIcon = null;
    }
  }
}
