/*
 * Holds the two icon lists a project offers, system icons and custom icons, each entry giving a
 * file name and an image URL. The outer object writes each list with writeTypedList and rebuilds
 * it with createTypedArrayList through IconData.CREATOR, so IconData must keep its own two-string
 * order.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProjectAppIcon implements Parcelable {
    @SerializedName("systemIcon")
    public ArrayList<IconData> systemIcon;//系统图标
    @SerializedName("customIcon")
    public ArrayList<IconData> customIcon; //自定义图标

    public ProjectAppIcon() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The system list goes first and the custom list second. The constructor reads them in
        // that order, and a null list comes back as null.
        dest.writeTypedList(this.systemIcon);
        dest.writeTypedList(this.customIcon);
    }

    protected ProjectAppIcon(Parcel in) {
        this.systemIcon = in.createTypedArrayList(IconData.CREATOR);
        this.customIcon = in.createTypedArrayList(IconData.CREATOR);
    }

    public static final Creator<ProjectAppIcon> CREATOR = new Creator<ProjectAppIcon>() {
        @Override
        public ProjectAppIcon createFromParcel(Parcel source) {
            return new ProjectAppIcon(source);
        }

        @Override
        public ProjectAppIcon[] newArray(int size) {
            return new ProjectAppIcon[size];
        }
    };

    /**
     * One icon: the resource file name and its image URL, stored in the parcel as fileName then
     * iconUrl.
     */
    public static class IconData implements Parcelable {
        @SerializedName("fileName")
        public String fileName;
        @SerializedName("iconUrl")
        public String iconUrl;

        public IconData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fileName);
            dest.writeString(this.iconUrl);
        }

        /**
         * Reads fileName before iconUrl, matching writeToParcel.
         */
        protected IconData(Parcel in) {
            this.fileName = in.readString();
            this.iconUrl = in.readString();
        }

        public static final Creator<IconData> CREATOR = new Creator<IconData>() {
            @Override
            public IconData createFromParcel(Parcel source) {
                return new IconData(source);
            }

            @Override
            public IconData[] newArray(int size) {
                return new IconData[size];
            }
        };
    }
}
