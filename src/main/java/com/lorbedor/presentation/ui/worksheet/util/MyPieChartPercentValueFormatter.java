/*
 * Builds the text label that MPAndroidChart draws for each slice value. For a PieEntry, it passes
 * the entry's y through WorkSheetReportUtils and picks a decimal-place count from the report's
 * y-axis settings. It formats the number with the report's unit and joins the slice label, number
 * and percentage according to the three show flags given to the constructor. Other entry types get
 * the raw y followed by a percentage.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.text.TextUtils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;

import java.text.DecimalFormat;

public class MyPieChartPercentValueFormatter implements IValueFormatter {

    public DecimalFormat mFormat;

    /**
     * Percentage pattern with at most two decimals and trailing zeros dropped, e.g. 33.333 gives
     * "33.33" and 25.0 gives "25".
     */
    private final DecimalFormat m2Format = new DecimalFormat("##.##");

    private PieChart pieChart;
    private boolean mShowPercent;
    private boolean mShowNumber;
    private boolean mShowDimeon;
    private WorkSheetReportDetail mWorkSheetPort;

    public MyPieChartPercentValueFormatter() {
        // Grouping follows the last interval (two digits) and shows no decimals, e.g. 12345 gives
        // "1,23,45".
        mFormat = new DecimalFormat("###,###,##");
    }

    /**
     * PieEntry labels need the chart and report set here; the no-argument constructor leaves them
     * null.
     */
    public MyPieChartPercentValueFormatter(PieChart pieChart, boolean mShowPercent, boolean mShowNumber,
                                           boolean mShowDimeon, WorkSheetReportDetail workSheetPort) {
        this();
        this.pieChart = pieChart;
        this.mShowPercent = mShowPercent;
        this.mShowNumber = mShowNumber;
        this.mShowDimeon = mShowDimeon;
        this.mWorkSheetPort = workSheetPort;
    }


    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (entry instanceof PieEntry) {
            float y = entry.getY();
            y = (float) WorkSheetReportUtils.formatValueMagnitude(mWorkSheetPort, y, dataSetIndex, pieChart.getYMax());
            int dotIndex = -1;
            // Decimal setting: the report-level mYDot when yaxisName is set, otherwise the
            // per-data-set entry from map, otherwise -1.
            int mYDot = !TextUtils.isEmpty(this.mWorkSheetPort.yaxisName) ? this.mWorkSheetPort.mYDot : this.mWorkSheetPort.map != null ? this.mWorkSheetPort.map.get(dataSetIndex).mYDot : -1;
            int magnitudeDotIndex = WorkSheetReportUtils.getReportMagnitudeDot(this.mWorkSheetPort, dataSetIndex, mYDot);

            try {
                // When the first y axis has magnitude 0 and no ydot, values above 1000 get zero
                // decimals and others go to toWestNumFormat. Any exception, such as an empty
                // yAxisList, falls back to the magnitude-based index.
                if (this.mWorkSheetPort.yAxisList.get(0).magnitude == 0 && TextUtils.isEmpty(this.mWorkSheetPort.yAxisList.get(0).ydot)) {
                    dotIndex = y > 1000 ? 0 : -1;
                } else {
                    dotIndex = magnitudeDotIndex;
                }
            } catch (Exception e) {
                e.printStackTrace();
                dotIndex = magnitudeDotIndex;
            }

            String numberFormat = dotIndex >= 0 ? WorkSheetReportUtils.toWestNumFormatWithDot(String.valueOf(y), dotIndex) : WorkSheetReportUtils.toWestNumFormat(String.valueOf(y));
            numberFormat += WorkSheetReportUtils.getUnitByMagnitudeUnit(mWorkSheetPort, dataSetIndex);
            // value is the percentage the chart passes in. Disabled parts become empty strings, so
            // with all three flags off the label is empty.
            return (mShowDimeon ? ((PieEntry) entry).getLabel() : "") + (mShowNumber ? " " + numberFormat : "") + (mShowPercent ? " (" + m2Format.format(value) + "%)" : "");
        } else {
            return entry.getY() +  " (" + mFormat.format(value) + "%)";
        }
    }


}
