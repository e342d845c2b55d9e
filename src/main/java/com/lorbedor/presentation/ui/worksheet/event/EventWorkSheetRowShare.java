/*
 * Asks for a worksheet row to be shared, addressed by sender class and a sender id so that only
 * the matching screen acts on it. check filters incoming instances, and the Parcelable code stores
 * the three fields in one fixed order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventWorkSheetRowShare implements Parcelable {

    public Class mClass;

    public String mEventBusId;

    public String mRowId;//ID

    public EventWorkSheetRowShare(String rowId, Class aClass, String eventBusId) {
        mRowId = rowId;
        mClass = aClass;
        mEventBusId = eventBusId;
    }

    /**
     * The id compared here is mEventBusId, not mRowId. Unlike EventWorkSheetRecordCreated.check,
     * the id comes first and the class second. Two null ids count as equal.
     */
    public boolean check(String id, Class oClass) {
        return TextUtils.equals(id, mEventBusId) && mClass.equals(oClass);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRowId);
        // The Class is stored via Java serialization, between the two strings. The Parcel
        // constructor reads it back at the same position and casts it.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mEventBusId);
    }

    protected EventWorkSheetRowShare(Parcel in) {
        this.mRowId = in.readString();
        this.mClass = (Class) in.readSerializable();
        this.mEventBusId =in.readString();
    }

    public static final Parcelable.Creator<EventWorkSheetRowShare> CREATOR = new Parcelable.Creator<EventWorkSheetRowShare>() {
        @Override
        public EventWorkSheetRowShare createFromParcel(Parcel source) {
            return new EventWorkSheetRowShare(source);
        }

        @Override
        public EventWorkSheetRowShare[] newArray(int size) {
            return new EventWorkSheetRowShare[size];
        }
    };
}
