/*
 * Holds a navigation group's display entry: name, key, value, a children flag, path, option color
 * and count, all strings except the flag. It moves between components as a Parcelable whose seven
 * fields are written and read in one fixed order.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetNavGroupShowName implements Parcelable {
    public String name;
    public String mKey;
    public String value;
    public boolean hasChildren;
    public String path;
    public String optionColor;//选项颜色
    public String count;//数量

    public WorkSheetNavGroupShowName() {
    }

    /**
     * Leaves mKey, path, optionColor and count null and hasChildren false; those defaults still
     * round-trip through a Parcel.
     */
    public WorkSheetNavGroupShowName(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public WorkSheetNavGroupShowName(String name, String value, boolean hasChildren) {
        this.name = name;
        this.value = value;
        this.hasChildren = hasChildren;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.mKey);
        dest.writeString(this.value);
        // The flag is stored as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.hasChildren ? (byte) 1 : (byte) 0);
        dest.writeString(this.path);
        dest.writeString(this.optionColor);
        dest.writeString(this.count);
    }

    /**
     * Must read in exactly the order written above; count stays a string, not a number.
     */
    protected WorkSheetNavGroupShowName(Parcel in) {
        this.name = in.readString();
        this.mKey = in.readString();
        this.value = in.readString();
        this.hasChildren = in.readByte() != 0;
        this.path = in.readString();
        this.optionColor = in.readString();
        this.count = in.readString();
    }

    public static final Creator<WorkSheetNavGroupShowName> CREATOR = new Creator<WorkSheetNavGroupShowName>() {
        @Override
        public WorkSheetNavGroupShowName createFromParcel(Parcel source) {
            return new WorkSheetNavGroupShowName(source);
        }

        @Override
        public WorkSheetNavGroupShowName[] newArray(int size) {
            return new WorkSheetNavGroupShowName[size];
        }
    };
}
