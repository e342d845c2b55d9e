/*
 * Gson target holding a type and a time, both strings, and an int value.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.google.gson.annotations.SerializedName;

public class EventNotificationClear {
    @SerializedName("type")
    public String type;
    @SerializedName("time")
    public String time;
    @SerializedName("value")
    public int value;
}
