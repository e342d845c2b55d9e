package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

/**
 * Posted with the content of a scanned code that names a record to relate, tagged with the class
 * and id of the screen that started the scan.
 */
public class EventQrScanAddRelevanceResult {

    public String content;
    public String mId;
    public Class mClass;

    public EventQrScanAddRelevanceResult(String content, String id, Class aClass) {
        this.content = content;
        mId = id;
        mClass = aClass;
    }

    public boolean check(Class aClass, String id) {
        return mClass != null && mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
