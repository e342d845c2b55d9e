/*
 * The scroll listener is called only after the base class has applied the scroll, so the offsets
 * it receives already match this view. The pinch detector sees every touch before normal dispatch.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that reports each scroll to a listener, so that two charts can scroll
 * together, and hands touches to a pinch detector when one is set.
 */
public class MyHorizontalScrollview extends HorizontalScrollView {

    public interface OnScrollChangeListener {
        /**
         * l and t are the new horizontal and vertical scroll offsets, and oldl and oldt are the
         * previous ones.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangeListener mListener;
    private ScaleGestureDetector mScaleGestureDetector;

    public MyHorizontalScrollview(Context context) {
        super(context);
    }

    public MyHorizontalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangeListener listener) {
        mListener = listener;
    }

    public void setScaleGestureDetector(ScaleGestureDetector detector) {
        mScaleGestureDetector = detector;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's result is ignored and the event still goes to the base class, so
        // scrolling and pinching both act on the same touches.
        if (mScaleGestureDetector != null) {
            mScaleGestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
