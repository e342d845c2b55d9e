/*
 * A plain Gson target for a chat message record, with its own nested MsgEntity holding the con
 * string. Unlike the two parcelable entities in this package, it does not implement Parcelable.
 */
package com.lorbedor.data.model.local.chat;

import com.google.gson.annotations.SerializedName;

public class NewWithdrawUserMessageEntity {
    @SerializedName("time")
    public String time;
    @SerializedName("msg")
    public MsgEntity msg;
    @SerializedName("from")
    public String from;
    @SerializedName("logo")
    public String logo;
    @SerializedName("uname")
    public String uname;
    @SerializedName("to")
    public String to;

    @SerializedName("id")
    public String id;
    @SerializedName("sysType")
    public int sysType;

    public static class MsgEntity {
        @SerializedName("con")
        public String con;
    }
}
