/*
 * Carries a new and an old contact for a target identified by a class and an id, which receivers
 * test with check. Only the new contact is written to and read from the parcel. The class, id and
 * old contact are set only through the public constructor.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

public class EventUpdateRowOwner implements Parcelable {

    public Class mClass;
    public String mId;
    public Contact mNewOwner;
    public Contact mOldContact;

    public EventUpdateRowOwner(Class aClass,String id,Contact newOwner, Contact oldContact){
        mClass = aClass;
        mId = id;
        mNewOwner = newOwner;
        mOldContact =oldContact;
    }

    public boolean check(Class aClass,String id){
        // mClass must be non-null because equals is called on it. Two null ids compare equal under
        // TextUtils.equals.
        return mClass.equals(aClass)&&TextUtils.equals(mId,id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mNewOwner, flags);
    }

    protected EventUpdateRowOwner(Parcel in) {
        this.mNewOwner = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventUpdateRowOwner> CREATOR = new Parcelable.Creator<EventUpdateRowOwner>() {
        @Override
        public EventUpdateRowOwner createFromParcel(Parcel source) {
            return new EventUpdateRowOwner(source);
        }

        @Override
        public EventUpdateRowOwner[] newArray(int size) {
            return new EventUpdateRowOwner[size];
        }
    };
}
