/*
 * Wraps one AppDetailData as a Parcelable message. The whole payload is that single nested
 * Parcelable, written in writeToParcel and read back by the protected constructor that CREATOR
 * calls.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventChangeAppOwner implements Parcelable {

    public AppDetailData appDetailData;

    public EventChangeAppOwner(AppDetailData appDetailData) {
        this.appDetailData = appDetailData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null appDetailData is written as a null marker and read back as null.
        dest.writeParcelable(this.appDetailData, flags);
    }

    protected EventChangeAppOwner(Parcel in) {
        // AppDetailData's class loader is passed so the nested type can be found when
        // unparcelling.
        this.appDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }

    /**
     * Android requires this static field name to recreate the object and arrays of it.
     */
    public static final Parcelable.Creator<EventChangeAppOwner> CREATOR = new Parcelable.Creator<EventChangeAppOwner>() {
        @Override
        public EventChangeAppOwner createFromParcel(Parcel source) {
            return new EventChangeAppOwner(source);
        }

        @Override
        public EventChangeAppOwner[] newArray(int size) {
            return new EventChangeAppOwner[size];
        }
    };
}
