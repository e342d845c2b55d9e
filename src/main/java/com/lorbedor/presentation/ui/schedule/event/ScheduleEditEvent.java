/*
 * Checkable event carrying a ScheduleDetailVM along with the sender class and id.
 */
package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class ScheduleEditEvent extends CheckableEvent {
    public ScheduleDetailVM mScheduleDetailVM;
    /**
     * mScheduleDetailVM starts null, and the sender sets it after construction.
     */
    public ScheduleEditEvent(Class fromClass, String fromId) {
        super(fromClass, fromId);
    }
}
