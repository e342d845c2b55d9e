// Stand-in for the NumberProgressBar view: a plain bar drawn to progress/max (fractional, as the app passes percentages and byte counts) with the percentage beside it.
package com.bigfat.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float max = 100;
    private float progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(float max) {
        if (max > 0) this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = Math.round(progress * 100 / max) + "%";
        float textWidth = paint.measureText(text);
        float barWidth = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 8;
        float centerY = getHeight() / 2f;
        float reached = barWidth * progress / max;
        paint.setStrokeWidth(4);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(getPaddingLeft(), centerY, getPaddingLeft() + barWidth, centerY, paint);
        paint.setColor(Color.rgb(33, 150, 243));
        canvas.drawLine(getPaddingLeft(), centerY, getPaddingLeft() + reached, centerY, paint);
        canvas.drawText(text, getPaddingLeft() + barWidth + 8, centerY - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
