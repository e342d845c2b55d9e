/*
 * Carries a class and an optional id that receivers compare with check. Both are parceled, the
 * class as a Serializable and the id as a string, which is null when the one-argument constructor
 * was used.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorkSheetFrontInputSkip  implements Parcelable {

    public Class mClass;
    public String mId;

    /**
     * Leaves mId null, which matters to check below.
     */
    public EventWorkSheetFrontInputSkip(Class mClass) {
        this.mClass = mClass;
    }

    public EventWorkSheetFrontInputSkip(Class mClass, String id) {
        this.mClass = mClass;
        this.mId = id;
    }

    /**
     * Requires both mClass and mId to be non-null, since equals is called on each. An instance
     * from the one-argument constructor needs mId set before this is called.
     */
    public boolean check(Class mClass, String id) {
        return this.mClass.equals(mClass) && this.mId.equals(id);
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

    protected EventWorkSheetFrontInputSkip(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventWorkSheetFrontInputSkip> CREATOR = new Creator<EventWorkSheetFrontInputSkip>() {
        @Override
        public EventWorkSheetFrontInputSkip createFromParcel(Parcel source) {
            return new EventWorkSheetFrontInputSkip(source);
        }

        @Override
        public EventWorkSheetFrontInputSkip[] newArray(int size) {
            return new EventWorkSheetFrontInputSkip[size];
        }
    };
}
