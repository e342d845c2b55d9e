/*
 * Holds a department's name and id as a Parcelable value so it can be passed between Android
 * components. The constructor, readFromParcel and CREATOR all read the two strings in the order
 * writeToParcel writes them.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

public class DepartmentSelectTab implements Parcelable {

    public String departmentName;
    public String departmentId;
    /**
     * Not written to or read from the parcel, so a copy rebuilt through CREATOR always has this
     * false.
     */
    public boolean needDelete;

    public DepartmentSelectTab(String departmentName, String departmentId) {
        this.departmentName = departmentName;
        this.departmentId = departmentId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.departmentName);
        dest.writeString(this.departmentId);
    }

    /**
     * Refills an existing instance from a parcel laid out by writeToParcel and leaves needDelete
     * untouched.
     */
    public void readFromParcel(Parcel source) {
        this.departmentName = source.readString();
        this.departmentId = source.readString();
    }

    protected DepartmentSelectTab(Parcel in) {
        this.departmentName = in.readString();
        this.departmentId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DepartmentSelectTab> CREATOR = new Parcelable.Creator<DepartmentSelectTab>() {
        @Override
        public DepartmentSelectTab createFromParcel(Parcel source) {
            return new DepartmentSelectTab(source);
        }

        @Override
        public DepartmentSelectTab[] newArray(int size) {
            return new DepartmentSelectTab[size];
        }
    };
}
