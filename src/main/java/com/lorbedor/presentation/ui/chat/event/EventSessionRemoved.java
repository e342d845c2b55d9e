/*
 * Holds a session type as an int and an id, read by Gson from the keys type and id or set by the
 * constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.google.gson.annotations.SerializedName;

public class EventSessionRemoved {
    @SerializedName("type")
    public int type;
    @SerializedName("id")
    public String id;

    public EventSessionRemoved(int type, String id) {
        this.type = type;
        this.id = id;
    }
}
