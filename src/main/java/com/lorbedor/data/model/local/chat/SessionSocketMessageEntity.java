/*
 * A Gson-only mapping of a chat message: it has the group message model's JSON keys except
 * groupname, avatar, isPost and isPush, and it has no Parcel support. Gson matches JSON keys to
 * fields through @SerializedName, so field order does not matter here. The nested MsgEntity,
 * CardEntity and LocationEntity are separate classes from the group model's types of the same
 * names, so instances cannot be assigned between the two models.
 */
package com.lorbedor.data.model.local.chat;

import com.google.gson.annotations.SerializedName;

public class SessionSocketMessageEntity {

    @SerializedName("id")
    public String id;
    @SerializedName("from")
    public String from;
    @SerializedName("uname")
    public String uname;
    @SerializedName("logo")
    public String logo;
    @SerializedName("to")
    public String to;
    @SerializedName("time")
    public String time;
    @SerializedName("msg")
    public MsgEntity msg;
    @SerializedName("card")
    public CardEntity card;
    @SerializedName("location")
    public LocationEntity location;
    /**
     * type and sysType stay 0 and iswd stays false when their keys are absent.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("refer")
    public MsgRefer refer;
    @SerializedName("iswd")
    public boolean iswd;
    @SerializedName("sysType")
    public int sysType;

    /**
     * files stays null when the JSON has no files key, so a caller reading an attachment must
     * check it first.
     */
    public static class MsgEntity {

        @SerializedName("files")
        public FilesEntity files;
        @SerializedName("con")
        public String con;

        public static class FilesEntity {

            @SerializedName("url")
            public String url;
            @SerializedName("id")
            public String id;
            @SerializedName("aid")
            public String aid;
            @SerializedName("ft")
            public int ft;
            @SerializedName("key")
            public String key;
            @SerializedName("hash")
            public String hash;
            @SerializedName("size")
            public int size;
            @SerializedName("name")
            public String name;
            @SerializedName("len")
            public int len;
            @SerializedName("isEmotion")
            public boolean isEmotion;
            /**
             * The JSON key video_width is mapped onto the camelCase field here; the other video
             * keys are mapped the same way.
             */
            @SerializedName("video_width")
            public int videoWidth;
            @SerializedName("video_height")
            public int videoHeight;
            @SerializedName("video_duration")
            public String videoDuration;
            @SerializedName("video_pic")
            public String video_pic;
        }
    }

    public static class CardEntity {
        @SerializedName("title")
        public String title;
        @SerializedName("md")
        public String md;
        @SerializedName("text")
        public String text;
        @SerializedName("url")
        public String url;
        @SerializedName("pic")
        public String pic;
        @SerializedName("entityid")
        public String entityid;
        @SerializedName("extra")
        public MsgCardExtra extra;
    }

    public static class LocationEntity {
        @SerializedName("title")
        public String title;
        @SerializedName("map")
        public String map;
        @SerializedName("address")
        public String address;
        /**
         * lat and lng are primitives, so a location without them parses as 0.0 rather than null.
         */
        @SerializedName("lat")
        public double lat;
        @SerializedName("lng")
        public double lng;
    }
}
