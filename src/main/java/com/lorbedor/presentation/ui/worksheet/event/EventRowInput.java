/*
 * Carries a text value typed into a row, plus the sender view class and id used for routing
 * through check. Only value survives parceling. The class and id exist only on the instance made
 * by the three-argument constructor.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventRowInput implements Parcelable {

    private CharSequence mId;
    private Class mClass;
    public String value;

    /**
     * Leaves mClass and mId null, so check cannot be used on such an instance.
     */
    public EventRowInput(String value) {
        this.value = value;
    }

    public EventRowInput(String value, Class view, CharSequence id) {
        this.value = value;
        mClass = view;
        mId = id;
    }

    public boolean check(Class view, String id) {
        // TextUtils.equals compares the stored CharSequence id with the String argument by
        // content, and treats two nulls as equal.
        return mClass.equals(view) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only value is written; mClass and mId are not part of the parcel.
        dest.writeString(this.value);
    }

    protected EventRowInput(Parcel in) {
        this.value = in.readString();
    }

    public static final Creator<EventRowInput> CREATOR = new Creator<EventRowInput>() {
        @Override
        public EventRowInput createFromParcel(Parcel source) {
            return new EventRowInput(source);
        }

        @Override
        public EventRowInput[] newArray(int size) {
            return new EventRowInput[size];
        }
    };
}
