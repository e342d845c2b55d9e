/*
 * Holds one log entry as Gson maps it; type is kept as the raw int from JSON.
 */
package com.lorbedor.data.model.net.task;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a project's activity log.
 */
public class ProjectLog {

    @SerializedName("type")
    public int type;

    @SerializedName("associated_full_name")
    public String associated_full_name;

    @SerializedName("content")
    public String content;

    @SerializedName("create_time")
    public String create_time;

    public ProjectLog() {
    }
}
