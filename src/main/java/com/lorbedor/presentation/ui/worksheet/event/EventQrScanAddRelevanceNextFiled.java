package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

/**
 * Posted by the scanner when the user moves on to the next field after adding related records
 * by scanning, tagged with the class and id of the screen that started the scan.
 */
public class EventQrScanAddRelevanceNextFiled {

    public String mId;
    public Class mClass;

    public EventQrScanAddRelevanceNextFiled(String id, Class aClass) {
        mId = id;
        mClass = aClass;
    }

    public boolean check(Class aClass, String id) {
        return mClass != null && mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
