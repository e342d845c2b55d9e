/*
 * An in-process event holding an id, a worksheet template control and a boolean flag. It has no
 * Parcelable support, so it can only be passed by reference.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventSunRowFullExit {

    public String mEventBusId;
    public WorksheetTemplateControl mControl;

    public boolean mNeedShowUpdate;
    public EventSunRowFullExit(String id, WorksheetTemplateControl control, boolean needShowUpdate){
        mEventBusId = id;
        mControl = control;
        mNeedShowUpdate = needShowUpdate;
    }
}
