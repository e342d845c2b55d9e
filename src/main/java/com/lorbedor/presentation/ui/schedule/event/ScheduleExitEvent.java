/*
 * Carries a ScheduleDetailVM and an isDelete flag, both set directly by the sender.
 */
package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

public class ScheduleExitEvent {
    public ScheduleDetailVM mScheduleDetailVM;
    public boolean isDelete;
}
