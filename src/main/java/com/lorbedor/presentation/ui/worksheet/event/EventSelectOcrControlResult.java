/*
 * Delivers a string value to the receiver whose id matches, together with the isHandInput flag;
 * the three fields are parcelled as two strings and a byte.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Event carrying a value for the receiver whose id is mEventbusId. Of the public constructors, only
 * the three-argument one sets isHandInput.
 */
public class EventSelectOcrControlResult implements Parcelable {
    public String mEventbusId;
    public String value;

    public boolean isHandInput;

    public EventSelectOcrControlResult(String eventbusId, String value, boolean isHandInput) {
        mEventbusId = eventbusId;
        this.value = value;
        this.isHandInput = isHandInput;
    }

    /**
     * isHandInput stays false here, the Java default for a boolean field.
     */
    public EventSelectOcrControlResult(String eventbusId, String value) {
        mEventbusId = eventbusId;
        this.value = value;
    }

    /**
     * Here mId is the id to test against. A null mId throws NullPointerException inside the try,
     * which is caught and printed, so the method returns false. A null stored id with a non-null
     * mId also gives false.
     */
    public boolean check(String mId) {
        try {
            return mId.equals(mEventbusId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mEventbusId);
        dest.writeString(this.value);
        // The flag is written as byte 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.isHandInput ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its default: null strings and false.
     */
    public EventSelectOcrControlResult() {
    }

    protected EventSelectOcrControlResult(Parcel in) {
        this.mEventbusId = in.readString();
        this.value = in.readString();
        this.isHandInput = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EventSelectOcrControlResult> CREATOR = new Parcelable.Creator<EventSelectOcrControlResult>() {
        @Override
        public EventSelectOcrControlResult createFromParcel(Parcel source) {
            return new EventSelectOcrControlResult(source);
        }

        @Override
        public EventSelectOcrControlResult[] newArray(int size) {
            return new EventSelectOcrControlResult[size];
        }
    };
}
