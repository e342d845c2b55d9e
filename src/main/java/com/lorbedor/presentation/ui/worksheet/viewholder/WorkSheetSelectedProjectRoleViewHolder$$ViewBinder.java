/*
 * Connects a selected-project-role chip holder to its value text and background layout. The
 * returned unbinder nulls both fields and throws if unbind is called a second time.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetSelectedProjectRoleViewHolder$$ViewBinder<T extends WorkSheetSelectedProjectRoleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups, so it holds the target even if a required id is missing and the
    // lookup throws.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvValue = finder.castView(finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    target.mRlBg = finder.castView(finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'"), R.id.rl_bg, "field 'mRlBg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetSelectedProjectRoleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the two fields bind assigned.
     */
    protected void unbind(T target) {
      target.mTvValue = null;
      target.mRlBg = null;
    }
  }
}
