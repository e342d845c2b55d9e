/*
 * Binds the card fragment's radio group, four radio buttons, two switches and their containers
 * from the inflated layout onto the fragment's fields, and clears them again on unbind. Both bind
 * and InnerUnbinder.unbind call the superclass first, so the base fragment's views and these views
 * are handled in the same call.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetCardFiledFragment$$ViewBinder<T extends WorksheetCardFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The result is cast to this class's InnerUnbinder. The cast holds when the base bind obtains
    // its unbinder through the createUnbinder override below, which is also what makes unbind
    // clear these extra fields.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // findRequiredView fails with an error naming the field when the layout has no view with that
    // id, so every id here must exist in the fragment's layout.
    target.mRadioGroup = (RadioGroup) finder.castView((View)finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
    target.mSbSubmitConfirm = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'"), R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    target.mRbId = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_id, "field 'mRbId'"), R.id.rb_id, "field 'mRbId'");
    target.mRbPassport = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_passport, "field 'mRbPassport'"), R.id.rb_passport, "field 'mRbPassport'");
    target.mRbHkPass = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_hk_pass, "field 'mRbHkPass'"), R.id.rb_hk_pass, "field 'mRbHkPass'");
    target.mRbTwPass = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_tw_pass, "field 'mRbTwPass'"), R.id.rb_tw_pass, "field 'mRbTwPass'");
    target.mRlSubmitConfirm = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_submit_confirm, "field 'mRlSubmitConfirm'"), R.id.rl_submit_confirm, "field 'mRlSubmitConfirm'");
    target.mSbNotAllowSame = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'"), R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mLlNotAllowSame = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Returning the subclass unbinder ensures that unbinding clears the card-specific fields as
    // well as the base ones.
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetCardFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // Nulling each view field after the base cleanup drops the fragment's references to the
      // views once they are unbound.
      target.mRadioGroup = null;
      target.mSbSubmitConfirm = null;
      target.mRbId = null;
      target.mRbPassport = null;
      target.mRbHkPass = null;
      target.mRbTwPass = null;
      target.mRlSubmitConfirm = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
    }
  }
}
