/*
 * Binds the swipe-refresh layout and the recycler view of a BaseLoadMoreActivity to the views with
 * the matching ids found in source, and returns an unbinder that clears both fields again. Each
 * view is looked up with findRequiredView and then cast with castView. The unbinder keeps the
 * target only until its first unbind call.
 */
package com.lorbedor.presentation.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class BaseLoadMoreActivity$$ViewBinder<T extends BaseLoadMoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it holds the target; a subclass can override createUnbinder
    // to return an InnerUnbinder subclass that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.rfl_common_layout, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_common_recycler, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends BaseLoadMoreActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so any second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that clears only the two view fields bound above.
     */
    protected void unbind(T target) {
      target.mRefreshLayout = null;
      target.mRecyclerView = null;
    }
  }
}
