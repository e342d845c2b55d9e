/*
 * Tags a group-member change with a source class and id, both fixed at construction. check needs a
 * non-null class argument and compares ids null-safely.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;

public class EventGroupMemberChanged
{
    public final Class mClass;

    public final String mId;

    public EventGroupMemberChanged(Class aClass, String id)
    {
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class aClass, String id)
    {
        return aClass.equals(mClass) && TextUtils.equals(id, mId);
    }
}
