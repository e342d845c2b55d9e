/*
 * Fills the checkbox control row's view fields from its inflated layout and hands back a handle
 * that clears them again. bind resolves each of the sixteen views by resource id, casts it to the
 * field's declared type and assigns it on the target. The returned InnerUnbinder nulls that same
 * set of fields when unbind is called. Calls must come in the order bind then unbind, and unbind
 * may run only once per bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class WorkSheetCheckboxControlViewHolder$$ViewBinder<T extends WorkSheetCheckboxControlViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing from source, or the view does not have its
   * field's type, the Finder fails, and the quoted field name tells which binding failed. The
   * local view is reused for each lookup, so each pair of lines must keep the same id in both
   * calls.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it holds the same target the fields are
    // written into.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    view = finder.findRequiredView(source, R.id.tv_switch_btn_text, "field 'mTvSwitchBtnText'");
    target.mTvSwitchBtnText = finder.castView(view, R.id.tv_switch_btn_text, "field 'mTvSwitchBtnText'");
    view = finder.findRequiredView(source, R.id.ll_switch_btn, "field 'mLlSwitchBtn'");
    target.mLlSwitchBtn = finder.castView(view, R.id.ll_switch_btn, "field 'mLlSwitchBtn'");
    view = finder.findRequiredView(source, R.id.rb_positive, "field 'mRbPositive'");
    target.mRbPositive = finder.castView(view, R.id.rb_positive, "field 'mRbPositive'");
    view = finder.findRequiredView(source, R.id.rb_negative, "field 'mRbNegative'");
    target.mRbNegative = finder.castView(view, R.id.rb_negative, "field 'mRbNegative'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.sw_checked, "field 'mSwChecked'");
    target.mSwChecked = finder.castView(view, R.id.sw_checked, "field 'mSwChecked'");
    view = finder.findRequiredView(source, R.id.ll_radio_group, "field 'mLlRadioGroup'");
    target.mLlRadioGroup = finder.castView(view, R.id.ll_radio_group, "field 'mLlRadioGroup'");
    view = finder.findRequiredView(source, R.id.tv_checkbox_hint, "field 'mTvCheckboxHint'");
    target.mTvCheckboxHint = finder.castView(view, R.id.tv_checkbox_hint, "field 'mTvCheckboxHint'");
    view = finder.findRequiredView(source, R.id.ll_checkbox, "field 'mLlCheckbox'");
    target.mLlCheckbox = finder.castView(view, R.id.ll_checkbox, "field 'mLlCheckbox'");
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind, so the holder's views stay referenced only while the
   * binding is live.
   */
  protected static class InnerUnbinder<T extends WorkSheetCheckboxControlViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target reference doubles as a once-only flag: the first call clears the fields and then
     * drops the target, so a second call finds null and throws instead of clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned; a new bound field needs a line both here and in
     * bind, or the view it holds is kept after unbinding.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mCheckbox = null;
      target.mIvDesc = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mLlControlName = null;
      target.mCustomLayout = null;
      target.mTvSwitchBtnText = null;
      target.mLlSwitchBtn = null;
      target.mRbPositive = null;
      target.mRbNegative = null;
      target.mRadioGroup = null;
      target.mSwChecked = null;
      target.mLlRadioGroup = null;
      target.mTvCheckboxHint = null;
      target.mLlCheckbox = null;
    }
  }
}
