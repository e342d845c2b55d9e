/*
 * Measures every adapter row through the recycler at the given width and unlimited height, adds up
 * the heights and vertical margins, and reports the total plus padding as the list height. An
 * exact height spec replaces that total.
 */
package com.lorbedor.presentation.ui.task.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical layout manager that measures the list at the full height of all its rows, for lists
 * placed inside a scroll view (callers turn auto-measure off so this onMeasure is used).
 */
public class FullLinearLayoutManager extends LinearLayoutManager {

    public FullLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int height = 0;
        int count = state.getItemCount();
        for (int i = 0; i < count; i++) {
            View child;
            try {
                // When the adapter and the state disagree on the count, getViewForPosition throws,
                // and measuring stops at the first such row.
                child = recycler.getViewForPosition(i);
            } catch (IndexOutOfBoundsException e) {
                break;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), params.width);
            // An unspecified height lets each row take its full natural height.
            int childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            height += child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // Each measured view goes back to the recycler so it can be reused in layout.
            recycler.recycleView(child);
        }
        // With an exact height the rows are still measured, but the exact size minus padding is
        // what is used.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom();
        }
        setMeasuredDimension(widthSize, height + getPaddingTop() + getPaddingBottom());
    }
}
