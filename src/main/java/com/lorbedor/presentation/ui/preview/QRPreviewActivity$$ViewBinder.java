/*
 * Connects QRPreviewActivity's six view fields to the views with the matching ids, and later
 * clears them. bind looks up each id with findRequiredView, casts the view to the field's type and
 * assigns it. It then returns an InnerUnbinder that holds the activity. Calling unbind on that
 * object sets the same fields back to null, and only one call is allowed.
 */
package com.lorbedor.presentation.ui.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QRPreviewActivity$$ViewBinder<T extends QRPreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass binder can supply its own unbinder type.
    QRPreviewActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field description string appears in the error raised when the id is missing from the
    // layout or the view has a different type.
    target.mIvIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mIvQrcode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQrcode'"), R.id.iv_qrcode, "field 'mIvQrcode'");
    target.mTvHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'"), R.id.tv_hint, "field 'mTvHint'");
    target.mConstraintLayout = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_root, "field 'mConstraintLayout'"), R.id.cl_root, "field 'mConstraintLayout'");
    target.mFrameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_container, "field 'mFrameLayout'"), R.id.fl_container, "field 'mFrameLayout'");
    return unbinder;
  }

  protected QRPreviewActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.preview.QRPreviewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is set to null after the first unbind, so a second call fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvTitle = null;
      target.mIvQrcode = null;
      target.mTvHint = null;
      target.mConstraintLayout = null;
      target.mFrameLayout = null;
    }
  }
}
