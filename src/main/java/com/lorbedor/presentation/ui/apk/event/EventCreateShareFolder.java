/*
 * Parcelable event pairing a class with an id, so a receiver can check whether the event is meant
 * for it.
 */
package com.lorbedor.presentation.ui.apk.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventCreateShareFolder implements Parcelable {

    public Class mClass;
    public String mId;

    public EventCreateShareFolder(Class clazz, String id) {
        mClass = clazz;
        mId = id;
    }

    /**
     * Matches only when the class is equal and the ids are equal; mClass must be non-null, and two
     * null ids count as equal.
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
        // A Class object is Serializable, so it is written whole and cast back on reading.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventCreateShareFolder(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Parcelable.Creator<EventCreateShareFolder> CREATOR = new Parcelable.Creator<EventCreateShareFolder>() {
        @Override
        public EventCreateShareFolder createFromParcel(Parcel source) {
            return new EventCreateShareFolder(source);
        }

        @Override
        public EventCreateShareFolder[] newArray(int size) {
            return new EventCreateShareFolder[size];
        }
    };
}
