/*
 * Pairs one WorkSheetFilterItem with an int select type and moves both through a parcel, the item
 * first and the int second.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

public class EventWorkSheetFilterItem implements Parcelable {
    public WorkSheetFilterItem mWorkSheetFilterItem;
    public int selectType;

    public EventWorkSheetFilterItem(WorkSheetFilterItem workSheetFilterItem, int selectType){
        this.mWorkSheetFilterItem=workSheetFilterItem;
        this.selectType=selectType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the item's class name, and the reader passes
        // WorkSheetFilterItem's class loader to resolve it. The int must sit in the same position
        // on both sides.
        dest.writeParcelable(this.mWorkSheetFilterItem, flags);
        dest.writeInt(this.selectType);
    }

    protected EventWorkSheetFilterItem(Parcel in) {
        this.mWorkSheetFilterItem = in.readParcelable(WorkSheetFilterItem.class.getClassLoader());
        this.selectType = in.readInt();
    }

    public static final Creator<EventWorkSheetFilterItem> CREATOR = new Creator<EventWorkSheetFilterItem>() {
        @Override
        public EventWorkSheetFilterItem createFromParcel(Parcel source) {
            return new EventWorkSheetFilterItem(source);
        }

        @Override
        public EventWorkSheetFilterItem[] newArray(int size) {
            return new EventWorkSheetFilterItem[size];
        }
    };
}
