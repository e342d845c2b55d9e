/*
 * Carries a list of selected departments, addressed by a source class and an id, plus a flag for
 * including children. Receivers call check to match the address. The object can be written to a
 * Parcel and restored either by the Parcel constructor or by readFromParcel on an existing
 * instance. Both readers follow the same field order as writeToParcel.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.SelectDepartment;

import java.util.ArrayList;

public class EventDepartSelected implements Parcelable {

    public static final Creator<EventDepartSelected> CREATOR = new Creator<EventDepartSelected>() {
        @Override
        public EventDepartSelected createFromParcel(Parcel source) {
            return new EventDepartSelected(source);
        }

        @Override
        public EventDepartSelected[] newArray(int size) {
            return new EventDepartSelected[size];
        }
    };

    public ArrayList<SelectDepartment> mDepartments;
    public Class mClass;
    public String mId;
    public boolean mIsIncludeChildren;

    /**
     * Leaves mIsIncludeChildren at false.
     */
    public EventDepartSelected(ArrayList<SelectDepartment> departments, Class clazz, String id) {
        this.mDepartments = departments;
        this.mClass = clazz;
        this.mId = id;
    }

    public EventDepartSelected(ArrayList<SelectDepartment> departments, Class clazz, String id, boolean isTreeSelectMode) {
        this.mDepartments = departments;
        this.mClass = clazz;
        this.mId = id;
        this.mIsIncludeChildren = isTreeSelectMode;
    }

    /**
     * mClass must be non-null or equals throws; ids compare null-safely, so a null id matches only
     * a null id.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is byte flag, department list, class, then id. Both readers below depend
        // on it, so any new field must go in the same place in all three methods.
        dest.writeByte(this.mIsIncludeChildren ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mDepartments);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    public void readFromParcel(Parcel source) {
        this.mIsIncludeChildren = source.readByte() != 0;
        this.mDepartments = source.createTypedArrayList(SelectDepartment.CREATOR);
        this.mClass = (Class) source.readSerializable();
        this.mId = source.readString();
    }

    protected EventDepartSelected(Parcel in) {
        this.mIsIncludeChildren = in.readByte() != 0;
        this.mDepartments = in.createTypedArrayList(SelectDepartment.CREATOR);
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }
}
