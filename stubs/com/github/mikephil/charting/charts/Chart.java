// Stand-in for MPAndroidChart's Chart: a plain view that holds its data and draws it simply; a tap selects the nearest value and tells the listener.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            postInvalidate();
        }
    });
    /**
     * The description and legend are kept but never drawn in this stub; MPAndroidChart draws both
     * by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    private OnChartValueSelectedListener selectionListener;
    protected DataRenderer mRenderer;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() { return mData; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { selectionListener = listener; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    /**
     * The renderer is stored, but drawing never uses it; in MPAndroidChart, a renderer that is set
     * does the drawing.
     */
    public void setRenderer(DataRenderer renderer) { mRenderer = renderer; }

    public float getYMax() {
        return mData != null ? mData.getYMax() : 0f;
    }

    public void animateY(int duration) {
        mAnimator.animateXY(0, duration, Easing.Linear, false);
    }

    public void animateY(int duration, Easing.EasingFunction easing) {
        mAnimator.animateXY(0, duration, easing, false);
    }

    public void animateXY(int durationX, int durationY) {
        mAnimator.animateXY(durationX, durationY, Easing.Linear, true);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        mViewPortHandler.setContentRect(getPaddingLeft() + 8 * density, getPaddingTop() + 8 * density,
                getWidth() - getPaddingRight() - 8 * density, getHeight() - getPaddingBottom() - 8 * density);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(noDataTextColor);
            mPaint.setTextSize(12 * density);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);

    /** The entry at a touch point with its data set index, or null. */
    protected abstract Object[] entryAt(float x, float y);

    /**
     * Only a finger lift is handled here: there is no dragging or pinch zoom, which
     * MPAndroidChart's bar and line charts allow by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && selectionListener != null) {
            Object[] hit = entryAt(event.getX(), event.getY());
            if (hit != null) {
                Entry entry = (Entry) hit[0];
                // The highlight is only passed to the listener, never kept or drawn, and a second
                // tap on the same value selects it again; in MPAndroidChart, that second tap
                // clears the selection.
                selectionListener.onValueSelected(entry, new Highlight(entry.getX(), entry.getY(), (Integer) hit[1]));
            } else {
                selectionListener.onNothingSelected();
            }
        }
        return true;
    }
}
