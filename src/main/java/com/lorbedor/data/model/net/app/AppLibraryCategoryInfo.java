/*
 * Holds a category's id and name as Gson parses them, and makes the pair Parcelable so AppLibrary
 * can carry its category list through a Parcel.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppLibraryCategoryInfo implements Parcelable {

    @SerializedName("categoryId")
    public String categoryId;

    @SerializedName("name")
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written before the name, and the Parcel constructor reads them in that order.
        // Swapping either side alone would put the name into categoryId.
        dest.writeString(this.categoryId);
        dest.writeString(this.name);
    }

    public AppLibraryCategoryInfo() {
    }

    protected AppLibraryCategoryInfo(Parcel in) {
        this.categoryId = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<AppLibraryCategoryInfo> CREATOR = new Parcelable.Creator<AppLibraryCategoryInfo>() {
        @Override
        public AppLibraryCategoryInfo createFromParcel(Parcel source) {
            return new AppLibraryCategoryInfo(source);
        }

        @Override
        public AppLibraryCategoryInfo[] newArray(int size) {
            return new AppLibraryCategoryInfo[size];
        }
    };
}
