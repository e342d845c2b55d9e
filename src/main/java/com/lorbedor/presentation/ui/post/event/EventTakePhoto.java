/*
 * Parcelable request holding a Class and an OCR flag; writeToParcel and the Parcel constructor
 * must keep the same order, class then flag.
 */
package com.lorbedor.presentation.ui.post.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventTakePhoto implements Parcelable {
    public Class mClass;
    public boolean mIsOcr;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Class is Serializable, so it goes through writeSerializable and is cast back after
        // readSerializable.
        dest.writeSerializable(this.mClass);
        // The flag is stored as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.mIsOcr ? (byte) 1 : (byte) 0);
    }

    public EventTakePhoto(Class aClass, boolean isOcr) {
        mClass = aClass;
        mIsOcr = isOcr;
    }

    public EventTakePhoto() {
    }

    protected EventTakePhoto(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mIsOcr = in.readByte() != 0;
    }

    public static final Creator<EventTakePhoto> CREATOR = new Creator<EventTakePhoto>() {
        @Override
        public EventTakePhoto createFromParcel(Parcel source) {
            return new EventTakePhoto(source);
        }

        @Override
        public EventTakePhoto[] newArray(int size) {
            return new EventTakePhoto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
