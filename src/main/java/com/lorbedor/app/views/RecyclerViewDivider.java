/*
 * Draws solid lines in the gap after list items. getItemOffsets reserves mSize pixels below each
 * qualifying item (vertical style) or to its right (horizontal style), and onDraw fills that gap
 * with mPaint; both use hasDivider, so reserved space and painted lines match. Instances come only
 * from Builder, which edits one divider object in place and returns that same object from build().
 * Sizes and margins given in dp are converted to pixels once, when they are set.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * Divider lines between the rows (or columns) of a list: colour, thickness in dp, margins, and a
 * number of leading and trailing items left without a line.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Anti-aliased paint whose colour is the line colour, and the line rectangles are filled with
     * it.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStyle = LinearLayout.VERTICAL;
    /**
     * Line thickness in pixels. The margins below are also in pixels and are applied only to
     * vertical-style lines.
     */
    private int mSize;
    private int mMarginLeft;
    private int mMarginRight;
    /**
     * Numbers of items at the start and at the end that get no line. Both default to 0, so every
     * item, including the last, gets one.
     */
    private int mStartSkipCount;
    private int mEndSkipCount;

    private RecyclerViewDivider() {
    }

    /**
     * A 1px light grey line under every row.
     */
    public static RecyclerViewDivider getDefaultDivider(Context context) {
        return new Builder(context).build();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent, view)) {
            return;
        }
        if (mStyle == LinearLayout.VERTICAL) {
            outRect.bottom = mSize;
        } else {
            outRect.right = mSize;
        }
    }

    /**
     * Example: with 10 items, a start skip of 1 and an end skip of 2, lines go under positions 1
     * through 7. With a null adapter, count is 0, so with the default counts no item qualifies.
     */
    private boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position >= mStartSkipCount && position < count - mEndSkipCount;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            if (mStyle == LinearLayout.VERTICAL) {
                int top = child.getBottom();
                // The line's ends are pulled in by the parent's padding plus the configured
                // margins, and it starts at the child's bottom edge, inside the offset reserved in
                // getItemOffsets.
                canvas.drawRect(parent.getPaddingLeft() + mMarginLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - mMarginRight, top + mSize, mPaint);
            } else {
                int left = child.getRight();
                // Horizontal-style lines run the parent's height inside its vertical padding and
                // ignore the left and right margins.
                canvas.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        /**
         * The object under construction. build() returns it rather than a copy, so calling setters
         * after build() changes a divider that is already in use.
         */
        private final RecyclerViewDivider mDivider = new RecyclerViewDivider();

        public Builder(Context context) {
            mContext = context;
            // The default thickness is 1 pixel, not 1 dp, because it is set directly and not
            // through dp2Px.
            mDivider.mSize = 1;
            mDivider.mPaint.setColor(0xFFE0E0E0);
        }

        /**
         * LinearLayout.VERTICAL (lines under rows) or HORIZONTAL (lines beside columns).
         */
        public Builder setStyle(int style) {
            mDivider.mStyle = style;
            return this;
        }

        public Builder setColor(int color) {
            mDivider.mPaint.setColor(color);
            return this;
        }

        public Builder setColorRes(int colorRes) {
            // Resolves a colour resource id against the builder's context into an ARGB value.
            return setColor(ContextCompat.getColor(mContext, colorRes));
        }

        /**
         * The line's thickness in dp.
         */
        public Builder setSize(float sizeDp) {
            // Clamped to at least 1 pixel, so a dp value that converts to 0 still shows a line.
            mDivider.mSize = Math.max(1, DisplayUtil.dp2Px(sizeDp));
            return this;
        }

        public Builder setMarginLeft(int marginLeftDp) {
            // Margins are taken in whole dp and converted to pixels here.
            mDivider.mMarginLeft = DisplayUtil.dp2Px(marginLeftDp);
            return this;
        }

        public Builder setMarginRight(int marginRightDp) {
            mDivider.mMarginRight = DisplayUtil.dp2Px(marginRightDp);
            return this;
        }

        public Builder setStartSkipCount(int count) {
            mDivider.mStartSkipCount = count;
            return this;
        }

        public Builder setEndSkipCount(int count) {
            mDivider.mEndSkipCount = count;
            return this;
        }

        public RecyclerViewDivider build() {
            return mDivider;
        }
    }
}
