/*
 * Event value pairing a worksheet id with a share status, set by the constructor and read through
 * public fields.
 */
package com.lorbedor.presentation.ui.worksheet.event.share;

public class EventChangeShareRangeStatus {

    public String mWorksheetId;

    public int mShareStatus;

    public EventChangeShareRangeStatus(String mWorksheetId, int shareStatus) {
        this.mWorksheetId = mWorksheetId;
        this.mShareStatus = shareStatus;
    }
}
