/*
 * An event that records the sender's class and an id, so a subscriber can accept it only when both
 * match what it expects; it can also be written to and rebuilt from a Parcel.
 */
package com.lorbedor.presentation.eventbus.events;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckableEvent implements Parcelable {

    protected final Class mFromClass;
    protected final String mFromId;

    public CheckableEvent(Class fromClass, String fromId) {
        this.mFromClass = fromClass;
        this.mFromId = fromId;
    }

    public boolean check(Class fromClass, String fromId) {
        return equals(mFromClass, fromClass) && equals(mFromId, fromId);
    }

    /**
     * Null-tolerant equality: two nulls match, and otherwise obj2.equals(obj1) decides. So
     * check(null, null) is true only when both stored values are null.
     */
    private boolean equals(Object obj1, Object obj2) {
        return obj1 == obj2 || (obj2 != null && obj2.equals(obj1));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mFromClass);
        dest.writeString(this.mFromId);
    }

    /**
     * Reads in the same order writeToParcel wrote: first the class as a Serializable, then the id
     * string.
     */
    protected CheckableEvent(Parcel in) {
        this.mFromClass = (Class) in.readSerializable();
        this.mFromId = in.readString();
    }

}
