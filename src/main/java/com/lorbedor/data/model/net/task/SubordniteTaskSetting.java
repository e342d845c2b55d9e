/*
 * Holds one subordinate's entry as Gson maps it from JSON and passes it between components as a
 * Parcelable. hidden is the flag that decides whether that person's tasks are shown. The Parcel
 * constructor and writeToParcel keep the same field order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Whether a subordinate's tasks are shown in the subordinates' Gantt chart.
 */
public class SubordniteTaskSetting implements Parcelable {

    @SerializedName("accountId")
    public String accountId;

    @SerializedName("fullname")
    public String fullname;

    @SerializedName("avatar")
    public String avatar;

    /**
     * Kept as the raw int from JSON; nothing here interprets it.
     */
    @SerializedName("type")
    public int type;

    /**
     * Defaults to false when the JSON omits it, so a subordinate counts as shown unless told
     * otherwise.
     */
    @SerializedName("hidden")
    public boolean hidden;

    public SubordniteTaskSetting() {
    }

    /**
     * Reads three strings, the int type, then hidden as a byte, matching writeToParcel.
     */
    protected SubordniteTaskSetting(Parcel in) {
        accountId = in.readString();
        fullname = in.readString();
        avatar = in.readString();
        type = in.readInt();
        hidden = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(fullname);
        dest.writeString(avatar);
        dest.writeInt(type);
        dest.writeByte((byte) (hidden ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubordniteTaskSetting> CREATOR = new Creator<SubordniteTaskSetting>() {
        @Override
        public SubordniteTaskSetting createFromParcel(Parcel source) {
            return new SubordniteTaskSetting(source);
        }

        @Override
        public SubordniteTaskSetting[] newArray(int size) {
            return new SubordniteTaskSetting[size];
        }
    };
}
