/*
 * Looks up the three views of SetWorkSheetViewControlHideViewHolder by id in the source, casts
 * them to their field types and assigns them to the target. It then returns an unbinder that later
 * sets those same fields back to null. The unbinder keeps the target until unbind runs once, and a
 * second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SetWorkSheetViewControlHideViewHolder$$ViewBinder<T extends SetWorkSheetViewControlHideViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.mIvType = finder.castView(finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'"), R.id.iv_type, "field 'mIvType'");
    target.mTvControlName = finder.castView(finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mSwBtn = finder.castView(finder.findRequiredView(source, R.id.sw_btn, "field 'mSwBtn'"), R.id.sw_btn, "field 'mSwBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SetWorkSheetViewControlHideViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after unbinding makes any later unbind call fail at the null check
      // above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mIvType = null;
      target.mTvControlName = null;
      target.mSwBtn = null;
    }
  }
}
