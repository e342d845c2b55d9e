package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * Binds the single DrawableBoundsTextView of DrawableLabelViewHolder by id.
 */
public class ExtendAppsAdapter$DrawableLabelViewHolder$$ViewBinder<T extends ExtendAppsAdapter.DrawableLabelViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    return unbinder;
  }

  /**
   * Creates a unbinder instance for the target. Override this method for intersitial interfaces or
   * to use a different unbinder implementation.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple unbinding class. This at the very least nulls view fields and might do more depending on
   * the method bound to unbind.
   */
  protected static class InnerUnbinder<T extends ExtendAppsAdapter.DrawableLabelViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice is treated as an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTv = null;
    }
  }
}
