/*
 * Carries one string, backData, and makes it Parcelable. writeToParcel writes the string, and the
 * Parcel constructor, called by CREATOR, reads it back from the same position. Because Parcel
 * writes and reads null strings, a null backData survives the round trip. Adding a field means
 * writing and reading it in the same order on both sides.
 */
package com.lorbedor.presentation.ui.login.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventTwoFactorLoginBackData implements Parcelable {
    public String backData;

    public EventTwoFactorLoginBackData(String backData){
        this.backData = backData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.backData);
    }

    protected EventTwoFactorLoginBackData(Parcel in) {
        this.backData = in.readString();
    }

    public static final Parcelable.Creator<EventTwoFactorLoginBackData> CREATOR = new Parcelable.Creator<EventTwoFactorLoginBackData>() {
        @Override
        public EventTwoFactorLoginBackData createFromParcel(Parcel source) {
            return new EventTwoFactorLoginBackData(source);
        }

        @Override
        public EventTwoFactorLoginBackData[] newArray(int size) {
            return new EventTwoFactorLoginBackData[size];
        }
    };
}
