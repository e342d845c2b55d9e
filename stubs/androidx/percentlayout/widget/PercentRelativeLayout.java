// Stand-in for AndroidX PercentRelativeLayout: a RelativeLayout whose children may give layout_widthPercent / layout_heightPercent (app namespace, e.g. "50%") of the parent's size.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    private static final String APP = "http://schemas.android.com/apk/res-auto";

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getLayoutParams() instanceof LayoutParams)) continue;
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // Sizes set here stay in the child's params, whereas the library's class puts the
            // original width and height back after layout.
            if (params.widthPercent >= 0) params.width = Math.round(width * params.widthPercent);
            if (params.heightPercent >= 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                params.height = Math.round(height * params.heightPercent);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        float widthPercent = -1;
        float heightPercent = -1;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Only width and height percents are read here, whereas the library's class also takes
            // percent margins and an aspect ratio.
            widthPercent = percent(attrs.getAttributeValue(APP, "layout_widthPercent"));
            heightPercent = percent(attrs.getAttributeValue(APP, "layout_heightPercent"));
        }

        private static float percent(String value) {
            if (value == null || !value.endsWith("%")) return -1;
            try {
                return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }
}
