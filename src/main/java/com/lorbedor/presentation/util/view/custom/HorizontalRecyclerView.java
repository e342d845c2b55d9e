/*
 * Runs on every event before the RecyclerView's own dispatch and tells the parent whether it may
 * intercept. On a down it forbids interception. On each move it forbids it only while the
 * horizontal travel from the down point is at least as large as the vertical travel. Any other
 * action allows it again.
 */
package com.lorbedor.presentation.util.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal strip (of attachments) inside a vertical page: once a drag is mostly sideways the
 * page no longer takes the touch from it.
 */
public class HorizontalRecyclerView extends RecyclerView {

    private float mDownX;
    private float mDownY;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: dx 30 and dy 10 count as sideways, so the strip keeps the touch; dx 5
                // and dy 20 let the vertical page take over. Equal travel counts as sideways.
                boolean sideways = Math.abs(ev.getX() - mDownX) >= Math.abs(ev.getY() - mDownY);
                getParent().requestDisallowInterceptTouchEvent(sideways);
                break;
            default:
                // Up, cancel and the actions of further fingers all land here and give
                // interception back to the parent.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
