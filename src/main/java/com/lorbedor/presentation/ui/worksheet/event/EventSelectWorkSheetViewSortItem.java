/*
 * Pairs a sort item with a string id and a class so a receiver can tell whether the event is meant
 * for it. check compares the id by value, with two nulls counting as equal, and the class by
 * reference.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

public class EventSelectWorkSheetViewSortItem {
    public String mId;
    public Class mClass;
    public WorkSheetFilterItem mSortItem;

    public EventSelectWorkSheetViewSortItem(String id, Class aClass, WorkSheetFilterItem sortItem){
        mId = id;
        mClass = aClass;
        mSortItem = sortItem;
    }

    public boolean check(String id,Class clazz){
        return TextUtils.equals(id,mId)&&clazz==mClass;
    }
}
