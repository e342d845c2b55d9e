/*
 * Binds the views of a TextFiledDetailFragment's layout to its fields, and clears them again
 * later. bind first lets the BaseFiledFragment binder fill the base fields. It then looks up each
 * view of this layout by its resource id, casts it to the field's declared type and stores it on
 * the target. The unbinder it returns is this class's InnerUnbinder, whose unbind runs the base
 * unbind and then sets the same fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.EditTextWithScrollView;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

// Generated code from Butter Knife. Do not modify!
public class TextFiledDetailFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.TextFiledDetailFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  /**
   * Every view here is required. Butter Knife's findRequiredView throws if the id is absent from
   * source, naming the field from the description string. castView throws if the found view is not
   * of the field's type. So a layout that drops or retypes one of these ids fails at bind time
   * rather than later as a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binder runs first, so base-class fields are set before these. The cast to this
    // class's InnerUnbinder expects super.bind to build its unbinder through createUnbinder, which
    // this class overrides below to return that type.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // Each statement passes the same id and description to both the lookup and the cast, so either
    // failure names the same field.
    target.mIvQrCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mTvFiledNameTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'"), R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    target.mRbSingleLine = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_single_line, "field 'mRbSingleLine'"), R.id.rb_single_line, "field 'mRbSingleLine'");
    target.mRbMultipleLine = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_multiple_line, "field 'mRbMultipleLine'"), R.id.rb_multiple_line, "field 'mRbMultipleLine'");
    target.mRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
    target.mLlSelectRadioDropType = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'"), R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'");
    target.mSbInputMust = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_input_must, "field 'mSbInputMust'"), R.id.sb_input_must, "field 'mSbInputMust'");
    target.mRlInputMust = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'"), R.id.rl_input_must, "field 'mRlInputMust'");
    target.mSbNotAllowSame = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'"), R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mLlNotAllowSame = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mSbOnlyMobileInputTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sb_only_mobile_input_title, "field 'mSbOnlyMobileInputTitle'"), R.id.sb_only_mobile_input_title, "field 'mSbOnlyMobileInputTitle'");
    target.mSbOnlyMobileInput = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_only_mobile_input, "field 'mSbOnlyMobileInput'"), R.id.sb_only_mobile_input, "field 'mSbOnlyMobileInput'");
    target.mRlOnlyMobileInput = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_only_mobile_input, "field 'mRlOnlyMobileInput'"), R.id.rl_only_mobile_input, "field 'mRlOnlyMobileInput'");
    target.mTvScanType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_scan_type, "field 'mTvScanType'"), R.id.tv_scan_type, "field 'mTvScanType'");
    target.mSelectScanType = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.select_scan_type, "field 'mSelectScanType'"), R.id.select_scan_type, "field 'mSelectScanType'");
    target.mSbDisableGally = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_disable_gally, "field 'mSbDisableGally'"), R.id.sb_disable_gally, "field 'mSbDisableGally'");
    target.mRlDisableGally = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_disable_gally, "field 'mRlDisableGally'"), R.id.rl_disable_gally, "field 'mRlDisableGally'");
    target.mSbDisableHandInput = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_disable_hand_input, "field 'mSbDisableHandInput'"), R.id.sb_disable_hand_input, "field 'mSbDisableHandInput'");
    target.mRlDisableHandInput = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_disable_hand_input, "field 'mRlDisableHandInput'"), R.id.rl_disable_hand_input, "field 'mRlDisableHandInput'");
    target.mSbInputBeforeShow = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_input_before_show, "field 'mSbInputBeforeShow'"), R.id.sb_input_before_show, "field 'mSbInputBeforeShow'");
    target.mRlInputBeforeShow = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_input_before_show, "field 'mRlInputBeforeShow'"), R.id.rl_input_before_show, "field 'mRlInputBeforeShow'");
    target.mSbInputMustSubmit = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_input_must_submit, "field 'mSbInputMustSubmit'"), R.id.sb_input_must_submit, "field 'mSbInputMustSubmit'");
    target.mRlInputMustSubmit = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_input_must_submit, "field 'mRlInputMustSubmit'"), R.id.rl_input_must_submit, "field 'mRlInputMustSubmit'");
    target.mTvFiledTextValueTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'"), R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    target.mTvFiledDesc = (EditTextWithScrollView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filed_desc, "field 'mTvFiledDesc'"), R.id.tv_filed_desc, "field 'mTvFiledDesc'");
    target.mLlFiledDesc = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_filed_desc, "field 'mLlFiledDesc'"), R.id.ll_filed_desc, "field 'mLlFiledDesc'");
    // The same unbinder object goes back to the caller, which keeps it to undo these assignments.
    return unbinder;
  }

  /**
   * Overridden so the unbinder made for a TextFiledDetailFragment clears this class's fields as
   * well as the base ones. It also gives the cast in bind the type it expects.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Extends the base unbinder so that one unbind call clears both the base fields and the fields
   * assigned in bind.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.TextFiledDetailFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are cleared first, then this class's fields. Each line below matches one
      // assignment in bind, so adding a binding means adding its null here too.
      super.unbind(target);

      // Nulling these references lets the fragment let go of its views once its view is destroyed,
      // even though the fragment object itself can outlive them.
      target.mIvQrCode = null;
      target.mTvFiledNameTip = null;
      target.mRbSingleLine = null;
      target.mRbMultipleLine = null;
      target.mRadioGroup = null;
      target.mLlSelectRadioDropType = null;
      target.mSbInputMust = null;
      target.mRlInputMust = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
      target.mSbOnlyMobileInputTitle = null;
      target.mSbOnlyMobileInput = null;
      target.mRlOnlyMobileInput = null;
      target.mTvScanType = null;
      target.mSelectScanType = null;
      target.mSbDisableGally = null;
      target.mRlDisableGally = null;
      target.mSbDisableHandInput = null;
      target.mRlDisableHandInput = null;
      target.mSbInputBeforeShow = null;
      target.mRlInputBeforeShow = null;
      target.mSbInputMustSubmit = null;
      target.mRlInputMustSubmit = null;
      target.mTvFiledTextValueTitle = null;
      target.mTvFiledDesc = null;
      target.mLlFiledDesc = null;
    }
  }
}
