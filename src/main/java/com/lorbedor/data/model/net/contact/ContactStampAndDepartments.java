/*
 * Bundles a ContactStamp and a list of CompanyDepartment records into one Parcelable so both
 * travel together. The stamp is parcelled first and the departments second.
 */
package com.lorbedor.data.model.net.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.CompanyDepartment;

import java.util.ArrayList;

public class ContactStampAndDepartments implements Parcelable {
    public ContactStamp mContactStamp;
    public ArrayList<CompanyDepartment> mCompanyDepartments;

    /**
     * Stores both references as given, with no copying or null checks.
     */
    public ContactStampAndDepartments(ContactStamp contactStamp, ArrayList<CompanyDepartment> companyDepartments) {
        mContactStamp = contactStamp;
        mCompanyDepartments = companyDepartments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the stamp first with writeParcelable, then the departments with writeTypedList;
        // the Parcel constructor reads them in that order.
        dest.writeParcelable(this.mContactStamp, flags);
        dest.writeTypedList(this.mCompanyDepartments);
    }

    protected ContactStampAndDepartments(Parcel in) {
        this.mContactStamp = in.readParcelable(ContactStamp.class.getClassLoader());
        // createTypedArrayList returns an ArrayList, which matches the field type; a list written
        // as null comes back as null.
        this.mCompanyDepartments = in.createTypedArrayList(CompanyDepartment.CREATOR);
    }

    public static final Parcelable.Creator<ContactStampAndDepartments> CREATOR = new Parcelable.Creator<ContactStampAndDepartments>() {
        @Override
        public ContactStampAndDepartments createFromParcel(Parcel source) {
            return new ContactStampAndDepartments(source);
        }

        @Override
        public ContactStampAndDepartments[] newArray(int size) {
            return new ContactStampAndDepartments[size];
        }
    };
}
