/*
 * Holds a count plus a class and an id that receivers match through check. Only the count goes
 * through the parcel, so an instance rebuilt from a parcel has a null class and id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventWorkRecordCommentCount implements Parcelable {
    public Class mClass;
    public String mId;

    /**
     * Because && binds tighter than ||, the class test passes when both classes are non-null and
     * equal, or when both are null. The id test is null-safe through TextUtils.equals. For
     * example, a null class with id "a" matches check(null, "a") but not check(anyNonNullClass,
     * "a").
     */
    public boolean check(Class clazz, String id) {
        return (mClass != null && clazz != null && mClass.equals(clazz) || (clazz == null && mClass == null)) && TextUtils.equals(mId, id);
    }
    public int count;

    public EventWorkRecordCommentCount(int count, Class mClass,String id) {
        this.count = count;
        this.mClass = mClass;
        this.mId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    protected EventWorkRecordCommentCount(Parcel in) {
        this.count = in.readInt();
    }

    public static final Creator<EventWorkRecordCommentCount> CREATOR = new Creator<EventWorkRecordCommentCount>() {
        @Override
        public EventWorkRecordCommentCount createFromParcel(Parcel source) {
            return new EventWorkRecordCommentCount(source);
        }

        @Override
        public EventWorkRecordCommentCount[] newArray(int size) {
            return new EventWorkRecordCommentCount[size];
        }
    };
}
