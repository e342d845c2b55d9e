/*
 * Gson target pairing a group id, read from the lowercase key groupid, with an operator record
 * holding account id, avatar and full name.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.google.gson.annotations.SerializedName;

public class EventBanSpeak {
    @SerializedName("groupid")
    public String groupid;
    @SerializedName("operator")
    public OperatorEntity operator;

    public static class OperatorEntity {
        @SerializedName("accountId")
        public String accountId;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("fullName")
        public String fullName;
    }
}
