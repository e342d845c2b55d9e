/*
 * Wraps one AppDetailData in a Parcelable event so it can be passed through a Parcel;
 * writeToParcel nests the detail object with writeParcelable, and the protected constructor,
 * called by CREATOR, unpacks it.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventSectionSort implements Parcelable {
    public AppDetailData mAppDetailData;

    public EventSectionSort(AppDetailData AppDetailData) {
        this.mAppDetailData = AppDetailData;
    }

    public static final Parcelable.Creator<EventSectionSort> CREATOR = new Parcelable.Creator<EventSectionSort>() {
        @Override
        public EventSectionSort createFromParcel(Parcel source) {
            return new EventSectionSort(source);
        }

        @Override
        public EventSectionSort[] newArray(int size) {
            return new EventSectionSort[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mAppDetailData, flags);
    }

    protected EventSectionSort(Parcel in) {
        // The AppDetailData class loader is passed so the nested object can be rebuilt; a null
        // detail written by writeParcelable comes back as null.
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
    }
}
