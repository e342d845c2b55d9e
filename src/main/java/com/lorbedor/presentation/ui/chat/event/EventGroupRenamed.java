/*
 * Holds the old and new group names, the group id and a user with id and logo, filled either by
 * Gson or by the four-argument constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.google.gson.annotations.SerializedName;

public class EventGroupRenamed {

    @SerializedName("oldName")
    public String oldName;
    @SerializedName("name")
    public String name;
    @SerializedName("gid")
    public String gid;
    @SerializedName("user")
    public UserEntity user;

    /**
     * Empty constructor for when the fields are filled by Gson or set one by one.
     */
    public EventGroupRenamed(){}

    public EventGroupRenamed(String oldName, String name, String gid, UserEntity user){
        this.oldName = oldName;
        this.name = name;
        this.gid = gid;
        this.user = user;
    }

    public static class UserEntity {
        @SerializedName("id")
        public String id;
        @SerializedName("logo")
        public String logo;

        /**
         * Empty form of the nested user record, kept beside the two-argument constructor so both
         * ways of filling it work.
         */
        public UserEntity(){}

        public UserEntity(String id, String logo){
            this.id = id;
            this.logo=logo;
        }
    }
}
