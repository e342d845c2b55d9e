/*
 * Carries a schedule reply DiscussionVM tagged with a Class and id; its constructor takes class
 * and id before the view model, unlike ProjectReplyResultEvent.
 */
package com.lorbedor.presentation.ui.post.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;

public class SendScheduleReplyResultEvent {
    public DiscussionVM mScheduleCommentVM;
    public Class mClass;
    public String mId;

    public SendScheduleReplyResultEvent(Class aClass, String id, DiscussionVM scheduleCommentVM) {
        mClass = aClass;
        mId = id;
        mScheduleCommentVM = scheduleCommentVM;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }

}
