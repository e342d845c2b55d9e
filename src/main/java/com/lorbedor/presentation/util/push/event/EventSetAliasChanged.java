package com.lorbedor.presentation.util.push.event;

/**
 * Posted on the event bus when setting the push alias (the account) succeeded or failed.
 */
public class EventSetAliasChanged {

    public final boolean isSet;

    public EventSetAliasChanged(boolean isSet) {
        this.isSet = isSet;
    }
}
