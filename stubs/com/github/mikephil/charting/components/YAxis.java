// Stand-in for MPAndroidChart's YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /**
     * The zero line is never drawn here, unlike in MPAndroidChart.
     */
    private boolean drawZeroLine;
    private float zeroLineWidth = 1f;

    public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }
    public void setZeroLineWidth(float width) { zeroLineWidth = width; }
}
