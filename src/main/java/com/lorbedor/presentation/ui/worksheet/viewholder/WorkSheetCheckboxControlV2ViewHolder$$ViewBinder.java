/*
 * Looks up the ten widgets of a worksheet yes/no row by resource ID and stores them in the
 * holder's package-visible fields. It returns an unbinder that later nulls those same fields. The
 * order of use is bind first, then unbind at most once. The unbinder holds the target only until
 * that single unbind call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class WorkSheetCheckboxControlV2ViewHolder$$ViewBinder<T extends WorkSheetCheckboxControlV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. findRequiredView fails when an ID is absent, so
    // every ID listed here must exist in the layout the holder inflates.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup finds the view and then casts it to the field's widget type. A layout entry of a
    // different type fails here rather than later at use.
    target.mCheckbox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'"), R.id.checkbox, "field 'mCheckbox'");
    target.mTvCheckboxHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_checkbox_hint, "field 'mTvCheckboxHint'"), R.id.tv_checkbox_hint, "field 'mTvCheckboxHint'");
    target.mLlCheckbox = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_checkbox, "field 'mLlCheckbox'"), R.id.ll_checkbox, "field 'mLlCheckbox'");
    target.mSwChecked = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_checked, "field 'mSwChecked'"), R.id.sw_checked, "field 'mSwChecked'");
    target.mTvSwitchBtnText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_switch_btn_text, "field 'mTvSwitchBtnText'"), R.id.tv_switch_btn_text, "field 'mTvSwitchBtnText'");
    target.mLlSwitchBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_switch_btn, "field 'mLlSwitchBtn'"), R.id.ll_switch_btn, "field 'mLlSwitchBtn'");
    target.mRbPositive = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_positive, "field 'mRbPositive'"), R.id.rb_positive, "field 'mRbPositive'");
    target.mRbNegative = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_negative, "field 'mRbNegative'"), R.id.rb_negative, "field 'mRbNegative'");
    target.mRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
    target.mLlRadioGroup = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_radio_group, "field 'mLlRadioGroup'"), R.id.ll_radio_group, "field 'mLlRadioGroup'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return an unbinder that also clears its own
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCheckboxControlV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears exactly the ten fields that bind assigned. When a widget field is added or
     * removed, change both lists together.
     */
    protected void unbind(T target) {
      target.mCheckbox = null;
      target.mTvCheckboxHint = null;
      target.mLlCheckbox = null;
      target.mSwChecked = null;
      target.mTvSwitchBtnText = null;
      target.mLlSwitchBtn = null;
      target.mRbPositive = null;
      target.mRbNegative = null;
      target.mRadioGroup = null;
      target.mLlRadioGroup = null;
    }
  }
}
