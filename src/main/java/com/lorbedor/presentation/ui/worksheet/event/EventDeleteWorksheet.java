/*
 * Plain holder for a worksheet id and an optional app id; the one-argument constructor leaves
 * appId null.
 */
package com.lorbedor.presentation.ui.worksheet.event;

public class EventDeleteWorksheet {
    public String mWorksheetId;
    public String appId;

    public EventDeleteWorksheet(String worksheetId, String appId) {
        mWorksheetId = worksheetId;
        this.appId = appId;
    }

    public EventDeleteWorksheet(String worksheetId) {
        mWorksheetId = worksheetId;
    }
}
