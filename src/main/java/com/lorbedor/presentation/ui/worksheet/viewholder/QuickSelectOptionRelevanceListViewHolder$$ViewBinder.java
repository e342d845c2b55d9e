/*
 * Binds the one check box of a QuickSelectOptionRelevanceListViewHolder. It looks up R.id.tv_name
 * in the source and casts it into mTvName, then returns an unbinder that later sets that field
 * back to null. bind must run before the holder reads mTvName, and the returned unbinder can be
 * used only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

public class QuickSelectOptionRelevanceListViewHolder$$ViewBinder<T extends QuickSelectOptionRelevanceListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return an InnerUnbinder subclass that
    // also clears fields of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (DrawableBoundsCheckBox) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuickSelectOptionRelevanceListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call the target is null, so a second unbind throws instead of clearing the
      // field again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvName = null;
    }
  }
}
