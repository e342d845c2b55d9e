/*
 * Carries an address together with a class and an id, all assigned directly.
 */
package com.lorbedor.presentation.ui.schedule.event;

public class ScheduleLocationSelectEvent {
    public Class mClass;
    public String id;
    public String address;
}
