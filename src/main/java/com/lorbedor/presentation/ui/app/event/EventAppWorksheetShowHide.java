/*
 * Pairs a Class value with an app id as a Parcelable message. The Class is written with
 * writeSerializable, which works because java.lang.Class implements Serializable, and the app id
 * follows it; the read side must keep that order. The no-argument constructor leaves both fields
 * null, which both writers accept.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventAppWorksheetShowHide implements Parcelable {
    public Class mClass;
    public String mAppId;

    public EventAppWorksheetShowHide() {
    }

    public EventAppWorksheetShowHide(Class clazz, String appId) {
        mClass = clazz;
        mAppId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialization stores the class by name, so reading it back needs that class to be
        // resolvable by the receiving process.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mAppId);
    }

    protected EventAppWorksheetShowHide(Parcel in) {
        // readSerializable returns Serializable, so the cast restores the Class type.
        this.mClass = (Class) in.readSerializable();
        this.mAppId = in.readString();
    }

    public static final Parcelable.Creator<EventAppWorksheetShowHide> CREATOR = new Parcelable.Creator<EventAppWorksheetShowHide>() {
        @Override
        public EventAppWorksheetShowHide createFromParcel(Parcel source) {
            return new EventAppWorksheetShowHide(source);
        }

        @Override
        public EventAppWorksheetShowHide[] newArray(int size) {
            return new EventAppWorksheetShowHide[size];
        }
    };
}
