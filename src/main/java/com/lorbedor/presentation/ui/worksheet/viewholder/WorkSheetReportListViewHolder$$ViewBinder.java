/*
 * Binds the view holder's layout views to its fields and later clears them, following
 * ButterKnife's ViewBinder contract. bind looks up each id in the source view, casts the view to
 * the field's declared type and stores it on the target. It then returns an InnerUnbinder that
 * keeps a reference to the target. Calling unbind on that object nulls every field that bind
 * assigned and drops the target. bind must therefore run before unbind, and each unbinder can
 * unbind only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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

/**
 * The type parameter accepts subclasses of the view holder, so one binder serves them all. Each
 * assignment in bind corresponds to a BindView annotation on the holder's fields.
 */
public class WorkSheetReportListViewHolder$$ViewBinder<T extends WorkSheetReportListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable factory before any field is touched, so a subclass
    // binder can supply its own InnerUnbinder that already holds the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every line repeats one pattern. findRequiredView throws, naming the field, when the id is
    // absent from the inflated layout. castView throws when the found view is not of the field's
    // type. As a result, a layout edit that removes or retypes one of these views fails here at
    // bind time.
    target.mTvReportName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_report_name, "field 'mTvReportName'"), R.id.tv_report_name, "field 'mTvReportName'");
    target.mLlError = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'"), R.id.ll_error, "field 'mLlError'");
    target.mLlLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_loading, "field 'mLlLoading'"), R.id.ll_loading, "field 'mLlLoading'");
    target.mTvPeriod = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_period, "field 'mTvPeriod'"), R.id.tv_period, "field 'mTvPeriod'");
    target.mTvParticleSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_particle_size, "field 'mTvParticleSize'"), R.id.tv_particle_size, "field 'mTvParticleSize'");
    target.mTvDataFiledName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_data_filed_name, "field 'mTvDataFiledName'"), R.id.tv_data_filed_name, "field 'mTvDataFiledName'");
    target.mTvDataFiledValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_data_filed_value, "field 'mTvDataFiledValue'"), R.id.tv_data_filed_value, "field 'mTvDataFiledValue'");
    target.mTvDataPercent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_data_percent, "field 'mTvDataPercent'"), R.id.tv_data_percent, "field 'mTvDataPercent'");
    target.mDataNumberChart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.data_number_chart, "field 'mDataNumberChart'"), R.id.data_number_chart, "field 'mDataNumberChart'");
    target.mLineChart = (LineChart) finder.castView((View) finder.findRequiredView(source, R.id.line_chart, "field 'mLineChart'"), R.id.line_chart, "field 'mLineChart'");
    target.mBarChart = (BarChart) finder.castView((View) finder.findRequiredView(source, R.id.bar_chart, "field 'mBarChart'"), R.id.bar_chart, "field 'mBarChart'");
    target.mPieChart = (PieChart) finder.castView((View) finder.findRequiredView(source, R.id.pie_chart, "field 'mPieChart'"), R.id.pie_chart, "field 'mPieChart'");
    target.mIvDataPercent = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_data_percent, "field 'mIvDataPercent'"), R.id.iv_data_percent, "field 'mIvDataPercent'");
    target.mLlDataPercent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_data_percent, "field 'mLlDataPercent'"), R.id.ll_data_percent, "field 'mLlDataPercent'");
    target.mLlChartBody = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_chart_body, "field 'mLlChartBody'"), R.id.ll_chart_body, "field 'mLlChartBody'");
    target.mIvFullScreen = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_full_screen, "field 'mIvFullScreen'"), R.id.iv_full_screen, "field 'mIvFullScreen'");
    target.mRecyclerViewLegend = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_legend, "field 'mRecyclerViewLegend'"), R.id.recycler_view_legend, "field 'mRecyclerViewLegend'");
    // The y-axis label is cast to the date-picker library's VerticalTextView, so the layout
    // element with this id must be that class or a subclass of it.
    target.mTvYaxisName = (VerticalTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yaxis_name, "field 'mTvYaxisName'"), R.id.tv_yaxis_name, "field 'mTvYaxisName'");
    target.mTvXaxisName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_xaxis_name, "field 'mTvXaxisName'"), R.id.tv_xaxis_name, "field 'mTvXaxisName'");
    target.mLlChartParticle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_chart_particle, "field 'mLlChartParticle'"), R.id.ll_chart_particle, "field 'mLlChartParticle'");
    target.mTvTotalOfNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_of_num, "field 'mTvTotalOfNum'"), R.id.tv_total_of_num, "field 'mTvTotalOfNum'");
    target.mRecyclerViewLegendLeft = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_legend_left, "field 'mRecyclerViewLegendLeft'"), R.id.recycler_view_legend_left, "field 'mRecyclerViewLegendLeft'");
    target.mRecyclerViewLegendRight = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_legend_right, "field 'mRecyclerViewLegendRight'"), R.id.recycler_view_legend_right, "field 'mRecyclerViewLegendRight'");
    target.mRecyclerViewLegendBottom = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_legend_bottom, "field 'mRecyclerViewLegendBottom'"), R.id.recycler_view_legend_bottom, "field 'mRecyclerViewLegendBottom'");
    target.mWebviewChart = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview_chart, "field 'mWebviewChart'"), R.id.webview_chart, "field 'mWebviewChart'");
    target.mLlWebviewChart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_webview_chart, "field 'mLlWebviewChart'"), R.id.ll_webview_chart, "field 'mLlWebviewChart'");
    target.mRlChartBody = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_chart_body, "field 'mRlChartBody'"), R.id.rl_chart_body, "field 'mRlChartBody'");
    target.mLlOriginChart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_origin_chart, "field 'mLlOriginChart'"), R.id.ll_origin_chart, "field 'mLlOriginChart'");
    target.mIvFullScreenWebview = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_full_screen_webview, "field 'mIvFullScreenWebview'"), R.id.iv_full_screen_webview, "field 'mIvFullScreenWebview'");
    // The returned unbinder is the caller's only handle for releasing these view references later.
    return unbinder;
  }

  /**
   * Factory hook that subclasses can override to return an InnerUnbinder subclass that also clears
   * their extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder between bind and unbind. A null target is the marker that the bindings
   * have already been released.
   */
  protected static class InnerUnbinder<T extends WorkSheetReportListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already null and fails loudly instead of silently
      // touching a holder whose views are gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the field reset marks the bindings as released and stops this
      // unbinder from keeping the holder reachable.
      target = null;
    }

    /**
     * Resets exactly the fields that bind assigned. Any view added to bind needs a matching line
     * here, or its reference outlives the unbind.
     */
    protected void unbind(T target) {
      target.mTvReportName = null;
      target.mLlError = null;
      target.mLlLoading = null;
      target.mTvPeriod = null;
      target.mTvParticleSize = null;
      target.mTvDataFiledName = null;
      target.mTvDataFiledValue = null;
      target.mTvDataPercent = null;
      target.mDataNumberChart = null;
      target.mLineChart = null;
      target.mBarChart = null;
      target.mPieChart = null;
      target.mIvDataPercent = null;
      target.mLlDataPercent = null;
      target.mLlChartBody = null;
      target.mIvFullScreen = null;
      target.mRecyclerViewLegend = null;
      target.mTvYaxisName = null;
      target.mTvXaxisName = null;
      target.mLlChartParticle = null;
      target.mTvTotalOfNum = null;
      target.mRecyclerViewLegendLeft = null;
      target.mRecyclerViewLegendRight = null;
      target.mRecyclerViewLegendBottom = null;
      target.mWebviewChart = null;
      target.mLlWebviewChart = null;
      target.mRlChartBody = null;
      target.mLlOriginChart = null;
      target.mIvFullScreenWebview = null;
    }
  }
}
