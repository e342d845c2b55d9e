/*
 * Immutable record of a connection state, an optional Throwable and an isHand flag.
 */
package com.lorbedor.presentation.ui.chat.event;

public class EventChatConnectionChanged {
    public final boolean mIsConnected;
    public final Throwable mException;
    public final boolean mIsHand;

    public EventChatConnectionChanged(boolean isConnected, Throwable exception, boolean isHand) {
        mIsConnected = isConnected;
        mException = exception;
        mIsHand = isHand;
    }

    /**
     * This two-argument form always leaves mIsHand false; mException may be passed as null when no
     * error goes with the change.
     */
    public EventChatConnectionChanged(boolean isConnected, Throwable exception) {
        mIsConnected = isConnected;
        mException = exception;
        mIsHand = false;
    }
}
