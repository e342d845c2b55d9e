/*
 * Turns a worksheet report into bar, line and pie charts from the charting library, and formats
 * report numbers, percentages and range or granularity labels for display. Each setXChartData
 * method installs a custom renderer, rounds the series values in place through
 * handleReportValueDot, and splits the report map into parallel key and value lists with
 * getMapDataKeys. It then builds data sets colored by series index from COLORS, applies the shared
 * axis and legend style, and hands the data to the chart. Displayed numbers go through
 * formatValueMagnitude; in adaptive mode it writes the chosen unit suffix into the first yAxisList
 * entry, so getUnitByMagnitudeUnit must be read after scaling. handleDateTime and handleEmptyValue
 * rewrite the report's own map lists, and the stacked and cumulative chart paths index every
 * series by the first series' positions.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.text.Html;
import android.text.TextUtils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.report.ReportChartData;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.ReportMap;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.customview.MyBarChartRender;
import com.lorbedor.presentation.ui.customview.MyLineChartRender;
import com.lorbedor.presentation.ui.customview.MyPieChartRender;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/*
*工作表统计工具类
*/

public class WorkSheetReportUtils {
    /**
     * Animation length in milliseconds, used for the Y animation of bar and pie charts and for
     * both axes of the line chart.
     */
    public static final int ANIMATE_DURATION = 1400;
    /**
     * Used for both pie slices and pie legend entries, so an empty category keeps the same color
     * in the chart and in its legend.
     */
    public static final String EMPTY_COLOR = "#E0E0E0";//空白分类部分的颜色
    /**
     * A color resource id rather than a color value, so getLimitLine resolves it through getColor.
     */
    public static final int LIMIT_LINE_COLOR = R.color.text_gray_3;//限制线
    public static final float LIMIT_LINE_WIDTH = 1.0f;//限制线宽度
    /**
     * Series and categories pick COLORS[index % 12], so the 13th series wraps back to the first
     * color; bars, lines and legends all use the same formula so they match.
     */
    public static final String[] COLORS = {//折线颜色数组
            "#64B5F6", "#4DB6AC", "#FFB74D", "#E57373", "#9575CD", "#A1887F", "#90A4AE",
            "#4DD0E1", "#81C784", "#FFD54F", "#FF8A65", "#7986CB"};

    /**
     * Shortens left-axis labels by thousand steps. Example: 2500 divided by 1000 gives 2.5, which
     * is not whole, so "2.5k"; 3000000 gives "3M" because 3.0 counts as whole and is cast to int.
     */
    private static IAxisValueFormatter mYaxisFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            try {
                // The default keeps the plain float text, so a non-whole value under 1000 such as
                // 0.5 is shown as "0.5".
                String result = String.valueOf(value);
                if (value >= 1000000000) {
                    result = (isNumberIsIntValue(value / 1000000000) ? String.valueOf((int) (value / 1000000000)) : String.valueOf(value / 1000000000)) + "B";
                } else if (value >= 1000000) {
                    result = (isNumberIsIntValue(value / 1000000) ? String.valueOf((int) (value / 1000000)) : String.valueOf(value / 1000000)) + "M";
                } else if (value >= 1000) {
                    result = (isNumberIsIntValue(value / 1000) ? String.valueOf((int) (value / 1000)) : String.valueOf(value / 1000)) + "k";
                } else if (value < 1000 && isNumberIsIntValue(value)) {
                    // Negative values reach this branch too, so a whole -1500 is shown as "-1500"
                    // without a suffix.
                    result = String.valueOf((int) value);
                }
                return result;
            } catch (Exception e) {
                // Any failure in the formatting above falls back to the plain float text rather
                // than leaving the label empty.
                e.printStackTrace();
                return String.valueOf(value);
            }
        }
    };

    /**
     * 设置统计图列线柱形图表基础样式
     */
    public static void setBarLineChartBaseStyle(BarLineChartBase mChart) {
        //虚线样式
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{20, 10}, 0.0f);
        DashPathEffect xDashPathEffect = new DashPathEffect(new float[]{20, 10}, 2.0f);
        mChart.setGridBackgroundColor(getColor(R.color.divider_gray));
        XAxis mXAxis = mChart.getXAxis();
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setDrawLabels(true);//绘制标签  指x轴上的对应数值
        mXAxis.setDrawGridLines(false);//设置x轴上每个点对应的线
        // Draws the x-axis line dashed, 20 pixels on and 10 off, the same dash used for limit
        // lines.
        mXAxis.enableAxisLineDashedLine(20, 10, 0);
        mXAxis.setAxisLineWidth(0.8f);
        mXAxis.setAxisLineColor(getColor(R.color.divider_gray));
        mXAxis.setDrawAxisLine(true);
        // With a granularity of 1 the labels fall on whole x values, which are the series indexes
        // that the x formatters look up in their label lists.
        mXAxis.setGranularity(1f);
        //x轴坐标颜色
        mXAxis.setTextColor(getColor(R.color.text_gray));
        YAxis mYAxisLeft = mChart.getAxisLeft();
        YAxis mYAxisRight = mChart.getAxisRight();
        mYAxisLeft.setDrawZeroLine(false);//不绘制0线
        mYAxisLeft.setZeroLineWidth(0f);
        // The axis starts at 0 by default; setChartMinValue runs after this style and lowers the
        // minimum only when a plotted value is negative.
        mYAxisLeft.setAxisMinimum(0);//设置Y轴起始点为0
        //y轴间隔值
        mYAxisLeft.setGranularity(0.5f);
        // Only the left axis is drawn; the later right-axis text and grid settings apply to an
        // axis that is not shown.
        mYAxisRight.setEnabled(false);
        mYAxisLeft.setTextColor(getColor(R.color.text_gray));
        mYAxisRight.setTextColor(getColor(R.color.text_gray));
        // 绘制y轴上格线
        mYAxisLeft.setDrawGridLines(true);
        mYAxisRight.setDrawGridLines(true);
        //y轴虚线样式
        mYAxisLeft.setGridDashedLine(dashPathEffect);
        // y轴格线颜色
        mYAxisLeft.setGridColor(getColor(R.color.divider_gray));
        mYAxisLeft.setGridLineWidth(0.8f);
        // 不画y轴线条
        mYAxisLeft.setDrawAxisLine(false);
        //不画背景网格线
        mChart.setDrawGridBackground(false);
        //不绘制边框
        mChart.setDrawBorders(false);
        mChart.getDescription().setEnabled(false);
        // Shown when setData receives null, which the chart builders do when they produce no data
        // sets.
        mChart.setNoDataText(getString(R.string.no_record_data));
        mChart.setNoDataTextColor(getColor(R.color.text_gray_3));
        Legend mLegend = mChart.getLegend();
        // setLegendStyle leaves the chart's own legend disabled; legend rows are built separately
        // by getLegends with the same COLORS indexes.
        setLegendStyle(mLegend);
    }

    /**
     * 设置图例样式
     *
     * @param legend
     */
    public static void setLegendStyle(Legend legend) {
        // The form, position, alignment and word wrap only take effect if a caller enables the
        // legend again, since it is disabled at the end of this method.
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setWordWrapEnabled(true);
        legend.setEnabled(false);
    }

    /**
     * 计算数值相对对比值的变化百分比
     *
     * @param workSheetReportDetail
     * @return
     */
    public static String getPercentByDetail(WorkSheetReportDetail workSheetReportDetail) {
        double number = workSheetReportDetail.number;
        double contrastNumber = workSheetReportDetail.contrastNumber;
        // The change is taken as an absolute value, so a drop and a rise of the same size show the
        // same percentage. Comparing 150 with 100 gives "50.00%". A contrast of 0 has no defined
        // change and shows "- -", as the report screens do.
        if (contrastNumber == 0) {
            return "- -";
        }
        // Example: number 150 and contrast 100 give |50 / 100| * 100 = 50.
        double percent = Math.abs((number - contrastNumber) / contrastNumber) * 100;
        // The pattern always keeps two decimals and at least one integer digit, so 0.5 is shown as
        // "0.50%".
        return new DecimalFormat("#0.00").format(percent) + "%";
    }

    /**
     * 根据服务器响应过滤条件返回字符串
     *
     * @param workSheetReport
     * @return
     */
    public static String getRangeTypeStr(WorkSheetReport workSheetReport) {
        // Any code not listed below, such as 7 or 14, falls back to the "today" text.
        String rangeType = getString(R.string.today);
        switch (workSheetReport.rangeType) {
            case 0://所有时间
                rangeType = getString(R.string.all);
                break;
            case 1://今天
                rangeType = getString(R.string.today);
                break;
            case 2://昨天
                rangeType = getString(R.string.yesterday);
                break;
            case 3://明天
                rangeType = getString(R.string.tomorrow);
                break;
            case 4://本周
                rangeType = getString(R.string.this_week);
                break;
            case 5://上周
                rangeType = getString(R.string.last_week);
                break;
            case 6://下周
                rangeType = getString(R.string.next_week);
                break;
            case 8://本月
                rangeType = getString(R.string.this_month);
                break;
            case 9://上月
                rangeType = getString(R.string.last_month);
                break;
            case 10://下月
                rangeType = getString(R.string.next_month);
                break;
            case 11://本季
                rangeType = getString(R.string.this_quarter);
                break;
            case 12://上季
                rangeType = getString(R.string.last_quarter);
                break;
            case 13://下季
                rangeType = getString(R.string.next_quarter);
                break;
            case 15://今年
                rangeType = getString(R.string.this_year);
                break;
            case 16://去年
                rangeType = getString(R.string.last_year);
                break;
            case 17://明年
                rangeType = getString(R.string.next_year);
                break;
            case 18://今天往前n天
                // The format string receives rangeValue as its argument, so the day count comes
                // from the server value.
                rangeType = getString(R.string.today_pre_days, workSheetReport.rangeValue);
                break;
            case 19://今天往后n天
                rangeType = getString(R.string.today_after_days, workSheetReport.rangeValue);
                break;
            case 20://自定义
                // A custom range shows the server's rangeValue text as it is, with no resource
                // lookup.
                rangeType = workSheetReport.rangeValue;
                break;
        }
        return rangeType;
    }

    /**
     * 根据服务器响应过滤条件返回字符串
     *
     * @param workSheetReport
     * @return
     */
    public static String getRangeTypeStr(WorkSheetReportDetail workSheetReport) {
        // Same mapping as the WorkSheetReport overload, read from the detail's rangeType and
        // rangeValue.
        String rangeType = getString(R.string.today);
        switch (workSheetReport.rangeType) {
            case 0://所有时间
                rangeType = getString(R.string.all);
                break;
            case 1://今天
                rangeType = getString(R.string.today);
                break;
            case 2://昨天
                rangeType = getString(R.string.yesterday);
                break;
            case 3://明天
                rangeType = getString(R.string.tomorrow);
                break;
            case 4://本周
                rangeType = getString(R.string.this_week);
                break;
            case 5://上周
                rangeType = getString(R.string.last_week);
                break;
            case 6://下周
                rangeType = getString(R.string.next_week);
                break;
            case 8://本月
                rangeType = getString(R.string.this_month);
                break;
            case 9://上月
                rangeType = getString(R.string.last_month);
                break;
            case 10://下月
                rangeType = getString(R.string.next_month);
                break;
            case 11://本季
                rangeType = getString(R.string.this_quarter);
                break;
            case 12://上季
                rangeType = getString(R.string.last_quarter);
                break;
            case 13://下季
                rangeType = getString(R.string.next_quarter);
                break;
            case 15://今年
                rangeType = getString(R.string.this_year);
                break;
            case 16://去年
                rangeType = getString(R.string.last_year);
                break;
            case 17://明年
                rangeType = getString(R.string.next_year);
                break;
            case 18://今天往前n天
                rangeType = getString(R.string.today_pre_days, workSheetReport.rangeValue);
                break;
            case 19://今天往后n天
                rangeType = getString(R.string.today_after_days, workSheetReport.rangeValue);
                break;
            case 20://自定义
                rangeType = workSheetReport.rangeValue;
                break;
        }
        return rangeType;
    }

    /**
     * 获取粒度标题字符串
     *
     * @param workSheetReport
     * @return
     */
    public static String getParticleTypeStr(WorkSheetReport workSheetReport) {
        // Delegates to the int overload so both entry points share one mapping.
        return getParticleTypeStr(workSheetReport.particleSizeType);
    }

    /**
     * 获取粒度标题字符串
     *
     * @param particleSizeType
     * @return
     */
    public static String getParticleTypeStr(int particleSizeType) {
        // Only 1, 2 and 3 have their own labels; 0 and every other value return the R.string.sun
        // text.
        String particleType = getString(R.string.sun);
        switch (particleSizeType) {
            case 1:
                particleType = getString(R.string.day);
                break;
            case 2:
                particleType = getString(R.string.week);

                break;
            case 3:
                particleType = getString(R.string.month);
                break;
        }
        return particleType;
    }

    /**
     * All string and color resource lookups in this class go through these three helpers.
     */
    public static String getString(int resId) {
        return ResUtil.getStringRes(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return ResUtil.getStringRes(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return ResUtil.getColorRes(resId);
    }

    /**
     * Builds one bar series: each point's x is its index in the series, and its raw value is also
     * appended to allEntryList so setChartMinValue can see it.
     */
    public static BarDataSet getBarDataSet(ArrayList<ReportChartData> line, ArrayList<String> mKeys, int position, ArrayList<ReportChartData> allEntryList) {
        List<BarEntry> entries = new ArrayList<>();
        for (ReportChartData data : line) {
            // turn your data into Entry objects
            entries.add(new BarEntry(line.indexOf(data), (float) data.v));
            // indexOf returns the first element equal to data, so with distinct elements the x
            // value is the loop position.
            allEntryList.add(data);
        }
        // The data set label comes from mKeys at the same index as the series in the parallel
        // lists.
        BarDataSet dataSet = new BarDataSet(entries, mKeys.get(position)); // add entries to dataset

        return dataSet;
    }

    /**
     * 设置柱形统计图数据
     *
     * @param workSheetReport
     * @param mBarChart
     * @param showAnimate
     */
    public static void setBarChartData(final WorkSheetReportDetail workSheetReport, final BarChart mBarChart, boolean showAnimate) {
        // The custom renderer replaces the default bar renderer for this chart.
        MyBarChartRender render = new MyBarChartRender(mBarChart, mBarChart.getAnimator(), mBarChart.getViewPortHandler());
        //注意是在 chart.setData() 之前设置
        mBarChart.setRenderer(render);
        // Rounds every series value in place to its decimal setting before entries are built, so
        // bar heights and value labels use the rounded numbers.
        handleReportValueDot(workSheetReport);
        List<String> mLabels = new ArrayList<>();
        List<IBarDataSet> mDataSets = new ArrayList<>();
        boolean showNumber = workSheetReport.displaySetup != null && workSheetReport.displaySetup.showNumber;
        ArrayList<ArrayList<ReportChartData>> mDataList = new ArrayList<>();
        ArrayList<String> mKeys = new ArrayList<>();
        // After this call, mDataList.get(j) and mKeys.get(j) describe the same series j, and
        // mDataList holds the report's own value lists.
        getMapDataKeys(workSheetReport, mDataList, mKeys);
        ArrayList<ReportChartData> allEntryList = new ArrayList<>();
        if (!mDataList.isEmpty()) {
            mLabels.clear();
            // Only the first series supplies x labels; the other series are matched to them by
            // index, not by their own x text.
            for (ReportChartData data : mDataList.get(0)) {
                mLabels.add(data.x);
            }
        }

        // Bar x values are series indexes, so the formatter maps each index back to its label
        // text.
        mBarChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values at or past the label count get an empty label. With grouped bars the
                // labels sit at fractional x values such as 0.5, which the int cast truncates to
                // index 0.
                if (value < mLabels.size()) {
                    String dateStr = mLabels.get((int) Math.abs(value) % mLabels.size());
                    String pattern = "yyyy-MM-dd";
                    // A label in the yyyy-MM-dd form that falls in the current year is shortened
                    // to its MM-dd part (characters 5 to 9); text that does not parse is shown
                    // unchanged.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
                    try {
                        Date date = simpleDateFormat.parse(dateStr);
                        if (DateUtil.isSameYear(date, new Date())) {
                            //获取月日
                            dateStr = dateStr.substring(5, 10);
                        }
                    } catch (ParseException e) {
                    }
                    return "" + dateStr;
                }
                return "";
            }
        });
        // Default left-axis formatter; the percentage stack branch replaces it with its own.
        mBarChart.getAxisLeft().setValueFormatter(mYaxisFormatter);

        // Stacked mode builds a single data set with one stacked entry per x index. Example:
        // series [3, 5] and [1, 2] give entries (0, [3, 1]) and (1, [5, 2]).
        if (workSheetReport.displaySetup != null && workSheetReport.displaySetup.isPile) {//是否堆叠
            mDataSets.clear();

            List<BarEntry> values = new ArrayList<>();
            if (!mDataList.isEmpty()) {
                for (int i = 0; i < mDataList.get(0).size(); i++) {
                    // Every series must have at least as many points as the first, or get(i)
                    // throws; handleEmptyValue pads the other series to the first series' points.
                    float[] stackYValue = new float[mDataList.size()];
                    for (int j = 0; j < mDataList.size(); j++) {
                        stackYValue[j] = (float) mDataList.get(j).get(i).v;
                    }
                    values.add(new BarEntry(i, stackYValue));
                }
            }
            // One color per stack segment, in series order, so segment j gets COLORS[j % 12].
            ArrayList<Integer> colors = new ArrayList<>();
            for (ArrayList<ReportChartData> data : mDataList) {
                colors.add(Color.parseColor(COLORS[mDataList.indexOf(data) % COLORS.length]));
            }
            if (!values.isEmpty()) {
                BarDataSet set = new BarDataSet(values, "");
                set.setColors(colors);
                // The stack labels name each segment with its series key, in the same order as the
                // colors.
                String[] stackLabels = new String[mKeys.size()];
                mKeys.toArray(stackLabels);
                set.setStackLabels(stackLabels);
                set.setDrawValues(false);//不画值
                // Highlighted bars are overlaid in white at alpha 80 out of 255.
                set.setHighLightAlpha(80);
                set.setHighLightColor(getColor(R.color.white));
                // The last call decides, so values are drawn only when showNumber is set.
                set.setDrawValues(showNumber);
                mDataSets.add(set);
            }

            // allEntryList receives the raw series values, not the stacked totals, so the axis
            // minimum follows the individual values.
            for (ArrayList<ReportChartData> data : mDataList) {
                allEntryList.addAll(data);
            }
        } else if (workSheetReport.displaySetup != null && workSheetReport.displaySetup.isPerPile) {//百分比堆叠
            mDataSets.clear();
            // Percentage stacking: each segment is its share of the column total times 100.
            // Example: [3, 1] has a total of 4 and gives [75, 25].
            List<BarEntry> values = new ArrayList<>();
            if (!mDataList.isEmpty()) {
                for (int i = 0; i < mDataList.get(0).size(); i++) {
                    float[] stackYValue = new float[mDataList.size()];
                    double total = 0;
                    for (int j = 0; j < mDataList.size(); j++) {
                        total += mDataList.get(j).get(i).v;
                    }
                    for (int j = 0; j < mDataList.size(); j++) {
                        DecimalFormat df = new DecimalFormat("#.00");

                        // A zero value gives 0 without dividing, so an all-zero column gives zeros
                        // instead of 0 / 0.
                        stackYValue[j] = mDataList.get(j).get(i).v == 0 ? 0 : (float) (mDataList.get(j).get(i).v / total * 100);
                    }
                    values.add(new BarEntry(i, stackYValue));
                }
            }
            ArrayList<Integer> colors = new ArrayList<>();
            for (ArrayList<ReportChartData> data : mDataList) {
                colors.add(Color.parseColor(COLORS[mDataList.indexOf(data) % COLORS.length]));
            }
            if (!values.isEmpty()) {
                BarDataSet set = new BarDataSet(values, "");
                set.setColors(colors);
                String[] stackLabels = new String[mKeys.size()];
                mKeys.toArray(stackLabels);
                set.setStackLabels(stackLabels);
                set.setDrawValues(false);//不画值
                set.setHighLightAlpha(80);
                set.setHighLightColor(getColor(R.color.white));
                set.setDrawValues(showNumber);
                mDataSets.add(set);
            }

            for (ArrayList<ReportChartData> data : mDataList) {
                allEntryList.addAll(data);
            }
            // Segment values are already percentages, so the axis shows the raw float followed by
            // "%", for example "50.0%".
            mBarChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return value + "%";
                }
            });
        } else {
            mDataSets.clear();
            // Plain mode adds one data set per series, each colored by its series index.
            for (ArrayList<ReportChartData> data : mDataList) {
                BarDataSet dataSet = getBarDataSet(data, mKeys, mDataList.indexOf(data), allEntryList);
                dataSet.setColor(Color.parseColor(COLORS[mDataList.indexOf(data) % COLORS.length]));
                dataSet.setDrawValues(false);//不画值
                dataSet.setHighLightAlpha(80);
                dataSet.setHighLightColor(getColor(R.color.white));
                dataSet.setDrawValues(showNumber);
                mDataSets.add(dataSet);
            }
        }
        // The base style sets the axis minimum to 0 before setChartMinValue runs, so a negative
        // minimum set later is not overwritten.
        setBarLineChartBaseStyle(mBarChart);
        BarData data = null;

        if (!mDataSets.isEmpty()) {
            data = new BarData(mDataSets);
            // The argument i is the data set index; the stacked modes build a single data set, so
            // i is 0 there.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    // The chart's largest y value is the reference for adaptive scaling, so every
                    // label on the chart shares one unit.
                    float yMax = mBarChart.getYMax();
                    String originalValue = String.valueOf(v);
                    int dot = -1;
                    // The decimal count comes first from the report-wide mYDot when a y-axis name
                    // is set, otherwise from the series' own mYDot, and is then replaced by the
                    // yAxisList entry at i when one exists.
                    if (!TextUtils.isEmpty(workSheetReport.yaxisName)) {
                        dot = workSheetReport.mYDot;
                    } else if (workSheetReport.map != null) {
                        dot = workSheetReport.map.get(i).mYDot;
                    }
                    // An empty ydot in that entry yields -1, which means no fixed decimal count.
                    dot = getReportMagnitudeDot(workSheetReport, i, dot);
                    try {
                        // For adaptive magnitude with no ydot, values above 1000 get 0 decimals
                        // and smaller ones keep free decimals; the catch covers a missing or empty
                        // yAxisList.
                        if (workSheetReport.yAxisList.get(0).magnitude == 0 && TextUtils.isEmpty(workSheetReport.yAxisList.get(0).ydot)) {
                            if (v > 1000) {
                                dot = 0;
                            } else {
                                dot = -1;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Scaling also stores the unit suffix in yAxisList, so it must run before
                    // getUnitByMagnitudeUnit at the return. Example: v 12000 with yMax 20000 in
                    // adaptive mode becomes 1.2 with suffix "万", and dot 0 shows "1万".
                    String magnitudeValue = String.valueOf(formatValueMagnitude(workSheetReport, v, i, yMax));
                    String valueStr = null;
                    // A dot of 0 or more fixes the decimals; -1 uses toWestNumFormat with up to 12
                    // decimals.
                    if (dot >= 0) {
                        valueStr = toWestNumFormatWithDot(magnitudeValue, dot);
                    } else {
                        valueStr = toWestNumFormat(magnitudeValue);
                    }

                    return valueStr + getUnitByMagnitudeUnit(workSheetReport, i);
                }
            });
        }
        // setData runs before the bar width and grouping below, which act on the data object
        // attached to the chart.
        mBarChart.setData(data);
        if (data != null) {
            // The width is 0.7 / n - 0.03 for n data sets: 0.67 for one and 0.32 for two.
            data.setBarWidth(0.7f / mDataSets.size() - 0.03f);
            if (workSheetReport.displaySetup == null || !workSheetReport.displaySetup.isPile) {
                if (mDataSets.size() > 1) {
                    // The group width is n * (barWidth + 0.03) + 0.3 = 0.7 + 0.3 = 1, so group k
                    // fills the x range [k, k + 1], which is why the axis runs from 0 to the label
                    // count with centered labels.
                    data.groupBars(0, 0.3f, 0.03f);
                    XAxis mXAxis = mBarChart.getXAxis();
                    mXAxis.setAxisMaximum(mLabels.size());
                    mXAxis.setCenterAxisLabels(true);
                    mXAxis.setAxisMinimum(0);

                } else {
                    // Resetting clears the limits and centering left by an earlier grouped call on
                    // the same chart.
                    XAxis mXAxis = mBarChart.getXAxis();
                    mXAxis.resetAxisMaximum();
                    mXAxis.resetAxisMinimum();
                    mXAxis.setCenterAxisLabels(false);

                }
            } else {

                XAxis mXAxis = mBarChart.getXAxis();
                mXAxis.resetAxisMaximum();
                mXAxis.resetAxisMinimum();
                mXAxis.setCenterAxisLabels(false);

            }
        }
        // Lowers the left-axis minimum below the smallest collected value when it is negative.
        setChartMinValue(mBarChart, allEntryList);
        if (showAnimate) {
            // Only the Y direction animates for bars, growing them from the baseline.
            mBarChart.animateY(ANIMATE_DURATION);
        }
        // Forces a redraw so the new renderer, data and axis settings are drawn.
        mBarChart.invalidate();

    }

    public static String getUnitByMagnitudeUnit(WorkSheetReportDetail workSheetReportDetail, int pos) {
        String suffix = "";
        // The suffix always comes from the first yAxisList entry, whatever pos is, and is empty
        // when the list is missing or empty; in adaptive mode formateAuto writes it there.
        if (workSheetReportDetail != null && workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0) {
            suffix = workSheetReportDetail.yAxisList.get(0).suffix;
        }
        return suffix;
    }

    public static int getReportMagnitudeDot(WorkSheetReportDetail workSheetReportDetail, int pos, int defaultvalue) {
        if (workSheetReportDetail != null && workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0
                && pos < workSheetReportDetail.yAxisList.size()) {
            // A yAxisList entry at pos overrides the default, with an empty ydot giving -1.
            // Example: ydot "2" gives 2, and a non-numeric ydot makes parseInt throw
            // NumberFormatException.
            return TextUtils.isEmpty(workSheetReportDetail.yAxisList.get(pos).ydot) ? -1 : Integer.parseInt(workSheetReportDetail.yAxisList.get(pos).ydot);
        }
        return defaultvalue;
    }

    private static String formattReportValueShow(float value, String originalValue, int dot) {
        String newValue = null;
        // A dot of 0 truncates toward zero through the int cast rather than rounding.
        if (dot == 0) {
            newValue = String.valueOf((int) (value));
        } else {
            // Example: dot 2 builds "#0.00", and with HALF_UP rounding 3.14159 becomes "3.14".
            StringBuilder format = new StringBuilder("#0.");
            for (int i = 0; i < dot; i++) {
                format.append("0");
            }
            DecimalFormat df = new DecimalFormat(format.toString());
            df.setRoundingMode(RoundingMode.HALF_UP);
            // A leading "." is prefixed with 0 so the text reads as a full number before it is
            // parsed.
            if (originalValue.indexOf(".") == 0) {
                originalValue = "0" + originalValue;
            }
            if (!TextUtils.isEmpty(originalValue)) {
                float val = Float.parseFloat(originalValue);
                //格式化数字
                newValue = df.format(new BigDecimal(originalValue));

            } else {
                newValue = originalValue;
            }
        }
        return newValue;
    }

    private static void handleReportValueDot(WorkSheetReportDetail workSheetReportDetail) {
        if (workSheetReportDetail != null) {
            // When a y-axis name is set, the report-wide mYDot applies to every series; otherwise
            // each series uses its own mYDot.
            if (!TextUtils.isEmpty(workSheetReportDetail.yaxisName)) {
                int dot = workSheetReportDetail.mYDot;
                if (workSheetReportDetail.map != null) {
                    for (ReportMap map : workSheetReportDetail.map) {
                        handleMapDot(map, dot);
                    }
                }
            } else {
                if (workSheetReportDetail.map != null) {
                    for (ReportMap map : workSheetReportDetail.map) {
                        handleMapDot(map, map.mYDot);
                    }
                }
            }
        }


    }

    /**
     * Rewrites each value in the series in place; the catch encloses the whole loop, so a failure
     * leaves the remaining values of that series unrounded.
     */
    private static void handleMapDot(ReportMap map, int dot) {
        try {
            if (map != null && map.value != null && map.value.size() > 0) {
                for (ReportChartData data : map.value) {
                    DecimalFormat df = null;
                    if (dot == 0) {
                        // Dot 0 drops the fraction toward zero: 2.9 becomes 2.0 and -2.9 becomes
                        // -2.0.
                        data.v = (int) data.v;
                    } else {
                        StringBuilder format = new StringBuilder("#0.");
                        StringBuilder formatMax = new StringBuilder("1.");
                        for (int i = 0; i < dot; i++) {
                            format.append("0");
                            formatMax.append("0");
                        }
                        // US symbols keep "." as the decimal separator, so parseDouble can read
                        // the formatted text back; for example "#0.00" turns 3.14159 into 3.14.
                        df = new DecimalFormat(format.toString(), DecimalFormatSymbols.getInstance(Locale.US));
                        String originalValue = String.valueOf(data.v);
                        if (originalValue.indexOf(".") == 0) {
                            originalValue = "0" + originalValue;
                        }
                        if (!TextUtils.isEmpty(originalValue)) {
                            // BigDecimal also accepts the exponent form that String.valueOf gives
                            // for large doubles, such as "1.0E7".
                            originalValue = df.format(new BigDecimal(originalValue));
                        }
                        Double.parseDouble(originalValue);
                        data.v = Double.parseDouble(originalValue);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取map数值集合和key对应集合
     *
     * @param mDataList
     * @param mKeys
     */
    public static void getMapDataKeys(WorkSheetReportDetail workSheetReportDetail, ArrayList<ArrayList<ReportChartData>> mDataList, ArrayList<String> mKeys) {
        // Appends to the given lists without clearing them, so callers pass fresh lists; the value
        // lists added are the report's own, so changes made through mDataList show up in the
        // report.
        if (workSheetReportDetail.map != null && workSheetReportDetail.map.size() > 0) {
            for (ReportMap map : workSheetReportDetail.map) {
                mKeys.add(map.key);
                mDataList.add(map.value);
            }
        }

    }

    /**
     * 设置图例
     */
    public static void getLegends(WorkSheetReportDetail workSheetReportDetail, ArrayList<ReportLegend> mReportLegends) {
        // Legend keys follow the map order, which is the same order the bar and line builders use
        // for colors.
        ArrayList<String> mKeys = new ArrayList<>();
        if (workSheetReportDetail.map != null && workSheetReportDetail.map.size() > 0) {
            for (ReportMap map : workSheetReportDetail.map) {
                mKeys.add(map.key);
            }
        }
        switch (workSheetReportDetail.reportType) {
            case 1: {//柱状图
                for (String key : mKeys) {
                    ReportLegend legend = new ReportLegend();
                    legend.legend = key;
                    // indexOf on strings returns the first match, so two series with the same key
                    // share the color of the first.
                    legend.colorStr = COLORS[mKeys.indexOf(key) % COLORS.length];
                    mReportLegends.add(legend);
                }
            }
            break;
            // Line legends repeat the bar legend rows and may add a contrast row.
            case 2: {//折线图
                for (String key : mKeys) {
                    ReportLegend legend = new ReportLegend();
                    legend.legend = key;
                    legend.colorStr = COLORS[mKeys.indexOf(key) % COLORS.length];
                    mReportLegends.add(legend);
                }
                ArrayList<ArrayList<ReportChartData>> contrastMapDatas = new ArrayList<>();
                ArrayList<String> contrastReportKeys = new ArrayList<>();
                getContrastMapDataKeys(workSheetReportDetail, contrastMapDatas, contrastReportKeys);
                // The contrast row is added under conditions matching setLineChartData, which
                // draws the contrast line only when there is exactly one series.
                if (!contrastMapDatas.isEmpty() && workSheetReportDetail.displaySetup != null
                        && workSheetReportDetail.displaySetup.contrastType != 0) {
                    if (workSheetReportDetail.map.size() == 1) {
                        ReportLegend legend = new ReportLegend();
                        legend.legend = getString(workSheetReportDetail.displaySetup.contrastType == 1 ?
                                R.string.contrast_last_period : R.string.contrast_last_year);
                        // The row is inserted at position 0, ahead of the series rows, because the
                        // contrast line is data set 0.
                        legend.colorStr = "#9e9e9e";
                        mReportLegends.add(0, legend);
                    }
                }
                break;
            }
            case 3: {//饼图
                int emptyCategoryCount = 0;//空白分类计数
                for (ReportChartData data : workSheetReportDetail.aggregations) {
                    ReportLegend legend = new ReportLegend();
                    legend.legend = data.x;
                    // Like the pie chart, empty categories take the grey color and do not use up
                    // a palette slot.
                    if (TextUtils.isEmpty(data.x) || "空".equals(data.x)) {
                        emptyCategoryCount++;
                        legend.colorStr = EMPTY_COLOR;
                    } else {
                        // Example: aggregations [A, empty, B] give A COLORS[0], the empty one
                        // EMPTY_COLOR, and B index 2 - 1 = COLORS[1], matching setPieChartData.
                        legend.colorStr = COLORS[(workSheetReportDetail.aggregations.indexOf(data) - emptyCategoryCount) % COLORS.length];
                    }
                    mReportLegends.add(legend);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 获取对比数据源和对应的key
     *
     * @param mDataList
     * @param mKeys
     */
    public static void getContrastMapDataKeys(WorkSheetReportDetail workSheetReportDetail, ArrayList<ArrayList<ReportChartData>> mDataList, ArrayList<String> mKeys) {
        // A missing contrast map leaves both lists unchanged, which callers read as no contrast
        // data.
        if (workSheetReportDetail.contrastMap != null) {
            for (ReportMap map : workSheetReportDetail.contrastMap) {
                mKeys.add(map.key);
                mDataList.add(map.value);
            }
        }

    }

    /**
     * 设置折线统计图数据
     *
     * @param workSheetReport
     * @param mLineChart
     * @param showAnimate
     */
    public static void setLineChartData(final WorkSheetReportDetail workSheetReport, final LineChart mLineChart, boolean showAnimate) {
        // The custom line renderer is installed before any data is set.
        ChartAnimator animator = mLineChart.getAnimator();
        ViewPortHandler viewPortHandler = mLineChart.getViewPortHandler();
        MyLineChartRender render = new MyLineChartRender(mLineChart, animator, viewPortHandler);
        mLineChart.setRenderer(render);
        // Rounds series values in place before entries are built, as in the bar chart.
        handleReportValueDot(workSheetReport);
        List<String> mLabels = new ArrayList<>();
        List<ILineDataSet> mDataSets = new ArrayList<>();
        boolean showNumber = workSheetReport.displaySetup != null && workSheetReport.displaySetup.showNumber;
        ArrayList<ArrayList<ReportChartData>> mDataList = new ArrayList<>();
        ArrayList<String> mKeys = new ArrayList<>();
        getMapDataKeys(workSheetReport, mDataList, mKeys);
        ArrayList<ArrayList<ReportChartData>> contrastMapDatas = new ArrayList<>();
        ArrayList<String> contrastReportKeys = new ArrayList<>();
        getContrastMapDataKeys(workSheetReport, contrastMapDatas, contrastReportKeys);
        ArrayList<ReportChartData> allEntryList = new ArrayList<>();
        // The contrast line is built only when exactly one series exists and a contrast type is
        // set, and it is added first so it becomes data set 0.
        if (!contrastMapDatas.isEmpty() && workSheetReport.displaySetup != null
                && workSheetReport.displaySetup.contrastType != 0
                && mDataList.size() == 1) {//对比数据仅在只有一条线时显示
            // Contrast values count toward the axis minimum, so a negative contrast point also
            // lowers the axis.
            allEntryList.addAll(contrastMapDatas.get(0));
            LineDataSet dataSet = getContrastLineDataSet(contrastMapDatas.get(0), workSheetReport.displaySetup.contrastType);
            // The contrast line uses the grey text color instead of a palette color.
            setLineDataSetBaseStyle(dataSet, getColor(R.color.text_gray_3));
            dataSet.setDrawValues(false);
            dataSet.setDrawValues(showNumber);

            mDataSets.add(dataSet);
        }
        // The contrast set, when present, takes data set index 0.
        final int contrastOffset = mDataSets.size();
        // The first series' x values become the labels, independent of any stacking or running
        // totals.
        if (!mDataList.isEmpty()) {
            //第1条线的x值作为X轴坐标  不需要堆叠、累计等影响
            for (ReportChartData data : mDataList.get(0)) {
                mLabels.add(data.x);
            }
        }
        boolean isPile = workSheetReport.displaySetup != null && workSheetReport.displaySetup.isPile;//是否堆叠
        boolean isAccumulate = workSheetReport.displaySetup != null && workSheetReport.displaySetup.isAccumulate;//是否累计
        for (ArrayList<ReportChartData> data : mDataList) {
            LineDataSet dataSet = null;
            // The position of the series in mDataList drives its color, key and stacking offset.
            int pos = mDataList.indexOf(data);
            // Stacked without running totals: series pos is drawn on top of the sum of the earlier
            // series at the same index. Example: series [1, 2] and [3, 4] plot the second as [4,
            // 6].
            if (isPile && !isAccumulate) {//不累计，堆叠
                if (pos == 0) {
                    dataSet = getMapLineDataSet(data, mKeys, pos, allEntryList);
                } else {
                    List<Entry> entries = new ArrayList<>();
                    //记录数据下标 和值的关系
                    Float[] valueMap = new Float[mDataList.get(0).size()];
                    for (int index = 0; index < pos; index++) {
                        for (ReportChartData chartData : mDataList.get(index)) {
                            int mapValueIndex = mDataList.get(index).indexOf(chartData);
                            // Points past the first series' length are ignored when summing.
                            if (mapValueIndex < valueMap.length) {
                                if (valueMap[mapValueIndex] == null) {
                                    valueMap[mapValueIndex] = 0.0f;
                                }
                                valueMap[mapValueIndex] = valueMap[mapValueIndex] + (float) chartData.v;
                            }
                        }
                    }
                    for (ReportChartData chartData : data) {
                        int mapValueIndex = data.indexOf(chartData);
                        // Each series must have exactly the first series' points: a longer one
                        // indexes past valueMap, and an empty slot is null and cannot be unboxed.
                        entries.add(new Entry(data.indexOf(chartData), (float) (chartData.v + valueMap[mapValueIndex])));
                        allEntryList.add(chartData);
                    }
                    // The plotted heights are added alongside the raw values, so the axis minimum
                    // considers both.
                    addPlottedEntries(entries, allEntryList);
                    dataSet = new LineDataSet(entries, mKeys.get(pos));
                }
            } else if (!isPile && isAccumulate) {//累加不堆叠
                List<Entry> entries = new ArrayList<>();
                // Running total without stacking: [1, 2, 3] is plotted as [1, 3, 6].
                float accumulateAddOn = 0;//累加值
                for (ReportChartData chartData : data) {
                    entries.add(new Entry(data.indexOf(chartData), (float) (chartData.v + accumulateAddOn)));
                    allEntryList.add(chartData);
                    accumulateAddOn += chartData.v;
                }
                addPlottedEntries(entries, allEntryList);
                dataSet = new LineDataSet(entries, mKeys.get(pos));
            } else if (isPile && isAccumulate) {//堆叠累积
                List<Entry> entries = new ArrayList<>();
                //记录数据下标 和值的关系 map
                Float[] valueMap = new Float[mDataList.get(0).size()];
                for (int index = 0; index < pos; index++) {
                    for (ReportChartData chartData : mDataList.get(index)) {
                        int mapValueIndex = mDataList.get(index).indexOf(chartData);
                        if (mapValueIndex < valueMap.length) {
                            if (valueMap[mapValueIndex] == null) {
                                valueMap[mapValueIndex] = 0.0f;
                            }
                            valueMap[mapValueIndex] = valueMap[mapValueIndex] + (float) chartData.v;
                        }
                    }
                }
                //double结果 统一由float处理

                float accumulateAddOn = 0;//累加值
                for (ReportChartData chartData : data) {
                    int mapValueIndex = data.indexOf(chartData);
                    // Example: series [1, 2] and [3, 4]. Series 1 starts from valueMap [1, 2] and
                    // plots 3 + 0 + 1 = 4, then 4 + 4 + 2 = 10.
                    entries.add(new Entry(data.indexOf(chartData), (float) (chartData.v + accumulateAddOn + (pos == 0 ? 0f : valueMap[mapValueIndex]))));
                    allEntryList.add(chartData);
                    // The carried total includes the stacked offset, so the next point builds on
                    // the plotted height, not only on this series' own values.
                    accumulateAddOn = (float) (chartData.v + accumulateAddOn + (pos == 0 ? 0f : valueMap[mapValueIndex]));
                }
                addPlottedEntries(entries, allEntryList);
                dataSet = new LineDataSet(entries, mKeys.get(pos));
            } else {
                // With neither flag set, each series is plotted from its own raw values.
                dataSet = getMapLineDataSet(data, mKeys, pos, allEntryList);
            }
            LineDataSet finalDataSet = dataSet;
            // Colors come from the index in mDataList, so a contrast line at data set 0 does not
            // shift the palette.
            setLineDataSetBaseStyle(finalDataSet, Color.parseColor(COLORS[mDataList.indexOf(data) % COLORS.length]));
            finalDataSet.setDrawValues(false);
            finalDataSet.setDrawValues(showNumber);
            mDataSets.add(finalDataSet);
        }
        mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Indexes past the label count wrap around through the modulo, and negative x
                // values use their absolute value.
                String dateStr = mLabels.get((int) Math.abs(value) % mLabels.size());
                String pattern = "yyyy-MM-dd";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
                try {
                    Date date = simpleDateFormat.parse(dateStr);
                    if (DateUtil.isSameYear(date, new Date())) {
                        //获取月日
                        dateStr = dateStr.substring(5, 10);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return dateStr + "";
            }
        });
        mLineChart.getAxisLeft().setValueFormatter(mYaxisFormatter);

        setBarLineChartBaseStyle(mLineChart);
        LineData data = null;
        if (!mDataSets.isEmpty()) {
            data = new LineData(mDataSets);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    String originalValue = String.valueOf(value);
                    // Shifts the data set index past the contrast line, so data set 1 maps to
                    // series 0; the contrast set itself clamps to 0 and uses series 0's settings.
                    int pos = Math.max(0, i - contrastOffset);
                    int dot = -1;
                    if (!TextUtils.isEmpty(workSheetReport.yaxisName)) {
                        dot = workSheetReport.mYDot;
                        formattReportValueShow(value, originalValue, dot);
                    } else if (workSheetReport.map != null) {
                        try {
                            dot = workSheetReport.map.get(pos).mYDot;

                        } catch (Exception e) {

                            // An index with no map entry falls back to the first series' decimal
                            // setting.
                            dot = workSheetReport.map.get(0).mYDot;

                            e.printStackTrace();
                        }
                    }
                    dot = getReportMagnitudeDot(workSheetReport, pos, dot);
                    // Scaling uses the chart's largest y value so every label shares one unit, and
                    // it stores the suffix read on the next lines.
                    originalValue = String.valueOf(formatValueMagnitude(workSheetReport, value, pos, mLineChart.getYMax()));
                    // As in the bar formatter, dot 0 formats the value as an integer.
                    String valueStr = dot >= 0 ? toWestNumFormatWithDot(originalValue, dot) : toWestNumFormat(originalValue);
                    return valueStr + getUnitByMagnitudeUnit(workSheetReport, pos);
                }
            });
        }

        if (workSheetReport.displaySetup != null) {
            // The lifecycle value becomes a dashed horizontal line on the left axis.
            if (workSheetReport.displaySetup.isLifecycle) {
                LimitLine mLimitLine = getLimitLine(workSheetReport.displaySetup.lifecycleValue);
                mLineChart.getAxisLeft().addLimitLine(mLimitLine);
            }
            // Marks today with a vertical line at the x index whose label matches today's
            // yyyy-MM-dd text.
            if (workSheetReport.displaySetup.isToday && mDataList.size() > 0) {
                for (ReportChartData data1 : mDataList.get(0)) {
                    // When the label yields no date text the loop stops, so the labels after it
                    // are not checked.
                    String dateStr = DateUtil.getDateStrFromAPI(data1.x, "yyyy-MM-dd");
                    if (!TextUtils.isEmpty(dateStr)) {
                        String todayStr = DateUtil.getStr(new Date(), "yyyy-MM-dd");
                        // The comparison uses the raw label, which handleDateTime has already
                        // rewritten to yyyy-MM-dd.
                        if (todayStr.equals(data1.x)) {//有和当前日期一致的时间就遍历添加limitline
                            // An x limit line is placed at the point's index, which is its x value
                            // on the chart.
                            LimitLine mLimitLine = getLimitLine(mDataList.get(0).indexOf(data1));
                            mLineChart.getXAxis().addLimitLine(mLimitLine);
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        setChartMinValue(mLineChart, allEntryList);
        if (showAnimate) {
            mLineChart.animateXY(ANIMATE_DURATION, ANIMATE_DURATION);//折线加载动画
        }
        // Data is set last, after the formatters, limit lines and axis minimum are in place.
        mLineChart.setData(data);
    }

    /**
     * 根据数据集，设置图表最小值显示
     *
     * @param mLineChart
     * @param allEntryList
     */
    private static void setChartMinValue(BarLineChartBase mLineChart, ArrayList<ReportChartData> allEntryList) {
        // Sorts the collected points by value; the list is local, but its elements are shared with
        // the report.
        if (!allEntryList.isEmpty()) {
            Collections.sort(allEntryList, new Comparator<ReportChartData>() {
                @Override
                public int compare(ReportChartData o1, ReportChartData o2) {
                    return o1.v == o2.v ? 0 : (o1.v < o2.v ? -1 : 1);
                }
            });
            // After the ascending sort, the first element holds the smallest value.
            float realMinValue = (float) allEntryList.get(0).v;
            double realMaxValue = allEntryList.get(allEntryList.size() - 1).v;
            // Only a negative minimum changes the axis, lowering it by 1 (-3.5 gives -4.5);
            // otherwise the minimum stays at the 0 set by the base style.
            if (realMinValue < 0) {
                mLineChart.getAxisLeft().setAxisMinimum(realMinValue - 1);
            }
        }
    }

    private static void addPlottedEntries(List<Entry> entries, ArrayList<ReportChartData> allEntryList) {
        for (Entry entry : entries) {
            // Each plotted height is wrapped in a new ReportChartData with only v set, so stacked
            // and cumulative heights take part in the axis range.
            ReportChartData plotted = new ReportChartData();
            plotted.v = entry.getY();
            allEntryList.add(plotted);
        }
    }

    private static LimitLine getLimitLine(double lifecycleValue) {
        // Used both for a y value (lifecycle line) and for an x index (today line).
        LimitLine mLimitLine = new LimitLine((float) lifecycleValue);
        mLimitLine.setLineColor(getColor(LIMIT_LINE_COLOR));
        mLimitLine.setLineWidth(LIMIT_LINE_WIDTH);
        // Same 20-on, 10-off dash as the x-axis line.
        mLimitLine.enableDashedLine(20, 10, 0);
        return mLimitLine;
    }

    private static void setLineDataSetBaseStyle(LineDataSet dataSet, int lineColor) {
        // Lines are drawn as horizontal Bezier curves with smoothing intensity 0.2.
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);  //曲线
        dataSet.setCubicIntensity(0.2f);                //曲线平滑度
        dataSet.setColor(lineColor);
        dataSet.setLineWidth(1f);
        // Turning both highlight lines off and then the vertical one back on leaves only a
        // vertical highlight line; the order of these two calls matters.
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSet.setHighLightColor(getColor(R.color.blue_lorbedor));
        dataSet.setHighlightLineWidth(1.6f);
        dataSet.setDrawCircles(false);
    }

    /**
     * Same as getBarDataSet but for line entries: x is the point index, and the raw values go into
     * allEntryList.
     */
    private static LineDataSet getMapLineDataSet(ArrayList<ReportChartData> line, ArrayList<String> mKeys, int position, ArrayList<ReportChartData> allEntryList) {
        List<Entry> entries = new ArrayList<>();
        for (ReportChartData data : line) {
            // turn your data into Entry objects
            entries.add(new Entry(line.indexOf(data), (float) data.v));
            allEntryList.add(data);

        }
        LineDataSet dataSet = new LineDataSet(entries, mKeys.get(position)); // add entries to dataset

        return dataSet;
    }

    /**
     * 同比/环比数据显示时
     *
     * @param line
     * @param type 对比类型，1为对比上一周期，否则对比去年
     * @return
     */
    private static LineDataSet getContrastLineDataSet(ArrayList<ReportChartData> line, int type) {
        // Contrast entries are not added to allEntryList here; setLineChartData adds them itself.
        List<Entry> entries = new ArrayList<>();
        for (ReportChartData data : line) {
            // turn your data into Entry objects
            entries.add(new Entry(line.indexOf(data), (float) data.v));
        }
        // A type of 1 labels the line as last period; any other value labels it as last year.
        LineDataSet dataSet = new LineDataSet(entries, getString(type == 1 ? R.string.contrast_last_period :
                R.string.contrast_last_year)); // add entries to dataset

        return dataSet;
    }

    /**
     * 设置饼图统计图数据
     *
     * @param workSheetReport
     * @param mPieChart
     * @param showAnimate
     */
    public static void setPieChartData(WorkSheetReportDetail workSheetReport, PieChart mPieChart, boolean showAnimate) {
        // The custom pie renderer is installed before the data is set.
        MyPieChartRender render = new MyPieChartRender(mPieChart, mPieChart.getAnimator(), mPieChart.getViewPortHandler());
        //注意是在 chart.setData() 之前设置
        mPieChart.setRenderer(render);
        boolean showNumber = workSheetReport.displaySetup != null && workSheetReport.displaySetup.showNumber;

        List<Integer> xLabels = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        List<PieEntry> values = new ArrayList<>();
        // new BigDecimal(double) keeps the exact binary value, so the total can carry long
        // fractional tails until it is formatted for display.
        BigDecimal total = new BigDecimal("0");//计算总和
        int emptyCategoryCount = 0;//空白分类计数
        for (ReportChartData data : workSheetReport.aggregations) {
            // Zero-valued aggregations are summed too, which leaves the total unchanged.
            total = total.add(new BigDecimal(data.v));
            int pos = workSheetReport.aggregations.indexOf(data);
            // The category text becomes the entry label.
            PieEntry entry = new PieEntry((float) data.v, data.x);
            if (TextUtils.isEmpty(data.x) || "空".equals(data.x)) {
                emptyCategoryCount++;
                // A color is added only for aggregations with a non-zero value, matching the
                // slices added to values below.
                if (entry.getValue() != 0) {
                    colors.add(Color.parseColor(EMPTY_COLOR));
                }
            } else if (entry.getValue() != 0) {
                // pos counts zero-valued named categories, so they still take a palette slot.
                // Example: [A=5, B=0, C=2] colors A with COLORS[0] and C with COLORS[2], as
                // getLegends does.
                colors.add(Color.parseColor(COLORS[(pos - emptyCategoryCount) % COLORS.length]));
            }
            // Zero slices are left out, keeping values and colors the same length and in the same
            // order.
            if (entry.getValue() != 0) {
                values.add(entry);
            }
        }

        PieDataSet set = new PieDataSet(values, "");
        set.setValueTextColor(getColor(R.color.text_gray_3));
        set.setValueTextSize(10);
        set.setColors(colors);
        set.setSliceSpace(1f);
        // Values sit outside the slices on two-part connector lines.
        set.setValueLinePart1OffsetPercentage(80f);
        set.setValueLinePart1Length(0.25f);
        set.setValueLinePart2Length(1.0f);
        set.setValueTextSize(12f);
        set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        set.setValueLineColor(getColor(R.color.text_gray_3));
        set.setValueLineWidth(0.8f);

        // With percent values on, the chart passes percentages rather than raw values to the value
        // formatter.
        mPieChart.setUsePercentValues(true);
        PieData data = null;

        // With no non-zero slice, data stays null and the no-data text is shown instead.
        if (set.getEntryCount() != 0) {//只有非空数据才执行
            data = new PieData(set);
            data.setDrawValues(true);

            if (!workSheetReport.isShowPercent() && !workSheetReport.isShowDimeon() && !workSheetReport.isShowNumber()) {//百分比、维度、数值都不显示时不绘制值
                data.setDrawValues(false);
            }

            // The formatter receives the three display flags and the report.
            data.setValueFormatter(new MyPieChartPercentValueFormatter(mPieChart,
                    workSheetReport.isShowPercent(),
                    showNumber
                    ,
                    workSheetReport.isShowDimeon(),
                    workSheetReport
            ));

        }
        mPieChart.getDescription().setEnabled(false);//不显示描述
        mPieChart.setDrawEntryLabels(false);
        // A hole of 60 percent of the radius, with a translucent ring out to 62, leaves room for
        // the center text.
        mPieChart.setHoleRadius(60f);//半径
        mPieChart.setTransparentCircleRadius(62f);//半透明圈
        mPieChart.setNoDataText(getString(R.string.no_record_data));
        mPieChart.setNoDataTextColor(getColor(R.color.text_gray_3));
        //获取图例
        Legend mLegend = mPieChart.getLegend();
        setLegendStyle(mLegend);
        mLegend.setXEntrySpace(8);
        mLegend.setEnabled(false);

        if (showAnimate) {
            mPieChart.animateY(ANIMATE_DURATION, Easing.EaseInOutQuad);
        }

        // The center shows the scaled total of all aggregations when mShowTotal is set.
        if (workSheetReport.displaySetup != null && workSheetReport.displaySetup.mShowTotal) {
            // Scaling runs before the unit lookup, because adaptive mode writes the suffix that
            // getUnitByMagnitudeUnit returns.
            total = formatValueMagnitude(workSheetReport, total);
            String unit = getUnitByMagnitudeUnit(workSheetReport, 0);
            int dot = -1;
            // The decimal count is taken in the same order as in the line formatter.
            if (!TextUtils.isEmpty(workSheetReport.yaxisName)) {
                dot = workSheetReport.mYDot;
            } else if (workSheetReport.map != null && !workSheetReport.map.isEmpty()) {
                try {
                    dot = workSheetReport.map.get(0).mYDot;
                } catch (Exception e) {

                    dot = workSheetReport.map.get(0).mYDot;

                    e.printStackTrace();
                }
            }
            dot = getReportMagnitudeDot(workSheetReport, 0, dot);
            // Plain text avoids exponent notation before the value is formatted.
            String totalStr = total.toPlainString();
            // Only a positive dot fixes the decimals here; 0 and -1 both use toWestNumFormat with
            // up to 12 decimals.
            String valueStr = dot > 0 ? toWestNumFormatWithDot(totalStr, dot) : toWestNumFormat(totalStr);
            // The HTML puts a small grey caption above the large bold total followed by its unit.
            mPieChart.setCenterText(Html.fromHtml("<p><br/><br/><font size=\"2\" color=\"#757575\">" +
                    "<small>" + getString(R.string.total_report_sum) + "</small></font><br/><font size=\"7\" color=\"black\"><b><big>" + valueStr + unit + "</big></b></font></p>"));
        }

        mPieChart.setCenterTextSize(14);
        mPieChart.setCenterTextColor(getColor(R.color.text_gray_3));
        mPieChart.setData(data);
    }


    /**
     * 计算数值量级单位缩放
     *
     * @param total
     */
    public static BigDecimal formatValueMagnitude(WorkSheetReportDetail workSheetReportDetail, BigDecimal total) {

        // The first y-axis entry chooses the scaling; a missing or empty list means 1, no scaling.
        int yvalueType = workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0 ? workSheetReportDetail.yAxisList.get(0).magnitude : 1;
        switch (yvalueType) {
            case 0://A	根据数值自适应调整
                total = formateAuto(total, workSheetReportDetail);
                break;

            case 1://B	不缩放
                break;
            case 2://C	千
                // divide without a MathContext needs an exact result; dividing by a power of ten
                // always terminates, so it cannot throw here.
                total = total.divide(new BigDecimal(1000));
                break;
            case 3://D	万
                total = total.divide(new BigDecimal(10000));

                break;
            case 4://E	百万
                total = total.divide(new BigDecimal(1000000));
                break;
            case 5://F	亿
                total = total.divide(new BigDecimal(100000000));
                break;
            case 6://G	十亿
                total = total.divide(new BigDecimal(1000000000));
                break;
            // Cases 7 and 8 leave the total as it is in this overload.
            case 7://H	百分比
                break;
            case 8://I	千分比
                break;

        }
        return total;

    }

    public static String getRangeTypeFilterStr(int rangeType) {
        String rangeTypeStr = getString(R.string.today);
        // Filter variant of the range label: the relative-day and custom cases use their filter
        // texts and do not include rangeValue.
        switch (rangeType) {
            case 0://所有时间
                rangeTypeStr = getString(R.string.all);
                break;
            case 1://今天
                rangeTypeStr = getString(R.string.today);
                break;
            case 2://昨天
                rangeTypeStr = getString(R.string.yesterday);
                break;
            case 3://明天
                rangeTypeStr = getString(R.string.tomorrow);
                break;
            case 4://本周
                rangeTypeStr = getString(R.string.this_week);
                break;
            case 5://上周
                rangeTypeStr = getString(R.string.last_week);
                break;
            case 6://下周
                rangeTypeStr = getString(R.string.next_week);
                break;
            case 8://本月
                rangeTypeStr = getString(R.string.this_month);
                break;
            case 9://上月
                rangeTypeStr = getString(R.string.last_month);
                break;
            case 10://下月
                rangeTypeStr = getString(R.string.next_month);
                break;
            case 11://本季
                rangeTypeStr = getString(R.string.this_quarter);
                break;
            case 12://上季
                rangeTypeStr = getString(R.string.last_quarter);
                break;
            case 13://下季
                rangeTypeStr = getString(R.string.next_quarter);
                break;
            case 15://今年
                rangeTypeStr = getString(R.string.this_year);
                break;
            case 16://去年
                rangeTypeStr = getString(R.string.last_year);
                break;
            case 17://明年
                rangeTypeStr = getString(R.string.next_year);
                break;
            case 18://今天往前n天
                rangeTypeStr = getString(R.string.today_pre_days_filter);
                break;
            case 19://今天往后n天
                rangeTypeStr = getString(R.string.today_after_days_filter);
                break;
            case 20://自定义
                rangeTypeStr = getString(R.string.custom_time);
                break;
        }
        return rangeTypeStr;
    }

    /**
     * 处理时间类型数据的显示
     *
     * @param workSheetReportDetail
     */
    public static void handleDateTime(WorkSheetReportDetail workSheetReportDetail) {
        ArrayList<ArrayList<ReportChartData>> mapDatas = new ArrayList<>();
        // The keys are discarded; only the value lists are needed, and they are the report's own,
        // so the edits below change the report.
        getMapDataKeys(workSheetReportDetail, mapDatas, new ArrayList<>());
        if (mapDatas.size() > 0) {
            for (ArrayList<ReportChartData> reportChartDatas : mapDatas) {
                for (ReportChartData data : reportChartDatas) {
                    // Labels are rewritten only when a date text comes back; other labels stay as
                    // they are.
                    String time = DateUtil.getDateStrFromAPI(data.x, "yyyy-MM-dd");
                    if (!TextUtils.isEmpty(time)) {
                        data.x = time;
                    }
                }
            }
        }
    }

    /**
     * 处理空数据补充为占位的数据
     *
     * @param workSheetReportDetail
     */
    public static void handleEmptyValue(WorkSheetReportDetail workSheetReportDetail) {
        // The first series' x values are the template that every other series is rebuilt to.
        ArrayList<String> valueList = new ArrayList<>();
        if (workSheetReportDetail.map != null && !workSheetReportDetail.map.isEmpty()) {
            if (workSheetReportDetail.map.get(0).value != null && workSheetReportDetail.map.get(0).value.size() > 0) {
                for (ReportChartData data : workSheetReportDetail.map.get(0).value) {
                    valueList.add(data.x);
                }
            }
            // Example: first series x [a, b, c] and series 1 with only a and c become [a, b = 0,
            // c]; points that exist only in other series are dropped.
            if (workSheetReportDetail.map.size() > 1) {
                //以map.get(0).value 为标准，如果其他线没有的点 则补 0 填充数据
                for (int i = 1; i < workSheetReportDetail.map.size(); i++) {
                    // Each series from index 1 onward is replaced by a rebuilt copy that keeps its
                    // key and mYDot.
                    ReportMap oldmap = workSheetReportDetail.map.get(i);
                    ReportMap map = new ReportMap();
                    map.key = oldmap.key;
                    map.mYDot = oldmap.mYDot;
                    map.value = new ArrayList<>();
                    if (valueList.size() > 0) {
                        for (String value : valueList) {
                            // With distinct labels pos equals the loop position, so each add
                            // appends at the end.
                            int pos = valueList.indexOf(value);
                            ReportChartData data = null;
                            boolean find = false;
                            // The first point whose x equals the label is used, and later
                            // duplicates are ignored.
                            for (ReportChartData d : oldmap.value) {
                                if (d.x.equals(value)) {
                                    data = d;
                                    find = true;
                                    break;
                                }
                            }
                            if (!find) {//新数据源若未包含点数据 则补充为0值，并且加到对应位置
                                ReportChartData newData = new ReportChartData();
                                newData.x = value;
                                newData.v = 0;
                                map.value.add(pos, newData);
                            } else {
                                map.value.add(pos, data);
                            }

                        }

                    }
                    // Removing and then inserting at i puts the rebuilt series in the same slot.
                    workSheetReportDetail.map.remove(oldmap);
                    workSheetReportDetail.map.add(i, map);
                }
            }
        }
    }

    /**
     * 根据map或者aggregations ，计算总和
     *
     * @param workSheetReportDetail
     */
    public static String formulateSum(WorkSheetReportDetail workSheetReportDetail) {
        // Building each BigDecimal from Double.toString keeps short decimals exact, so 0.1 + 0.2
        // sums to 0.3 and not a long binary tail.
        BigDecimal sum = new BigDecimal(Double.toString(0.0));
        // Pie reports sum their aggregations; every other report type sums all points of all
        // series.
        if (workSheetReportDetail.reportType == 3) {
            //饼图
            if (workSheetReportDetail.aggregations != null && workSheetReportDetail.aggregations.size() > 0) {
                for (ReportChartData data : workSheetReportDetail.aggregations) {
                    sum = sum.add(new BigDecimal(Double.toString(data.v)));
                }
            }
        } else {
            if (workSheetReportDetail.map != null && workSheetReportDetail.map.size() > 0) {
                for (ReportMap map : workSheetReportDetail.map) {
                    if (map.value != null && map.value.size() > 0) {
                        for (ReportChartData data : map.value) {
                            sum = sum.add(new BigDecimal(Double.toString(data.v)));
                        }
                    }
                }

            }
        }
        L.d("统计图计算总计:" + sum.toPlainString());
        // toPlainString avoids exponent notation, so a sum of ten million is returned as
        // "10000000".
        return sum.toPlainString();
    }

    /**
     * 用西方数字 1,000,000 格式化显示
     *
     * @param value
     * @return
     */
    public static String toWestNumFormat(String value) {
        // Groups by thousands and keeps up to 12 decimals without trailing zeros: "1234567.50"
        // becomes "1,234,567.5".
        String patterns = "#,###.############";    //最大12位小数
        DecimalFormat mFormatter = new DecimalFormat(patterns);
        // Non-numeric text makes the BigDecimal constructor throw, and this method does not catch
        // it.
        BigDecimal val = new BigDecimal(value);
        return mFormatter.format(val);
    }

    /**
     * 用西方数字 1,000,000 格式化显示
     *
     * @param value
     * @return
     */
    public static String toWestNumFormatWithDot(String value, int dot) {
        // Example: "1234.5" with dot 2 becomes "1,234.50"; DecimalFormat rounds HALF_EVEN by
        // default, so "2.5" with dot 0 becomes "2".
        StringBuilder pattern = new StringBuilder("#,##0");
        if (dot > 0) {
            pattern.append(".");
            for (int i = 0; i < dot; i++) {
                pattern.append("0");
            }
        }
        DecimalFormat mFormatter = new DecimalFormat(pattern.toString());
        // If the text does not parse, it is returned unchanged.
        try {
            value = mFormatter.format(new BigDecimal(value));
        } catch (Exception e) {

        }
        return value;
    }

    public static String toWestNumFormatWithDotHasK(String value, int dot, boolean hasK) {
        // Same as the four-argument version with no percent sign.
        return toWestNumFormatWithDotHasK(value, dot, hasK, false);
    }

    /**
     * 用西方数字 1,000,000 格式化显示
     *
     * @param value
     * @param dot
     * @param hasK
     * @param isRatee 是否是比例 添加%
     * @return
     */
    public static String toWestNumFormatWithDotHasK(String value, int dot, boolean hasK, boolean isRatee) {
        // Text that already holds "%" is parsed back to a fraction first, so "12%" becomes 0.12.
        if (!TextUtils.isEmpty(value) && value.contains("%")) {
            value = removePercentShow(value);
        }
        StringBuilder pattern = new StringBuilder("#,##0");
        if (dot > 0) {
            pattern.append(".");
            for (int i = 0; i < dot; i++) {
                pattern.append("0");
            }
        }
        // A "%" in the pattern makes DecimalFormat multiply by 100: "0.125" with dot 1 gives
        // "12.5%".
        if (isRatee) {
            pattern.append("%");
        }
        DecimalFormat mFormatter = new DecimalFormat(pattern.toString());
        // Grouping separators appear only when hasK is true.
        mFormatter.setGroupingUsed(hasK);
        try {
            value = mFormatter.format(new BigDecimal(value));
        } catch (Exception e) {
            e.printStackTrace();

        }
        return value;
    }

    public static String removeWestNumFormat(String value, int dot) {
        return removeWestNumFormat(value, dot, false);
    }

    public static String removeWestNumFormat(String value, int dot, boolean isRatee) {
        StringBuilder pattern = new StringBuilder("#,##0");
        // A lone "-" maps to an empty string.
        if ("-".equals(value)) {
            return "";
        }
        if (dot > 0) {
            pattern.append(".");
            for (int i = 0; i < dot; i++) {
                pattern.append("0");
            }
        }
        if (isRatee) {

            pattern.append("%");

        }

        // Grouping is turned off on the next line, so the output has no thousands separators;
        // "1234.5" with dot 2 gives "1234.50".
        DecimalFormat mFormatter = new DecimalFormat(pattern.toString());//去掉逗号
        mFormatter.setGroupingUsed(false);
        try {


            // BigDecimal accepts only plain numeric text, so input that fails to parse is returned
            // as it was given.
            value = mFormatter.format(new BigDecimal(value));

        } catch (Exception e) {

        }
        return value;
    }

    public static String toWestNumFormat(int value) {
        // Always groups and shows no decimals: 1234567 gives "1,234,567".
        DecimalFormat mFormatter = new DecimalFormat("#,##0");
        return mFormatter.format(value);
    }

    public static String toWestNumFormat(double value) {
        // Values within 0.00001 of a whole number drop their decimals: 12.000001 gives "12". Other
        // values keep up to six decimals.
        if (isNumberIsIntValue(value)) {
            DecimalFormat mFormatter = new DecimalFormat("#,##0");
            return mFormatter.format(value);
        } else {
            DecimalFormat mFormatter = new DecimalFormat("#,##0.######");
            return mFormatter.format(value);
        }
    }

    public static String toWestNumFormat(float value) {
        if (isNumberIsIntValue(value)) {
            DecimalFormat mFormatter = new DecimalFormat("#,##0");
            return mFormatter.format(value);
        } else {
            // Non-whole floats are returned as plain float text without grouping: 1234.5f gives
            // "1234.5".
            return String.valueOf(value);
        }
    }

    /**
     * 统计图h5地址
     *
     * @param reportId
     * @param token
     * @return
     */
    public static String getH5ReportUrl(String reportId, String token) {
        // A slash is added only when HOST lacks a trailing one; the logged text is cut before
        // "&access_token=", which is always present because it is appended here.
        String reportUrl = NetConstant.HOST + (NetConstant.HOST.endsWith("/") ? "" : "/") + "mobileChart?reportId=" + reportId + "&access_token=" + token;
        // 日志中不输出access_token
        L.d("h5统计图URL：" + reportUrl.substring(0, reportUrl.indexOf("&access_token=")));
        return reportUrl;

    }

    /**
     * 计算数值量级单位缩放
     */
    public static double formatValueMagnitude(WorkSheetReportDetail workSheetReportDetail) {
        double yvalue = workSheetReportDetail.number;
        // Scales the report's single number using the first y-axis entry, where a missing list
        // means no scaling.
        int yvalueType = workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0 ? workSheetReportDetail.yAxisList.get(0).magnitude : 1;

        switch (yvalueType) {
            case 0://A	根据数值自适应调整
                // A threshold of -1 makes formateAuto compare the value against itself.
                yvalue = formateAuto(yvalue, workSheetReportDetail, -1);
                break;

            case 1://B	不缩放
                break;
            case 2://C	千
                yvalue = yvalue / 1000;
                break;
            case 3://D	万
                yvalue = yvalue / 10000;
                break;
            case 4://E	百万
                yvalue = yvalue / 1000000;
                break;
            case 5://F	亿
                yvalue = yvalue / 100000000;
                break;
            case 6://G	十亿
                yvalue = yvalue / 1000000000;
                break;
            case 7://H	百分比
                // Unlike the BigDecimal overload, cases 7 and 8 multiply here: 0.25 becomes 25 for
                // percent.
                yvalue = yvalue * 100;
                break;
            case 8://I	千分比
                yvalue = yvalue * 1000;
                break;

        }
        return yvalue;
    }

    private static double formateAuto(double yvalue, WorkSheetReportDetail workSheetReportDetail, float maxpopulartestValue) {
        String suffix = "";
        // With -1 the tiers test the value itself: 150000 is 10000 or more but under 1000000, so
        // it becomes 15 with "万".
        if (maxpopulartestValue == -1) {
            if (yvalue >= 1000000000) {
                yvalue = yvalue / 1000000000;
                suffix = "B";
            } else if (yvalue >= 100000000) {
                yvalue = yvalue / 100000000;
                suffix = "亿";
            } else if (yvalue >= 1000000) {
                yvalue = yvalue / 1000000;
                suffix = "M";
            } else if (yvalue >= 10000) {
                yvalue = yvalue / 10000;
                suffix = "万";
            } else if (yvalue >= 1000) {
                yvalue = yvalue / 1000;
                suffix = "K";
            }
        } else {
            BigDecimal yvalueDecimal = new BigDecimal(yvalue);
            BigDecimal compareDecimal = new BigDecimal(maxpopulartestValue);
            // compareTo greater than -1 means greater than or equal. The tiers test the reference
            // maximum but divide the value itself, so with a maximum of 2000000 a value of 500
            // becomes 0.0005 with "M".
            if (compareDecimal.compareTo(new BigDecimal(1000000000)) > -1) {
                yvalue = yvalue / 1000000000;
                suffix = "B";
            } else if (compareDecimal.compareTo(new BigDecimal(100000000)) > -1) {
                yvalue = yvalue / 100000000;
                suffix = "亿";
            } else if (compareDecimal.compareTo(new BigDecimal(1000000)) > -1) {
                yvalue = yvalue / 1000000;
                suffix = "M";
            } else if (compareDecimal.compareTo(new BigDecimal(10000)) > -1) {
                yvalue = yvalue / 10000;
                suffix = "万";
            } else if (compareDecimal.compareTo(new BigDecimal(1000)) > -1) {
                yvalue = yvalue / 1000;
                suffix = "K";
            }

        }

        // The suffix always goes to the first yAxisList entry and overwrites any earlier one; a
        // value under 1000 writes an empty suffix.
        if (workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0) {
            workSheetReportDetail.yAxisList.get(0).suffix = suffix;
        }
        return yvalue;
    }

    /**
     * Same tiers as the double version, applied to the total itself, with exact division by powers
     * of ten.
     */
    private static BigDecimal formateAuto(BigDecimal yvalue, WorkSheetReportDetail workSheetReportDetail) {
        String suffix = "";

        if (yvalue.compareTo(new BigDecimal(1000000000)) > -1) {
            yvalue = yvalue.divide(new BigDecimal(1000000000));

            suffix = "B";
        } else if (yvalue.compareTo(new BigDecimal(100000000)) > -1) {
            yvalue = yvalue.divide(new BigDecimal(100000000));

            suffix = "亿";
        } else if (yvalue.compareTo(new BigDecimal(1000000)) > -1) {
            yvalue = yvalue.divide(new BigDecimal(1000000));

            suffix = "M";
        } else if (yvalue.compareTo(new BigDecimal(10000)) > -1) {
            yvalue = yvalue.divide(new BigDecimal(10000));

            suffix = "万";
        } else if (yvalue.compareTo(new BigDecimal(1000)) > -1) {
            yvalue = yvalue.divide(new BigDecimal(1000));

            suffix = "K";
        }
        if (workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0) {
            workSheetReportDetail.yAxisList.get(0).suffix = suffix;
        }
        return yvalue;
    }

    /**
     * 计算数值量级单位缩放
     * yaxisList对应的是map数据源中的对应单位缩放描述
     *
     * @param workSheetReportDetail
     * @param yvalue                当前缩放的原始值
     * @param i                     map中的对应坐标
     * @return
     */
    public static double formatValueMagnitude(WorkSheetReportDetail workSheetReportDetail, double yvalue, int i, float maxpopulartestValue) {
        // Uses the magnitude of the i-th y-axis entry, falling back to 1 when i is out of range;
        // cases 7 and 8 are absent, so percent magnitudes are not scaled here.
        int yvalueType = workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0 && i < workSheetReportDetail.yAxisList.size() ? workSheetReportDetail.yAxisList.get(i).magnitude : 1;
        switch (yvalueType) {
            case 0://A	根据数值自适应调整
                // formateAuto writes its suffix to the first yAxisList entry whatever i is.
                yvalue = formateAuto(yvalue, workSheetReportDetail, maxpopulartestValue);
                break;
            case 1://B	不缩放
                break;
            case 2://C	千
                yvalue = yvalue / 1000;
                break;
            case 3://D	万
                yvalue = yvalue / 10000;
                break;
            case 4://E	百万
                yvalue = yvalue / 1000000;
                break;
            case 5://F	亿
                yvalue = yvalue / 100000000;
                break;
            case 6://G	十亿
                yvalue = yvalue / 1000000000;
                break;
        }
        return yvalue;
    }


    public static String formateValuePercentShow(String value, int dot) {
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        // Setting the minimum fraction digits also raises the maximum when it was lower, so
        // "0.1234" with dot 1 gives "12.3%".
        percentInstance.setMinimumFractionDigits(dot);
        return percentInstance.format(new BigDecimal(value));
    }

    public static String removePercentShow(String newvalue) {
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        try {
            // Parsing "12%" gives 0.12, and "100%" gives the integer 1, shown as "1"; text that
            // fails to parse is returned unchanged.
            newvalue = percentInstance.parse(newvalue).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newvalue;
    }

    public static boolean isNumberIsIntValue(double value) {
        // The int cast truncates toward zero, so -2.000001 counts as whole, while values outside
        // the int range saturate the cast and never count as whole.
        double error = Math.abs(value - (int) value);
        return !(error > 0.00001);
    }

}
