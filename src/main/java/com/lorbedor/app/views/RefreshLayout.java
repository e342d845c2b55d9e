package com.lorbedor.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbedor.R;

/**
 * The pull-to-refresh container of the lists, in the app's colour. postRefreshing shows or hides
 * the spinner once the layout has been laid out (setRefreshing before that shows nothing), and a
 * scroll-up child can be named when the scrolling view is not the direct child.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private View mScrollUpChild;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(ContextCompat.getColor(context, R.color.blue_lorbedor));
    }

    public void postRefreshing(final boolean refreshing) {
        post(new Runnable() {
            @Override
            public void run() {
                setRefreshing(refreshing);
            }
        });
    }

    public void setScrollUpChild(View view) {
        mScrollUpChild = view;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mScrollUpChild != null) {
            return mScrollUpChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}
