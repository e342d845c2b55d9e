/*
 * Announces a created task tagged with a class and an id; check matches both tags, comparing ids
 * null-safely.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Task;

public class EventTaskCreated {
    public final Class mClass;
    public final String mId;
    public final Task mTask;


    public EventTaskCreated(Class aClass, String id, Task task) {
        mClass = aClass;
        mId = id;
        mTask = task;
    }

    public boolean check(Class aClass, String id){
        // Throws if the event was built with a null class.
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
