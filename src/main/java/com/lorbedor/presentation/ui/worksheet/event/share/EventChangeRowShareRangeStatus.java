/*
 * Event value holding a worksheet id, a row id and a share status, each set once by the
 * constructor and read through public fields.
 */
package com.lorbedor.presentation.ui.worksheet.event.share;

public class EventChangeRowShareRangeStatus {

    public String mWorksheetId;

    public String mRowId;

    public int mShareStatus;

    public EventChangeRowShareRangeStatus(String mWorksheetId, String rowId, int shareStatus) {
        this.mWorksheetId = mWorksheetId;
        this.mRowId = rowId;
        this.mShareStatus = shareStatus;
    }
}
