/*
 * Wraps a list of worksheet filter items so the whole list can be parceled as one object.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class EventAddWorksheetViewFilterItems implements Parcelable {
    public ArrayList<WorkSheetFilterItem> mItems;

    /**
     * Stores the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through this object.
     */
    public EventAddWorksheetViewFilterItems(ArrayList<WorkSheetFilterItem> items) {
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

    protected EventAddWorksheetViewFilterItems(Parcel in) {
        // Each element is rebuilt through WorkSheetFilterItem.CREATOR into a new ArrayList of new
        // item objects. For example, a list of three items written above comes back as three fresh
        // items in the same order.
        this.mItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
    }

    public static final Creator<EventAddWorksheetViewFilterItems> CREATOR = new Creator<EventAddWorksheetViewFilterItems>() {
        @Override
        public EventAddWorksheetViewFilterItems createFromParcel(Parcel source) {
            return new EventAddWorksheetViewFilterItems(source);
        }

        @Override
        public EventAddWorksheetViewFilterItems[] newArray(int size) {
            return new EventAddWorksheetViewFilterItems[size];
        }
    };
}
