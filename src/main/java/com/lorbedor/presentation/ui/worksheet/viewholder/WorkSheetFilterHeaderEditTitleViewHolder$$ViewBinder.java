/*
 * Binds the editable header holder's mEtFilterName and mTvFilterRuleTab to the views
 * et_filter_name and tv_filter_rule_tab. It hands back an InnerUnbinder that later sets both
 * fields to null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFilterHeaderEditTitleViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterHeaderEditTitleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the layout lacks the id, and castView then casts to EditText and
    // TextView to match the field types.
    target.mEtFilterName = finder.castView(finder.findRequiredView(source, R.id.et_filter_name, "field 'mEtFilterName'"), R.id.et_filter_name, "field 'mEtFilterName'");
    target.mTvFilterRuleTab = finder.castView(finder.findRequiredView(source, R.id.tv_filter_rule_tab, "field 'mTvFilterRuleTab'"), R.id.tv_filter_rule_tab, "field 'mTvFilterRuleTab'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterHeaderEditTitleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The stored target acts as the guard: once unbind has cleared it, a further call throws
      // instead of repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mEtFilterName = null;
      target.mTvFilterRuleTab = null;
    }
  }
}
