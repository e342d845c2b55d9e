/*
 * Wraps one SessionMsgEntity reference; the event itself holds no progress value, only that
 * entity.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * 上传信息进度更新事件
 */
public class EventChatMessageUploadProgressUpdated {
    public final SessionMsgEntity entity;

    public EventChatMessageUploadProgressUpdated(SessionMsgEntity entity) {
        this.entity = entity;
    }
}
