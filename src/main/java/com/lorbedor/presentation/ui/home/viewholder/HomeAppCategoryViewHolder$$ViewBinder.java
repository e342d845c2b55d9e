/*
 * Binds the category image, name text and divider of a HomeAppCategoryViewHolder by resource id,
 * and returns an Unbinder that clears them. unbind works once; after that the target is null and a
 * further call throws.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class HomeAppCategoryViewHolder$$ViewBinder<T extends HomeAppCategoryViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails, naming the field, when the id is missing, and castView gives the
    // ImageView type.
    target.mIvCategory = finder.castView(finder.findRequiredView(source, R.id.iv_category, "field 'mIvCategory'"), R.id.iv_category, "field 'mIvCategory'");
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    // mDivider is declared as a plain View, so the found view is assigned without a cast.
    target.mDivider = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeAppCategoryViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the three fields that bind set.
     */
    protected void unbind(T target) {
      target.mIvCategory = null;
      target.mTvName = null;
      target.mDivider = null;
    }
  }
}
