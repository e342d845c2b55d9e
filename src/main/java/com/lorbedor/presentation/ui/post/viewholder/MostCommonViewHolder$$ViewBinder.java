/*
 * Binds and releases the single mBtnMostCommon view of MostCommonViewHolder for ButterKnife. bind
 * finds the required view by resource ID, casts it to DrawableBoundsRadioButton and stores it. It
 * returns an InnerUnbinder that later nulls that field.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class MostCommonViewHolder$$ViewBinder<T extends MostCommonViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    MostCommonViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Fails if btn_most_common is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.btn_most_common, "field 'mBtnMostCommon'");
    target.mBtnMostCommon = finder.castView(view, R.id.btn_most_common, "field 'mBtnMostCommon'");
    return unbinder;
  }

  protected MostCommonViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new MostCommonViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MostCommonViewHolder> implements Unbinder {
     private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice; target is set to null after the first call, so a repeat
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBtnMostCommon = null;
    }
  }
}
