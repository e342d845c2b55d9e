/*
 * A plain holder of a source class and an id, both null until set.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventDeleteTopProject {
    public Class mClass;
    public String mId;
}
