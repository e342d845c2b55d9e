/*
 * Looks up the category ListView by id in the inflated layout and stores it in lvScheduleCategory.
 * It returns an unbinder that clears the field again. The lookup is required, so a layout without
 * that id makes bind fail with a message naming the field.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleCategorySelectActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookup and keeps the target until unbind clears it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_frag_schedule_category, "field 'lvScheduleCategory'");
    target.lvScheduleCategory = (ListView) finder.castView(view, R.id.lv_frag_schedule_category, "field 'lvScheduleCategory'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: target is nulled after the first call, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Only the bound list field is cleared.
      target.lvScheduleCategory = null;
    }
  }
}
