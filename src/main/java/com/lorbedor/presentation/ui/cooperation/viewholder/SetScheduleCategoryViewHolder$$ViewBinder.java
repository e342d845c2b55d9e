/*
 * Fills the colour image, name text and checked switch fields of a SetScheduleCategoryViewHolder
 * from its inflated item. It fails if any id is missing or has another view type, and returns an
 * unbinder that nulls the three fields once.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class SetScheduleCategoryViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.SetScheduleCategoryViewHolder> implements ViewBinder<T> {
  /**
   * The unbinder is created before the lookups but reaches the caller only if all three succeed.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_category_color, "field 'mIvCategoryColor'");
    target.mIvCategoryColor = (ImageView) finder.castView(view, R.id.iv_category_color, "field 'mIvCategoryColor'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.sw_checked, "field 'mSwChecked'");
    target.mSwChecked = (SwitchButton) finder.castView(view, R.id.sw_checked, "field 'mSwChecked'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.SetScheduleCategoryViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes unbind one-shot: a second call throws IllegalStateException instead of
     * doing nothing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the three fields that bind set.
     */
    protected void unbind(T target) {
      target.mIvCategoryColor = null;
      target.mTvName = null;
      target.mSwChecked = null;
    }
  }
}
