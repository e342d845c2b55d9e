/*
 * Plain holder, not Parcelable, for an event-bus id, a WorksheetTemplateControl and a delete
 * position, all set once in the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventDeleteSunRow {

    public String eventBusId;
    public WorksheetTemplateControl mControl;
    public int mDeletePos;

    public EventDeleteSunRow(String eventBusId, WorksheetTemplateControl control, int deletePos) {
        this.eventBusId = eventBusId;
        mControl = control;
        mDeletePos = deletePos;
    }
}
