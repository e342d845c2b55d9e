/*
 * Reserves space after each list item and paints a divider drawable into it. getItemOffsets moves
 * the next item away by the drawable's intrinsic height in vertical lists or its intrinsic width
 * otherwise, and onDraw paints the drawable into that same gap. Both ask hasDivider, so reserved
 * space and drawing always agree, and nothing is reserved or drawn while the drawable is null.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider drawable between rows (VERTICAL) or columns (HORIZONTAL); with {@code skipLast} the
 * last item gets none.
 */
public class MDHorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final Drawable mDivider;
    private final boolean mSkipLast;

    public MDHorizontalItemDecoration(Context context, int orientation, Drawable divider, boolean skipLast) {
        mOrientation = orientation;
        mDivider = divider;
        mSkipLast = skipLast;
    }

    /**
     * An item gets a divider only while it has an adapter position (NO_POSITION is -1 and fails
     * the check), and with mSkipLast the item at count - 1 is excluded. With a null adapter, count
     * is 0, so the comparison is against -1 and no real position is skipped.
     */
    private boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position >= 0 && !(mSkipLast && position == count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null || !hasDivider(parent, view)) {
            return;
        }
        // Any orientation value other than LinearLayout.VERTICAL is treated as horizontal, here
        // and in onDraw.
        if (mOrientation == LinearLayout.VERTICAL) {
            outRect.bottom = mDivider.getIntrinsicHeight();
        } else {
            outRect.right = mDivider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            if (mOrientation == LinearLayout.VERTICAL) {
                // Spans the parent's width inside its horizontal padding and starts at the child's
                // bottom edge, which is the start of the bottom offset reserved in getItemOffsets.
                mDivider.setBounds(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + mDivider.getIntrinsicHeight());
            } else {
                mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + mDivider.getIntrinsicWidth(), child.getBottom());
            }
            mDivider.draw(canvas);
        }
    }
}
