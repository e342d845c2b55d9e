/*
 * Pairs a permission name with a selection flag and carries both across Android components as a
 * Parcelable; the reader takes the string first and then the flag byte, in the order the writer
 * used.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetMemberPermission implements Parcelable {
    public String name;
    public boolean isSelected;

    public WorkSheetMemberPermission() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The flag goes out as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetMemberPermission(Parcel in) {
        this.name = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<WorkSheetMemberPermission> CREATOR = new Creator<WorkSheetMemberPermission>() {
        @Override
        public WorkSheetMemberPermission createFromParcel(Parcel source) {
            return new WorkSheetMemberPermission(source);
        }

        @Override
        public WorkSheetMemberPermission[] newArray(int size) {
            return new WorkSheetMemberPermission[size];
        }
    };
}
