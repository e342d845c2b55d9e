/*
 * Gson target for a group's id, name, logo, cuser and two booleans, isPush and isPost. uCount is
 * kept as a String, and admins is an untyped list, so Gson fills it with whatever generic objects
 * it builds.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventNewGroup {

    @SerializedName("isPush")
    public boolean isPush;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("uCount")
    public String uCount;
    @SerializedName("cuser")
    public String cuser;
    @SerializedName("logo")
    public String logo;
    @SerializedName("isPost")
    public boolean isPost;
    @SerializedName("admins")
    public List<?> admins;
}
