/*
 * Binds the auto-number field fragment's own views with Butter Knife after the base binder has
 * bound the shared ones, and its unbinder clears those same fields again. Binding and clearing
 * cover the same eleven fields, so adding a view means adding it in both places.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetAutoNumberFieldFragment$$ViewBinder<T extends WorksheetAutoNumberFieldFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binder runs first and builds the unbinder through createUnbinder below, so the cast
    // to this class's InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // Each lookup is required: if the id is missing from the inflated layout, findRequiredView
    // fails and names the quoted field. castView fails the same way if the view is not of the
    // field's type.
    target.mTvFiledTextValueTitle = finder.castView(finder.findRequiredView(source, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'"), R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    // The divider field is a plain View, so no castView step is needed here.
    target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mRbAutoNumber = finder.castView(finder.findRequiredView(source, R.id.rb_auto_number, "field 'mRbAutoNumber'"), R.id.rb_auto_number, "field 'mRbAutoNumber'");
    target.mRbCustomNumDigit = finder.castView(finder.findRequiredView(source, R.id.rb_custom_num_digit, "field 'mRbCustomNumDigit'"), R.id.rb_custom_num_digit, "field 'mRbCustomNumDigit'");
    target.mRgNumStyle = finder.castView(finder.findRequiredView(source, R.id.rg_num_style, "field 'mRgNumStyle'"), R.id.rg_num_style, "field 'mRgNumStyle'");
    target.mLlNumStyle = finder.castView(finder.findRequiredView(source, R.id.ll_num_style, "field 'mLlNumStyle'"), R.id.ll_num_style, "field 'mLlNumStyle'");
    target.mTvDigitName = finder.castView(finder.findRequiredView(source, R.id.tv_digit_name, "field 'mTvDigitName'"), R.id.tv_digit_name, "field 'mTvDigitName'");
    target.mTvDigitNum = finder.castView(finder.findRequiredView(source, R.id.tv_digit_num, "field 'mTvDigitNum'"), R.id.tv_digit_num, "field 'mTvDigitNum'");
    target.mRlCustomDigit = finder.castView(finder.findRequiredView(source, R.id.rl_custom_digit, "field 'mRlCustomDigit'"), R.id.rl_custom_digit, "field 'mRlCustomDigit'");
    target.mRlInputMust = finder.castView(finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'"), R.id.rl_input_must, "field 'mRlInputMust'");
    target.mLlNotAllowSame = finder.castView(finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    // The same unbinder is returned for the fragment to keep and to call unbind on when its view
    // is destroyed.
    return unbinder;
  }

  /**
   * Overridden so the base bind creates an unbinder that also knows this class's fields.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Unbinder for this fragment type; it carries the target given to its constructor.
   */
  protected static class InnerUnbinder<T extends WorksheetAutoNumberFieldFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The base fields are cleared before this class's fields.
      super.unbind(target);

      // Each field set in bind is nulled here, so stale views are not used after the view is
      // destroyed.
      target.mTvFiledTextValueTitle = null;
      target.mVDivider = null;
      target.mRbAutoNumber = null;
      target.mRbCustomNumDigit = null;
      target.mRgNumStyle = null;
      target.mLlNumStyle = null;
      target.mTvDigitName = null;
      target.mTvDigitNum = null;
      target.mRlCustomDigit = null;
      target.mRlInputMust = null;
      target.mLlNotAllowSame = null;
    }
  }
}
