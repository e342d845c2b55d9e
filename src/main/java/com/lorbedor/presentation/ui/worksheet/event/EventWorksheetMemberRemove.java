/*
 * Wraps a single Contact in a parcelable event for member removal. The contact is the only field
 * and is written and read as a nested Parcelable, so it must itself implement Parcelable.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

public class EventWorksheetMemberRemove implements Parcelable {

    public Contact mNewMember;

    public EventWorksheetMemberRemove(Contact newMember) {
        mNewMember = newMember;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mNewMember, flags);
    }

    protected EventWorksheetMemberRemove(Parcel in) {
        // Resolves the Contact's CREATOR through its class loader. A null contact written earlier
        // is read back as null.
        this.mNewMember = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventWorksheetMemberRemove> CREATOR = new Parcelable.Creator<EventWorksheetMemberRemove>() {
        @Override
        public EventWorksheetMemberRemove createFromParcel(Parcel source) {
            return new EventWorksheetMemberRemove(source);
        }

        @Override
        public EventWorksheetMemberRemove[] newArray(int size) {
            return new EventWorksheetMemberRemove[size];
        }
    };
}
