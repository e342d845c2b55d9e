/*
 * A plain holder of a source class and an id; both start null.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventRefreshProjectList {

    public Class mClass;
    public String mId;
}
