/*
 * Carries an old and a new contact together with a class and an id, and can be parceled. check
 * compares a given class and id against the stored pair. writeToParcel writes old owner, new
 * owner, class and id in that order, and the Parcel constructor reads them back the same way.
 * Because both contacts are read with the same type, swapping those two reads would silently
 * exchange the owners.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

public class EventChangeRowAllOwner implements Parcelable {
    public Contact oldOwner;
    public Contact newOwner;
    public Class mClass;
    /**
     * Unlike the other fields, this one is private, so outside code can use it only through check.
     */
    private String mId;

    public EventChangeRowAllOwner(Contact oldOwner, Contact newOwner, Class aClass, String id) {
        this.oldOwner = oldOwner;
        this.newOwner = newOwner;
        mClass = aClass;
        mId = id;
    }


    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.oldOwner, flags);
        dest.writeParcelable(this.newOwner, flags);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventChangeRowAllOwner(Parcel in) {
        this.oldOwner = in.readParcelable(Contact.class.getClassLoader());
        this.newOwner = in.readParcelable(Contact.class.getClassLoader());
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventChangeRowAllOwner> CREATOR = new Creator<EventChangeRowAllOwner>() {
        @Override
        public EventChangeRowAllOwner createFromParcel(Parcel source) {
            return new EventChangeRowAllOwner(source);
        }

        @Override
        public EventChangeRowAllOwner[] newArray(int size) {
            return new EventChangeRowAllOwner[size];
        }
    };
}
