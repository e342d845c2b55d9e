package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List shown inside a board card: it takes no touches of its own, so scrolling and taps go to the
 * card and the board around it.
 */
public class NoVerticalRecyclerView extends RecyclerView {

    public NoVerticalRecyclerView(Context context) {
        super(context);
    }

    public NoVerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
