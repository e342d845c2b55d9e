/*
 * An immutable holder for one int type value, fixed when constructed.
 */
package com.lorbedor.presentation.util.kf5.event;

public class EventKf5NewMessage {
    public final int mType;

    public EventKf5NewMessage(int type){
        this.mType = type;
    }
}
