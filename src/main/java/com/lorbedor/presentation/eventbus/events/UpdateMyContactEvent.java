/*
 * An event with no data whose type alone is the signal; subscribers read no fields from it.
 */
package com.lorbedor.presentation.eventbus.events;

/**
 * 刷新我的联系人列表
 */
public class UpdateMyContactEvent {

    public UpdateMyContactEvent() {
    }
}
