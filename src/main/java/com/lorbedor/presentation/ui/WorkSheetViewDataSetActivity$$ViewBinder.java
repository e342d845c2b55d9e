/*
 * Binds six view fields of WorkSheetViewDataSetActivity from the inflated layout and clears them
 * again. bind looks up each view by its resource id through the Finder, casts it to the field's
 * type and stores it on the target, then returns an InnerUnbinder holding that same target.
 * Calling unbind on that object nulls the six fields. The text passed with each id names the field
 * and is used in the Finder's failure message.
 */
package com.lorbedor.presentation.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetViewDataSetActivity$$ViewBinder<T extends WorkSheetViewDataSetActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids, or holding the wrong view type
   * under one, fails here at bind time instead of leaving a null field behind.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    target.mTvFilterValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filter_value, "field 'mTvFilterValue'"), R.id.tv_filter_value, "field 'mTvFilterValue'");
    target.mLlSelectFilter = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_filter, "field 'mLlSelectFilter'"), R.id.ll_select_filter, "field 'mLlSelectFilter'");
    target.mTvShowHideValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_show_hide_value, "field 'mTvShowHideValue'"), R.id.tv_show_hide_value, "field 'mTvShowHideValue'");
    target.mLlSelectShowhide = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_showhide, "field 'mLlSelectShowhide'"), R.id.ll_select_showhide, "field 'mLlSelectShowhide'");
    target.mRecyclerViewSort = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_sort, "field 'mRecyclerViewSort'"), R.id.recycler_view_sort, "field 'mRecyclerViewSort'");
    target.mLlAddSort = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_add_sort, "field 'mLlAddSort'"), R.id.ll_add_sort, "field 'mLlAddSort'");
    return viewBinding;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder that also clears any extra
   * fields it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetViewDataSetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard cannot be skipped: target is set to null after the first clear, which
     * makes a second call throw instead of silently doing nothing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Hook that receives the target before the reference is dropped; it must clear every field
     * that bind assigned.
     */
    protected void unbind(T target) {
      target.mTvFilterValue = null;
      target.mLlSelectFilter = null;
      target.mTvShowHideValue = null;
      target.mLlSelectShowhide = null;
      target.mRecyclerViewSort = null;
      target.mLlAddSort = null;
    }
  }
}
