/*
 * Holds a single key and value pair of strings and parcels the two strings in that order;
 * WorkSheetControlCell uses its CREATOR to rebuild its controlItems list.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetControlItem implements Parcelable {
    public String key;
    public String value;

    public WorkSheetControlItem() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    /**
     * Must read key before value to mirror writeToParcel; either string comes back null if it was
     * written as null.
     */
    protected WorkSheetControlItem(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkSheetControlItem> CREATOR = new Creator<WorkSheetControlItem>() {
        public WorkSheetControlItem createFromParcel(Parcel source) {
            return new WorkSheetControlItem(source);
        }

        public WorkSheetControlItem[] newArray(int size) {
            return new WorkSheetControlItem[size];
        }
    };
}
