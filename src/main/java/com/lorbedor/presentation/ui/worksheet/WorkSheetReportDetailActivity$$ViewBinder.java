/*
 * Copies each required view of the report detail layout into the matching field of a
 * WorkSheetReportDetailActivity, and returns an Unbinder that later clears those same fields. bind
 * looks up every id in the given source, casts the view to the field's declared type and assigns
 * it in a fixed order; the string passed with each id names the field in Butter Knife's error
 * message if the view is absent or of the wrong type. createUnbinder supplies the InnerUnbinder,
 * whose unbind nulls every field set here and may run only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.wdullaer.materialdatetimepicker.VerticalTextView;

// Generated code from Butter Knife. Do not modify!
public class WorkSheetReportDetailActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivity> implements ViewBinder<T> {
  /**
   * Each of the 21 bindings is a findRequiredView and castView pair, so a single missing id or
   * mismatched view class stops binding with an exception and leaves the later fields unset.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_report_name, "field 'mTvReportName'");
    target.mTvReportName = finder.<TextView>castView(view, R.id.tv_report_name, "field 'mTvReportName'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'mTvPeriod'");
    target.mTvPeriod = finder.<TextView>castView(view, R.id.tv_period, "field 'mTvPeriod'");
    view = finder.findRequiredView(source, R.id.tv_particle_size, "field 'mTvParticleSize'");
    target.mTvParticleSize = finder.<TextView>castView(view, R.id.tv_particle_size, "field 'mTvParticleSize'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'");
    target.mLlError = finder.<LinearLayout>castView(view, R.id.ll_error, "field 'mLlError'");
    view = finder.findRequiredView(source, R.id.tv_data_filed_name, "field 'mTvDataFiledName'");
    target.mTvDataFiledName = finder.<TextView>castView(view, R.id.tv_data_filed_name, "field 'mTvDataFiledName'");
    view = finder.findRequiredView(source, R.id.tv_data_filed_value, "field 'mTvDataFiledValue'");
    target.mTvDataFiledValue = finder.<TextView>castView(view, R.id.tv_data_filed_value, "field 'mTvDataFiledValue'");
    view = finder.findRequiredView(source, R.id.iv_data_percent, "field 'mIvDataPercent'");
    target.mIvDataPercent = finder.<ImageView>castView(view, R.id.iv_data_percent, "field 'mIvDataPercent'");
    view = finder.findRequiredView(source, R.id.tv_data_percent, "field 'mTvDataPercent'");
    target.mTvDataPercent = finder.<TextView>castView(view, R.id.tv_data_percent, "field 'mTvDataPercent'");
    view = finder.findRequiredView(source, R.id.ll_data_percent, "field 'mLlDataPercent'");
    target.mLlDataPercent = finder.<LinearLayout>castView(view, R.id.ll_data_percent, "field 'mLlDataPercent'");
    view = finder.findRequiredView(source, R.id.data_number_chart, "field 'mDataNumberChart'");
    target.mDataNumberChart = finder.<LinearLayout>castView(view, R.id.data_number_chart, "field 'mDataNumberChart'");
    view = finder.findRequiredView(source, R.id.line_chart, "field 'mLineChart'");
    target.mLineChart = finder.<LineChart>castView(view, R.id.line_chart, "field 'mLineChart'");
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'mBarChart'");
    target.mBarChart = finder.<BarChart>castView(view, R.id.bar_chart, "field 'mBarChart'");
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'mPieChart'");
    target.mPieChart = finder.<PieChart>castView(view, R.id.pie_chart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.rl_chart_body, "field 'mRlChartBody'");
    target.mRlChartBody = finder.<RelativeLayout>castView(view, R.id.rl_chart_body, "field 'mRlChartBody'");
    view = finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit'");
    target.mIvExit = finder.<ImageView>castView(view, R.id.iv_exit, "field 'mIvExit'");
    view = finder.findRequiredView(source, R.id.ll_chart_top, "field 'mLlChartTop'");
    target.mLlChartTop = finder.<LinearLayout>castView(view, R.id.ll_chart_top, "field 'mLlChartTop'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    // The view behind iv_filter is cast to DrawableBoundsTextView rather than ImageView, so the
    // layout must declare that class for this id.
    target.mIvFilter = finder.<DrawableBoundsTextView>castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend, "field 'mRecyclerViewLegend'");
    target.mRecyclerViewLegend = finder.<RecyclerView>castView(view, R.id.recycler_view_legend, "field 'mRecyclerViewLegend'");
    view = finder.findRequiredView(source, R.id.tv_yaxis_name, "field 'mTvYaxisName'");
    // tv_yaxis_name must be a VerticalTextView from the date-time picker library, matching the
    // field type in the activity.
    target.mTvYaxisName = finder.<VerticalTextView>castView(view, R.id.tv_yaxis_name, "field 'mTvYaxisName'");
    view = finder.findRequiredView(source, R.id.tv_xaxis_name, "field 'mTvXaxisName'");
    target.mTvXaxisName = finder.<TextView>castView(view, R.id.tv_xaxis_name, "field 'mTvXaxisName'");
    // The unbinder is made before any lookup but only returned once every field has been assigned.
    return unbinder;
  }

  /**
   * Simplest implementation of {@link Unbinder} that nulls-out all views in {@link #unbind()}.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivity> implements Unbinder {
    /**
     * Cleared to null after the first unbind so a second call can be detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses change only which fields are cleared, through unbind(T), not the
     * once-only guard around it.
     */
    @Override public final void unbind() {
      // A repeated call fails here instead of silently clearing an already released target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference also lets the activity be collected even if the unbinder is still
      // held.
      target = null;
    }

    /**
     * Nulls the same 21 fields bind assigned; a field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.mTvReportName = null;
      target.mTvPeriod = null;
      target.mTvParticleSize = null;
      target.mLlError = null;
      target.mTvDataFiledName = null;
      target.mTvDataFiledValue = null;
      target.mIvDataPercent = null;
      target.mTvDataPercent = null;
      target.mLlDataPercent = null;
      target.mDataNumberChart = null;
      target.mLineChart = null;
      target.mBarChart = null;
      target.mPieChart = null;
      target.mRlChartBody = null;
      target.mIvExit = null;
      target.mLlChartTop = null;
      target.mIvFilter = null;
      target.mRecyclerView = null;
      target.mRecyclerViewLegend = null;
      target.mTvYaxisName = null;
      target.mTvXaxisName = null;
    }
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
