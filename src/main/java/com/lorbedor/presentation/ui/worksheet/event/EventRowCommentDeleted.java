/*
 * Carries a count of deleted row comments, along with the sender class and id that receivers
 * compare through check. Only count is written to and read from a parcel. An instance rebuilt from
 * a parcel, or made with the no-argument constructor, has null mClass and mId.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRowCommentDeleted implements Parcelable {

    public int count;
    public Class mClass;
    public String mId;

    public EventRowCommentDeleted(int count, Class clazz, String id) {
        this.count = count;
        mClass = clazz;
        mId = id;
    }

    /**
     * Uses plain equals on both fields, so mClass and mId must be non-null; unlike the other
     * events, a null id here is not matched to a null argument.
     */
    public boolean check(Class from, String eventBusId) {
        return mClass.equals(from) && mId.equals(eventBusId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the count goes into the parcel; the class and id are left out.
        dest.writeInt(this.count);
    }

    public EventRowCommentDeleted() {
    }

    protected EventRowCommentDeleted(Parcel in) {
        this.count = in.readInt();
    }

    public static final Creator<EventRowCommentDeleted> CREATOR = new Creator<EventRowCommentDeleted>() {
        @Override
        public EventRowCommentDeleted createFromParcel(Parcel source) {
            return new EventRowCommentDeleted(source);
        }

        @Override
        public EventRowCommentDeleted[] newArray(int size) {
            return new EventRowCommentDeleted[size];
        }
    };
}
