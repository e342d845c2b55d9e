/*
 * Carries a class, an id and an origin flag. check matches an event by an equal class and a
 * null-safe comparison of ids.
 */
package com.lorbedor.presentation.ui.image.event;

import android.text.TextUtils;

public class ImageSelectOriginEvent {

    public Class mClass;
    public String mId;
    public boolean mOrigin;

    public ImageSelectOriginEvent(Class aClass, String projectId, boolean origin) {
        mClass = aClass;
        mId = projectId;
        mOrigin = origin;
    }

    public boolean check(Class aClass, String string) {
        return mClass.equals(aClass) && TextUtils.equals(mId, string);
    }

}
