/*
 * Binds the title field fragment's required-input row and its divider view on top of the base
 * binder, and clears both fields on unbind after the base fields are cleared. A layout without
 * either id makes bind fail with an exception naming the field.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorksheetTitleFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = super.bind(finder, target, source);
    target.mRlInputMust = finder.castView(finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'"), R.id.rl_input_must, "field 'mRlInputMust'");
    // Kept as a plain View, so no cast is needed.
    target.mFengexian = finder.findRequiredView(source, R.id.fengexian, "field 'mFengexian'");
    return unbinder;
  }

  /**
   * Returns this class's unbinder so that unbinding clears the two fields here as well as the base
   * ones.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);


      target.mRlInputMust = null;
      target.mFengexian = null;


    }
  }
}
