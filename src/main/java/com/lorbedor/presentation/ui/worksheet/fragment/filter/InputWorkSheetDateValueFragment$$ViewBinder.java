/*
 * Binds the twelve view fields of InputWorkSheetDateValueFragment to views found by resource id,
 * and returns an unbinder that later clears them. bind looks up every view as required and casts
 * it to the field's type. A layout that lacks one of the ids, or holds a different widget type
 * there, therefore fails at bind time rather than later. The unbinder keeps the target until
 * unbind is called once; after that the reference is dropped and a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class InputWorkSheetDateValueFragment$$ViewBinder<T extends InputWorkSheetDateValueFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any field is assigned, but it is only handed back if every
    // lookup below succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each line fetches a required view from source by id and casts it to the field's type. The
    // quoted field description only serves the error message raised when the view is missing or
    // has another type.
    target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    target.mBtnConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mEtDays = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_days, "field 'mEtDays'"), R.id.et_days, "field 'mEtDays'");
    target.mLlDays = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_days, "field 'mLlDays'"), R.id.ll_days, "field 'mLlDays'");
    target.mTvCustomDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_custom_date, "field 'mTvCustomDate'"), R.id.tv_custom_date, "field 'mTvCustomDate'");
    target.mLlCustomDate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_custom_date, "field 'mLlCustomDate'"), R.id.ll_custom_date, "field 'mLlCustomDate'");
    target.mTvStartTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'"), R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvEndTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'"), R.id.tv_end_time, "field 'mTvEndTime'");
    target.mLlBetweenLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_between_layout, "field 'mLlBetweenLayout'"), R.id.ll_between_layout, "field 'mLlBetweenLayout'");
    target.mLlRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'");
    target.mLlStartTime = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime'"), R.id.ll_start_time, "field 'mLlStartTime'");
    target.mLlEndTime = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime'"), R.id.ll_end_time, "field 'mLlEndTime'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InputWorkSheetDateValueFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled right after clearing, so a second unbind throws here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the fragment stops holding views from a
     * destroyed layout.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mBtnConfirm = null;
      target.mEtDays = null;
      target.mLlDays = null;
      target.mTvCustomDate = null;
      target.mLlCustomDate = null;
      target.mTvStartTime = null;
      target.mTvEndTime = null;
      target.mLlBetweenLayout = null;
      target.mLlRoot = null;
      target.mLlStartTime = null;
      target.mLlEndTime = null;
    }
  }
}
