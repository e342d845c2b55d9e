/*
 * Keeps a row of tab views in step with a ViewPager. setViewPager replaces the strip's tabs with
 * one per adapter page and installs an internal page listener. That listener moves the indicator,
 * scrolls the strip and recolours titles, then forwards each event to the listener given through
 * setOnPageChangeListener. TabStrip holds the indicator's page and fractional offset and paints
 * dividers and the indicator in its onDraw; the outer class reaches its paints and draw mode
 * directly. setCustomTabView affects only tabs built by a later setViewPager call.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;

/**
 * The tab strip above a ViewPager: one tab per page titled from the adapter, the selected tab in
 * its own text colour with an indicator line under it, thin dividers between tabs, scrolled so the
 * selected tab stays in view. A tap on a tab selects its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Draw mode in which the indicator is only as wide as the tab's title.
     */
    public static final int INDICATOR_TEXT_WIDTH = 4;

    /**
     * Horizontal LinearLayout holding one tab view per page; it is the scroll view's only direct
     * child.
     */
    private final TabStrip mTabStrip;
    private ViewPager mViewPager;
    /**
     * mOnPageChangeListener is the caller's listener that events are forwarded to. mPagerListener
     * is the one registered on the pager, kept so it can be removed when another pager is set.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private ViewPager.OnPageChangeListener mPagerListener;
    /**
     * When mTabViewLayoutId is 0, plain TextViews are built as tabs. Otherwise each tab is
     * inflated from that layout and mTabViewTextViewId locates its title.
     */
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private int mDefTextColor = Color.parseColor("#757575");
    private int mSelectedTextColor = Color.parseColor("#2196F3");

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the strip to at least the scroll view's width, so the weighted
        // tabs share the whole width when they fit.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    public void setSelectedIndicatorColors(int color) {
        mTabStrip.mIndicatorPaint.setColor(color);
        mTabStrip.invalidate();
    }

    public void setDividerColors(int color) {
        mTabStrip.mDividerPaint.setColor(color);
        mTabStrip.invalidate();
    }

    public void setIndicatorDrawMode(int mode) {
        mTabStrip.mDrawMode = mode;
        mTabStrip.invalidate();
    }

    public void setDefTabTextColor(int color) {
        mDefTextColor = color;
        updateTabColors();
    }

    public void setSelectedTabTextColor(int color) {
        mSelectedTextColor = color;
        updateTabColors();
    }

    /**
     * White titles and indicator on a bar of the app's primary colour.
     */
    public void setWhiteTabStyle() {
        setBackgroundColor(getResources().getColor(R.color.blue_lorbedor));
        mDefTextColor = Color.WHITE;
        mSelectedTextColor = Color.WHITE;
        setSelectedIndicatorColors(Color.WHITE);
        setDividerColors(Color.TRANSPARENT);
        updateTabColors();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        // Existing tabs are dropped and the old pager's listener is removed first. Switching
        // pagers therefore neither duplicates tabs nor leaves the old pager driving this strip.
        // Passing null leaves the strip empty.
        mTabStrip.removeAllViews();
        if (mViewPager != null && mPagerListener != null) {
            mViewPager.removeOnPageChangeListener(mPagerListener);
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        mPagerListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left of the visible area and positionOffset is the
                // fraction of it scrolled off, from 0 to 1. Multiplying by the tab's width turns
                // that fraction into pixels: 0.5 of a 200px tab moves the scroll target 100px
                // toward the next tab.
                mTabStrip.onPageScrolled(position, positionOffset);
                View tab = mTabStrip.getChildAt(position);
                if (tab != null) {
                    scrollToTab(position, (int) (positionOffset * tab.getWidth()));
                }
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Resets the offset to 0 so the indicator sits fully under the selected tab.
                mTabStrip.onPageScrolled(position, 0f);
                scrollToTab(position, 0);
                updateTabColors();
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        };
        viewPager.addOnPageChangeListener(mPagerListener);
        // Tabs are built after the listener is attached, and the indicator is placed on the
        // pager's current page straight away instead of waiting for a page event.
        populateTabStrip();
        mTabStrip.onPageScrolled(viewPager.getCurrentItem(), 0f);
    }

    private void populateTabStrip() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView title;
            if (mTabViewLayoutId != 0) {
                // Inflated against the strip without attaching it, so the layout's root params
                // resolve against a LinearLayout; they are replaced by lp when the tab is added.
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                title = tabView.findViewById(mTabViewTextViewId);
            } else {
                title = new TextView(getContext());
                title.setGravity(Gravity.CENTER);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // 12dp converted to pixels with the display density and truncated, e.g. 36px at
                // density 3.
                int padding = (int) (12 * getResources().getDisplayMetrics().density);
                title.setPadding(padding, padding, padding, padding);
                tabView = title;
            }
            // A custom layout without a view of that id gives a null title; the tab is still
            // added, just without a title.
            if (title != null) {
                title.setText(adapter.getPageTitle(i));
            }
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the strip's width evenly among the tabs.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            mTabStrip.addView(tabView, lp);
        }
        updateTabColors();
    }

    /**
     * Plain tabs are their own title. Custom tabs are searched for the title id, and a 0 id means
     * no title is found.
     */
    private TextView titleOf(View tab) {
        if (tab instanceof TextView) {
            return (TextView) tab;
        }
        return mTabViewTextViewId == 0 ? null : (TextView) tab.findViewById(mTabViewTextViewId);
    }

    private void updateTabColors() {
        // With no pager, the selected index is -1 and matches no tab, so every title gets the
        // default colour.
        int selected = mViewPager == null ? -1 : mViewPager.getCurrentItem();
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            TextView title = titleOf(mTabStrip.getChildAt(i));
            if (title != null) {
                title.setTextColor(i == selected ? mSelectedTextColor : mDefTextColor);
            }
        }
    }

    private void scrollToTab(int position, int offset) {
        View tab = mTabStrip.getChildAt(position);
        if (tab != null) {
            // Centres the tab, plus the offset, in the scroll view. Example: a tab at left 600
            // with width 200 in a 400px-wide view scrolls to 600 - 200 + 100 = 500.
            // HorizontalScrollView clamps values outside its scroll range.
            scrollTo(tab.getLeft() + offset - getWidth() / 2 + tab.getWidth() / 2, 0);
        }
    }

    private class TabStrip extends LinearLayout {
        final Paint mIndicatorPaint = new Paint();
        final Paint mDividerPaint = new Paint();
        /**
         * INDICATOR_TEXT_WIDTH narrows the indicator to the title text, and any other mode uses
         * the tab's full width. mPosition and mOffset keep the last page and fraction reported,
         * for onDraw.
         */
        int mDrawMode;
        private int mPosition;
        private float mOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; clearing this flag lets the dividers and
            // indicator be painted.
            setWillNotDraw(false);
            mIndicatorPaint.setColor(Color.parseColor("#2196F3"));
            mDividerPaint.setColor(Color.parseColor("#1F000000"));
        }

        void onPageScrolled(int position, float offset) {
            mPosition = position;
            mOffset = offset;
            invalidate();
        }

        private float[] edges(View tab) {
            float left = tab.getLeft();
            float right = tab.getRight();
            TextView title = titleOf(tab);
            if (mDrawMode == INDICATOR_TEXT_WIDTH && title != null) {
                // The title string is measured with the title's own paint, so its text size and
                // typeface count toward the width.
                float textWidth = title.getPaint().measureText(String.valueOf(title.getText()));
                float center = (left + right) / 2f;
                left = center - textWidth / 2f;
                right = center + textWidth / 2f;
            }
            return new float[]{left, right};
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float density = getResources().getDisplayMetrics().density;
            int height = getHeight();
            // Stops one short of the last tab, so lines appear only between tabs. Each line is one
            // dp (density pixels) wide and covers the middle half of the strip's height.
            for (int i = 0; i < getChildCount() - 1; i++) {
                View child = getChildAt(i);
                canvas.drawRect(child.getRight(), height / 4f, child.getRight() + density, height * 3 / 4f, mDividerPaint);
            }
            View tab = getChildAt(mPosition);
            if (tab == null) {
                return;
            }
            float[] edges = edges(tab);
            // During a swipe, the indicator's edges are blended linearly toward the next tab. With
            // offset 0.25, a left edge of 0 and a next left edge of 200, the left edge becomes
            // 0.25 * 200 + 0.75 * 0 = 50.
            View next = getChildAt(mPosition + 1);
            if (mOffset > 0f && next != null) {
                float[] nextEdges = edges(next);
                edges[0] = mOffset * nextEdges[0] + (1f - mOffset) * edges[0];
                edges[1] = mOffset * nextEdges[1] + (1f - mOffset) * edges[1];
            }
            // The indicator is a 2dp bar along the strip's bottom edge.
            canvas.drawRect(edges[0], height - 2 * density, edges[1], height, mIndicatorPaint);
        }
    }
}
