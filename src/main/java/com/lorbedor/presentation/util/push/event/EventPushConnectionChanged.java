package com.lorbedor.presentation.util.push.event;

/**
 * Posted on the event bus when a push channel connects or fails: whether it is connected, the
 * reason when not, and the channel's push type.
 */
public class EventPushConnectionChanged {

    public final boolean isConnected;
    public final String errorMsg;
    public final int pushType;

    public EventPushConnectionChanged(boolean isConnected, String errorMsg, int pushType) {
        this.isConnected = isConnected;
        this.errorMsg = errorMsg;
        this.pushType = pushType;
    }
}
