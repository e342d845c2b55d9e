package com.lorbedor.app.views;

import android.content.Context;
import android.util.AttributeSet;

import com.dalteza.assist.L;

/**
 * 支持滑动的刷新容器
 */
public class ChildScrollRefreshLayout extends RefreshLayout {

    /**
     * Lets a host report scrollability for child views the layout cannot inspect itself.
     */
    public interface OnChildScrollUpListener {
        /**
         * Callback that will be called when {@link RefreshLayout#canChildScrollUp()} method
         * is called to allow the implementer to override its behavior.
         *
         * @return whether it is possible for the child view of this layout to
         * scroll up. Override this if the child view is a custom view.
         */
        boolean canChildScrollUp();
    }

    private OnChildScrollUpListener mScrollListenerNeeded;

    public ChildScrollRefreshLayout(Context context) {
        this(context, null);
    }

    public ChildScrollRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChildScrollUpListener(OnChildScrollUpListener listener) {
        mScrollListenerNeeded = listener;
    }

    /**
     * With no listener set, this logs an error on every call and reports false, so pull-to-refresh
     * starts as if the child were scrolled to the top.
     */
    @Override
    public boolean canChildScrollUp() {
        if (mScrollListenerNeeded == null) {
            L.e(ChildScrollRefreshLayout.class.getSimpleName(), "listener is not defined!");
        }
        return mScrollListenerNeeded != null && mScrollListenerNeeded.canChildScrollUp();
    }

    /**
     * Only passes the call to the parent class, with no change in behavior.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
    }
}
