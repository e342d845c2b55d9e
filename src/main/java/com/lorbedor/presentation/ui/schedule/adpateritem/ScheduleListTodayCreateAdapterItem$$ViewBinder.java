/*
 * Finds the single date text view of a ScheduleListTodayCreateAdapterItem by resource id and
 * writes it into the item's field of the same name. It returns an Unbinder that clears that field
 * again; this binder and its unbinder must always cover the same field.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleListTodayCreateAdapterItem$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListTodayCreateAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Protected so a subclass binder can supply an unbinder that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_schedule_date_day, "field 'mTvScheduleDateDay'");
    target.mTvScheduleDateDay = (TextView) finder.castView(view, R.id.tv_schedule_date_day, "field 'mTvScheduleDateDay'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListTodayCreateAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the target reference is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Dropping this reference lets the row's views be collected after unbinding.
      target.mTvScheduleDateDay = null;
    }
  }
}
