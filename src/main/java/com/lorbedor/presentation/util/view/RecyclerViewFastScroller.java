/*
 * Puts a handle and a bubble in the top-right corner and moves them with setY. Two paths drive
 * them. While the bubble is hidden, list scrolling reported through the listener added in
 * setRecyclerView moves the handle to the list's scroll proportion. When a drag starts near the
 * right edge, onTouchEvent calls scrollTo, which moves the handle under the finger, scrolls the
 * list to the row at the same proportion of the item count and fills the bubble from the adapter.
 * The bubble's visibility serves as the dragging flag, so the two paths never move the handle at
 * the same time.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A fast-scroll bar beside a list: dragging the handle scrolls the list to the same proportion and
 * shows a bubble with the text the adapter gives for that row (e.g. the initial of a name).
 */
public class RecyclerViewFastScroller extends FrameLayout {

    /**
     * Implemented by the adapter: the bubble text of a row.
     */
    public interface BubbleTextGetter {
        /**
         * pos is an adapter position from 0 to item count minus one, as computed in scrollTo.
         */
        String getTextToShowInBubble(int pos);
    }

    /**
     * Told when a drag of the handle starts and ends.
     */
    public interface OnScrollListener {
        void onScroll(boolean isScrolling);
    }

    private final View mHandle;
    private final TextView mBubble;
    /**
     * Null until setRecyclerView is called; until then a drag only moves the handle.
     */
    private RecyclerView mRecyclerView;
    private OnScrollListener mOnScrollListener;

    public RecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        int handleWidth = DisplayUtil.dp2Px(6);
        mHandle = new View(context);
        GradientDrawable handleShape = new GradientDrawable();
        handleShape.setColor(Color.parseColor("#9E9E9E"));
        handleShape.setCornerRadius(handleWidth);
        mHandle.setBackground(handleShape);
        addView(mHandle, new LayoutParams(handleWidth, DisplayUtil.dp2Px(40), Gravity.END | Gravity.TOP));

        mBubble = new TextView(context);
        mBubble.setTextColor(Color.WHITE);
        mBubble.setGravity(Gravity.CENTER);
        mBubble.setTextSize(20);
        GradientDrawable bubbleShape = new GradientDrawable();
        bubbleShape.setColor(Color.parseColor("#2196F3"));
        bubbleShape.setCornerRadius(DisplayUtil.dp2Px(24));
        mBubble.setBackground(bubbleShape);
        mBubble.setVisibility(INVISIBLE);
        int bubbleSize = DisplayUtil.dp2Px(48);
        LayoutParams bubbleLp = new LayoutParams(bubbleSize, bubbleSize, Gravity.END | Gravity.TOP);
        // A right margin of three handle widths (18 dp) places the bubble to the left of the
        // handle.
        bubbleLp.rightMargin = handleWidth * 3;
        addView(mBubble, bubbleLp);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // A visible bubble means a drag is in progress; the drag owns the handle's
                // position, and the list's own scroll events must not pull it back.
                if (mBubble.getVisibility() == VISIBLE) {
                    return;
                }
                // Example: scroll range 2000 px and extent 500 px give a range of 1500; an offset
                // of 750 gives proportion 0.5, putting the handle's centre at half the view's
                // height. When the content fits (range 0 or less) the proportion is 0.
                int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                float proportion = range <= 0 ? 0f : rv.computeVerticalScrollOffset() / (float) range;
                moveHandle(proportion * getHeight());
            }
        });
    }

    private void moveHandle(float y) {
        // Centres the handle on y and clamps it inside the view. With a height of 1000 and a 40 px
        // handle, y = 10 gives top 0 and y = 990 gives top 960. The bubble is centred on the
        // handle's top edge and clamped the same way.
        float top = Math.max(0, Math.min(y - mHandle.getHeight() / 2f, getHeight() - mHandle.getHeight()));
        mHandle.setY(top);
        mBubble.setY(Math.max(0, Math.min(top - mBubble.getHeight() / 2f, getHeight() - mBubble.getHeight())));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down within four handle widths (24 dp) of the right edge starts a drag.
                // Other downs go to FrameLayout, which does not take them, so the rest of that
                // gesture is not delivered here.
                if (event.getX() < getWidth() - mHandle.getWidth() * 4) {
                    return super.onTouchEvent(event);
                }
                mBubble.setVisibility(VISIBLE);
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(true);
                }
                // fall through: the touch point is the first position
            case MotionEvent.ACTION_MOVE:
                // The down case falls into this one so that the first touch already positions the
                // handle and the list.
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel both end the drag; the hidden bubble lets list scrolling move the
                // handle again.
                mBubble.setVisibility(INVISIBLE);
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollTo(float y) {
        moveHandle(y);
        // The handle still follows the finger without a list, adapter or layout; a height of 0
        // would make the division below meaningless.
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null || getHeight() == 0) {
            return;
        }
        int count = mRecyclerView.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        // Example: height 1000, y = 250 and 40 items give proportion 0.25 and position 10; y at
        // the very bottom gives 40, which is clamped to 39.
        float proportion = Math.max(0f, Math.min(1f, y / getHeight()));
        int position = Math.min(count - 1, (int) (proportion * count));
        // scrollToPositionWithOffset with offset 0 puts the row at the top; plain scrollToPosition
        // only makes it visible, possibly at the bottom.
        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
        // Adapters that do not implement BubbleTextGetter leave the bubble's text unchanged.
        if (mRecyclerView.getAdapter() instanceof BubbleTextGetter) {
            mBubble.setText(((BubbleTextGetter) mRecyclerView.getAdapter()).getTextToShowInBubble(position));
        }
    }
}
