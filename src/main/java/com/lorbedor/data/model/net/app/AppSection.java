/*
 * Groups worksheets into a named section for a list that can be expanded and selected, and carries
 * the section across a Parcel. writeToParcel and the Parcel constructor handle id, name,
 * worksheets, isSelected and isExpend in that order.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppSection implements Parcelable {
    @SerializedName("appSectionId")
    public String appSectionId;
    @SerializedName("name")
    public String name;
    @SerializedName("workSheetInfo")
    public ArrayList<AppWorkSheet> mAppWorkSheets;

    /**
     * Interface state that is not in the JSON mapping. isExpend starts true, so a new section is
     * shown expanded.
     */
    public boolean isSelected;
    public boolean isExpend = true;
    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel always has false here.
     */
    public boolean isListShrink;

    public AppSection() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appSectionId);
        dest.writeString(this.name);
        dest.writeTypedList(this.mAppWorkSheets);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExpend ? (byte) 1 : (byte) 0);
    }

    protected AppSection(Parcel in) {
        this.appSectionId = in.readString();
        this.name = in.readString();
        this.mAppWorkSheets = in.createTypedArrayList(AppWorkSheet.CREATOR);
        this.isSelected = in.readByte() != 0;
        this.isExpend = in.readByte() != 0;
    }

    public static final Creator<AppSection> CREATOR = new Creator<AppSection>() {
        @Override
        public AppSection createFromParcel(Parcel source) {
            return new AppSection(source);
        }

        @Override
        public AppSection[] newArray(int size) {
            return new AppSection[size];
        }
    };
}
