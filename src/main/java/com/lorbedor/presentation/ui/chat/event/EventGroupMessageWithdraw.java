/*
 * Carries the withdrawn SessionMsgEntity, an int position and a success flag; all three are public
 * mutable fields set by the constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 *
 * 信息被撤回，更新UI
 */
public class EventGroupMessageWithdraw {
    public SessionMsgEntity entity;
    public int position;
    public boolean success;

    public EventGroupMessageWithdraw(SessionMsgEntity entity, int position, boolean success) {
        this.entity = entity;
        this.position = position;
        this.success = success;
    }
}
