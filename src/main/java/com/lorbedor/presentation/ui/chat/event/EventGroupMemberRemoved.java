/*
 * Gson target with id, aid and name strings, each read from the key of the same name.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.google.gson.annotations.SerializedName;

public class EventGroupMemberRemoved {
    @SerializedName("id")
    public String id;
    @SerializedName("aid")
    public String aid;
    @SerializedName("name")
    public String name;
}
