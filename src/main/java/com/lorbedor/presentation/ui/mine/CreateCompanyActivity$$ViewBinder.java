/*
 * Binds the four views that CreateCompanyActivity reads to its fields by layout id and returns an
 * Unbinder that sets those fields back to null.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CreateCompanyActivity$$ViewBinder<T extends CreateCompanyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name when an id is missing from the layout, and
    // castView fails the same way when the view's type does not match the field.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'mEtCompanyName'");
    target.mEtCompanyName = (MaterialEditText) finder.castView(view, R.id.et_company_name, "field 'mEtCompanyName'");
    view = finder.findRequiredView(source, R.id.et_company_job, "field 'mEtCompanyJob'");
    target.mEtCompanyJob = (MaterialEditText) finder.castView(view, R.id.et_company_job, "field 'mEtCompanyJob'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
    target.mBtnNext = (Button) finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
    target.mEtEmail = (MaterialEditText) finder.castView(view, R.id.et_email, "field 'mEtEmail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateCompanyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is set to null after the first; unbinding only
      // clears the fields and leaves the views themselves alone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtCompanyName = null;
      target.mEtCompanyJob = null;
      target.mBtnNext = null;
      target.mEtEmail = null;
    }
  }
}
