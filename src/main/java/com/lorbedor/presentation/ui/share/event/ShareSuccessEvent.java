/*
 * Carries the result of a completed share: which kind of destination it went to, an id and the
 * chat session.
 */
package com.lorbedor.presentation.ui.share.event;

import com.lorbedor.data.model.local.chat.Session;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShareSuccessEvent {
    /**
     * SOURCE retention means only lint checks the Type values, so the constructor still accepts
     * any int at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int SHARE_TO_POST = 0;
        int SHARE_TO_TASK = 1;
        int SHARE_TO_SINGLE_CHAT = 2;
        int SHARE_TO_MULTI_CHAT = 3;
        int SHARE_SAVE_LINK = 4;
    }

    public int mType;
    public String mJumpId;
    /**
     * May be null for kinds that have no chat session, since nothing here checks it.
     */
    public Session mSession;

    public ShareSuccessEvent(@Type int type, String jumpId, Session session) {
        mType = type;
        mJumpId = jumpId;
        mSession = session;
    }
}
