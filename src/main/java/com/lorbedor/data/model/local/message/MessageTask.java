package com.lorbedor.data.model.local.message;

import com.google.gson.annotations.SerializedName;

/**
 * A message of the tasks inbox: the task or project (united_id, united_name) and the comment.
 */
public class MessageTask extends MessageBase {

    @SerializedName("united_id")
    public String united_id;
    @SerializedName("united_name")
    public String united_name;
    @SerializedName("msg")
    public String msg;
    @SerializedName("discussionId")
    public String discussionId;
    @SerializedName("is_delete")
    public boolean is_delete;
}
