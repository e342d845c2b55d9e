/*
 * A confirm signal addressed by class and id; mId is private, so check is its only reader.
 */
package com.lorbedor.presentation.ui.worksheet.event.filter;

import android.text.TextUtils;

public class RecordConfirmEvent {

    public Class mClass;
    private String mId;

    public RecordConfirmEvent(Class clazz, String id) {
        this.mClass = clazz;
        this.mId = id;
    }

    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz)
                && TextUtils.equals(mId, id);
    }
}
