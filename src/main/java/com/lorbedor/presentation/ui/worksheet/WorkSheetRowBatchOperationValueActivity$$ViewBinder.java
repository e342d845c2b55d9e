/*
 * Connects the activity's view fields to the views in its layout by resource id and releases them
 * again. bind looks up each required view, casts it where needed and stores it on the target; the
 * returned unbinder later clears the same fields once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRowBatchOperationValueActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the field name in the
    // message identifies which binding failed.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // mVDivider is declared as a plain View, so it needs no cast.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.rb_clear_value, "field 'mRbClearValue'");
    target.mRbClearValue = finder.castView(view, R.id.rb_clear_value, "field 'mRbClearValue'");
    view = finder.findRequiredView(source, R.id.rb_set_new_value, "field 'mRbSetNewValue'");
    target.mRbSetNewValue = finder.castView(view, R.id.rb_set_new_value, "field 'mRbSetNewValue'");
    view = finder.findRequiredView(source, R.id.rg_normal, "field 'mRgNormal'");
    target.mRgNormal = finder.castView(view, R.id.rg_normal, "field 'mRgNormal'");
    view = finder.findRequiredView(source, R.id.tv_already_set, "field 'mTvAlreadySet'");
    target.mTvAlreadySet = finder.castView(view, R.id.tv_already_set, "field 'mTvAlreadySet'");
    view = finder.findRequiredView(source, R.id.ll_normal, "field 'mLlNormal'");
    target.mLlNormal = finder.castView(view, R.id.ll_normal, "field 'mLlNormal'");
    view = finder.findRequiredView(source, R.id.rb_un_checked, "field 'mRbUnChecked'");
    target.mRbUnChecked = finder.castView(view, R.id.rb_un_checked, "field 'mRbUnChecked'");
    view = finder.findRequiredView(source, R.id.rb_checked, "field 'mRbChecked'");
    target.mRbChecked = finder.castView(view, R.id.rb_checked, "field 'mRbChecked'");
    view = finder.findRequiredView(source, R.id.rg_checkbox, "field 'mRgCheckbox'");
    target.mRgCheckbox = finder.castView(view, R.id.rg_checkbox, "field 'mRgCheckbox'");
    view = finder.findRequiredView(source, R.id.ll_select_control, "field 'mLlSelectControl'");
    target.mLlSelectControl = finder.castView(view, R.id.ll_select_control, "field 'mLlSelectControl'");
    return unbinder;
  }

  /**
   * Unbinder that keeps the target until unbind is called.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind, so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mVDivider = null;
      target.mRbClearValue = null;
      target.mRbSetNewValue = null;
      target.mRgNormal = null;
      target.mTvAlreadySet = null;
      target.mLlNormal = null;
      target.mRbUnChecked = null;
      target.mRbChecked = null;
      target.mRgCheckbox = null;
      target.mLlSelectControl = null;
    }
  }
}
