/*
 * Gson target holding an id and a type, both kept as strings.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.google.gson.annotations.SerializedName;

public class EventClearUnRead {
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public String type;
}
