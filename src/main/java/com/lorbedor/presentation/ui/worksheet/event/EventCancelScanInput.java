/*
 * Holds a class and an id, and can be parceled. check tells whether a given class and id match the
 * stored pair. The class is parceled with writeSerializable, which works because java.lang.Class
 * is Serializable, and it is cast back when read.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventCancelScanInput implements Parcelable {
    public Class mClass;
    public String mId;

    public EventCancelScanInput(Class clazz, String id) {
        mClass = clazz;
        mId = id;
    }

    /**
     * Calls equals on mClass, so mClass must be non-null here. TextUtils.equals treats two null
     * ids as equal, so check(X.class, null) is true when mClass is X and mId is null.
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
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventCancelScanInput(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventCancelScanInput> CREATOR = new Creator<EventCancelScanInput>() {
        @Override
        public EventCancelScanInput createFromParcel(Parcel source) {
            return new EventCancelScanInput(source);
        }

        @Override
        public EventCancelScanInput[] newArray(int size) {
            return new EventCancelScanInput[size];
        }
    };
}
