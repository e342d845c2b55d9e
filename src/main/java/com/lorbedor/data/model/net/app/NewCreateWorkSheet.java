/*
 * Carries the id and icon URL of a newly created worksheet, from JSON through Gson and across a
 * Parcel, written and read as two strings in that order.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewCreateWorkSheet implements Parcelable {
    @SerializedName("workSheetId")
    public String workSheetId;
    @SerializedName("iconUrl")
    public String iconUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these two strings in the same order.
        dest.writeString(this.workSheetId);
        dest.writeString(this.iconUrl);
    }

    public NewCreateWorkSheet() {
    }

    protected NewCreateWorkSheet(Parcel in) {
        this.workSheetId = in.readString();
        this.iconUrl = in.readString();
    }

    public static final Creator<NewCreateWorkSheet> CREATOR = new Creator<NewCreateWorkSheet>() {
        @Override
        public NewCreateWorkSheet createFromParcel(Parcel source) {
            return new NewCreateWorkSheet(source);
        }

        @Override
        public NewCreateWorkSheet[] newArray(int size) {
            return new NewCreateWorkSheet[size];
        }
    };
}
