/*
 * Event naming a target class and id; check matches only when both are equal, and throws on a null
 * argument.
 */
package com.lorbedor.presentation.ui.camera2.event;

public class EventCanelSelectRelevanceRow {
    public Class mClass;
    public String mId;

    public EventCanelSelectRelevanceRow(Class aClass, String id) {
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class aClass, String id) {
        return aClass.equals(mClass) && id.equals(mId);
    }
}
