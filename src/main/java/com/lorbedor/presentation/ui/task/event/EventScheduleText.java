/*
 * Holds a Date and a show-year flag; the one-argument constructor leaves the flag false.
 */
package com.lorbedor.presentation.ui.task.event;

import java.util.Date;

public class EventScheduleText {

    public Date mDate;
    public boolean isShowYear;

    public EventScheduleText(Date date, boolean isShowYear) {
        this.mDate = date;
        this.isShowYear = isShowYear;
    }

    public EventScheduleText(Date date) {
        this.mDate = date;
    }
}
