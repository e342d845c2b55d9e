/*
 * Carries a contact selection result, tagged with the requesting class and id so a receiver can
 * ignore results meant for others.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

import java.util.List;

public class ContactSelectResultEvent
{
    public Class mClass;

    public String mId;

    public List<Contact> mSelectedContactList;

    /**
     * The constructor does not set this, so it stays false unless assigned afterwards.
     */
    public boolean mIsLeader;

    public ContactSelectResultEvent(Class aClass, String id, List<Contact> selectedContactList)
    {
        mClass = aClass;
        mId = id;
        mSelectedContactList = selectedContactList;
    }

    /**
     * Returns element 0 of the list, or null when the list is null or empty; for example, a list
     * of three contacts yields the first.
     */
    public Contact getSingleSelectedContact()
    {
        if (mSelectedContactList != null && mSelectedContactList.size() > 0) {
            return mSelectedContactList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Throws if mClass is null; ids compare null-safely, so two null ids match.
     */
    public boolean check(Class aClass, String id)
    {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
