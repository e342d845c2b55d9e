/*
 * Parcelable holder for one int count; the no-argument constructor leaves it at 0. The parcel form
 * writes and reads just that int. Nothing here checks its range, so any value, negative included,
 * round-trips unchanged.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventDepartmentSelectedNum implements Parcelable {
    public int count;

    public EventDepartmentSelectedNum(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    public EventDepartmentSelectedNum() {
    }

    protected EventDepartmentSelectedNum(Parcel in) {
        this.count = in.readInt();
    }

    public static final Creator<EventDepartmentSelectedNum> CREATOR = new Creator<EventDepartmentSelectedNum>() {
        @Override
        public EventDepartmentSelectedNum createFromParcel(Parcel source) {
            return new EventDepartmentSelectedNum(source);
        }

        @Override
        public EventDepartmentSelectedNum[] newArray(int size) {
            return new EventDepartmentSelectedNum[size];
        }
    };
}
