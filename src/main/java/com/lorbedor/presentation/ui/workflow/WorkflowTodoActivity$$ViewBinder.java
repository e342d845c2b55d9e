/*
 * Binds the three views that WorkflowTodoActivity declares, using ButterKnife. bind finds each
 * required view by id under the source, casts it to the field's type and stores it on the target.
 * It then returns an unbinder that nulls those same fields. The unbinder holds the target only
 * until its first unbind.
 */
package com.lorbedor.presentation.ui.workflow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class WorkflowTodoActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required view whose id is missing from the layout makes binding fail, and the message
    // names the field given here.
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.rv_common_recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRfLayout'");
    target.mRfLayout = finder.castView(view, R.id.rfl_common_layout, "field 'mRfLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first call, a second unbind throws instead of nulling
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecycler = null;
      target.mLayoutEmpty = null;
      target.mRfLayout = null;
    }
  }
}
