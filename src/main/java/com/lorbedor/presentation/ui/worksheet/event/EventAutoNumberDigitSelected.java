/*
 * Carries a chosen digit count as a parcelable int.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventAutoNumberDigitSelected implements Parcelable {
    public int numDigit;

    /**
     * No range check is made here, so any int, including zero or a negative number, is stored and
     * parceled as given.
     */
    public EventAutoNumberDigitSelected(int numDigit) {
        this.numDigit = numDigit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The value is written as a plain int, so readInt in the Parcel constructor restores it
        // exactly; for example, 4 comes back as 4.
        dest.writeInt(this.numDigit);
    }

    protected EventAutoNumberDigitSelected(Parcel in) {
        this.numDigit = in.readInt();
    }

    public static final Creator<EventAutoNumberDigitSelected> CREATOR = new Creator<EventAutoNumberDigitSelected>() {
        @Override
        public EventAutoNumberDigitSelected createFromParcel(Parcel source) {
            return new EventAutoNumberDigitSelected(source);
        }

        @Override
        public EventAutoNumberDigitSelected[] newArray(int size) {
            return new EventAutoNumberDigitSelected[size];
        }
    };
}
