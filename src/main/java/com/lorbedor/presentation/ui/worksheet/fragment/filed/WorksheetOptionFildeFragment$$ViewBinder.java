/*
 * Binds the option-field fragment's view fields to views in its layout and clears them again on
 * unbind, on top of what the base field-fragment binder already handles. bind calls the base bind
 * first, which gets its unbinder from createUnbinder; this class overrides createUnbinder, so that
 * unbinder is an InnerUnbinder. Each field is then looked up with findRequiredView, so a missing
 * id fails during binding instead of leaving a null field, and castView checks the view's type.
 * InnerUnbinder.unbind lets the base class clear its fields first and then nulls every field
 * assigned here.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorksheetOptionFildeFragment$$ViewBinder<T extends WorksheetOptionFildeFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only because createUnbinder below returns an InnerUnbinder; by this point the
    // base binder has already filled the inherited fields such as the value preview views.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // The quoted field name is used only in the error message when the id is missing or the view
    // has the wrong type.
    target.mTvFiledTextValueTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'"), R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    target.mRbDropDown = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_drop_down, "field 'mRbDropDown'"), R.id.rb_drop_down, "field 'mRbDropDown'");
    target.mRbSingleBox = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_single_box, "field 'mRbSingleBox'"), R.id.rb_single_box, "field 'mRbSingleBox'");
    target.mRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
    target.mLlSelectRadioDropType = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'"), R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'");
    target.mSbUserColorCheckbox = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_user_color_checkbox, "field 'mSbUserColorCheckbox'"), R.id.sb_user_color_checkbox, "field 'mSbUserColorCheckbox'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvAddFile = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_file, "field 'mTvAddFile'"), R.id.tv_add_file, "field 'mTvAddFile'");
    target.mSbInputMust = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_input_must, "field 'mSbInputMust'"), R.id.sb_input_must, "field 'mSbInputMust'");
    // The field is declared as a plain View, so the found view is assigned without a castView type
    // check.
    target.mTypeDivider = (View) finder.findRequiredView(source, R.id.type_divider, "field 'mTypeDivider'");
    target.mLlNotAllowSame = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mRlUserColor = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_user_color, "field 'mRlUserColor'"), R.id.rl_user_color, "field 'mRlUserColor'");
    target.mLlNormalOption = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_normal_option, "field 'mLlNormalOption'"), R.id.ll_normal_option, "field 'mLlNormalOption'");
    target.mTvOptionListTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_option_list_tips, "field 'mTvOptionListTips'"), R.id.tv_option_list_tips, "field 'mTvOptionListTips'");
    target.mSbUserCanAddOption = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_user_can_add_option, "field 'mSbUserCanAddOption'"), R.id.sb_user_can_add_option, "field 'mSbUserCanAddOption'");
    target.mRlUserCanAddOption = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_user_can_add_option, "field 'mRlUserCanAddOption'"), R.id.rl_user_can_add_option, "field 'mRlUserCanAddOption'");
    // The same unbinder that the base bind created is returned, so one unbind call clears both the
    // base fields and the fields set here.
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overriding this is what makes the base bind create the subclass unbinder; without it, the
    // option fields would not be cleared on unbind.
    return new InnerUnbinder<T>(target);
  }

  /**
   * Unbinder that extends the base one so that clearing runs up the class chain: base fields
   * first, then this fragment's fields.
   */
  protected static class InnerUnbinder<T extends WorksheetOptionFildeFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base cleanup runs before the subclass nulls its own fields, matching the order used in
      // bind.
      super.unbind(target);
      target.mTvFiledTextValueTitle = null;
      target.mRbDropDown = null;
      target.mRbSingleBox = null;
      target.mRadioGroup = null;
      target.mLlSelectRadioDropType = null;
      target.mSbUserColorCheckbox = null;
      target.mRecyclerView = null;
      target.mTvAddFile = null;
      target.mSbInputMust = null;
      target.mTypeDivider = null;
      target.mLlNotAllowSame = null;
      target.mRlUserColor = null;
      target.mLlNormalOption = null;
      target.mTvOptionListTips = null;
      target.mSbUserCanAddOption = null;
      target.mRlUserCanAddOption = null;
    }
  }
}
