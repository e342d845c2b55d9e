/*
 * Holds a class and an id. check is true only when the given class equals the stored one and the
 * ids match, with two null ids counting as a match.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

public class EventCancelCreateExitSelectRow {
    public String id;
    public Class mClass;

    public EventCancelCreateExitSelectRow(String id, Class aClass) {
        this.id = id;
        mClass = aClass;
    }


    public boolean check(String mid, Class clazz) {
        return mClass.equals(clazz) && TextUtils.equals(mid, id);
    }
}
