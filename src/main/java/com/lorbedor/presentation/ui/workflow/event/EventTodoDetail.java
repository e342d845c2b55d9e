package com.lorbedor.presentation.ui.workflow.event;

/**
 * Posted when a to-do was handled on its detail screen: the class of the screen that handled it,
 * the work id (may be null) and the instance id whose row the to-do lists remove.
 */
public class EventTodoDetail {
    public Class mClass;
    public String mWorkId;
    public String mId;

    public EventTodoDetail(Class aClass, String workId, String id) {
        mClass = aClass;
        mWorkId = workId;
        mId = id;
    }
}
