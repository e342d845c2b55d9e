/*
 * Wraps a WorkSheetFilterList so it can be passed along or parcelled; the list is written as a
 * nested Parcelable.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

public class EventDeleteFilter implements Parcelable {

    public static final Creator<EventDeleteFilter> CREATOR = new Creator<EventDeleteFilter>() {
        @Override
        public EventDeleteFilter createFromParcel(Parcel source) {
            return new EventDeleteFilter(source);
        }

        @Override
        public EventDeleteFilter[] newArray(int size) {
            return new EventDeleteFilter[size];
        }
    };

    public EventDeleteFilter(WorkSheetFilterList workSheetFilterList) {
        mWorkSheetFilterList = workSheetFilterList;
    }

    public WorkSheetFilterList mWorkSheetFilterList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes flags through, so the nested list is written under the same rules as this object.
        dest.writeParcelable(this.mWorkSheetFilterList, flags);
    }

    protected EventDeleteFilter(Parcel in) {
        // The WorkSheetFilterList class loader lets the Parcel find the nested class; a null list
        // written earlier reads back as null.
        this.mWorkSheetFilterList = in.readParcelable(WorkSheetFilterList.class.getClassLoader());
    }
}
