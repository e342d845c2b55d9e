package com.lorbedor.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;

/**
 * A detail page whose header (id_stickynavlayout_topview) scrolls away before the tab bar
 * (id_stickynavlayout_indicator) sticks at the top; the pager below (id_stickynavlayout_viewpager)
 * gets the rest of the height and its lists scroll once the header is gone, and pull the header
 * back when scrolled to their top.
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    private View mTop;
    private View mIndicator;
    private View mViewPager;
    private int mTopViewHeight;
    private final OverScroller mScroller;
    private ScrollChangeListener mScrollChangeListener;
    private final int mTouchSlop;
    private float mLastY;
    private boolean mDragging;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMyOnScrollChangeListener(ScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTop = findViewById(R.id.id_stickynavlayout_topview);
        mIndicator = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = findViewById(R.id.id_stickynavlayout_viewpager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mViewPager != null) {
            // The top scrolls away, so it and the tabs take their whole heights, and the pager
            // the layout's own height below the tabs.
            int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (mTop != null) {
                mTop.measure(widthMeasureSpec, unbounded);
            }
            if (mIndicator != null) {
                mIndicator.measure(widthMeasureSpec, unbounded);
            }
            ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
            params.height = getMeasuredHeight() - (mIndicator == null ? 0 : mIndicator.getMeasuredHeight());
            mViewPager.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), (mTop == null ? 0 : mTop.getMeasuredHeight())
                    + (mIndicator == null ? 0 : mIndicator.getMeasuredHeight()) + params.height);
        }
    }

    /**
     * The top is measured at its whole height from the first pass too: a list in it that does not
     * scroll lays out only the rows that fit the height it is first measured with.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed,
                child == mTop ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : parentHeightMeasureSpec, heightUsed);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTopViewHeight = mTop == null ? 0 : mTop.getMeasuredHeight();
    }

    /**
     * A finger dragged up or down on the top moves the page, as the top's own lists do not scroll;
     * touches on the pager are left to its lists, which move the page through nested scrolling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging
                && Math.abs(ev.getY() - mLastY) > mTouchSlop && mLastY + getScrollY() < mTopViewHeight) {
            mDragging = true;
            mLastY = ev.getY();
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, (int) (mLastY - ev.getY()));
        }
        mLastY = ev.getY();
        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        boolean hideTop = dy > 0 && getScrollY() < mTopViewHeight;
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int oldY = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - oldY;
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        if (getScrollY() > 0 && getScrollY() < mTopViewHeight) {
            mScroller.fling(0, getScrollY(), 0, (int) velocityY, 0, 0, 0, mTopViewHeight);
            ViewCompat.postInvalidateOnAnimation(this);
            return true;
        }
        return false;
    }

    public void smoothScrollTo(int x, int y) {
        mScroller.startScroll(getScrollX(), getScrollY(), x - getScrollX(), y - getScrollY());
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void scrollTo(int x, int y) {
        y = Math.max(0, Math.min(y, mTopViewHeight));
        int oldY = getScrollY();
        super.scrollTo(x, y);
        if (mScrollChangeListener != null && y != oldY) {
            mScrollChangeListener.onScrollChanged(this, 0, y - oldY, x, y, y < mTopViewHeight);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
