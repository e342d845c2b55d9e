/*
 * Bundles a list of SelectDepartment entries with a list of Contact entries into one Parcelable.
 * writeToParcel writes the departments first and the contacts second. Both the Parcel constructor
 * and readFromParcel read them back in that order through each element type's CREATOR, so swapping
 * either side would mis-read the parcel.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DepartmentsWithParentDepartmentContacts implements Parcelable {

    public List<SelectDepartment> selectDepartments;
    public List<Contact> contacts;

    public DepartmentsWithParentDepartmentContacts(List<SelectDepartment> selectDepartments,
                                                   List<Contact> contacts) {
        this.selectDepartments = selectDepartments;
        this.contacts = contacts;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 marker, which createTypedArrayList turns back into null
        // rather than an empty list.
        dest.writeTypedList(this.selectDepartments);
        dest.writeTypedList(this.contacts);
    }

    /**
     * Replaces both lists with new ArrayLists built from the parcel instead of filling the
     * existing ones.
     */
    public void readFromParcel(Parcel source) {
        this.selectDepartments = source.createTypedArrayList(SelectDepartment.CREATOR);
        this.contacts = source.createTypedArrayList(Contact.CREATOR);
    }

    protected DepartmentsWithParentDepartmentContacts(Parcel in) {
        this.selectDepartments = in.createTypedArrayList(SelectDepartment.CREATOR);
        this.contacts = in.createTypedArrayList(Contact.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DepartmentsWithParentDepartmentContacts> CREATOR = new Parcelable.Creator<DepartmentsWithParentDepartmentContacts>() {
        @Override
        public DepartmentsWithParentDepartmentContacts createFromParcel(Parcel source) {
            return new DepartmentsWithParentDepartmentContacts(source);
        }

        @Override
        public DepartmentsWithParentDepartmentContacts[] newArray(int size) {
            return new DepartmentsWithParentDepartmentContacts[size];
        }
    };
}
