/*
 * Carries a string value tagged with a class and an id; check matches both tags, comparing ids
 * null-safely.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

public class EventUpdateControlInput {
    /**
     * The value stays mutable while the two tags are final.
     */
    public String value;
    public final Class mClass;
    public final String mId;


    public EventUpdateControlInput(String value, Class aClass, String id) {
        this.value = value;
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
