/*
 * Ties the fragment's list field to its layout view when bind is called, and returns an Unbinder
 * that clears that field again, so the view is not held after it is gone.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleMemberFragment$$ViewBinder<T extends ScheduleMemberFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Looks up rv_fragment_schedule_member in source and casts it to the field's type; Butter
    // Knife's findRequiredView throws when the view is absent, naming the field in its message.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_fragment_schedule_member, "field 'mRecyclerView'"), R.id.rv_fragment_schedule_member, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleMemberFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here rather than
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Holds the per-field clearing, kept apart from unbind() so a subclass can override it to
     * clear more fields.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
