/*
 * Carries selected positions for a control id, plus a receiver Class and id; it is not Parcelable,
 * so it can only be passed as an in-memory object.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import java.util.ArrayList;

public class EventSelectOcrRelevanceRow {
    public ArrayList<Integer> selectPosition;
    public String ocrControlId;
    public Class mclass;
    public String mEventBusId;

    public EventSelectOcrRelevanceRow(String ocrControlId, ArrayList<Integer> selectPosition, Class mclass, String mEventBusId) {
        this.ocrControlId = ocrControlId;
        this.selectPosition = selectPosition;
        this.mclass = mclass;
        this.mEventBusId = mEventBusId;
    }

    /**
     * The Class is compared by reference and the ids with TextUtils.equals, so null ids on both
     * sides match.
     */
    public boolean check(Class aClass, String mId) {
        try {
            return aClass == mclass && TextUtils.equals(mId, mEventBusId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
