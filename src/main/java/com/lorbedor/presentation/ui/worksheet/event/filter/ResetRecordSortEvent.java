/*
 * Asks the receiver matching the class and id to reset its record sort; it carries nothing else,
 * and only check reads mId.
 */
package com.lorbedor.presentation.ui.worksheet.event.filter;

import android.text.TextUtils;

public class ResetRecordSortEvent {

    public Class mClass;
    private String mId;

    public ResetRecordSortEvent(Class clazz, String id) {
        this.mClass = clazz;
        this.mId = id;
    }

    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz)
                && TextUtils.equals(mId, id);
    }
}
