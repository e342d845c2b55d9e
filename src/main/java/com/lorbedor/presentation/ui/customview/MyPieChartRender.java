package com.lorbedor.presentation.ui.customview;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The renderer the worksheet report's pie charts are drawn with; set on the chart before its data.
 */
public class MyPieChartRender extends PieChartRenderer {

    public MyPieChartRender(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
