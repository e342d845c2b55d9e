/*
 * Parcelable holder for a created worksheet: company id, worksheet name, worksheet id and a
 * Contact. There is no field-setting constructor, so callers use the empty constructor and assign
 * the public fields directly. The three strings are written first and then the Contact, and the
 * Parcel constructor reads them in the same order. Contact must be Parcelable.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

public class EventCreateWorksheetSuccess implements Parcelable {
    public String companyId;
    public String workSheetName;
    public String workSheetId;
    public Contact mContact;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyId);
        dest.writeString(this.workSheetName);
        dest.writeString(this.workSheetId);
        dest.writeParcelable(this.mContact, flags);
    }

    public EventCreateWorksheetSuccess() {
    }

    protected EventCreateWorksheetSuccess(Parcel in) {
        this.companyId = in.readString();
        this.workSheetName = in.readString();
        this.workSheetId = in.readString();
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Creator<EventCreateWorksheetSuccess> CREATOR = new Creator<EventCreateWorksheetSuccess>() {
        @Override
        public EventCreateWorksheetSuccess createFromParcel(Parcel source) {
            return new EventCreateWorksheetSuccess(source);
        }

        @Override
        public EventCreateWorksheetSuccess[] newArray(int size) {
            return new EventCreateWorksheetSuccess[size];
        }
    };
}
