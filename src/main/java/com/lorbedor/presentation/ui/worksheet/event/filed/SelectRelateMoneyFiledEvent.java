/*
 * Carries the chosen money field id and a control to the receiver whose class and id match; check
 * gates reading mCapitalMoneyFiledId and mControl.
 */
package com.lorbedor.presentation.ui.worksheet.event.filed;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectRelateMoneyFiledEvent {

    public Class mClass;
    public String mId;
    public String mCapitalMoneyFiledId;
    public WorksheetTemplateControl mControl;

    public SelectRelateMoneyFiledEvent(Class clazz, String id, String capitalMoneyFiledId, WorksheetTemplateControl control) {
        this.mClass = clazz;
        this.mId = id;
        this.mCapitalMoneyFiledId = capitalMoneyFiledId;
        this.mControl = control;
    }

    /**
     * Requires a non-null mClass; ids compare with TextUtils.equals, so both null counts as a
     * match.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz)
                && TextUtils.equals(mId, id);
    }
}
