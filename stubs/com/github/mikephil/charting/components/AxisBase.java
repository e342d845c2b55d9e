// Stand-in for MPAndroidChart's AxisBase: an axis's range, labels, lines and limit lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    protected IAxisValueFormatter mAxisValueFormatter;
    protected float mGranularity = 1f;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mCenterAxisLabels;
    protected int mAxisLineColor = Color.GRAY;
    protected float mAxisLineWidth = 1f;
    protected int mGridColor = Color.LTGRAY;
    protected float mGridLineWidth = 1f;
    protected DashPathEffect mAxisLineDashPathEffect;
    protected DashPathEffect mGridDashPathEffect;
    protected Float mCustomAxisMin;
    protected Float mCustomAxisMax;
    protected final List<LimitLine> mLimitLines = new ArrayList<>();
    protected float mLabelRotationAngle;
    protected int mLabelCount = 6;

    public void setValueFormatter(IAxisValueFormatter formatter) { mAxisValueFormatter = formatter; }
    public IAxisValueFormatter getValueFormatter() { return mAxisValueFormatter; }
    /**
     * The granularity is stored but never read here; MPAndroidChart uses it as the smallest step
     * between labels.
     */
    public void setGranularity(float granularity) { mGranularity = granularity; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public void setAxisLineWidth(float width) { mAxisLineWidth = width; }
    public void setGridColor(int color) { mGridColor = color; }
    public void setGridLineWidth(float width) { mGridLineWidth = width; }
    public void setGridDashedLine(DashPathEffect effect) { mGridDashPathEffect = effect; }

    public void enableAxisLineDashedLine(float lineLength, float spaceLength, float phase) {
        mAxisLineDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setLabelRotationAngle(float angle) { mLabelRotationAngle = angle; }
    public float getLabelRotationAngle() { return mLabelRotationAngle; }
    /**
     * Here the count is only kept at least 1; MPAndroidChart clamps the label count to between 2
     * and 25.
     */
    public void setLabelCount(int count) { mLabelCount = Math.max(1, count); }
    public int getLabelCount() { return mLabelCount; }

    public void setAxisMinimum(float min) { mCustomAxisMin = min; }
    public void setAxisMaximum(float max) { mCustomAxisMax = max; }
    public void resetAxisMinimum() { mCustomAxisMin = null; }
    public void resetAxisMaximum() { mCustomAxisMax = null; }

    public void addLimitLine(LimitLine line) { mLimitLines.add(line); }
    public List<LimitLine> getLimitLines() { return mLimitLines; }

    /** The label of a value: the formatter's, else the number. */
    public String getFormattedLabel(float value) {
        if (mAxisValueFormatter != null) return mAxisValueFormatter.getFormattedValue(value, this);
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** The set minimum, else the given one. */
    public float minOr(float min) { return mCustomAxisMin != null ? mCustomAxisMin : min; }

    /** The set maximum, else the given one. */
    public float maxOr(float max) { return mCustomAxisMax != null ? mCustomAxisMax : max; }

    public int getGridColor() { return mGridColor; }

    public boolean isCenterAxisLabelsEnabled() { return mCenterAxisLabels; }
}
