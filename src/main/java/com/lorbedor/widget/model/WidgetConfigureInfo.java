/*
 * Holds the app id, worksheet id and component value chosen for a widget. It flattens them into an
 * Android Parcel and rebuilds them from one through CREATOR, so the object can be passed wherever
 * a Parcelable is accepted.
 */
package com.lorbedor.widget.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WidgetConfigureInfo implements Parcelable {

    public String mAppId;

    public String mWorkSheetId;

    public String mComponentValue;

    public WidgetConfigureInfo() {
    }

    public WidgetConfigureInfo(String mAppId, String mWorkSheetId, String customPageComponent) {
        this.mAppId = mAppId;
        this.mWorkSheetId = mWorkSheetId;
        this.mComponentValue = customPageComponent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAppId);
        dest.writeString(this.mWorkSheetId);
        dest.writeString(this.mComponentValue);
    }

    protected WidgetConfigureInfo(Parcel in) {
        this.mAppId = in.readString();
        this.mWorkSheetId = in.readString();
        this.mComponentValue = in.readString();
    }

    public static final Parcelable.Creator<WidgetConfigureInfo> CREATOR = new Parcelable.Creator<WidgetConfigureInfo>() {
        @Override
        public WidgetConfigureInfo createFromParcel(Parcel source) {
            return new WidgetConfigureInfo(source);
        }

        @Override
        public WidgetConfigureInfo[] newArray(int size) {
            return new WidgetConfigureInfo[size];
        }
    };
}
