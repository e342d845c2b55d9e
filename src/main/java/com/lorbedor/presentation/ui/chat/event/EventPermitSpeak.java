/*
 * Gson target with a group id and an operator parsed into EventBanSpeak.OperatorEntity, which
 * reads the same accountId, avatar and fullName keys.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.google.gson.annotations.SerializedName;

public class EventPermitSpeak {
    @SerializedName("groupid")
    public String groupid;
    @SerializedName("operator")
    public EventBanSpeak.OperatorEntity operator;

    public static class OperatorEntity {
        @SerializedName("accountId")
        public String accountId;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("fullName")
        public String fullName;
    }
}
