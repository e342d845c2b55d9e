/*
 * Connects WorkSheetReportFilterActivity's view fields to the views in its layout and clears them
 * again. bind finds each required view in source by id, casts it to the field's type and assigns
 * it, then returns an InnerUnbinder that holds the activity. Calling unbind sets every field back
 * to null and drops the activity, and it works only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorkSheetReportFilterActivity$$ViewBinder<T extends WorkSheetReportFilterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before the lookups; a missing view makes findRequiredView fail, and
    // this unbinder is then not returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRbMonth = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_month, "field 'mRbMonth'"), R.id.rb_month, "field 'mRbMonth'");
    target.mRbWeek = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_week, "field 'mRbWeek'"), R.id.rb_week, "field 'mRbWeek'");
    target.mRbDay = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_day, "field 'mRbDay'"), R.id.rb_day, "field 'mRbDay'");
    target.mRgPartsize = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_partsize, "field 'mRgPartsize'"), R.id.rg_partsize, "field 'mRgPartsize'");
    target.mLlPartsize = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_partsize, "field 'mLlPartsize'"), R.id.ll_partsize, "field 'mLlPartsize'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mLlAddFilterCondition = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_add_filter_condition, "field 'mLlAddFilterCondition'"), R.id.ll_add_filter_condition, "field 'mLlAddFilterCondition'");
    target.mTvDateRangeValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date_range_value, "field 'mTvDateRangeValue'"), R.id.tv_date_range_value, "field 'mTvDateRangeValue'");
    target.mLlDateRange = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_date_range, "field 'mLlDateRange'"), R.id.ll_date_range, "field 'mLlDateRange'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetReportFilterActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws IllegalStateException rather than clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same nine fields bind assigns; a field added to one list must be added to the
     * other.
     */
    protected void unbind(T target) {
      target.mRbMonth = null;
      target.mRbWeek = null;
      target.mRbDay = null;
      target.mRgPartsize = null;
      target.mLlPartsize = null;
      target.mRecyclerView = null;
      target.mLlAddFilterCondition = null;
      target.mTvDateRangeValue = null;
      target.mLlDateRange = null;
    }
  }
}
