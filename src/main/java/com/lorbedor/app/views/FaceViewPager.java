/*
 * Lets this pager and a nested ViewPager (id_view_pager_face_child inside the current page) share
 * horizontal drags. The inner pager keeps the gesture until it is on its first page and the finger
 * moves right, or on its last page and the finger moves left; then this pager intercepts and turns
 * its own page. ACTION_DOWN stores the raw x in the field x, ACTION_MOVE measures the drag from it
 * against a reduced touch slop, and getCurrentPage finds the page view to search.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;

public class FaceViewPager extends ViewPager {

    private int mVpScrollTouchSlop, mVpScrollEdgeWidth;
    /**
     * Raw screen x of the last ACTION_DOWN, the origin every ACTION_MOVE distance is measured
     * from.
     */
    float x;

    public FaceViewPager(Context context) {
        this(context, null);
    }

    public FaceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With 10 pages kept on each side, the current page is the attached child laid out at the
        // current scroll position, whatever order the pages were attached in.
        setOffscreenPageLimit(10);// 缓存两边的页
        mVpScrollEdgeWidth = getResources().getDimensionPixelOffset(R.dimen.md_item_margin_medium);
        // Five pixels below the system slop, so a drag counts sooner than the platform default;
        // with a scaled slop of 24 the threshold is 19.
        mVpScrollTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() - 5;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (getCurrentItem() > 0) {// 当前页不是第一页
                    // Returning true below takes the rest of the gesture from the inner pager; any
                    // other case falls through to the leftward check.
                    if (ev.getRawX() - x >= mVpScrollTouchSlop
                            && getCurrentPage() != null) {// 手指在向右滑动，说明是在试图向前一页拖拽ViewPager
                        if (getCurrentPage().findViewById(R.id.id_view_pager_face_child) != null) {
                            View view = getCurrentPage().findViewById(R.id.id_view_pager_face_child);
                            if (view instanceof ViewPager) {
                                ViewPager faceVP = (ViewPager) view;
                                if (faceVP.getCurrentItem() == 0) return true;
                            }
                        }//如果子ViewPager已经滑动到第一页，则主动接管事件
                    }
                }

                // The upper bound is the number of attached page views, not the adapter's count.
                if (getCurrentItem() < getChildCount() - 1) {
                    if (x - ev.getRawX() > mVpScrollTouchSlop &&
                            getCurrentPage() != null) {//向尾页拖拽
                        // Unlike the rightward case this returns directly, so false means neither
                        // this pager nor super intercepts and the inner pager keeps the leftward
                        // drag.
                        View view = getCurrentPage().findViewById(R.id.id_view_pager_face_child);
                        if (view instanceof ViewPager) {
                            ViewPager faceVP = (ViewPager) view;
                            //如果子ViewPager已经滑动到最后一页，则主动接管事件
                            return faceVP.getCurrentItem() == faceVP.getAdapter().getCount() - 1;
                        }
                    }
                }
                break;
        }
        // Down events and drags that no rule claimed fall to ViewPager's own interception.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Picks the non-decor child whose left edge is closest to scrollX plus left padding; with
     * 720-px pages and scrollX 720 that is the child at left 720. Returns null when no non-decor
     * child is attached, which both drag checks guard against.
     */
    private View getCurrentPage() {
        View current = null;
        int target = getScrollX() + getPaddingLeft();
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).isDecor) continue;
            int d = Math.abs(child.getLeft() - target);
            if (d < best) {
                best = d;
                current = child;
            }
        }
        return current;
    }
}
