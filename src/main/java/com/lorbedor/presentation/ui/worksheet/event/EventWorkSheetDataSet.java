/*
 * Bundles a worksheet view setup: sort items, filter items, hidden control ids, the chosen sort id
 * and sort type, plus a class and id that receivers match with check. Every field goes through the
 * parcel in that order, and the Parcel constructor reads them back in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class EventWorkSheetDataSet implements Parcelable {

    public ArrayList<WorkSheetFilterItem> mNewSortItems = new ArrayList<>();
    public ArrayList<WorkSheetFilterItem> mNewFilterItems = new ArrayList<>();
    public ArrayList<String> mNewHideControlIds = new ArrayList<>();
    public String mNewSelectSortId = "ctime";
    public int mNewSelectSortType = 1;
    public Class mClass;
    public String mId;

    @Override
    public int describeContents() {
        return 0;
    }

    protected EventWorkSheetDataSet(Parcel in) {
        // These reads replace the field initializers. A list written as null reads back as null
        // rather than empty.
        mNewSortItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        mNewFilterItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        mNewHideControlIds = in.createStringArrayList();
        mNewSelectSortId = in.readString();
        mNewSelectSortType = in.readInt();
        mClass = (Class) in.readSerializable();
        mId = in.readString();
    }

    /**
     * Filter items come before sort items here, the reverse of both the field declarations and the
     * parcel order. Passing the two lists the other way round silently swaps their roles.
     */
    public EventWorkSheetDataSet(ArrayList<WorkSheetFilterItem> mNewFilterItems, ArrayList<WorkSheetFilterItem> mNewSortItems, ArrayList<String> mNewHideControlIds, String mNewSelectSortId, int mNewSelectSortType, Class mClass, String mId) {
        this.mNewFilterItems = mNewFilterItems;
        this.mNewSortItems = mNewSortItems;
        this.mNewHideControlIds = mNewHideControlIds;
        this.mNewSelectSortId = mNewSelectSortId;
        this.mNewSelectSortType = mNewSelectSortType;
        this.mClass = mClass;
        this.mId = mId;
    }

    /**
     * Both stored values must be non-null, because equals is called on each. A null argument just
     * returns false.
     */
    public boolean check(Class mClass, String mId) {
        return this.mClass.equals(mClass) && this.mId.equals(mId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mNewSortItems);
        dest.writeTypedList(this.mNewFilterItems);
        dest.writeStringList(this.mNewHideControlIds);
        dest.writeString(this.mNewSelectSortId);
        dest.writeInt(this.mNewSelectSortType);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    public static final Creator<EventWorkSheetDataSet> CREATOR = new Creator<EventWorkSheetDataSet>() {
        @Override
        public EventWorkSheetDataSet createFromParcel(Parcel source) {
            return new EventWorkSheetDataSet(source);
        }

        @Override
        public EventWorkSheetDataSet[] newArray(int size) {
            return new EventWorkSheetDataSet[size];
        }
    };
}
