/*
 * Draws a band across the top and bottom edges of the layout, sized and colored from the Divider
 * style. On every measure pass it shows each child's v_divider view except the one in the last
 * visible child that has a divider. The constructors clear the will-not-draw flag so onDraw runs,
 * and onMeasure lets the superclass measure first before it changes divider visibility.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorbedor.R;

public class DividerAdjustLinearLayout extends LinearLayout {

    /**
     * Reused by every onDraw; its color is set again from the style on each draw.
     */
    private Paint paint = new Paint();
    public DividerAdjustLinearLayout(Context context) {
        super(context);
        // ViewGroups skip onDraw unless this flag is cleared, so without it neither band would be
        // painted; each constructor does the same.
        setWillNotDraw(false);
    }

    public DividerAdjustLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public DividerAdjustLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = this.getChildCount();
        boolean hasVisible = false;
        // Walks children from last to first, so the first visible child met is the last visible
        // one; children without a v_divider don't count. With A and B visible and C gone, all with
        // dividers, C's and A's dividers show and B's is hidden.
        for (int i = count - 1; i >= 0; i --) {
            View childView = getChildAt(i);
            View viewDivider = childView.findViewById(R.id.v_divider);
            if (viewDivider != null) {
                //如果当前子view的可见性为visible,且还未处理过可见的子view，则隐藏，其他的显示
                if (childView.getVisibility() == VISIBLE && !hasVisible) {
                    viewDivider.setVisibility(GONE);
                    hasVisible = true;
                } else {
                    viewDivider.setVisibility(VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //style的格式必须主题包含 android:layout_width android:layout_height
        TypedArray a = getContext().obtainStyledAttributes(
                R.style.Divider, new int[] {android.R.attr.layout_width, android.R.attr.layout_height, android.R.attr.background });
        // Index 1 of the requested attributes is layout_height, used as the band thickness, or 0
        // if the style lacks it; index 2, background, gives the color, with divider_gray as
        // fallback.
        int dividerHeight = a.getLayoutDimension(1, 0);
        int color = a.getColor(2, getContext().getResources().getColor(R.color.divider_gray));

        // Recycle only after both values are read, since the array can't be used afterwards.
        a.recycle();

        paint.setColor(color);
        // The top band runs from y 0 to dividerHeight, the bottom band ends at the measured
        // height, and both span the full measured width.
        canvas.drawRect(0, 0, getMeasuredWidth(), dividerHeight, paint);
        canvas.drawRect(0, getMeasuredHeight() - dividerHeight, getMeasuredWidth(), getMeasuredHeight(), paint);
    }
}
