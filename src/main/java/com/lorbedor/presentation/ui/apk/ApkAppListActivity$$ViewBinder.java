/*
 * Binds the view with id recycler_view into ApkAppListActivity.mRecyclerView and returns an
 * Unbinder that sets the field back to null. The lookup is required, so a layout without
 * recycler_view fails at bind time. The message names mRecyclerView. The unbinder works once, and
 * a second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.apk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkAppListActivity$$ViewBinder<T extends ApkAppListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApkAppListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Drops the activity's reference to the list view so it is not held past unbinding.
      target.mRecyclerView = null;
    }
  }
}
