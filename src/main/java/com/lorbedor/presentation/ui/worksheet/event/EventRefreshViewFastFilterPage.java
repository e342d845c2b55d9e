package com.lorbedor.presentation.ui.worksheet.event;

/**
 * Asks the quick filter page of one view to reload.
 */
public class EventRefreshViewFastFilterPage {

    public String viewId;

    public EventRefreshViewFastFilterPage(String viewId) {
        this.viewId = viewId;
    }
}
