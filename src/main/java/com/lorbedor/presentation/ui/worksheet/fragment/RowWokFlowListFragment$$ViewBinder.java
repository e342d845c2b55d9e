/*
 * Binds the three views of a RowWokFlowListFragment by id and clears them later. bind() finds
 * recycler_view, layout_no_data and swipe_refresh under source and casts each one to its field's
 * type. It returns an InnerUnbinder that keeps the fragment until unbind() nulls those fields
 * once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class RowWokFlowListFragment$$ViewBinder<T extends RowWokFlowListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing from source. The "field 'mRecyclerView'" text
    // names the field in that failure and in any cast error.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mEmpty = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_no_data, "field 'mEmpty'"), R.id.layout_no_data, "field 'mEmpty'");
    target.mSwipeRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RowWokFlowListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected hook, so a subclass binder can clear extra fields while target is still held.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mEmpty = null;
      target.mSwipeRefresh = null;
    }
  }
}
