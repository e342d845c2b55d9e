/*
 * Describes one application entry: a type code, an id, a name and icon fields. Gson reads it from
 * JSON, and it is parcelled as one int followed by five strings. The only thing tying
 * writeToParcel to the Parcel constructor is that both use this same order.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ApkApplication implements Parcelable {

    /**
     * 工作表：3，文件夹：4，项目：5
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppType {
        /**
         * These constants are kept only in source; appType is a plain int, so values other than 3,
         * 4 or 5 pass through unchecked.
         */
        int WORK_SHEET = 3;
        int FOLDER = 4;
        int PROJECT = 5;
    }
    @SerializedName("appType")
    public int appType;
    @SerializedName("appId")
    public String appId;
    @SerializedName("appName")
    public String appName;
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("iconColor")
    public String iconColor;

    public ApkApplication() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // appType goes first as an int; moving it would shift every string read after it.
        dest.writeInt(this.appType);
        dest.writeString(this.appId);
        dest.writeString(this.appName);
        dest.writeString(this.icon);
        dest.writeString(this.iconUrl);
        dest.writeString(this.iconColor);
    }

    protected ApkApplication(Parcel in) {
        this.appType = in.readInt();
        this.appId = in.readString();
        this.appName = in.readString();
        this.icon = in.readString();
        this.iconUrl = in.readString();
        this.iconColor = in.readString();
    }

    public static final Creator<ApkApplication> CREATOR = new Creator<ApkApplication>() {
        @Override
        public ApkApplication createFromParcel(Parcel source) {
            return new ApkApplication(source);
        }

        @Override
        public ApkApplication[] newArray(int size) {
            return new ApkApplication[size];
        }
    };
}
