package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

/**
 * Posted by the member list screen after a member is removed; carries the members that remain,
 * tagged with the class and id of the screen that opened the list.
 */
public class EventMemberMultipleRemove {

    public Class mClass;
    public String mId;
    public ArrayList<Contact> mSelectedContactList;

    public EventMemberMultipleRemove(Class aClass, String id, ArrayList<Contact> selectedContactList) {
        mClass = aClass;
        mId = id;
        mSelectedContactList = selectedContactList;
    }
}
