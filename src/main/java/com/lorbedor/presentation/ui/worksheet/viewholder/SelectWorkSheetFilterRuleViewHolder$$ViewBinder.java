/*
 * Attaches the single rule-name text of a filter-rule row to its view holder and clears it on
 * unbind. bind finds the view by id, casts it and assigns it, then returns an unbinder that holds
 * the target. unbind nulls the field and the target, so a second call throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetFilterRuleViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetFilterRuleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the layout has no view with this id, so the layout and the field
    // must agree.
    target.mTvRuleName = finder.castView(finder.findRequiredView(source, R.id.tv_rule_name, "field 'mTvRuleName'"), R.id.tv_rule_name, "field 'mTvRuleName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetFilterRuleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvRuleName = null;
    }
  }
}
