// Stand-in for MPAndroidChart's BarChart: draws plain, grouped or stacked bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float[] xRange() {
        if (mData.isGrouped()) return new float[]{mData.getXMin(), mData.getXMax() + 1};
        return new float[]{mData.getXMin() - 0.5f, mData.getXMax() + 0.5f};
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float phase = mAnimator.getPhaseY();
        mPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float[] bounds = mData.barBounds(s, entry.getX());
                float left = px(bounds[0]);
                float right = px(bounds[0] + bounds[1]);
                float[] stack = entry.getYVals() != null ? entry.getYVals() : new float[]{entry.getY()};
                float base = 0;
                for (int k = 0; k < stack.length; k++) {
                    mPaint.setColor(set.getColor(entry.getYVals() != null ? k : i));
                    canvas.drawRect(left, py((base + stack[k]) * phase), right, py(base * phase), mPaint);
                    base += stack[k];
                }
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mData.formatValue(entry, s), (left + right) / 2, py(base * phase) - dp(2), mPaint);
                }
            }
        }
    }

    @Override
    protected Object[] entryAt(float x, float y) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float[] bounds = mData.barBounds(s, entry.getX());
                // The touch y is ignored, so any point inside a bar's x span selects it, and
                // stacked bars give no segment; MPAndroidChart's BarHighlighter uses y to pick the
                // stack segment.
                if (x >= px(bounds[0]) && x <= px(bounds[0] + bounds[1])) return new Object[]{entry, s};
            }
        }
        return null;
    }
}
