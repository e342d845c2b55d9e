/*
 * Connects each view field of the report detail fragment to its widget in an inflated layout, and
 * releases those fields again later. bind looks up every id in the source through the finder,
 * casts the widget to the field's type and stores it on the target. It then returns an unbinder
 * that holds the target, and the unbinder's unbind nulls the same set of fields. A second unbind
 * call on the same unbinder fails, because the held target is cleared after the first call.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.webkit.WebView;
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
import com.wdullaer.materialdatetimepicker.VerticalTextView;

public class WorkSheetReportDetailFragment$$ViewBinder<T extends WorkSheetReportDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but returned only after every field is set. If any lookup
    // throws, the caller gets no unbinder and some fields may already be filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each binding goes through findRequiredView, so an id absent from the layout aborts binding
    // with an error that names the field. castView then checks the widget type; for example,
    // tv_report_name must be a TextView.
    target.mTvReportName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_report_name, "field 'mTvReportName'"), R.id.tv_report_name, "field 'mTvReportName'");
    target.mIvExit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit'"), R.id.iv_exit, "field 'mIvExit'");
    target.mTvPeriod = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_period, "field 'mTvPeriod'"), R.id.tv_period, "field 'mTvPeriod'");
    target.mTvParticleSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_particle_size, "field 'mTvParticleSize'"), R.id.tv_particle_size, "field 'mTvParticleSize'");
    target.mIvFilter = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'"), R.id.iv_filter, "field 'mIvFilter'");
    target.mLlChartTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_chart_top, "field 'mLlChartTop'"), R.id.ll_chart_top, "field 'mLlChartTop'");
    target.mRecyclerViewLegend = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_legend, "field 'mRecyclerViewLegend'"), R.id.recycler_view_legend, "field 'mRecyclerViewLegend'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mLlError = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'"), R.id.ll_error, "field 'mLlError'");
    target.mTvDataFiledName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_data_filed_name, "field 'mTvDataFiledName'"), R.id.tv_data_filed_name, "field 'mTvDataFiledName'");
    target.mTvDataFiledValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_data_filed_value, "field 'mTvDataFiledValue'"), R.id.tv_data_filed_value, "field 'mTvDataFiledValue'");
    target.mIvDataPercent = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_data_percent, "field 'mIvDataPercent'"), R.id.iv_data_percent, "field 'mIvDataPercent'");
    target.mTvDataPercent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_data_percent, "field 'mTvDataPercent'"), R.id.tv_data_percent, "field 'mTvDataPercent'");
    target.mLlDataPercent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_data_percent, "field 'mLlDataPercent'"), R.id.ll_data_percent, "field 'mLlDataPercent'");
    target.mDataNumberChart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.data_number_chart, "field 'mDataNumberChart'"), R.id.data_number_chart, "field 'mDataNumberChart'");
    target.mLineChart = (LineChart) finder.castView((View) finder.findRequiredView(source, R.id.line_chart, "field 'mLineChart'"), R.id.line_chart, "field 'mLineChart'");
    target.mBarChart = (BarChart) finder.castView((View) finder.findRequiredView(source, R.id.bar_chart, "field 'mBarChart'"), R.id.bar_chart, "field 'mBarChart'");
    target.mPieChart = (PieChart) finder.castView((View) finder.findRequiredView(source, R.id.pie_chart, "field 'mPieChart'"), R.id.pie_chart, "field 'mPieChart'");
    // The y-axis caption is a VerticalTextView from the date-picker library, so the layout must
    // declare that class at tv_yaxis_name or this cast fails.
    target.mTvYaxisName = (VerticalTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yaxis_name, "field 'mTvYaxisName'"), R.id.tv_yaxis_name, "field 'mTvYaxisName'");
    target.mTvXaxisName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_xaxis_name, "field 'mTvXaxisName'"), R.id.tv_xaxis_name, "field 'mTvXaxisName'");
    target.mRlChartBody = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_chart_body, "field 'mRlChartBody'"), R.id.rl_chart_body, "field 'mRlChartBody'");
    target.mIvPreviousTable = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_previous_table, "field 'mIvPreviousTable'"), R.id.iv_previous_table, "field 'mIvPreviousTable'");
    target.mIvNextTable = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_next_table, "field 'mIvNextTable'"), R.id.iv_next_table, "field 'mIvNextTable'");
    // This field is cast to LinearLayout, so the layout element with id rl_pre_next must be a
    // LinearLayout for binding to succeed.
    target.mRlPreNext = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_pre_next, "field 'mRlPreNext'"), R.id.rl_pre_next, "field 'mRlPreNext'");
    target.mTvTotalOfNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_of_num, "field 'mTvTotalOfNum'"), R.id.tv_total_of_num, "field 'mTvTotalOfNum'");
    target.mRecyclerViewLegendLeft = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_legend_left, "field 'mRecyclerViewLegendLeft'"), R.id.recycler_view_legend_left, "field 'mRecyclerViewLegendLeft'");
    target.mRecyclerViewLegendRight = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_legend_right, "field 'mRecyclerViewLegendRight'"), R.id.recycler_view_legend_right, "field 'mRecyclerViewLegendRight'");
    target.mRecyclerViewLegendBottom = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_legend_bottom, "field 'mRecyclerViewLegendBottom'"), R.id.recycler_view_legend_bottom, "field 'mRecyclerViewLegendBottom'");
    // The chart WebView is bound like the other widgets; the fragment configures its settings
    // afterwards, in setView.
    target.mWebviewChart = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview_chart, "field 'mWebviewChart'"), R.id.webview_chart, "field 'mWebviewChart'");
    target.mIvFullScreenWebview = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_full_screen_webview, "field 'mIvFullScreenWebview'"), R.id.iv_full_screen_webview, "field 'mIvFullScreenWebview'");
    target.mLlWebviewChart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_webview_chart, "field 'mLlWebviewChart'"), R.id.ll_webview_chart, "field 'mLlWebviewChart'");
    target.mLlOriginChart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_origin_chart, "field 'mLlOriginChart'"), R.id.ll_origin_chart, "field 'mLlOriginChart'");
    target.mIvShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'"), R.id.iv_share, "field 'mIvShare'");
    return unbinder;
  }

  /**
   * Factory hook: a subclass can return its own InnerUnbinder subclass so that extra fields are
   * cleared on unbind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment only until unbind runs, then drops the reference, so the unbinder itself
   * keeps neither the fragment nor its views reachable.
   */
  protected static class InnerUnbinder<T extends WorkSheetReportDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Reads the field into a local so that the null check and the clearing both work on the same
      // value.
      T target = this.target;
      // Guards against a double release: the second call finds the target null and throws instead
      // of clearing anything.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload does the actual clearing; subclass overrides of it can clear
      // additional fields.
      unbind(target);
      // The reference is dropped only after clearing completes, so if clearing throws, the
      // unbinder still holds the target.
      this.target = null;
    }

    /**
     * Sets every field that bind filled back to null. This lets the destroyed view hierarchy be
     * collected while the fragment object itself stays alive.
     */
    protected void unbind(T target) {
      target.mTvReportName = null;
      target.mIvExit = null;
      target.mTvPeriod = null;
      target.mTvParticleSize = null;
      target.mIvFilter = null;
      target.mLlChartTop = null;
      target.mRecyclerViewLegend = null;
      target.mRecyclerView = null;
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
      target.mTvYaxisName = null;
      target.mTvXaxisName = null;
      target.mRlChartBody = null;
      target.mIvPreviousTable = null;
      target.mIvNextTable = null;
      target.mRlPreNext = null;
      target.mTvTotalOfNum = null;
      target.mRecyclerViewLegendLeft = null;
      target.mRecyclerViewLegendRight = null;
      target.mRecyclerViewLegendBottom = null;
      target.mWebviewChart = null;
      target.mIvFullScreenWebview = null;
      target.mLlWebviewChart = null;
      target.mLlOriginChart = null;
      target.mIvShare = null;
    }
  }
}
