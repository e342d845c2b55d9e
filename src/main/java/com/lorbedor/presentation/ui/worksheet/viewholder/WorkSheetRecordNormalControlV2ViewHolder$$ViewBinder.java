/*
 * Fills the view fields of WorkSheetRecordNormalControlV2ViewHolder from its inflated row, and
 * clears them again later. bind looks up each id with Finder.findRequiredView, casts the view to
 * the field's declared type and stores it on the target. It then returns an InnerUnbinder holding
 * the same target. Calling unbind on that unbinder nulls every field bound here and drops its
 * target reference, so it can run only once. The id list in bind and the null list in unbind must
 * stay in step with the @BindView fields of the holder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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
import com.lorbedor.presentation.ui.task.view.customView.NumberTickSeekBar;

/**
 * Generic over the holder type, so a subclass of the holder can be bound by the same code; every
 * field written here must be reachable from T.
 */
public class WorkSheetRecordNormalControlV2ViewHolder$$ViewBinder<T extends WorkSheetRecordNormalControlV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, through an overridable factory, so a subclass
    // binder can return its own unbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source view, naming the field from the
    // message string. castView fails the same way when the found view is not of the field's type.
    // A layout change therefore surfaces at bind time, not on first use.
    view = finder.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode'");
    target.mTvCountryCode = finder.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'");
    view = finder.findRequiredView(source, R.id.ll_country_code, "field 'mLlCountryCode'");
    target.mLlCountryCode = finder.castView(view, R.id.ll_country_code, "field 'mLlCountryCode'");
    view = finder.findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    target.mTvNegativeNumber = finder.castView(view, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    view = finder.findRequiredView(source, R.id.tv_prefix, "field 'mTvPrefix'");
    target.mTvPrefix = finder.castView(view, R.id.tv_prefix, "field 'mTvPrefix'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'mRlLeft'");
    target.mRlLeft = finder.castView(view, R.id.rl_left, "field 'mRlLeft'");
    view = finder.findRequiredView(source, R.id.et_control_value, "field 'mEtControlValue'");
    target.mEtControlValue = finder.castView(view, R.id.et_control_value, "field 'mEtControlValue'");
    view = finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'");
    target.mTvLookMore = finder.castView(view, R.id.tv_look_more, "field 'mTvLookMore'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    target.mIvRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    view = finder.findRequiredView(source, R.id.iv_email_or_phone, "field 'mIvEmailOrPhone'");
    target.mIvEmailOrPhone = finder.castView(view, R.id.iv_email_or_phone, "field 'mIvEmailOrPhone'");
    view = finder.findRequiredView(source, R.id.tv_suffix, "field 'mTvSuffix'");
    target.mTvSuffix = finder.castView(view, R.id.tv_suffix, "field 'mTvSuffix'");
    view = finder.findRequiredView(source, R.id.iv_summary_refresh, "field 'mIvSummaryRefresh'");
    target.mIvSummaryRefresh = finder.castView(view, R.id.iv_summary_refresh, "field 'mIvSummaryRefresh'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight'");
    target.mRlRight = finder.castView(view, R.id.rl_right, "field 'mRlRight'");
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'mLinearLayout2'");
    target.mLinearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'mLinearLayout2'");
    view = finder.findRequiredView(source, R.id.number_seek_bar, "field 'mNumberSeekBar'");
    target.mNumberSeekBar = finder.castView(view, R.id.number_seek_bar, "field 'mNumberSeekBar'");
    view = finder.findRequiredView(source, R.id.tv_number_value, "field 'mTvNumberValue'");
    target.mTvNumberValue = finder.castView(view, R.id.tv_number_value, "field 'mTvNumberValue'");
    view = finder.findRequiredView(source, R.id.ll_number, "field 'mLlNumber'");
    target.mLlNumber = finder.castView(view, R.id.ll_number, "field 'mLlNumber'");
    view = finder.findRequiredView(source, R.id.linearLayout3, "field 'mLinearLayout3'");
    target.mLinearLayout3 = finder.castView(view, R.id.linearLayout3, "field 'mLinearLayout3'");
    view = finder.findRequiredView(source, R.id.et_number_progress_divider, "field 'mEtNumberProgressDivider'");
    // The divider field is declared as a plain View, so the found view is stored without a cast.
    target.mEtNumberProgressDivider = view;
    view = finder.findRequiredView(source, R.id.iv_mask, "field 'mIvMask'");
    target.mIvMask = finder.castView(view, R.id.iv_mask, "field 'mIvMask'");
    // The returned unbinder is the only handle that releases these references; the holder fields
    // stay set until it is called.
    return unbinder;
  }

  /**
   * Hook for subclasses; the base version only wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetRecordNormalControlV2ViewHolder> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable per-field clearing; unbind() calls it once before dropping the target, and each
     * field set in bind is reset here in the same order.
     */
    protected void unbind(T target) {
      target.mTvCountryCode = null;
      target.mLlCountryCode = null;
      target.mTvNegativeNumber = null;
      target.mTvPrefix = null;
      target.mRlLeft = null;
      target.mEtControlValue = null;
      target.mTvLookMore = null;
      target.mIvQrCode = null;
      target.mIvRightArrow = null;
      target.mIvEmailOrPhone = null;
      target.mTvSuffix = null;
      target.mIvSummaryRefresh = null;
      target.mRlRight = null;
      target.mLinearLayout2 = null;
      target.mNumberSeekBar = null;
      target.mTvNumberValue = null;
      target.mLlNumber = null;
      target.mLinearLayout3 = null;
      target.mEtNumberProgressDivider = null;
      target.mIvMask = null;
    }
  }
}
