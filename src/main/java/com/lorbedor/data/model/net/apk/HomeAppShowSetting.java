/*
 * Holds home-screen display settings read from JSON: a display type, the pinned-app display scope,
 * and whether external apps are shown. As a Parcelable it writes two ints then one byte.
 * readFromParcel and the Parcel constructor read them back in that order.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HomeAppShowSetting implements Parcelable {
    @SerializedName("displayType")
    public int displayType;
    @SerializedName("markedAppDisplay")
    public int markedAppDisplay; // 置顶显示范围
    /**
     * The JSON key exDisplay maps to isShowExternal. In the parcel it travels as one byte, and any
     * non-zero value reads back as true.
     */
    @SerializedName("exDisplay")
    public boolean isShowExternal;

    public HomeAppShowSetting() {
    }

    /**
     * 置顶应用相关取值
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HomeAppMarkedAppDisplayType {
        /**
         * Source-retained int constants for the pinned scope: current company or all companies.
         * Nothing here checks that markedAppDisplay holds one of them.
         */
        int CurrentCompany = 0; // 当前公司
        int AllCompany = 1; // 全部公司
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.displayType);
        dest.writeInt(this.markedAppDisplay);
        dest.writeByte(this.isShowExternal ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.displayType = source.readInt();
        this.markedAppDisplay = source.readInt();
        this.isShowExternal = source.readByte() != 0;
    }

    protected HomeAppShowSetting(Parcel in) {
        this.displayType = in.readInt();
        this.markedAppDisplay = in.readInt();
        this.isShowExternal = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HomeAppShowSetting> CREATOR = new Parcelable.Creator<HomeAppShowSetting>() {
        @Override
        public HomeAppShowSetting createFromParcel(Parcel source) {
            return new HomeAppShowSetting(source);
        }

        @Override
        public HomeAppShowSetting[] newArray(int size) {
            return new HomeAppShowSetting[size];
        }
    };
}
