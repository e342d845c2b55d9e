/*
 * Connects WorksheetRecordSortFragment2's title, two direction radio buttons, their radio group,
 * top bar and back icon to views looked up by id in the given source. It returns an unbinder that
 * later nulls those same fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetRecordSortFragment2$$ViewBinder<T extends WorksheetRecordSortFragment2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first and holds the target, so unbind clears exactly the fields set
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds a required view, failing with the quoted field name if it is absent, then
    // casts it to the field's type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rb_value1, "field 'mRbValue1'");
    target.mRbValue1 = finder.castView(view, R.id.rb_value1, "field 'mRbValue1'");
    view = finder.findRequiredView(source, R.id.rb_value2, "field 'mRbValue2'");
    target.mRbValue2 = finder.castView(view, R.id.rb_value2, "field 'mRbValue2'");
    view = finder.findRequiredView(source, R.id.radio, "field 'mRadio'");
    target.mRadio = finder.castView(view, R.id.radio, "field 'mRadio'");
    view = finder.findRequiredView(source, R.id.fl_top, "field 'mFlTop'");
    target.mFlTop = finder.castView(view, R.id.fl_top, "field 'mFlTop'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetRecordSortFragment2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so unbinding twice throws an IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops every view reference so nothing from a destroyed view is kept.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mRbValue1 = null;
      target.mRbValue2 = null;
      target.mRadio = null;
      target.mFlTop = null;
      target.mIvBack = null;
    }
  }
}
