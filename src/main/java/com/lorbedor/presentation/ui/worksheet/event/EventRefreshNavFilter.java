package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

/**
 * Asks the record lists of one view to reload their navigation filter.
 */
public class EventRefreshNavFilter {

    public String viewId;

    public EventRefreshNavFilter(String viewId) {
        this.viewId = viewId;
    }

    public boolean check(String viewId) {
        return TextUtils.equals(this.viewId, viewId);
    }
}
