/*
 * Reports that a filter was saved and carries the resulting WorkSheetFilterList. The list is
 * nested as a Parcelable, so it is written with the outer flags and read back through its own
 * class loader.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

public class EventSaveFilterSuccess implements Parcelable {

    public WorkSheetFilterList mWorkSheetFilterList;

    public EventSaveFilterSuccess(WorkSheetFilterList list) {
        mWorkSheetFilterList = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the nested object's class name, which readParcelable uses
        // to find its CREATOR.
        dest.writeParcelable(this.mWorkSheetFilterList, flags);
    }

    protected EventSaveFilterSuccess(Parcel in) {
        // The class loader of WorkSheetFilterList is passed so the nested object's class can be
        // resolved when reading.
        this.mWorkSheetFilterList = in.readParcelable(WorkSheetFilterList.class.getClassLoader());
    }

    public static final Creator<EventSaveFilterSuccess> CREATOR = new Creator<EventSaveFilterSuccess>() {
        @Override
        public EventSaveFilterSuccess createFromParcel(Parcel source) {
            return new EventSaveFilterSuccess(source);
        }

        @Override
        public EventSaveFilterSuccess[] newArray(int size) {
            return new EventSaveFilterSuccess[size];
        }
    };
}
