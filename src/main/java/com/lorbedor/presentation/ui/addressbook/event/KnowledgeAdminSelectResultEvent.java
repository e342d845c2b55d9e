/*
 * Returns one selected contact to the requester identified by class and id. check throws if mClass
 * is null, and compares ids null-safely.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

public class KnowledgeAdminSelectResultEvent {

    public Class mClass;

    public String mId;

    public Contact mContact;

    public KnowledgeAdminSelectResultEvent(Class aClass, String id, Contact contact) {
        mClass = aClass;
        mId = id;
        mContact = contact;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
