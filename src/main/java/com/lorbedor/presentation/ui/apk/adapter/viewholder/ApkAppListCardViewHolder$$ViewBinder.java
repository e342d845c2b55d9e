/*
 * Binds ApkAppListCardViewHolder's mIvAppIcon, mTvAppName and mIvBackground to the views with
 * matching ids under source, casting each to the field's type. It returns an Unbinder that nulls
 * those same three fields. Each lookup is required, so a layout lacking one of the ids fails bind
 * with a message naming the field.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkAppListCardViewHolder$$ViewBinder<T extends ApkAppListCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvAppIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'"), R.id.iv_app_icon, "field 'mIvAppIcon'");
    target.mTvAppName = finder.castView((View) finder.findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'"), R.id.tv_app_name, "field 'mTvAppName'");
    target.mIvBackground = finder.castView((View) finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'"), R.id.iv_background, "field 'mIvBackground'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApkAppListCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first pass makes unbind single-use: a repeat call throws rather
      // than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is protected and separate from the final unbind(), so a subclass can override it to
     * clear more fields while the null check stays fixed.
     */
    protected void unbind(T target) {
      target.mIvAppIcon = null;
      target.mTvAppName = null;
      target.mIvBackground = null;
    }
  }
}
