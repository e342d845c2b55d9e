/*
 * Gson target for a group id, a name and a list of users.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventGroupMemberAdded {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("users")
    public List<UsersEntity> users;

    /**
     * Each user's keys are capitalised in the JSON, AccountID, Avatar, Fullname and Email, so the
     * annotations map them onto lower camel case fields.
     */
    public static class UsersEntity {
        @SerializedName("AccountID")
        public String accountId;
        @SerializedName("Avatar")
        public String avatar;
        @SerializedName("Fullname")
        public String fullName;
        @SerializedName("Email")
        public String email;
    }
}
