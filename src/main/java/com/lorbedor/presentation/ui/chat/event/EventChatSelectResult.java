/*
 * Extends CheckableEvent with the origin class and id passed to its constructor, and adds the
 * chosen Session objects, stored as the same list reference given.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.eventbus.events.CheckableEvent;

import java.util.ArrayList;

public class EventChatSelectResult extends CheckableEvent{
    public final ArrayList<Session> mSessionList;

    public EventChatSelectResult(Class fromClass, String fromId, ArrayList<Session> sessionList) {
        super(fromClass, fromId);
        mSessionList = sessionList;
    }
}
