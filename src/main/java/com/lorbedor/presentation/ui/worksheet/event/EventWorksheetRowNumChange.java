/*
 * Plain, non-parcelable holder pairing a view id with a row count.
 */
package com.lorbedor.presentation.ui.worksheet.event;

public class EventWorksheetRowNumChange {

    public String viewId;

    public int num;

    public EventWorksheetRowNumChange(String viewId,int num){
        this.viewId = viewId;
        this.num = num;
    }
}
