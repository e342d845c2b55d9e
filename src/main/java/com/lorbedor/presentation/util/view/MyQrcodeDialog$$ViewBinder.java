/*
 * Binds the dialog's four view fields. bind finds each required view in the source by id, casts it
 * to the field's type and stores it on the target. It then returns an unbinder that holds the
 * target and nulls those same fields once.
 */
package com.lorbedor.presentation.util.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class MyQrcodeDialog$$ViewBinder<T extends MyQrcodeDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {

    // The unbinder is created before the lookups so it can be returned together with the bound
    // target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife raises an error naming this field if no view with the id exists.
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = finder.<RoundedImageView>castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.<TextView>castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.iv_user_qrcode, "field 'mIvUserQrcode'");
    target.mIvUserQrcode = finder.<ImageView>castView(view, R.id.iv_user_qrcode, "field 'mIvUserQrcode'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mTvHint = finder.<TextView>castView(view, R.id.tv_hint, "field 'mTvHint'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyQrcodeDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing is what lets the check above detect a repeated call.
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mRivAvatar = null;
      target.mTvUserName = null;
      target.mIvUserQrcode = null;
      target.mTvHint = null;
    }
  }
}
