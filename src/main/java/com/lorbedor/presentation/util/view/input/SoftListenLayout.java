package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * A layout that notices the soft keyboard: when the window's visible part shrinks by more than a
 * fifth of the screen the keyboard is taken as open (with that height), when it grows back, as
 * closed. It also keeps which of keyboard and function panel is showing.
 */
public abstract class SoftListenLayout extends RelativeLayout {

    public static final int KEYBOARD_STATE_NONE = 100;
    public static final int KEYBOARD_STATE_FUNC = 102;
    public static final int KEYBOARD_STATE_BOTH = 103;

    protected int mKeyboardState = KEYBOARD_STATE_NONE;
    private boolean mKeyboardShown;
    private final Rect mVisibleFrame = new Rect();

    public SoftListenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getWindowVisibleDisplayFrame(mVisibleFrame);
                int screenHeight = getRootView().getHeight();
                int keyboardHeight = screenHeight - mVisibleFrame.bottom;
                boolean shown = screenHeight > 0 && keyboardHeight > screenHeight / 5;
                if (shown && !mKeyboardShown) {
                    mKeyboardShown = true;
                    OnSoftKeyboardPop(keyboardHeight);
                } else if (!shown && mKeyboardShown) {
                    mKeyboardShown = false;
                    OnSoftKeyboardClose();
                }
            }
        });
    }

    public abstract void OnSoftKeyboardPop(int height);

    public abstract void OnSoftKeyboardClose();
}
