/*
 * Attaches the number field fragment's extra views to its fields through Butter Knife and clears
 * them on unbind, in addition to the base field binder's work. This fragment inflates the same
 * layout as the money field fragment, so it looks up the same five ids; the unbinder from the base
 * bind is returned, so one unbind call releases everything.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorksheetNumberFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Base views are bound first, and the unbinder from that call is the one this method returns.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws, naming the field, if the layout lacks the id; castView then casts
    // the view to the field's declared type.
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
   * Supplies the subclass unbinder so that unbinding also clears this fragment's five view fields.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are cleared first, then these view references are dropped so no destroyed view
     * stays reachable from the fragment.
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
