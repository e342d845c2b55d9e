/*
 * Looks up the fragment's three required views in the given source by resource id, casts each to
 * its declared type and stores it on the target fragment. It then returns an unbinder that later
 * sets those same fields back to null. The bind step and the unbinder share only the target
 * reference, and the unbinder works once: a second unbind finds the target already cleared and
 * throws.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class ScheduleCalendarFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field description is passed to both the lookup and the cast, so a missing id or a view
    // of the wrong type can be reported by field name.
    target.rvSchedule = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_frag_schedule_calendar, "field 'rvSchedule'"), R.id.rv_frag_schedule_calendar, "field 'rvSchedule'");
    target.mRelativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_frag_calendar_container, "field 'mRelativeLayout'"), R.id.rl_frag_calendar_container, "field 'mRelativeLayout'");
    target.mMcv = (MaterialCalendarView) finder.castView((View) finder.findRequiredView(source, R.id.mcv, "field 'mMcv'"), R.id.mcv, "field 'mMcv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing the target after the first call makes a repeated unbind fail here, instead of
      // nulling the fields of a released fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This is a protected hook, so a subclass can null extra fields; the final unbind() still
     * guards it and clears the target.
     */
    protected void unbind(T target) {
      target.rvSchedule = null;
      target.mRelativeLayout = null;
      target.mMcv = null;
    }
  }
}
