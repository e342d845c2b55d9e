/*
 * Carries a WorksheetTemplateControl to the receiver whose class and id match; a receiver calls
 * check with its own class and id before reading mControl.
 */
package com.lorbedor.presentation.ui.worksheet.event.filed;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class AddWorksheetFiledEvent {

    public Class mClass;
    public String mId;
    public WorksheetTemplateControl mControl;

    public AddWorksheetFiledEvent(Class clazz, String id, WorksheetTemplateControl control) {
        this.mClass = clazz;
        this.mId = id;
        this.mControl = control;
    }

    /**
     * mClass must be non-null because equals is called on it, and TextUtils.equals lets two null
     * ids match.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz)
                && TextUtils.equals(mId, id);
    }
}
