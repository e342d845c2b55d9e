/*
 * Event carrying one ScheduleDetailVM, assigned through its public field.
 */
package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

public class ScheduleMemberChangeEvent {
    public ScheduleDetailVM mScheduleDetailVM;
}
