package com.lorbedor.presentation.ui.worksheet.event;

/**
 * Asks the worksheet's view tabs to refresh the calendar tab.
 */
public class EventRefreshCalendarTab {

    public String worksheetId;

    public EventRefreshCalendarTab(String worksheetId) {
        this.worksheetId = worksheetId;
    }
}
