package com.lorbedor.presentation.ui.customview;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The renderer the worksheet report's bar charts are drawn with; set on the chart before its data.
 */
public class MyBarChartRender extends BarChartRenderer {

    public MyBarChartRender(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
