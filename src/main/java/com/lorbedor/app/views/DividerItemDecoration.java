/*
 * Draws 1px grey dividers between RecyclerView items. getItemOffsets reserves one pixel below each
 * item in VERTICAL mode, or to its right otherwise, and onDraw paints into that strip for each
 * child currently laid out. Vertical-list lines span the list's padded width minus the dp margins;
 * column lines span the child's full height and ignore the margins.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * A 1px line under each row (orientation 1, vertical lists) or beside each column (0), inset by
 * the given left and right margins in dp.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Any value other than VERTICAL is treated as horizontal by both methods.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Paint mPaint = new Paint();
    private final int mOrientation;
    private final int mMarginLeft;
    private final int mMarginRight;

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, 0, 0);
    }

    public DividerItemDecoration(Context context, int orientation, int marginLeftDp, int marginRightDp) {
        mOrientation = orientation;
        // The margins are converted from dp to pixels once, here; only vertical-list lines use
        // them.
        mMarginLeft = DisplayUtil.dp2Px(marginLeftDp);
        mMarginRight = DisplayUtil.dp2Px(marginRightDp);
        // Opaque light grey: the alpha byte is FF.
        mPaint.setColor(0xFFE0E0E0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL) {
            // The last item gets the strip as well, so a line is also drawn under it.
            outRect.bottom = 1;
        } else {
            outRect.right = 1;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only the children attached at draw time get a line, each placed from that child's own
        // edges.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == VERTICAL) {
                // Example: a list 400px wide with 16px padding on each side and 16dp margins at
                // density 2 gives a line from x 48 to 352, one pixel tall, starting at the child's
                // bottom.
                canvas.drawRect(parent.getPaddingLeft() + mMarginLeft, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - mMarginRight, child.getBottom() + 1, mPaint);
            } else {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), mPaint);
            }
        }
    }
}
