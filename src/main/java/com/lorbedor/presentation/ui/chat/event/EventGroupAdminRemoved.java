/*
 * Gson target with three string fields, removedAid, gid and aid, each read from the key of the
 * same name.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.google.gson.annotations.SerializedName;

public class EventGroupAdminRemoved {
    @SerializedName("removedAid")
    public String removedAid;
    @SerializedName("gid")
    public String gid;
    @SerializedName("aid")
    public String aid;
}
