/*
 * Finds the single header text view of a ScheduleListHeaderAdapterItem by resource id and writes
 * it into the item's field of the same name. It returns an Unbinder that clears that field again;
 * bind and unbind must always cover the same field.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleListHeaderAdapterItem$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListHeaderAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Protected so a subclass binder can supply an unbinder that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_schedule_list_header, "field 'mTvScheduleListHeader'");
    target.mTvScheduleListHeader = (TextView) finder.castView(view, R.id.tv_schedule_list_header, "field 'mTvScheduleListHeader'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListHeaderAdapterItem> implements Unbinder {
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
      // Dropping this reference lets the header's view hierarchy be collected once the item is
      // unbound.
      target.mTvScheduleListHeader = null;
    }
  }
}
