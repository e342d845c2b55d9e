/*
 * Gson target with the added account id under addAid and the group id under gid.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.google.gson.annotations.SerializedName;

public class EventGroupAdminAdded {
    @SerializedName("addAid")
    public String addAid;
    @SerializedName("gid")
    public String gid;
}
