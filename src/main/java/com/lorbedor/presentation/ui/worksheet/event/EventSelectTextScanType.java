/*
 * Carries one int, the current type, as a Parcelable event written and read with a single writeInt
 * and readInt.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectTextScanType implements Parcelable {

    public int mCurrentType;

    public EventSelectTextScanType(int currentType) {
        mCurrentType = currentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mCurrentType);
    }

    /**
     * Leaves mCurrentType at 0, and a Parcel written from such an instance reads back as 0 too.
     */
    public EventSelectTextScanType() {
    }

    protected EventSelectTextScanType(Parcel in) {
        this.mCurrentType = in.readInt();
    }

    public static final Creator<EventSelectTextScanType> CREATOR = new Creator<EventSelectTextScanType>() {
        @Override
        public EventSelectTextScanType createFromParcel(Parcel source) {
            return new EventSelectTextScanType(source);
        }

        @Override
        public EventSelectTextScanType[] newArray(int size) {
            return new EventSelectTextScanType[size];
        }
    };
}
