package com.lorbedor.data.model.local.message;

import com.google.gson.annotations.SerializedName;

/**
 * A message of the calendar inbox: the event (unitedId, unitedName, recurTime for a repeat) and
 * the comment.
 */
public class MessageSchedule extends MessageBase {

    @SerializedName("unitedId")
    public String unitedId;
    @SerializedName("unitedName")
    public String unitedName;
    @SerializedName("recurTime")
    public String recurTime;
    @SerializedName("msg")
    public String msg;
    @SerializedName("discussionId")
    public String discussionId;
    @SerializedName("isDelete")
    public boolean isDelete;
}
