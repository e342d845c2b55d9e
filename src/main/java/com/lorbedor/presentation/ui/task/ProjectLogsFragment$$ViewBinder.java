/*
 * Binds and releases the single RecyclerView field of ProjectLogsFragment through ButterKnife.
 * bind looks up the view with id id_stickynavlayout_innerscrollview in the given source, casts it
 * and stores it in mRecyclerView. It then returns an InnerUnbinder holding the fragment, and
 * calling unbind on that object clears the field again.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectLogsFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.task.ProjectLogsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the layout lacks this id, and the
    // description string names the field in that failure.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.ProjectLogsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws, so each unbinder works only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
