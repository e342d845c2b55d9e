/*
 * Holds a worksheet id and a view id as a plain value pair, with no parceling or matching logic.
 */
package com.lorbedor.presentation.ui.worksheet.event;

public class EventChangeWorkSheetPage {

    public String worksheetId;
    public String viewId;

    public EventChangeWorkSheetPage(String worksheetId, String viewId) {
        this.worksheetId = worksheetId;
        this.viewId = viewId;
    }

}
