/*
 * Carries a DiscussionVM tagged with a Class and id; check matches both, using equals on the class
 * and null-tolerant TextUtils.equals on the id.
 */
package com.lorbedor.presentation.ui.post.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;

public class ProjectReplyResultEvent {
    public DiscussionVM mProjectCommentVM;
    public Class mClass;
    public String mId;

    public ProjectReplyResultEvent(DiscussionVM discussionVM, Class aClass, String id) {

        mProjectCommentVM = discussionVM;
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }

}
