/*
 * Carries a list of selected clipboard string pieces together with a Class and an id that say
 * which receiver the event is meant for. check compares both values, and the Parcelable methods
 * let the whole event travel inside a Bundle or Intent. writeToParcel and the Parcel constructor
 * must handle the list, the Class and the id in the same order, because a Parcel is read by
 * position and has no field names.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.ClipBoardSplitString;

import java.util.ArrayList;

public class EventSelectClipBoardString implements Parcelable {

    public Class mClass;
    public String mId;
    public ArrayList<ClipBoardSplitString> mSelectedString;

    public EventSelectClipBoardString(ArrayList<ClipBoardSplitString> selectedString, Class aClass, String id) {
        mSelectedString = selectedString;
        mClass = aClass;
        mId = id;
    }

    /**
     * True only when the stored Class equals aClass and the ids match; TextUtils.equals treats two
     * null ids as equal. mClass must be non-null, since equals is called on it.
     */
    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) &&
                TextUtils.equals(mId, id);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first, so the Parcel constructor must call createTypedArrayList
        // first; the Class goes through Java serialization.
        dest.writeTypedList(this.mSelectedString);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventSelectClipBoardString(Parcel in) {
        this.mSelectedString = in.createTypedArrayList(ClipBoardSplitString.CREATOR);
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Parcelable.Creator<EventSelectClipBoardString> CREATOR = new Parcelable.Creator<EventSelectClipBoardString>() {
        @Override
        public EventSelectClipBoardString createFromParcel(Parcel source) {
            return new EventSelectClipBoardString(source);
        }

        @Override
        public EventSelectClipBoardString[] newArray(int size) {
            return new EventSelectClipBoardString[size];
        }
    };
}
