package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

/**
 * Posted by the multiple-level select dialog when a record is picked. newValue is the JSON list
 * of the picked relevance rows, the value the control stores.
 */
public class EventMultipleLevelRelevanceSelected {

    public String mId;
    public Class mClass;
    public String mControlId;
    public String newValue;

    public EventMultipleLevelRelevanceSelected(String id, Class aClass, String controlId, String newValue) {
        mId = id;
        mClass = aClass;
        mControlId = controlId;
        this.newValue = newValue;
    }

    /**
     * True when both the id and the class match; two null ids count as equal.
     */
    public boolean check(String id, Class aClass) {
        return mClass != null && mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
