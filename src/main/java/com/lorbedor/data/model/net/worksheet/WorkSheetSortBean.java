/*
 * Describes one sort key, a control id and whether the order is ascending, and makes it Parcelable
 * so it can be passed between Android components.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetSortBean implements Parcelable {

    public String controlid;

    public boolean isAsc;

    public WorkSheetSortBean(String controlid, boolean isAsc) {
        this.controlid = controlid;
        this.isAsc = isAsc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public WorkSheetSortBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlid);
        // isAsc is stored as one byte, 1 for true and 0 for false, and the Parcel constructor
        // turns it back with readByte() != 0, so it must be read right after controlid.
        dest.writeByte(this.isAsc ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetSortBean(Parcel in) {
        this.controlid = in.readString();
        this.isAsc = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WorkSheetSortBean> CREATOR = new Parcelable.Creator<WorkSheetSortBean>() {
        @Override
        public WorkSheetSortBean createFromParcel(Parcel source) {
            return new WorkSheetSortBean(source);
        }

        @Override
        public WorkSheetSortBean[] newArray(int size) {
            return new WorkSheetSortBean[size];
        }
    };
}
