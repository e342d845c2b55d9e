/*
 * Binds the schedule screen's filter RadioGroup onto the activity after the base binder has bound
 * its own views, and clears that field again on unbind.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class MessageScheduleActivity$$ViewBinder<T extends MessageScheduleActivity> extends MessageBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The superclass bind creates the unbinder through createUnbinder, so this cast holds only
    // because the override below returns this InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // The quoted field name is what the library reports if rg_filter is missing from source or is
    // not a RadioGroup.
    target.mRgFilter = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'"), R.id.rg_filter, "field 'mRgFilter'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageScheduleActivity> extends MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // Runs after the base unbind so the activity stops holding the view.
      target.mRgFilter = null;
    }
  }
}
