/*
 * Binds the attachment field fragment's extra views by resource id, on top of the views bound by
 * the base field fragment's binder, and clears them again on unbind. bind first lets the
 * superclass bind its own views and produce the unbinder, then assigns each field declared here.
 * InnerUnbinder reverses this by calling the base unbind before nulling the same fields. Each
 * field assigned in bind is nulled in unbind, so a field added to one belongs in the other.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

/**
 * Generic over the target so a subclass of the fragment can reuse it, and it extends the base
 * binder so the base views are bound by the same call.
 */
public class WorksheetAttachmentFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {

  /**
   * The cast expects super.bind to hand back this class's InnerUnbinder, which createUnbinder
   * below returns; source is the root view the fragment passes in.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // mDivider is a plain View, so it needs no castView step. findRequiredView fails with an error
    // quoting the description string when the id is absent from the layout.
    target.mDivider = (View) finder.findRequiredView(source, R.id.fengexian, "field 'mDivider'");
    // castView checks the found view against the field's type, so if the layout switches to
    // another widget class, binding fails here rather than at first use.
    target.mLlNotAllowSame =
        (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlSelectRadioDropType =
        (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'"), R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'");
    target.mDbNewFirst =
        (DrawableBoundsCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.db_new_first, "field 'mDbNewFirst'"), R.id.db_new_first, "field 'mDbNewFirst'");
    target.mDbOldFirst =
        (DrawableBoundsCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.db_old_first, "field 'mDbOldFirst'"), R.id.db_old_first, "field 'mDbOldFirst'");
    target.mTvInputType =
        (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_input_type, "field 'mTvInputType'"), R.id.tv_input_type, "field 'mTvInputType'");
    target.mSelectInputType =
        (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.select_input_type, "field 'mSelectInputType'"), R.id.select_input_type, "field 'mSelectInputType'");
    target.mSbOnlyMobileInput =
        (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_only_mobile_input, "field 'mSbOnlyMobileInput'"), R.id.sb_only_mobile_input, "field 'mSbOnlyMobileInput'");
    target.mRlOnlyMobileInput =
        (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_only_mobile_input, "field 'mRlOnlyMobileInput'"), R.id.rl_only_mobile_input, "field 'mRlOnlyMobileInput'");
    target.mSbDisableGally =
        (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_disable_gally, "field 'mSbDisableGally'"), R.id.sb_disable_gally, "field 'mSbDisableGally'");
    target.mRlDisableGally =
        (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_disable_gally, "field 'mRlDisableGally'"), R.id.rl_disable_gally, "field 'mRlDisableGally'");
    target.mIvQrCode =
        (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mSbInputBeforeShow =
        (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_input_before_show, "field 'mSbInputBeforeShow'"), R.id.sb_input_before_show, "field 'mSbInputBeforeShow'");
    target.mRlInputBeforeShow =
        (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_input_before_show, "field 'mRlInputBeforeShow'"), R.id.rl_input_before_show, "field 'mRlInputBeforeShow'");
    target.mSbInputMustSubmit =
        (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_input_must_submit, "field 'mSbInputMustSubmit'"), R.id.sb_input_must_submit, "field 'mSbInputMustSubmit'");
    target.mRlInputMustSubmit =
        (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_input_must_submit, "field 'mRlInputMustSubmit'"), R.id.rl_input_must_submit, "field 'mRlInputMustSubmit'");
    return unbinder;
  }

  /**
   * Overridden so that the unbinder for this binder is the subclass that also clears the fields
   * added here.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are released first, then this class's; after this the fragment must not touch
     * these views until bind runs again.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mDivider = null;
      target.mLlNotAllowSame = null;
      target.mLlSelectRadioDropType = null;
      target.mDbNewFirst = null;
      target.mDbOldFirst = null;
      target.mTvInputType = null;
      target.mSelectInputType = null;
      target.mSbOnlyMobileInput = null;
      target.mRlOnlyMobileInput = null;
      target.mSbDisableGally = null;
      target.mRlDisableGally = null;
      target.mIvQrCode = null;
      target.mSbInputBeforeShow = null;
      target.mRlInputBeforeShow = null;
      target.mSbInputMustSubmit = null;
      target.mRlInputMustSubmit = null;
    }
  }
}
