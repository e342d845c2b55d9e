/*
 * Checkable event carrying a ScheduleDetailVM along with the sender class and id.
 */
package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class ScheduleAcceptEvent extends CheckableEvent {
    public ScheduleDetailVM detailVM;
    /**
     * Only the class and id go to CheckableEvent. detailVM starts null and the sender assigns it.
     */
    public ScheduleAcceptEvent(Class fromClass, String fromId) {
        super(fromClass, fromId);
    }
}
