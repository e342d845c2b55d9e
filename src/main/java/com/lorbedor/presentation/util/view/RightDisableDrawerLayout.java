package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A DrawerLayout whose right-hand (filter) drawer opens only from code, not by swiping in from the
 * screen edge, so horizontal gestures of the page are not taken for it. Once open it closes as
 * usual.
 */
public class RightDisableDrawerLayout extends DrawerLayout {

    public RightDisableDrawerLayout(Context context) {
        this(context, null);
    }

    public RightDisableDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(android.view.View drawerView) {
                setDrawerLockMode(LOCK_MODE_UNLOCKED, Gravity.END);
            }

            @Override
            public void onDrawerClosed(android.view.View drawerView) {
                setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED, Gravity.END);
            }
        });
    }

    @Override
    public void openDrawer(int gravity) {
        setDrawerLockMode(LOCK_MODE_UNLOCKED, gravity);
        super.openDrawer(gravity);
    }
}
