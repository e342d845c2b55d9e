/*
 * Receives each new data list an adapter is given, so the view can redraw.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import java.util.List;

public interface MemberLayoutNotifyCallback<T> {

    void updateView(List<? extends T> dataList);
}
