/*
 * Identifies a worksheet by app id, app section id and worksheet id, mapped from JSON and carried
 * as a Parcelable. The three strings are always written and read in one order: appId, groupId,
 * mWorkSheetId.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppSimpleInfo implements Parcelable {
    @SerializedName("appId")
    public String appId; // 应用id
    @SerializedName("appSectionId")
    public String groupId; // 应用分组id
    /**
     * The plain JSON key id fills mWorkSheetId, just as appSectionId fills groupId.
     */
    @SerializedName("id")
    public String mWorkSheetId; // 工作表id

    public AppSimpleInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.groupId);
        dest.writeString(this.mWorkSheetId);
    }

    /**
     * Overwrites all three fields of an existing instance from the parcel. It must read in the
     * same order as writeToParcel and the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.appId = source.readString();
        this.groupId = source.readString();
        this.mWorkSheetId = source.readString();
    }

    protected AppSimpleInfo(Parcel in) {
        this.appId = in.readString();
        this.groupId = in.readString();
        this.mWorkSheetId = in.readString();
    }

    public static final Parcelable.Creator<AppSimpleInfo> CREATOR = new Parcelable.Creator<AppSimpleInfo>() {
        @Override
        public AppSimpleInfo createFromParcel(Parcel source) {
            return new AppSimpleInfo(source);
        }

        @Override
        public AppSimpleInfo[] newArray(int size) {
            return new AppSimpleInfo[size];
        }
    };
}
