// Stand-in for MPAndroidChart's BarData: bar data sets, bar width and grouping.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;
    private boolean grouped;
    private float groupSpace;
    private float barSpace;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) { barWidth = width; }
    public float getBarWidth() { return barWidth; }

    /** Puts the sets' bars of one x side by side; each group is 1 wide starting at fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        this.grouped = true;
        this.groupSpace = groupSpace;
        this.barSpace = barSpace;
    }

    /** Left edge and width of a bar of dataSet at x, in x units. */
    public float[] barBounds(int dataSet, float x) {
        if (!grouped || getDataSetCount() < 2) return new float[]{x - barWidth / 2, barWidth};
        float left = x + groupSpace / 2 + dataSet * (barWidth + barSpace) + barSpace / 2;
        return new float[]{left, barWidth};
    }

    public boolean isGrouped() { return grouped && getDataSetCount() > 1; }
}
