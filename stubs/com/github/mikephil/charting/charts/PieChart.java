// Stand-in for MPAndroidChart's PieChart: draws the slices as a ring with the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    /**
     * The default colour is zero, so the centre text is invisible unless a colour is set;
     * MPAndroidChart defaults it to black.
     */
    private int centerTextColor;
    private float centerTextSize = 12f;
    private boolean drawEntryLabels = true;
    private float holeRadius = 50f;
    /**
     * The transparent circle is stored but never drawn here, unlike MPAndroidChart.
     */
    private float transparentCircleRadius = 55f;
    private boolean usePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) { centerText = text != null ? text : ""; invalidate(); }
    public void setCenterTextColor(int color) { centerTextColor = color; }
    public void setCenterTextSize(float size) { centerTextSize = size; }
    /**
     * Entry labels are never drawn in this stub, whatever this flag says; MPAndroidChart draws
     * them by default.
     */
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return usePercentValues; }

    private RectF circle() {
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2 * 0.8f;
        return new RectF(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        RectF circle = circle();
        float angle = -90f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && sum > 0; i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getY() / sum * 360f * mAnimator.getPhaseY();
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, mPaint);
            if (set.isDrawValuesEnabled()) {
                double middle = Math.toRadians(angle + sweep / 2);
                // Values are placed outside the ring here; MPAndroidChart draws them inside the
                // slices by default.
                float r = circle.width() / 2 * 1.12f;
                float value = usePercentValues ? entry.getY() / sum * 100f : entry.getY();
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(dp(set.getValueTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                String text = mData.getValueFormatter() != null
                        ? mData.getValueFormatter().getFormattedValue(value, entry, 0, mViewPortHandler)
                        : String.valueOf(value);
                canvas.drawText(text, circle.centerX() + (float) Math.cos(middle) * r, circle.centerY() + (float) Math.sin(middle) * r, mPaint);
            }
            angle += sweep;
        }
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(circle.centerX(), circle.centerY(), circle.width() / 2 * holeRadius / 100f, mPaint);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(centerTextColor);
        textPaint.setTextSize(dp(centerTextSize));
        int width = (int) (circle.width() * holeRadius / 100f);
        if (width > 0) {
            StaticLayout layout = new StaticLayout(centerText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(circle.centerX() - width / 2f, circle.centerY() - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * There is no drag rotation here; MPAndroidChart's PieChart rotates on drag by default.
     */
    @Override
    protected Object[] entryAt(float x, float y) {
        RectF circle = circle();
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        if (Math.hypot(dx, dy) > circle.width() / 2) return null;
        float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360);
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float start = 0;
        for (int i = 0; i < set.getEntryCount() && sum > 0; i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360f;
            if (angle >= start && angle < start + sweep) return new Object[]{set.getEntryForIndex(i), 0};
            start += sweep;
        }
        return null;
    }
}
