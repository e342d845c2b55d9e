/*
 * Carries the contact picked as the new charger together with the worksheet id. It implements
 * Parcelable: writeToParcel writes the contact and then the id, and the parcel constructor must
 * read them back in that same order.
 */
package com.lorbedor.presentation.ui.worksheet.event.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

public class EventChangerCharge  implements Parcelable {

    public EventChangerCharge(Contact contact, String worksheetId) {
        this.mNewChargerContact = contact;
        this.mWorksheetId = worksheetId;
    }

    public Contact mNewChargerContact;

    public String mWorksheetId;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null contact is written as a null marker and reads back as null, so an event without a
        // contact still round-trips.
        dest.writeParcelable(this.mNewChargerContact, flags);
        dest.writeString(this.mWorksheetId);
    }

    protected EventChangerCharge(Parcel in) {
        // Passing Contact's class loader lets the Parcel find and build the Contact class when
        // reading.
        this.mNewChargerContact = in.readParcelable(Contact.class.getClassLoader());
        this.mWorksheetId = in.readString();
    }

    public static final Parcelable.Creator<EventChangerCharge> CREATOR = new Parcelable.Creator<EventChangerCharge>() {
        @Override
        public EventChangerCharge createFromParcel(Parcel source) {
            return new EventChangerCharge(source);
        }

        @Override
        public EventChangerCharge[] newArray(int size) {
            return new EventChangerCharge[size];
        }
    };
}
