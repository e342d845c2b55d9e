package com.lorbedor.data.model.local.message;

import com.google.gson.annotations.SerializedName;

/**
 * A message of the approvals and attendance inbox; eventProjectId is the company it concerns.
 */
public class MessageExamine extends MessageBase {

    @SerializedName("eventProjectId")
    public String eventProjectId;
}
