/*
 * Connects the view fields of WorkSheetFilterTextInputFragment to views found by id in an inflated
 * layout, and clears them again through the returned Unbinder. bind looks up each of six ids with
 * findRequiredView, which fails when the id is absent, and castView, which fails when the view has
 * the wrong type, then stores the result on the target. The fragment reaches bind through
 * ButterKnife.bind in onCreateView and releases the fields by calling unbind in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFilterTextInputFragment$$ViewBinder<T extends WorkSheetFilterTextInputFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target; because createUnbinder is
    // protected, a subclass can supply an unbinder that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    target.mBtnConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mTvFilterValue = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_filter_value, "field 'mTvFilterValue'"), R.id.tv_filter_value, "field 'mTvFilterValue'");
    target.mTvMinValue = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_min_value, "field 'mTvMinValue'"), R.id.tv_min_value, "field 'mTvMinValue'");
    target.mTvMaxValue = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_max_value, "field 'mTvMaxValue'"), R.id.tv_max_value, "field 'mTvMaxValue'");
    target.mLlNumberRange = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_number_range, "field 'mLlNumberRange'"), R.id.ll_number_range, "field 'mLlNumberRange'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetFilterTextInputFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound marker: it is nulled after clearing, so a second
      // unbind throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same six fields that bind set, dropping the fragment's references to views that
     * belong to a destroyed view hierarchy.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mBtnConfirm = null;
      target.mTvFilterValue = null;
      target.mTvMinValue = null;
      target.mTvMaxValue = null;
      target.mLlNumberRange = null;
    }
  }
}
