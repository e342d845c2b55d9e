/*
 * Has no constructor, so callers set the public fields directly. check throws if mClass was never
 * set, and ids compare null-safely.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;

public class ContactSingleSelectResultEvent
{
    public Class mClass;

    public String mId;

    public Contact mSelectContact;

    public boolean check(Class aClass, String id)
    {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
