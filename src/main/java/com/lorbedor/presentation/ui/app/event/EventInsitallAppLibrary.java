/*
 * Plain, non-Parcelable object pairing an AppLibrary with a Class value in public fields.
 */
package com.lorbedor.presentation.ui.app.event;

import com.lorbedor.data.model.net.app.AppLibrary;

public class EventInsitallAppLibrary {
    public AppLibrary mAppLibrary;
    public Class mClass;
    public EventInsitallAppLibrary(AppLibrary appLibrary, Class clazz) {
        mAppLibrary = appLibrary;
        mClass = clazz;
    }
}
