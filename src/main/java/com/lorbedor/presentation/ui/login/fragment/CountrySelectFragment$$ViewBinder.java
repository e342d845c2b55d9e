/*
 * Binds CountrySelectFragment's recycler and fast-scroller views from a source view by id, and
 * clears them again. bind fails if either required id is missing, and otherwise returns an
 * unbinder that holds the fragment. unbind nulls both fields and then the held reference, so a
 * second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class CountrySelectFragment$$ViewBinder<T extends CountrySelectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRvCommonRecycler = finder.castView((View) finder.findRequiredView(source,R.id.rv_common_recycler, "field 'mRvCommonRecycler'"), R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    target.mFastScroller = finder.castView((View) finder.findRequiredView(source,R.id.fast_scroller, "field 'mFastScroller'"), R.id.fast_scroller, "field 'mFastScroller'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CountrySelectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes any later call hit the already-cleared check.
      target = null;
    }

    protected void unbind(T target) {
      target.mRvCommonRecycler = null;
      target.mFastScroller = null;

    }
  }
}
