/*
 * Data object for events about apks, applications, people and views, filled by Gson from JSON keys
 * that match the field names and also passable through a Parcel. The type field holds one of the
 * integer codes in the nested Type annotation. The parcel constructor reads the six fields in the
 * same order writeToParcel writes them.
 */
package com.lorbedor.presentation.ui.chat.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class EventAPK implements Parcelable {
    /**
     * Source-retention annotation holding the codes 1 to 14. It only marks int fields and leaves
     * nothing at runtime, so other values arriving from JSON are not rejected.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int START_APK = 1;
        int CLOSE_APK = 2;
        int DELETE_APK = 3;
        int START_APPLICATION = 4;
        int CLOSE_APPLICATION = 5;
        int DELETE_APPLICATION = 6;
        int ADD_PEOPLE = 7;
        int DELETE_PEOPLE = 8;
        int ADD_APK = 9;
        int EDIT_APK_NAME = 10;
        int EDIT_APP_NAME = 11;
        int UPDATE_APP_SORT = 12;
        int OPEN_APP_VIEW = 13;
        int CLOSE_APP_VIEW = 14;
    }

    /**
     * No-argument constructor for Gson and for callers that set the public fields directly.
     */
    public EventAPK() {
    }

    @SerializedName("apkId")
    public String apkId;
    @SerializedName("appId")
    public String appId;
    @SerializedName("type")
    @Type
    public int type;
    @SerializedName("accountIds")
    public ArrayList<String> accountIds;
    @SerializedName("appName")
    public String appName;
    @SerializedName("apkName")
    public String apkName;

    protected EventAPK(Parcel in) {
        apkId = in.readString();
        appId = in.readString();
        type = in.readInt();
        // createStringArrayList pairs with writeStringList in writeToParcel; a null list written
        // there is read back here as null.
        accountIds = in.createStringArrayList();
        appName = in.readString();
        apkName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apkId);
        dest.writeString(appId);
        dest.writeInt(type);
        dest.writeStringList(accountIds);
        dest.writeString(appName);
        dest.writeString(apkName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventAPK> CREATOR = new Creator<EventAPK>() {
        @Override
        public EventAPK createFromParcel(Parcel in) {
            return new EventAPK(in);
        }

        @Override
        public EventAPK[] newArray(int size) {
            return new EventAPK[size];
        }
    };
}
