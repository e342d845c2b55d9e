/*
 * Gson target for a new session: type, id, name, logo, a message string and a from record holding
 * the sender's full name, account id and avatar.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.google.gson.annotations.SerializedName;

public class EventNewSession {

    @SerializedName("type")
    public int type;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("logo")
    public String logo;
    @SerializedName("from")
    public NewSessionFromEntity from;
    @SerializedName("message")
    public String message;

    /**
     * Sender record; its key fullname is all lowercase, unlike fullName in EventBanSpeak's
     * operator.
     */
    public static class NewSessionFromEntity {
        @SerializedName("fullname")
        public String fullname;
        @SerializedName("accountId")
        public String accountId;
        @SerializedName("avatar")
        public String avatar;
    }
}
