/*
 * Carries one AppDetailData as a Parcelable message. Writing and reading each handle exactly one
 * nested Parcelable, so the two sides stay in step as long as no field is added to only one of
 * them.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventEditAppDesc implements Parcelable {

    public AppDetailData mAppDetailData;

    public EventEditAppDesc(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same flags are passed down, so the nested object follows the caller's write mode.
        dest.writeParcelable(this.mAppDetailData, flags);
    }

    protected EventEditAppDesc(Parcel in) {
        // Reading with AppDetailData's class loader lets the nested type be resolved.
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventEditAppDesc> CREATOR = new Parcelable.Creator<EventEditAppDesc>() {
        @Override
        public EventEditAppDesc createFromParcel(Parcel source) {
            return new EventEditAppDesc(source);
        }

        @Override
        public EventEditAppDesc[] newArray(int size) {
            return new EventEditAppDesc[size];
        }
    };
}
