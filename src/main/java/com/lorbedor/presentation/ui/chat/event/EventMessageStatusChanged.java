/*
 * Carries a SessionMsgEntity and a msgAlreadyExist flag.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * 更新状态，更新UI
 */
public class EventMessageStatusChanged {
    public SessionMsgEntity entity;
    public boolean msgAlreadyExist;

    /**
     * The one-argument form leaves msgAlreadyExist at its default, false.
     */
    public EventMessageStatusChanged(SessionMsgEntity entity) {
        this.entity = entity;
    }

    public EventMessageStatusChanged(SessionMsgEntity entity, boolean msgAlreadyExist) {
        this.entity = entity;
        this.msgAlreadyExist = msgAlreadyExist;
    }
}
