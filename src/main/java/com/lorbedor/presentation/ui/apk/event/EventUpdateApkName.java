/*
 * Parcelable event carrying an APK id together with its new name.
 */
package com.lorbedor.presentation.ui.apk.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateApkName implements Parcelable {
    public String mApkId;
    public String mApkName;

    public EventUpdateApkName(String apkId, String apkName) {
        mApkId = apkId;
        mApkName = apkName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id is written before name, and the Parcel constructor must read them back in that same
        // order; swapping either side would swap the two values.
        dest.writeString(this.mApkId);
        dest.writeString(this.mApkName);
    }

    /**
     * Used by CREATOR when the event is rebuilt from a Parcel.
     */
    protected EventUpdateApkName(Parcel in) {
        this.mApkId = in.readString();
        this.mApkName = in.readString();
    }

    public static final Creator<EventUpdateApkName> CREATOR = new Creator<EventUpdateApkName>() {
        @Override
        public EventUpdateApkName createFromParcel(Parcel source) {
            return new EventUpdateApkName(source);
        }

        @Override
        public EventUpdateApkName[] newArray(int size) {
            return new EventUpdateApkName[size];
        }
    };
}
