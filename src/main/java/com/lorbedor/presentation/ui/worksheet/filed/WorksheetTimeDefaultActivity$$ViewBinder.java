/*
 * Fills the activity's seven view fields from a layout source and returns an unbinder that later
 * nulls them. bind looks up each required view by its resource id through the Finder, casts it to
 * the field's type and assigns it directly. This works because the activity's fields are
 * package-private and this class is in the same package. The returned InnerUnbinder holds the
 * activity until unbind is called once, after which it drops that reference.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetTimeDefaultActivity$$ViewBinder<T extends WorksheetTimeDefaultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field description is what the Finder reports if the id is absent or the view has
    // the wrong type, so binding fails at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rb_none, "field 'mRbNone'");
    target.mRbNone = finder.castView(view, R.id.rb_none, "field 'mRbNone'");
    view = finder.findRequiredView(source, R.id.rb_current, "field 'mRbCurrent'");
    target.mRbCurrent = finder.castView(view, R.id.rb_current, "field 'mRbCurrent'");
    view = finder.findRequiredView(source, R.id.rb_next_day, "field 'mRbNextDay'");
    target.mRbNextDay = finder.castView(view, R.id.rb_next_day, "field 'mRbNextDay'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.rl_designated_time, "field 'mRlDesignatedTime'");
    target.mRlDesignatedTime = finder.castView(view, R.id.rl_designated_time, "field 'mRlDesignatedTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that also clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorksheetTimeDefaultActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the activity holds no views after unbinding.
     */
    protected void unbind(T target) {
      target.mRbNone = null;
      target.mRbCurrent = null;
      target.mRbNextDay = null;
      target.mRadioGroup = null;
      target.mTvValue = null;
      target.mRlDesignatedTime = null;
      target.mTvTitle = null;
    }
  }
}
