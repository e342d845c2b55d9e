/*
 * Wraps a list of filter items so it can be posted as one event or put into a Parcel. The list is
 * written as a typed list and rebuilt through WorkSheetFilterItem's CREATOR.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class EventSaveCustomFilterItems implements Parcelable {

    public ArrayList<WorkSheetFilterItem> mItems;

    public EventSaveCustomFilterItems(ArrayList<WorkSheetFilterItem> items) {
        // Stores the caller's list by reference.
        mItems = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mItems);
    }

    protected EventSaveCustomFilterItems(Parcel in) {
        // Rebuilds the list through the element CREATOR, mirroring writeTypedList in
        // writeToParcel.
        this.mItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
    }

    public static final Creator<EventSaveCustomFilterItems> CREATOR = new Creator<EventSaveCustomFilterItems>() {
        @Override
        public EventSaveCustomFilterItems createFromParcel(Parcel source) {
            return new EventSaveCustomFilterItems(source);
        }

        @Override
        public EventSaveCustomFilterItems[] newArray(int size) {
            return new EventSaveCustomFilterItems[size];
        }
    };
}
