/*
 * Looks up the and/or holder's two text views, tv_and and tv_or, and stores them in mTvAnd and
 * mTvOr. The returned InnerUnbinder sets both back to null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFilterAndOrViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterAndOrViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup goes through findRequiredView, which fails if the id is absent, then castView
    // casts the view to the field's TextView type.
    target.mTvAnd = finder.castView(finder.findRequiredView(source, R.id.tv_and, "field 'mTvAnd'"), R.id.tv_and, "field 'mTvAnd'");
    target.mTvOr = finder.castView(finder.findRequiredView(source, R.id.tv_or, "field 'mTvOr'"), R.id.tv_or, "field 'mTvOr'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterAndOrViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the fields are cleared, so a repeated unbind fails with
      // IllegalStateException instead of touching a holder that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvAnd = null;
      target.mTvOr = null;
    }
  }
}
