/*
 * Binds three views of the department dialog's inflated layout into its fields and clears them
 * again. bind looks up each view by id as a required view, casts it to the field's type and stores
 * it on the target. It then returns an InnerUnbinder that holds the target. The first unbind()
 * nulls the same three fields. A second call finds the stored target already null and throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectDepartmentDialogFragment$$ViewBinder<T extends SelectDepartmentDialogFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups, and createUnbinder is the hook a subclass can
    // override to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvDepartmentNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_department_num, "field 'mTvDepartmentNum'"), R.id.tv_department_num, "field 'mTvDepartmentNum'");
    target.mBtnEmpty = finder.castView((View) finder.findRequiredView(source, R.id.btn_remove, "field 'mBtnEmpty'"), R.id.btn_remove, "field 'mBtnEmpty'");
    target.mBtnConfirm = finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectDepartmentDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvDepartmentNum = null;
      target.mBtnEmpty = null;
      target.mBtnConfirm = null;
    }
  }
}
