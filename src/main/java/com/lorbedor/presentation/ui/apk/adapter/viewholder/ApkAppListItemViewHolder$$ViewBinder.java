/*
 * Fills ApkAppListItemViewHolder's background, icon and name fields from views found by id under
 * source, and returns an Unbinder that nulls them. Every lookup is required and casts to the
 * field's type, so binding fails with the field named if the layout lacks an id.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkAppListItemViewHolder$$ViewBinder<T extends ApkAppListItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvBackground = finder.castView((View) finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'"), R.id.iv_background, "field 'mIvBackground'");
    target.mIvAppIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'"), R.id.iv_app_icon, "field 'mIvAppIcon'");
    target.mTvAppName = finder.castView((View) finder.findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'"), R.id.tv_app_name, "field 'mTvAppName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApkAppListItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder already ran. The check makes a second unbind fail
      // loudly, and nulling target afterwards drops the holder reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets exactly the fields bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.mIvBackground = null;
      target.mIvAppIcon = null;
      target.mTvAppName = null;
    }
  }
}
