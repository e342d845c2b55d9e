/*
 * Binds the fragment's refresh layout, recycler view and optional no-permission view from the
 * inflated view by id. It returns an unbinder that clears those same three fields. bind must run
 * before the fields are used, and each returned unbinder may be used only once.
 */
package com.lorbedor.presentation.ui.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class BaseLoadMoreFragment$$ViewBinder<T extends BaseLoadMoreFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description when the id is absent, so the layout
    // must contain both the refresh layout and the recycler.
    view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.rfl_common_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_common_recycler, "field 'mRecyclerView'");
    // The no-permission lookup is optional, so mNoPermission can end up null for layouts without
    // that id.
    target.mNoPermission = (LinearLayout) finder.castView((View) finder.findOptionalView(source, R.id.no_permission, null), R.id.no_permission, "field 'mNoPermission'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simple unbinder that just calls through to the original unbind method.
   */
  public static class InnerUnbinder<T extends BaseLoadMoreFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that drops the view references so the fragment holds no views once its view
     * is destroyed.
     */
    protected void unbind(T target) {
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNoPermission = null;
    }
  }
}
