/*
 * Carries a new view type number and a view control string along with a class and an id. All four
 * are parceled as int, string, class, string in that order. check matches a given class and id
 * against the stored pair.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventChangeViewType implements Parcelable {
    public int mNewType;
    public String mNewViewControl;
    public Class mClass;
    public String mId;


    public EventChangeViewType(int newType, String newViewControl, Class aClass, String id) {
        mNewType = newType;
        mNewViewControl = newViewControl;
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class tClass, String id){
        // A null stored class never matches. A value rebuilt from a parcel that held no class
        // therefore returns false here instead of failing on equals.
        if (mClass == null){
            return false;
        }
        // Ids are compared with TextUtils.equals, so two null ids count as equal.
        return mClass.equals(tClass) && TextUtils.equals(mId,id);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mNewType);
        dest.writeString(this.mNewViewControl);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventChangeViewType(Parcel in) {
        this.mNewType = in.readInt();
        this.mNewViewControl = in.readString();
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventChangeViewType> CREATOR = new Creator<EventChangeViewType>() {
        @Override
        public EventChangeViewType createFromParcel(Parcel source) {
            return new EventChangeViewType(source);
        }

        @Override
        public EventChangeViewType[] newArray(int size) {
            return new EventChangeViewType[size];
        }
    };
}
