/*
 * Asks for a custom filter to be saved under a name, with its filter items, an integer type and
 * the worksheet id, and records the sender class. writeToParcel and the Parcel constructor move
 * name, item list, type and worksheet id in that order. mClass is not parcelled, so a rebuilt
 * instance has it null.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class EventSaveCustomFilter implements Parcelable {

    public String name;
    public ArrayList<WorkSheetFilterItem> mWorkSheetFilterItems;
    public int type;
    public String workSheetId;
    /**
     * Sender class, kept only in memory.
     */
    public Class mClass;

    public EventSaveCustomFilter(String name, ArrayList<WorkSheetFilterItem> filterItems, int type, String workSheetId, Class from) {
        this.name = name;
        mWorkSheetFilterItems = filterItems;
        this.type = type;
        this.workSheetId = workSheetId;
        mClass = from;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor: name, typed item list, int type,
        // worksheet id.
        dest.writeString(this.name);
        dest.writeTypedList(this.mWorkSheetFilterItems);
        dest.writeInt(this.type);
        dest.writeString(this.workSheetId);
    }

    protected EventSaveCustomFilter(Parcel in) {
        this.name = in.readString();
        // createTypedArrayList needs the element CREATOR to rebuild each WorkSheetFilterItem.
        this.mWorkSheetFilterItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.type = in.readInt();
        this.workSheetId = in.readString();
    }

    public static final Creator<EventSaveCustomFilter> CREATOR = new Creator<EventSaveCustomFilter>() {
        @Override
        public EventSaveCustomFilter createFromParcel(Parcel source) {
            return new EventSaveCustomFilter(source);
        }

        @Override
        public EventSaveCustomFilter[] newArray(int size) {
            return new EventSaveCustomFilter[size];
        }
    };
}
