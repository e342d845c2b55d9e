/*
 * Event carrying a ScheduleDetailVM along with a class and an id that check() compares against.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

public class ScheduleSelectEvent {
    public ScheduleDetailVM mScheduleDetailVM;
    public Class mClass;
    public String mId;

    /**
     * Returns true only when both the class and the id match. TextUtils.equals treats two null ids
     * as equal, but mClass must be set because it is dereferenced.
     */
    public boolean check(Class aClass, String id) {
        if (mClass.equals(aClass) && TextUtils.equals(mId, id))
            return true;
        else
            return false;
    }
}
