/*
 * Declares one callback reporting a view's scroll deltas, its scroll position and whether it can
 * scroll.
 */
package com.lorbedor.presentation.ui.task.helper;

import android.view.View;

public interface ScrollChangeListener {

    void onScrollChanged(View scrollView, int dx, int dy, int scrollX, int scrollY, boolean scrollViewCanScroll);
}
