/*
 * View binder for ScheduleActivity. bind first lets the BaseModuleActivity binder attach its own
 * views and create the unbinder. It then looks up the required fl_schedule_layout FrameLayout and
 * assigns it to mFlScheduleLayout. Unbinding clears the base fields first and then this one.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ScheduleActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleActivity> extends com.lorbedor.presentation.ui.base.BaseModuleActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // findRequiredView fails, naming the field in its message, when the layout has no
    // fl_schedule_layout view.
    target.mFlScheduleLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_schedule_layout, "field 'mFlScheduleLayout'"), R.id.fl_schedule_layout, "field 'mFlScheduleLayout'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleActivity> extends com.lorbedor.presentation.ui.base.BaseModuleActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mFlScheduleLayout = null;
    }
  }
}
