package com.lorbedor.presentation.ui.customview;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The renderer the worksheet report's line charts are drawn with; set on the chart before its data.
 */
public class MyLineChartRender extends LineChartRenderer {

    public MyLineChartRender(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
