package com.lorbedor.data.model.local.message;

import com.google.gson.annotations.SerializedName;

/**
 * A message of the system or files inbox.
 */
public class MessageSystem extends MessageBase {

    @SerializedName("msg")
    public String msg;
    @SerializedName("unitedName")
    public String unitedName;
    @SerializedName("isDelete")
    public boolean isDelete;
}
