/*
 * Binds the five digit radio buttons, their RadioGroup and the tips TextView of
 * SelectAutoNumberDigitActivity from the given source. It returns an unbinder that clears the same
 * seven fields. Every lookup goes through findRequiredView, so a layout missing any of these ids
 * fails at bind time with the field named in the message. createUnbinder is the hook a subclass
 * can override, and the unbinder works only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectAutoNumberDigitActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.SelectAutoNumberDigitActivity>
        implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView casts the found view to DrawableBoundsRadioButton and passes along the id and field
    // description for its error message.
    target.mRbTwoDigit = (com.lorbedor.presentation.util.view.DrawableBoundsRadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_two_digit, "field 'mRbTwoDigit'"), R.id.rb_two_digit, "field 'mRbTwoDigit'");
    target.mRbThreeDigit = (com.lorbedor.presentation.util.view.DrawableBoundsRadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_three_digit, "field 'mRbThreeDigit'"), R.id.rb_three_digit, "field 'mRbThreeDigit'");
    target.mRbFourDigit = (com.lorbedor.presentation.util.view.DrawableBoundsRadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_four_digit, "field 'mRbFourDigit'"), R.id.rb_four_digit, "field 'mRbFourDigit'");
    target.mRbFiveDigit = (com.lorbedor.presentation.util.view.DrawableBoundsRadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_five_digit, "field 'mRbFiveDigit'"), R.id.rb_five_digit, "field 'mRbFiveDigit'");
    target.mRbSixDigit = (com.lorbedor.presentation.util.view.DrawableBoundsRadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_six_digit, "field 'mRbSixDigit'"), R.id.rb_six_digit, "field 'mRbSixDigit'");
    target.mRgNumDigit = (android.widget.RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rg_num_digit, "field 'mRgNumDigit'"), R.id.rg_num_digit, "field 'mRgNumDigit'");
    target.mTvDigitTips = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_digit_tips, "field 'mTvDigitTips'"), R.id.tv_digit_tips, "field 'mTvDigitTips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.SelectAutoNumberDigitActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind; target is nulled after the first one so the activity is no
      // longer held.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This method must null every field that bind assigns. A field added to bind without a
     * matching line here keeps its view after unbind.
     */
    protected void unbind(T target) {
      target.mRbTwoDigit = null;
      target.mRbThreeDigit = null;
      target.mRbFourDigit = null;
      target.mRbFiveDigit = null;
      target.mRbSixDigit = null;
      target.mRgNumDigit = null;
      target.mTvDigitTips = null;
    }
  }
}
