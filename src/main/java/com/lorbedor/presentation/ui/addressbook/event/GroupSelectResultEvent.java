/*
 * Carries selected groups, tagged with the requesting class and id so only the matching receiver
 * acts.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Group;

import java.util.List;

public class GroupSelectResultEvent
{
    public Class mClass;
    public String mId;
    public List<Group> mSelectedGroupList;

    public GroupSelectResultEvent(Class aClass, String id, List<Group> selectedGroupList)
    {
        mClass = aClass;
        mId = id;
        mSelectedGroupList = selectedGroupList;
    }

    /**
     * Throws if mClass is null.
     */
    public boolean check(Class aClass, String id)
    {
        return mClass.equals(aClass) && checkId(id);
    }

    /**
     * Null and empty ids count as equal. If mId is empty, the id matches when it is null or empty;
     * an mId of "a" matches only "a".
     */
    private boolean checkId(String id) {
        if (TextUtils.isEmpty(mId)) {
            return TextUtils.isEmpty(id);
        } else {
            return mId.equals(id);
        }
    }
}
