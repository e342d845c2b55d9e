/*
 * Expandable-list parent for a named department whose contacts serve as its child items, and it
 * always starts collapsed. It is Parcelable, writing the name and then the contact list and
 * reading them back in the same order. It also gives an uppercase pinyin initial of the name.
 */
package com.lorbedor.presentation.ui.addressbook.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.PinYinUtil;

import java.util.ArrayList;
import java.util.List;

public class Department extends ParentListItem implements Parcelable {

    public String mName;
    public List<Contact> mContacts = new ArrayList<>();

    public Department(String name) {
        mName = name;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * up as child items.
     */
    public Department(String name, List<Contact> contacts) {
        mName = name;
        mContacts = contacts;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    @Override
    public List<Contact> getChildItemList() {
        return mContacts;
    }

    protected Department(Parcel in) {
        mName = in.readString();
        // The read order must mirror writeToParcel; swapping these two reads would misread the
        // stream.
        mContacts = in.createTypedArrayList(Contact.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeTypedList(mContacts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Department> CREATOR = new Creator<Department>() {
        @Override
        public Department createFromParcel(Parcel source) {
            return new Department(source);
        }

        @Override
        public Department[] newArray(int size) {
            return new Department[size];
        }
    };

    public String getInitialUpperCase() {
        return PinYinUtil.getInitial(mName).toUpperCase();
    }
}
