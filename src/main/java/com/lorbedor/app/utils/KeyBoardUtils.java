/*
 * Shows and hides the soft keyboard through the view's InputMethodManager and keeps a default
 * keyboard height. That height is cached in a static field, first estimated as three sevenths of
 * the screen height and then replaced by any positive value stored in SPUtil. setDefKeyboardHeight
 * writes a new value to SPUtil only when it differs from the cached one.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jakewharton.rxbinding.internal.Preconditions;
import com.dalteza.utils.DisplayUtil;

public class KeyBoardUtils {

    private static final String EXTRA_DEF_KEYBOARDHEIGHT = "DEF_KEYBOARDHEIGHT";
    /**
     * Zero means not yet computed; getDefKeyboardHeight fills it on first use.
     */
    private static int sDefKeyboardHeight = 0;

    /**
     * 获取输入法服务, 弹/收键盘.
     */
    public static void showKeyboard(View view) {
        Preconditions.checkNotNull(view, "view == null");
        // The keyboard is requested only if the view actually takes focus.
        if (view.requestFocus()) {
            getIMMService(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view) {
        Preconditions.checkNotNull(view, "view == null");
        // Skips hiding when the input method manager reports that it is not active.
        if (!isActive(view)) {
            return;
        }
        getIMMService(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isActive(View view) {
        Preconditions.checkNotNull(view, "view == null");
        return getIMMService(view).isActive();
    }

    public static InputMethodManager getIMMService(View v) {
        return (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
    }

    public static int getDefKeyboardHeight(Context context) {
        if (sDefKeyboardHeight == 0) {
            // Estimate from screen height: a 2100-pixel screen gives 2100 * 3 / 7 = 900.
            sDefKeyboardHeight = DisplayUtil.getScreenHeightPixel(context) * 3 / 7;
        }
        int defKeyboardHeight = SPUtil.getInt(EXTRA_DEF_KEYBOARDHEIGHT,0);
        // A stored positive height different from the cache overrides it, and setDefKeyboardHeight
        // then stores the same value again.
        if (defKeyboardHeight > 0 && sDefKeyboardHeight != defKeyboardHeight) {
            setDefKeyboardHeight(defKeyboardHeight);
        }
        return sDefKeyboardHeight;
    }

    public static void setDefKeyboardHeight(int defKeyboardHeight) {
        // Avoids a preference write when the height is unchanged.
        if (sDefKeyboardHeight != defKeyboardHeight) {
            SPUtil.put(EXTRA_DEF_KEYBOARDHEIGHT,defKeyboardHeight);
        }
        sDefKeyboardHeight = defKeyboardHeight;
    }
}
