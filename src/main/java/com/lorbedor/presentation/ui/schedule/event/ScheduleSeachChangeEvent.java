/*
 * Event carrying one keyword string, set when the event is constructed.
 */
package com.lorbedor.presentation.ui.schedule.event;

public class ScheduleSeachChangeEvent {
    public String mKeyWorlds;
    public ScheduleSeachChangeEvent(String keyWorlds) {
        mKeyWorlds = keyWorlds;
    }
}
