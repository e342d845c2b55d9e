/*
 * Bundles two Contact lists, the current users and the users to add, with a receiver Class and id,
 * which check matches before a receiver acts. writeToParcel, readFromParcel and the Parcel
 * constructor all use one field order: current list, add list, Class, id. readFromParcel refills
 * an existing instance from that layout, while CREATOR builds a new one.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public class EventSelectFlowUserList implements Parcelable {

    public ArrayList<Contact> currentUserList;
    public ArrayList<Contact> addUserList;
    public Class mClass;
    public String mId;


    public EventSelectFlowUserList(ArrayList<Contact> currentUserList, ArrayList<Contact> addUserList,
                                   Class aClass, String id) {
        this.currentUserList = currentUserList;
        this.addUserList = addUserList;
        mClass = aClass;
        mId = id;
    }

    /**
     * mClass must be non-null, since equals is called on it; ids are compared with
     * TextUtils.equals, so two nulls match.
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
        // Both lists hold Contact items, so swapping their order on either side would exchange the
        // current and added users without any error.
        dest.writeTypedList(this.currentUserList);
        dest.writeTypedList(this.addUserList);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    public void readFromParcel(Parcel source) {
        this.currentUserList = source.createTypedArrayList(Contact.CREATOR);
        this.addUserList = source.createTypedArrayList(Contact.CREATOR);
        this.mClass = (Class) source.readSerializable();
        this.mId = source.readString();
    }

    protected EventSelectFlowUserList(Parcel in) {
        this.currentUserList = in.createTypedArrayList(Contact.CREATOR);
        this.addUserList = in.createTypedArrayList(Contact.CREATOR);
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Parcelable.Creator<EventSelectFlowUserList> CREATOR = new Parcelable.Creator<EventSelectFlowUserList>() {
        @Override
        public EventSelectFlowUserList createFromParcel(Parcel source) {
            return new EventSelectFlowUserList(source);
        }

        @Override
        public EventSelectFlowUserList[] newArray(int size) {
            return new EventSelectFlowUserList[size];
        }
    };
}
