/*
 * Carries a selected task tagged with a class and an id; check matches both tags, so a receiver
 * can skip events meant for someone else.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Task;

public class EventShareTaskSelected {
    public final Class mClass;
    public final String mId;
    public final Task mTask;

    public EventShareTaskSelected(Class aClass, String id, Task task) {
        mClass = aClass;
        mId = id;
        mTask = task;
    }

    public boolean check(Class aClass, String id) {
        // Throws if the event was built with a null class; ids compare null-safely.
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
