// Stand-in for MPAndroidChart's LineChart: draws each data set as a polyline.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float[] xRange() {
        float min = mData.getXMin();
        float max = mData.getXMax();
        return new float[]{min, max > min ? max : min + 1};
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            for (int i = 0; i < shown; i++) {
                Entry entry = set.getEntryForIndex(i);
                mPaint.setColor(set.getColor(0));
                if (i > 0) {
                    Entry previous = set.getEntryForIndex(i - 1);
                    canvas.drawLine(px(previous.getX()), py(previous.getY() * phaseY), px(entry.getX()), py(entry.getY() * phaseY), mPaint);
                }
                // No circles are drawn at the entries here; MPAndroidChart's LineDataSet draws
                // them by default.
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mData.formatValue(entry, s), px(entry.getX()), py(entry.getY() * phaseY) - dp(4), mPaint);
                }
            }
        }
        mPaint.setStrokeWidth(0);
    }

    @Override
    protected Object[] entryAt(float x, float y) {
        Object[] best = null;
        // Only touches within 24 dp of an entry's x select it, and y is ignored; MPAndroidChart
        // also weighs the y distance and reaches much further.
        float bestDistance = dp(24);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float distance = Math.abs(px(entry.getX()) - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Object[]{entry, s};
                }
            }
        }
        return best;
    }
}
