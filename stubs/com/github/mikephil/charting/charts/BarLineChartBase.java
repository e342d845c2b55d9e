// Stand-in for MPAndroidChart's BarLineChartBase: a chart with an x axis and left/right y axes; maps values into the drawing area and draws axis lines, labels and limit lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is never drawn or used for scaling in this stub; MPAndroidChart enables and
     * draws it by default.
     */
    private final YAxis axisRight = new YAxis();
    private int gridBackgroundColor;
    /**
     * The grid background is on by default here, with a zero (transparent) colour; MPAndroidChart
     * defaults it to off, with a light grey colour.
     */
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    protected RectF mArea = new RectF();
    protected float mXMin, mXMax, mYMin, mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setGridBackgroundColor(int color) { gridBackgroundColor = color; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }

    /** x range of the data: bars take half a unit either side. */
    protected abstract float[] xRange();

    protected float px(float x) {
        return mArea.left + (x - mXMin) / Math.max(1e-6f, mXMax - mXMin) * mArea.width();
    }

    protected float py(float y) {
        return mArea.bottom - (y - mYMin) / Math.max(1e-6f, mYMax - mYMin) * mArea.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float[] range = xRange();
        mXMin = xAxis.minOr(range[0]);
        mXMax = xAxis.maxOr(range[1]);
        mYMin = axisLeft.minOr(Math.min(0, mData.getYMin()));
        mYMax = axisLeft.maxOr(Math.max(mData.getYMax(), mYMin + 1) * 1.1f);
        RectF content = mViewPortHandler.getContentRect();
        mPaint.setTextSize(dp(10));
        float labelWidth = axisLeft.isEnabled() ? mPaint.measureText(axisLeft.getFormattedLabel(mYMax)) + dp(6) : 0;
        mArea.set(content.left + labelWidth, content.top, content.right, content.bottom - (xAxis.isEnabled() ? dp(16) : 0));
        if (drawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(gridBackgroundColor);
            canvas.drawRect(mArea, mPaint);
        }
        // y labels and grid lines
        mPaint.setTextAlign(Paint.Align.RIGHT);
        // There are always five y labels, ignoring the axis label count, which MPAndroidChart
        // uses.
        for (int i = 0; i <= 4 && axisLeft.isEnabled(); i++) {
            float value = mYMin + (mYMax - mYMin) * i / 4;
            float y = py(value);
            mPaint.setColor(axisLeft.getTextColor());
            canvas.drawText(axisLeft.getFormattedLabel(value), mArea.left - dp(3), y + dp(3), mPaint);
            mPaint.setColor(axisLeft.getGridColor());
            // Grid lines here ignore setDrawGridLines, the grid width and the dash, all of which
            // MPAndroidChart honours.
            canvas.drawLine(mArea.left, y, mArea.right, y, mPaint);
        }
        // x axis and labels at whole steps
        mPaint.setColor(xAxis.getTextColor());
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(mArea.left, mArea.bottom, mArea.right, mArea.bottom, mPaint);
        float step = Math.max(1, (float) Math.ceil((mXMax - mXMin) / xAxis.getLabelCount()));
        for (float x = (float) Math.ceil(mXMin); x <= mXMax && xAxis.isEnabled(); x += step) {
            float labelX = xAxis.isCenterAxisLabelsEnabled() ? x + 0.5f : x;
            if (labelX > mXMax) break;
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), px(labelX), mArea.bottom + dp(12));
            canvas.drawText(xAxis.getFormattedLabel(x), px(labelX), mArea.bottom + dp(12), mPaint);
            canvas.restore();
        }
        drawValues(canvas);
        for (LimitLine line : axisLeft.getLimitLines()) {
            mPaint.setColor(line.getLineColor());
            // Limit lines here use only their colour, not their width, dash or label.
            canvas.drawLine(mArea.left, py(line.getLimit()), mArea.right, py(line.getLimit()), mPaint);
        }
        for (LimitLine line : xAxis.getLimitLines()) {
            mPaint.setColor(line.getLineColor());
            canvas.drawLine(px(line.getLimit()), mArea.top, px(line.getLimit()), mArea.bottom, mPaint);
        }
    }

    protected abstract void drawValues(Canvas canvas);
}
