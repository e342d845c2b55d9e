/*
 * Pairs a reply object with an id and a class. check is true when the given class equals the
 * stored one and the ids match.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.base.vm.IReply;

public class EventCommentReplyClick {
    public IReply mDiscussionVM;
    public String mId;
    public Class clazz;

    public EventCommentReplyClick(IReply discussionVM, String id, Class clazz) {
        mDiscussionVM = discussionVM;
        mId = id;
        this.clazz = clazz;
    }


    public boolean check(Class mclass, String eventId) {
        // Any exception, such as one from a null mclass, is printed and turned into a false
        // result.
        try {
            return mclass.equals(clazz) && TextUtils.equals(eventId, mId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
