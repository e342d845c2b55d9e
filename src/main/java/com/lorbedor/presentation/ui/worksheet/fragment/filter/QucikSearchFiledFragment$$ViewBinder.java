/*
 * Binds the quick-filter fragment's recycler view, reset and confirm labels and bottom bar from
 * the inflated view, and returns an unbinder that nulls those four fields. findRequiredView fails
 * when any id is missing from the layout. bind must run before the fields are read, and the
 * unbinder works only once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QucikSearchFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.QucikSearchFiledFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the protected createUnbinder hook, so a subclass can return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerViewQuickFilters = (RecyclerView) finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view_quick_filters, "field 'mRecyclerViewQuickFilters'"), R.id.recycler_view_quick_filters, "field 'mRecyclerViewQuickFilters'");
    target.mTvReset = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_reset, "field 'mTvReset'"), R.id.tv_reset, "field 'mTvReset'");
    target.mTvConfirm = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'"), R.id.tv_confirm, "field 'mTvConfirm'");
    target.mLlBottom = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.QucikSearchFiledFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call clears target, so a second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerViewQuickFilters = null;
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mLlBottom = null;
    }
  }
}
