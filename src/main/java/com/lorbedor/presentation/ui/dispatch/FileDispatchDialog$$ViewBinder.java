/*
 * Connects the dialog's package-visible view fields to the views of its inflated layout, and later
 * clears them. bind looks up twelve ids in the source through the Finder. It casts each view to
 * its field's type, stores it on the target, and returns an InnerUnbinder holding that target.
 * Calling unbind on that object nulls the same twelve fields and forgets the target, so a second
 * unbind throws. bind must run after the layout holding these ids has been set on the source.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

/**
 * Typed on T so subclasses of the dialog can use the same bindings. The string passed with each id
 * names the field in any lookup or cast failure message.
 */
public class FileDispatchDialog$$ViewBinder<T extends FileDispatchDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair is a required lookup followed by a checked cast. A missing id or a view of the
    // wrong class stops binding at that field, and fields assigned before it stay assigned.
    view = finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_title, "field 'mTvFileDispatchDialogTitle'");
    target.mTvFileDispatchDialogTitle = (TextView) finder.castView(view, R.id.tv_file_dispatch_dialog_title, "field 'mTvFileDispatchDialogTitle'");
    view = finder.findRequiredView(source, R.id.riv_file_dispatch_member_avatar, "field 'mRivFileDispatchMemberAvatar'");
    target.mRivFileDispatchMemberAvatar = (RoundedImageView) finder.castView(view, R.id.riv_file_dispatch_member_avatar, "field 'mRivFileDispatchMemberAvatar'");
    view = finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_member_name, "field 'mTvFileDispatchDialogMemberName'");
    target.mTvFileDispatchDialogMemberName = (TextView) finder.castView(view, R.id.tv_file_dispatch_dialog_member_name, "field 'mTvFileDispatchDialogMemberName'");
    view = finder.findRequiredView(source, R.id.rl_file_dispatch_dialog_member, "field 'mRlFileDispatchDialogMember'");
    target.mRlFileDispatchDialogMember = (RelativeLayout) finder.castView(view, R.id.rl_file_dispatch_dialog_member, "field 'mRlFileDispatchDialogMember'");
    view = finder.findRequiredView(source, R.id.iv_file_dispatch_dialog_image, "field 'mIvFileDispatchDialogImage'");
    target.mIvFileDispatchDialogImage = (ImageView) finder.castView(view, R.id.iv_file_dispatch_dialog_image, "field 'mIvFileDispatchDialogImage'");
    view = finder.findRequiredView(source, R.id.iv_file_dispatch_dialog_file, "field 'mIvFileDispatchDialogFile'");
    target.mIvFileDispatchDialogFile = (ImageView) finder.castView(view, R.id.iv_file_dispatch_dialog_file, "field 'mIvFileDispatchDialogFile'");
    view = finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_file_name, "field 'mTvFileDispatchDialogFileName'");
    target.mTvFileDispatchDialogFileName = (TextView) finder.castView(view, R.id.tv_file_dispatch_dialog_file_name, "field 'mTvFileDispatchDialogFileName'");
    view = finder.findRequiredView(source, R.id.rl_file_dispatch_dialog_file, "field 'mRlFileDispatchDialogFile'");
    target.mRlFileDispatchDialogFile = (RelativeLayout) finder.castView(view, R.id.rl_file_dispatch_dialog_file, "field 'mRlFileDispatchDialogFile'");
    view = finder.findRequiredView(source, R.id.et_file_dispatch_dialog_message, "field 'mEtFileDispatchDialogMessage'");
    target.mEtFileDispatchDialogMessage = (EditText) finder.castView(view, R.id.et_file_dispatch_dialog_message, "field 'mEtFileDispatchDialogMessage'");
    view = finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_send, "field 'mTvFileDispatchDialogSend'");
    target.mTvFileDispatchDialogSend = (TextView) finder.castView(view, R.id.tv_file_dispatch_dialog_send, "field 'mTvFileDispatchDialogSend'");
    view = finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_cancel, "field 'mTvFileDispatchDialogCancel'");
    target.mTvFileDispatchDialogCancel = (TextView) finder.castView(view, R.id.tv_file_dispatch_dialog_cancel, "field 'mTvFileDispatchDialogCancel'");
    // The avatar grid is bound last. The dialog decides at display time whether to show it or the
    // single-member row.
    view = finder.findRequiredView(source, R.id.rv_avatars, "field 'mRvAvatars'");
    target.mRvAvatars = (RecyclerView) finder.castView(view, R.id.rv_avatars, "field 'mRvAvatars'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target only until unbind. Dropping the reference means a retained unbinder no
   * longer keeps the dialog reachable.
   */
  protected static class InnerUnbinder<T extends FileDispatchDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so repeated calls fail loudly instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, so if the protected unbind throws, the target is
      // still held.
      this.target = null;
    }

    /**
     * Resets exactly the fields that bind assigned. Any later use of them by the dialog throws
     * NullPointerException.
     */
    protected void unbind(T target) {
      target.mTvFileDispatchDialogTitle = null;
      target.mRivFileDispatchMemberAvatar = null;
      target.mTvFileDispatchDialogMemberName = null;
      target.mRlFileDispatchDialogMember = null;
      target.mIvFileDispatchDialogImage = null;
      target.mIvFileDispatchDialogFile = null;
      target.mTvFileDispatchDialogFileName = null;
      target.mRlFileDispatchDialogFile = null;
      target.mEtFileDispatchDialogMessage = null;
      target.mTvFileDispatchDialogSend = null;
      target.mTvFileDispatchDialogCancel = null;
      target.mRvAvatars = null;
    }
  }
}
