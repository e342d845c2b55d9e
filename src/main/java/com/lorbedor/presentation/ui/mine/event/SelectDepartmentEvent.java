/*
 * Wraps one selected department so it can be posted as an event or placed in a Parcel. The
 * department's encoding is left entirely to its own Parcelable implementation.
 */
package com.lorbedor.presentation.ui.mine.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.SelectDepartment;

public class SelectDepartmentEvent implements Parcelable {
    public SelectDepartment mSelectDepartment;

    public SelectDepartmentEvent(SelectDepartment SelectDepartment) {
        mSelectDepartment = SelectDepartment;
    }

    public SelectDepartmentEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null department is written as well and comes back as null from readParcelable.
        dest.writeParcelable(this.mSelectDepartment, flags);
    }

    protected SelectDepartmentEvent(Parcel in) {
        // SelectDepartment's class loader is passed so the nested object's class can be resolved
        // while reading.
        this.mSelectDepartment = in.readParcelable(SelectDepartment.class.getClassLoader());
    }

    public static final Parcelable.Creator<SelectDepartmentEvent> CREATOR = new Parcelable.Creator<SelectDepartmentEvent>() {
        @Override
        public SelectDepartmentEvent createFromParcel(Parcel source) {
            return new SelectDepartmentEvent(source);
        }

        @Override
        public SelectDepartmentEvent[] newArray(int size) {
            return new SelectDepartmentEvent[size];
        }
    };
}
