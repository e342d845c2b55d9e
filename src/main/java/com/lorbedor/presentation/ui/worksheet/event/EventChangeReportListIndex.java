/*
 * Holds one int index as a plain value, with no parceling and no range check.
 */
package com.lorbedor.presentation.ui.worksheet.event;

public class EventChangeReportListIndex {
    public int index;

    public EventChangeReportListIndex(int index) {
        this.index = index;
    }
}
