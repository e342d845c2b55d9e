/*
 * Gson target holding a group id and the isPush boolean flag.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.google.gson.annotations.SerializedName;

public class EventGroupNoticeChanged {
    @SerializedName("isPush")
    public boolean isPush;
    @SerializedName("gid")
    public String gid;
}
