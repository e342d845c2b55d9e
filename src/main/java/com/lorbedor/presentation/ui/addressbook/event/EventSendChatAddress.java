/*
 * Sends a location to a chat, optionally tagged with a target class and id.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;

import com.lorbedor.presentation.ui.map.Location;

public class EventSendChatAddress {

    public Location mLocation;

    public Class mClass;

    public String mId;


    public EventSendChatAddress(Location location, Class aClass, String id) {
        mLocation = location;
        mClass = aClass;
        mId = id;
    }

    /**
     * Leaves mClass and mId null, so check on such an event returns false for any non-null class.
     */
    public EventSendChatAddress(Location location) {
        mLocation = location;
    }

    /**
     * The aClass argument must be non-null, or this throws.
     */
    public boolean check(Class aClass, String id) {
        return aClass.equals(mClass) && TextUtils.equals(id, mId);
    }
}
