/*
 * Binds the fragment's recycler view from its inflated layout and clears it again on unbind. bind
 * looks up the required view by id, casts it, and returns an InnerUnbinder that holds the fragment
 * until unbind is called.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleFilesFragment$$ViewBinder<T extends ScheduleFilesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is missing from the source. The field description is passed
    // so that the failure can name the field.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_schedule_files, "field 'mRecyclerView'"), R.id.rv_schedule_files, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleFilesFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target null and throws, so each unbinder clears its bindings only once.
     * Nulling target also releases the fragment.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so that a subclass binder can clear further fields in the same pass.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
