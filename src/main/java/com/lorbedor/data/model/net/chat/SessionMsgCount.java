/*
 * Holds a single message count parsed by Gson from the JSON key count.
 */
package com.lorbedor.data.model.net.chat;

import com.google.gson.annotations.SerializedName;

public class SessionMsgCount {
    @SerializedName("count")
    public int count;
}
