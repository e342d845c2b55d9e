/*
 * Connects four view fields of ApkAppListItemActivityViewHolder to views found by id under source:
 * the cl_root ConstraintLayout, the background image, the icon image and the name text. It hands
 * back an Unbinder that clears them. Each id goes through a required lookup plus a cast to the
 * field's declared type, so a missing or wrongly typed view stops binding with an error that names
 * the field.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkAppListItemActivityViewHolder$$ViewBinder<T extends ApkAppListItemActivityViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mConstraintLayout = finder.castView((View) finder.findRequiredView(source, R.id.cl_root, "field 'mConstraintLayout'"), R.id.cl_root, "field 'mConstraintLayout'");
    target.mIvBackground = finder.castView((View) finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'"), R.id.iv_background, "field 'mIvBackground'");
    target.mIvAppIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'"), R.id.iv_app_icon, "field 'mIvAppIcon'");
    target.mTvAppName = finder.castView((View) finder.findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'"), R.id.tv_app_name, "field 'mTvAppName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApkAppListItemActivityViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The stored target is the only state. It is nulled once the fields are cleared, so calling
      // unbind twice throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same four fields that bind set, so the holder no longer references those views.
     */
    protected void unbind(T target) {
      target.mConstraintLayout = null;
      target.mIvBackground = null;
      target.mIvAppIcon = null;
      target.mTvAppName = null;
    }
  }
}
