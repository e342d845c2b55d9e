/*
 * Measures in two passes: first every visible child except the first, each against the full width,
 * then the first child against the width that is left. onLayout then places all visible children
 * left to right from the top-left padding corner, so the title's measured width decides where the
 * icons start.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Title row of a worksheet control: the first child (the control name) takes the width the other
 * children leave, and the others (required mark, no-permission and description icons) follow it
 * on the same line, top-aligned. Call requestLayout after the title text changes.
 */
public class CustomLayout extends ViewGroup {

    public CustomLayout(Context context) {
        super(context);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no cap. Otherwise the cap is the spec size less
        // horizontal padding: a size of 360 with 16 on each side gives 328.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int othersWidth = 0;
        int height = 0;
        // Starts at 1 because child 0, the title, is measured after the others so it can take the
        // leftover width.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // widthUsed is 0, so each trailing child may measure as wide as the whole row; their
            // total is only summed afterwards.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            othersWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int width = othersWidth;
        if (getChildCount() > 0 && getChildAt(0).getVisibility() != GONE) {
            View title = getChildAt(0);
            MarginLayoutParams lp = (MarginLayoutParams) title.getLayoutParams();
            // Leftover width for the title: with maxWidth 328, others 60 and title margins of 4
            // each, it is 260. Math.max keeps it at 0 when the others already fill the row.
            int titleMax = Math.max(0, maxWidth - othersWidth - lp.leftMargin - lp.rightMargin);
            // A fixed layout width is clamped to the leftover and forced EXACTLY. Wrap or match
            // content gets AT_MOST the leftover, which keeps the title within the space the icons
            // leave.
            int titleSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(Math.min(lp.width, titleMax), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(titleMax, widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
            title.measure(titleSpec, getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
            width += title.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = Math.max(height, title.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Children are placed one after another and top-aligned, with no vertical centering. If the
     * trailing children alone exceed the width, they run past the right edge.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            left += lp.leftMargin;
            child.layout(left, top + lp.topMargin, left + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * onMeasure and onLayout cast every child's params to MarginLayoutParams. Returning false here
     * makes the ViewGroup convert other params through generateLayoutParams(LayoutParams).
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
