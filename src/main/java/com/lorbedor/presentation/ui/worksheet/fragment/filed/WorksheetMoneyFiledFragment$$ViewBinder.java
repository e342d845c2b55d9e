/*
 * Attaches the money field fragment's extra views to its fields through Butter Knife and clears
 * them again on unbind, on top of what the base field binder handles. bind runs the base binding
 * first and hands back the unbinder it returned, so the base views and these five views are
 * released by a single unbind call.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorksheetMoneyFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Base views are bound before these, and the unbinder from the base call is the one returned
    // at the end.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the inflated layout lacks the id, naming the field in its
    // message, so every id below must exist in that layout; castView then casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source,  R.id.tv_unit_preview, "field 'mTvUnitPreview'");
    target.mTvUnitPreview = finder.castView(view, R.id.tv_unit_preview, "field 'mTvUnitPreview'");
    view = finder.findRequiredView(source,  R.id.tv_unit, "field 'mTvUnit'");
    target.mTvUnit = finder.castView(view, R.id.tv_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source,  R.id.tv_point, "field 'mTvPoint'");
    target.mTvPoint = finder.castView(view, R.id.tv_point, "field 'mTvPoint'");
    view = finder.findRequiredView(source,  R.id.ll_point, "field 'mLlPoint'");
    target.mLlPoint = finder.castView(view, R.id.ll_point, "field 'mLlPoint'");
    view = finder.findRequiredView(source,  R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  /**
   * Supplies the subclass unbinder so that unbinding also clears the five fields this class binds.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Lets the base unbinder clear its fields first, then drops the references to these views so
     * the fragment holds nothing from a destroyed view hierarchy.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mTvUnitPreview = null;
      target.mTvUnit = null;
      target.mTvPoint = null;
      target.mLlPoint = null;
      target.mLlNotAllowSame = null;
    }
  }
}
