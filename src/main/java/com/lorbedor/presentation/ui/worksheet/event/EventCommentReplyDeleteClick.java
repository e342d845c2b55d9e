/*
 * Holds a reply object, an id and a class. check reports whether a given class and id match the
 * stored pair.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.base.vm.IReply;

public class EventCommentReplyDeleteClick {
    public IReply mDiscussionVM;
    public String mId;
    public Class clazz;

    public EventCommentReplyDeleteClick(IReply discussionVM, String id, Class clazz) {
        mDiscussionVM = discussionVM;
        mId = id;
        this.clazz = clazz;
    }

    public boolean check(Class mclass, String eventId) {
        // A null mclass raises an exception that is caught, printed and answered with false. Two
        // null ids still count as a match.
        try {
            return mclass.equals(clazz) && TextUtils.equals(eventId, mId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
