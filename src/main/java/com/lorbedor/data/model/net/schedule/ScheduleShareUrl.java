/*
 * Gson target holding one JSON share_url string, with no behavior.
 */
package com.lorbedor.data.model.net.schedule;

import com.google.gson.annotations.SerializedName;

public class ScheduleShareUrl {
    @SerializedName("share_url")
    public String shareUrl;
}
