/*
 * Holds a WorkSheetFilterList passed to the constructor; the no-argument constructor leaves it
 * null. The Parcelable methods write and read nothing, so writer and reader stay in step at zero
 * bytes. An instance rebuilt through CREATOR therefore has a null list.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

public class EventCreateFilter implements Parcelable {

    public WorkSheetFilterList mWorkSheetFilterList;

    public EventCreateFilter(WorkSheetFilterList workSheetFilterList) {
        mWorkSheetFilterList = workSheetFilterList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public EventCreateFilter() {
    }

    protected EventCreateFilter(Parcel in) {
    }

    public static final Creator<EventCreateFilter> CREATOR = new Creator<EventCreateFilter>() {
        @Override
        public EventCreateFilter createFromParcel(Parcel source) {
            return new EventCreateFilter(source);
        }

        @Override
        public EventCreateFilter[] newArray(int size) {
            return new EventCreateFilter[size];
        }
    };
}
