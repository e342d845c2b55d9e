/*
 * Plain holder for one worksheet id, set once in the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.event;

public class EventExitWorksheet {

    public String mWorksheetId;

    public EventExitWorksheet(String worksheetId) {
        mWorksheetId = worksheetId;
    }
}
