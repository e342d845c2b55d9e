package com.lorbedor.presentation.ui.worksheet.event;

/**
 * Posted by a calendar view once it knows how many records have no date yet.
 */
public class EventNoScheduledCountLoaded {

    public int count;
    public String viewId;
    public String wsId;

    public EventNoScheduledCountLoaded(int count, String viewId, String wsId) {
        this.count = count;
        this.viewId = viewId;
        this.wsId = wsId;
    }
}
