/*
 * Binds the five views of ScheduleSelectActivity's layout to its package-private fields, and
 * returns an unbinder that clears them again. bind looks up each view by resource id in the given
 * source, casts it to the field's widget type and assigns it. The returned InnerUnbinder keeps the
 * target until unbind sets the same five fields to null.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleSelectActivity$$ViewBinder<T extends ScheduleSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return an unbinder that also clears
    // fields of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with a message that names the field when the id is missing from the
    // source, so a layout without any one of these views stops binding here.
    target.mTvScheduleCreate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_schedule_create, "field 'mTvScheduleCreate'"), R.id.tv_schedule_create, "field 'mTvScheduleCreate'");
    target.mLlScheduleSelectTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_schedule_select_title, "field 'mLlScheduleSelectTitle'"), R.id.ll_schedule_select_title, "field 'mLlScheduleSelectTitle'");
    target.mLlScheduleSelectContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_schedule_select_container, "field 'mLlScheduleSelectContainer'"), R.id.ll_schedule_select_container, "field 'mLlScheduleSelectContainer'");
    target.mTvLoadFrontSchedule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_load_front_schedule, "field 'mTvLoadFrontSchedule'"), R.id.tv_load_front_schedule, "field 'mTvLoadFrontSchedule'");
    target.mFlScheduleLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_schedule_layout, "field 'mFlScheduleLayout'"), R.id.fl_schedule_layout, "field 'mFlScheduleLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleSelectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference also serves as the bound flag: after the first unbind it is null, so
      // a second call throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvScheduleCreate = null;
      target.mLlScheduleSelectTitle = null;
      target.mLlScheduleSelectContainer = null;
      target.mTvLoadFrontSchedule = null;
      target.mFlScheduleLayout = null;
    }
  }
}
