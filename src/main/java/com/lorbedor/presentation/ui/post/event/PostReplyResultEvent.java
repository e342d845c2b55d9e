/*
 * Tags a result with a Class and an id; check returns true only when both match the values passed
 * in.
 */
package com.lorbedor.presentation.ui.post.event;

import android.text.TextUtils;

public class PostReplyResultEvent {
    public Class mClass;
    public String mId;

    public PostReplyResultEvent(Class aClass, String id) {
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }

}
