/*
 * Holds a group id and name, filled by Gson from the keys id and name or by the two-argument
 * constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.google.gson.annotations.SerializedName;

public class EventRemovedFromGroup {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    public EventRemovedFromGroup() {

    }

    public EventRemovedFromGroup(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
