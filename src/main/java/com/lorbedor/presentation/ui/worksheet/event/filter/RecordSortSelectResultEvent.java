/*
 * Delivers a WorksheetRecordFilter to the receiver whose class and id match; the private id is
 * read only by check.
 */
package com.lorbedor.presentation.ui.worksheet.event.filter;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;

public class RecordSortSelectResultEvent {

    public Class mClass;
    public WorksheetRecordFilter mFilter;
    private String mId;

    public RecordSortSelectResultEvent(Class clazz, String id, WorksheetRecordFilter filter) {
        this.mClass = clazz;
        this.mId = id;
        this.mFilter = filter;
    }

    /**
     * mClass must be non-null; TextUtils.equals treats two null ids as equal.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz)
                && TextUtils.equals(mId, id);
    }
}
