/*
 * Reports a sort choice: the control to sort by, the direction, the sender class for filtering,
 * and whether the sort was reset. Fields are parcelled in a fixed order that begins with mIsReset,
 * not with the constructor's first argument, and the Parcel constructor reads them back in that
 * same order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorksheetSortSelected implements Parcelable {

    public String mSelectControlId;

    public boolean mNewAsnc;//true:升序  false:降序

    public Class mClass;

    public boolean mIsReset;

    public EventWorksheetSortSelected(String selectControlId, boolean newAsnc, Class aClass, boolean isReset) {
        mSelectControlId = selectControlId;
        mNewAsnc = newAsnc;
        mClass = aClass;
        mIsReset = isReset;
    }

    /**
     * Leaves every field at its default: null control id, false direction, null class and false
     * reset.
     */
    public EventWorksheetSortSelected() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order on the wire: reset byte, control id, direction byte, serialized class. Both
        // booleans use 1/0 bytes.
        dest.writeByte(this.mIsReset ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSelectControlId);
        dest.writeByte(this.mNewAsnc ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.mClass);
    }

    protected EventWorksheetSortSelected(Parcel in) {
        this.mIsReset = in.readByte() != 0;
        this.mSelectControlId = in.readString();
        this.mNewAsnc = in.readByte() != 0;
        this.mClass = (Class) in.readSerializable();
    }

    public static final Parcelable.Creator<EventWorksheetSortSelected> CREATOR = new Parcelable.Creator<EventWorksheetSortSelected>() {
        @Override
        public EventWorksheetSortSelected createFromParcel(Parcel source) {
            return new EventWorksheetSortSelected(source);
        }

        @Override
        public EventWorksheetSortSelected[] newArray(int size) {
            return new EventWorksheetSortSelected[size];
        }
    };
}
