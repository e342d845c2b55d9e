/*
 * Reports the tapped sort entry's position and direction to the receiver matching the given class
 * and id.
 */
package com.lorbedor.presentation.ui.worksheet.event.filter;

import android.text.TextUtils;

public class RecordSortSelectStateEvent {

    public Class mClass;
    public String mId;
    /**
     * 记录点击排序的平级间的位置
     */
    public int recyclerViewPosition;

    /**
     * 是否正序排列
     */
    public boolean isAsc;

    public RecordSortSelectStateEvent(Class clazz, String id, int recyclerViewPosition, boolean isAsc) {
        this.mClass = clazz;
        this.mId = id;
        this.recyclerViewPosition = recyclerViewPosition;
        this.isAsc = isAsc;
    }

    /**
     * A receiver should read recyclerViewPosition and isAsc only when both class and id match;
     * mClass must be non-null, and null ids match each other.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz)
                && TextUtils.equals(mId, id);
    }
}
