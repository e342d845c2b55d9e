/*
 * Carries a sent Post tagged with a Class and id; check matches both, comparing ids with
 * null-tolerant TextUtils.equals.
 */
package com.lorbedor.presentation.ui.post.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.post.Post;

public class SendPostResultEvent {
    public Post mPost;
    public Class mClass;
    public String mId;

    public SendPostResultEvent(Post post, Class aClass, String id) {
        mPost = post;
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }

}
