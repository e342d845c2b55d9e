/*
 * Draws a square tag-colour dot: a filled circle when a colour is set, or a grey 1dp ring when the
 * colour is 0. The colour comes from the tcv_circleColor attribute or from setCircleColor, which
 * redraws. onMeasure sets the radius that onDraw uses, so drawing depends on a prior measure.
 */
package com.lorbedor.presentation.util.view.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class TagCircleView extends View {
    private float mCircleStokeWidth;
    private float mRadius;
    private int mCircleColor = 0;

    private Paint mCirclePaint;

    public TagCircleView(Context context) {
        this(context, null);
    }

    public TagCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs : TagCircleView attributes in the xml file.
        // defStyle : attributes to apply to the view. If 0, don't extract attrs from them.
        super(context, attrs, defStyleAttr);

        // Setup styleable attributes
        TypedArray styleAttrs = context.obtainStyledAttributes(attrs, R.styleable.TagCircleView);

        // Default 0 means no colour, which makes onDraw draw the grey outline instead of a fill.
        mCircleColor = styleAttrs.getColor(R.styleable.TagCircleView_tcv_circleColor, 0);
        mCircleStokeWidth = DisplayUtil.dp2Px(1f);
        styleAttrs.recycle();

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super result is overridden right after; the height spec is ignored and the view is
        // made square from the width, e.g. width 40 gives radius 20.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mRadius = width / 2f;
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCircleColor != 0) {
            mCirclePaint.setStyle(Paint.Style.FILL);
            mCirclePaint.setColor(mCircleColor);
            canvas.drawCircle(mRadius, mRadius, mRadius, mCirclePaint);
        } else {
            mCirclePaint.setStyle(Paint.Style.STROKE);
            mCirclePaint.setColor(0xFF888888);
            mCirclePaint.setStrokeWidth(mCircleStokeWidth);
            // The ring radius is pulled in by half the stroke so the stroke stays inside the view:
            // radius 20 with a 2px stroke draws at 19, painting from 18 to 20.
            canvas.drawCircle(mRadius, mRadius, mRadius - mCircleStokeWidth / 2, mCirclePaint);
        }
    }

    /**
     * Passing 0 switches back to the grey ring; invalidate is enough since the size does not
     * change.
     */
    public void setCircleColor(int circleColor) {
        this.mCircleColor = circleColor;
        invalidate();
    }

}
