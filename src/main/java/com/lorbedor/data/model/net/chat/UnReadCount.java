/*
 * Holds unread-count data parsed by Gson: two top-level ints plus per-user and per-group lists,
 * where each group entry also carries an ispush flag.
 */
package com.lorbedor.data.model.net.chat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnReadCount {
    @SerializedName("notPush")
    public int notPush;
    @SerializedName("num")
    public int num;
    /**
     * Null when the JSON omits the key, so callers that iterate it must check first.
     */
    @SerializedName("user")
    public List<UserEntity> user;
    @SerializedName("group")
    public List<GroupEntity> group;


    public static class UserEntity {
        @SerializedName("id")
        public String id;
        @SerializedName("num")
        public int num;
    }

    public static class GroupEntity {
        @SerializedName("id")
        public String id;
        @SerializedName("num")
        public int num;
        @SerializedName("ispush")
        public boolean ispush;
    }
}
