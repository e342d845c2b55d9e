/*
 * Binds the job dialog's four views, namely the remove and confirm buttons, the count label and
 * the child container, into the fragment, and clears them later. bind looks up each view by id as
 * a required view, casts it to the field's type, stores it on the target and returns an
 * InnerUnbinder holding that target. The first unbind() nulls all four fields and drops the
 * target, and calling it again throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectJobDialogFragment$$ViewBinder<T extends SelectJobDialogFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mBtnRemove = finder.castView((View) finder.findRequiredView(source, R.id.btn_remove, "field 'mBtnRemove'"), R.id.btn_remove, "field 'mBtnRemove'");
    target.mTvDepartmentNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_department_num, "field 'mTvDepartmentNum'"), R.id.tv_department_num, "field 'mTvDepartmentNum'");
    target.mBtnConfirm = finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'");
    // mContainer is the same R.id.container view that SelectJobDialogFragment uses as the host for
    // its SelectJobFragment child.
    target.mContainer = finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'mContainer'"), R.id.container, "field 'mContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectJobDialogFragment> implements Unbinder {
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
      target.mBtnRemove = null;
      target.mTvDepartmentNum = null;
      target.mBtnConfirm = null;
      target.mContainer = null;
    }
  }
}
