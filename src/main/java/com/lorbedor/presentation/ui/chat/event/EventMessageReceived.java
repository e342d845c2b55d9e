/*
 * Wraps one SessionMsgEntity in a public mutable field set by the constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * 收到信息，更新session/filetab/
 */
public class EventMessageReceived {
    public SessionMsgEntity entity;

    public EventMessageReceived(SessionMsgEntity entity) {
        this.entity = entity;
    }
}
