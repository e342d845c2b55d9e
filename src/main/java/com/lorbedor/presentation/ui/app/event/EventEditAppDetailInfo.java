/*
 * Wraps a single AppDetailData in a Parcelable message. The object is written as one nested
 * Parcelable and rebuilt by the protected constructor through CREATOR, so the payload is exactly
 * as complete as AppDetailData's own parcel format.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventEditAppDetailInfo implements Parcelable {

    public AppDetailData mAppDetailData;

    public EventEditAppDetailInfo(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested write delegates the detail object's layout to its own writeToParcel.
        dest.writeParcelable(this.mAppDetailData, flags);
    }

    protected EventEditAppDetailInfo(Parcel in) {
        // AppDetailData's class loader is needed here, or the nested type could not be resolved.
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }

    /**
     * Android finds this field by name when unparcelling.
     */
    public static final Parcelable.Creator<EventEditAppDetailInfo> CREATOR = new Parcelable.Creator<EventEditAppDetailInfo>() {
        @Override
        public EventEditAppDetailInfo createFromParcel(Parcel source) {
            return new EventEditAppDetailInfo(source);
        }

        @Override
        public EventEditAppDetailInfo[] newArray(int size) {
            return new EventEditAppDetailInfo[size];
        }
    };
}
