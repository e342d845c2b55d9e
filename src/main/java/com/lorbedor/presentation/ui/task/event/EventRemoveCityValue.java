/*
 * Names a source class and an id so receivers can match them with check; ids compare null-safely.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

public class EventRemoveCityValue {
    public Class mClass;
    public String mId;

    public EventRemoveCityValue(Class clazz, String id) {
        mClass = clazz;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

}
