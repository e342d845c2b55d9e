/*
 * Connects WorksheetRecordSortFragment's back icon, three time-sort radio buttons, field list and
 * radio group to views looked up by id in the given source. It returns an unbinder that later
 * nulls those same fields. Each lookup is required, so bind can only run once the layout exists.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetRecordSortFragment$$ViewBinder<T extends WorksheetRecordSortFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first and holds the target, so unbind clears exactly the fields
    // assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds a required view, failing with the quoted field name if the id is absent,
    // then casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_create_time_new, "field 'mTvCreateTimeNew'");
    target.mTvCreateTimeNew = finder.castView(view, R.id.tv_create_time_new, "field 'mTvCreateTimeNew'");
    view = finder.findRequiredView(source, R.id.tv_create_time_old, "field 'mTvCreateTimeOld'");
    target.mTvCreateTimeOld = finder.castView(view, R.id.tv_create_time_old, "field 'mTvCreateTimeOld'");
    view = finder.findRequiredView(source, R.id.tv_latest_change, "field 'mTvLatestChange'");
    target.mTvLatestChange = finder.castView(view, R.id.tv_latest_change, "field 'mTvLatestChange'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetRecordSortFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops every view reference so the fragment keeps nothing from a destroyed hierarchy.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mTvCreateTimeNew = null;
      target.mTvCreateTimeOld = null;
      target.mTvLatestChange = null;
      target.mRecyclerView = null;
      target.mRadioGroup = null;
    }
  }
}
