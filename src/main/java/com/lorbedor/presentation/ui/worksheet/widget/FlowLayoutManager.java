/*
 * On every layout pass, all items are measured and placed afresh from the first one. A new row
 * starts when the next item would cross the right padding. The height reached is stored for
 * getTotalHeight, and no views are recycled for scrolling.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and starts a new line when the next item does not fit, like tags.
 * It does not scroll; the list takes the height of all lines (getTotalHeight).
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int mTotalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass rebuilds from position 0, so every attached view goes back to the recycler
        // first.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int itemWidth = width + lp.leftMargin + lp.rightMargin;
            // Example: with right at 300 and x at 250, an item 80 wide gives 330 > 300 and wraps.
            // The x > left check keeps an item wider than the row on its own row instead of
            // leaving an empty row above it.
            if (x + itemWidth > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + width, y + lp.topMargin + height);
            x += itemWidth;
            // A row is as tall as its tallest item, including top and bottom margins.
            lineHeight = Math.max(lineHeight, height + lp.topMargin + lp.bottomMargin);
        }
        // This is set only after a layout pass and is 0 before one. With no items it is the top
        // padding plus the bottom padding.
        mTotalHeight = y + lineHeight + getPaddingBottom();
    }

    public int getTotalHeight() {
        return mTotalHeight;
    }
}
