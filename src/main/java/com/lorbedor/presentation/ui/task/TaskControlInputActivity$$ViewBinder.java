/*
 * Sets each @BindView field of TaskControlInputActivity by finding its id in source and casting
 * the view to the field's type. The quoted field description is what findRequiredView and castView
 * report when a view is missing or has the wrong type. bind returns an InnerUnbinder that keeps
 * the activity until unbind sets the same fields to null. Injected and @Arg fields are left
 * untouched here.
 */
package com.lorbedor.presentation.ui.task;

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
import com.lorbedor.app.views.gifview.MyEditTextEx;

public class TaskControlInputActivity$$ViewBinder<T extends TaskControlInputActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup, and returned only after every field has been set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mEtInputArea = (MyEditTextEx) finder.castView((View) finder.findRequiredView(source, R.id.et_input_area, "field 'mEtInputArea'"), R.id.et_input_area, "field 'mEtInputArea'");
    target.mEtInputSingle = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_input_single, "field 'mEtInputSingle'"), R.id.et_input_single, "field 'mEtInputSingle'");
    target.mIvClear = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'"), R.id.iv_clear, "field 'mIvClear'");
    target.mTvUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'"), R.id.tv_unit, "field 'mTvUnit'");
    target.mRlInputSingle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_input_single, "field 'mRlInputSingle'"), R.id.rl_input_single, "field 'mRlInputSingle'");
    target.mTvNegativeNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'"), R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    target.mTvSign = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sign, "field 'mTvSign'"), R.id.tv_sign, "field 'mTvSign'");
    target.mIvLocation = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation'"), R.id.iv_location, "field 'mIvLocation'");
    target.mIvQrCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvCopyBoard = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_copy_board, "field 'mIvCopyBoard'"), R.id.iv_copy_board, "field 'mIvCopyBoard'");
    target.mIvMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'"), R.id.iv_more, "field 'mIvMore'");
    target.mIvBarCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bar_code, "field 'mIvBarCode'"), R.id.iv_bar_code, "field 'mIvBarCode'");
    target.mLlQuickInputBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'"), R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'");
    target.mIvOcr = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_ocr, "field 'mIvOcr'"), R.id.iv_ocr, "field 'mIvOcr'");
    target.mTvRangeHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_range_hint, "field 'mTvRangeHint'"), R.id.tv_range_hint, "field 'mTvRangeHint'");
    target.mTvRangeError = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_range_error, "field 'mTvRangeError'"), R.id.tv_range_error, "field 'mTvRangeError'");
    target.mRlRange = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_range, "field 'mRlRange'"), R.id.rl_range, "field 'mRlRange'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own unbinder, for example one that also clears
   * fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Single-use: unbind clears the held target. A second call finds it null and throws
   * IllegalStateException instead of clearing the fields again.
   */
  protected static class InnerUnbinder<T extends TaskControlInputActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields that bind sets; a field added to bind but not here keeps its view
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mEtInputArea = null;
      target.mEtInputSingle = null;
      target.mIvClear = null;
      target.mTvUnit = null;
      target.mRlInputSingle = null;
      target.mTvNegativeNumber = null;
      target.mTvSign = null;
      target.mIvLocation = null;
      target.mIvQrCode = null;
      target.mIvCopyBoard = null;
      target.mIvMore = null;
      target.mIvBarCode = null;
      target.mLlQuickInputBar = null;
      target.mIvOcr = null;
      target.mTvRangeHint = null;
      target.mTvRangeError = null;
      target.mRlRange = null;
    }
  }
}
