/*
 * Connects a stage-row field holder to its record value view, root layout and control-name label.
 * The returned unbinder nulls the three fields once and throws on any later call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetStageRowShowFiledViewHolder$$ViewBinder<T extends WorkSheetStageRowShowFiledViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before the lookups. Each lookup fails with the named field when its id
    // is missing from the layout.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecordView = finder.castView(finder.findRequiredView(source, R.id.record_view, "field 'mRecordView'"), R.id.record_view, "field 'mRecordView'");
    target.mLlRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'");
    target.mTvControlName = finder.castView(finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetStageRowShowFiledViewHolder> implements Unbinder {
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
     * Nulls the same three fields bind assigned.
     */
    protected void unbind(T target) {
      target.mRecordView = null;
      target.mLlRoot = null;
      target.mTvControlName = null;
    }
  }
}
