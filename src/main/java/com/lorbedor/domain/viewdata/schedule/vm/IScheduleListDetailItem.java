/*
 * Getters a schedule row offers for its day, time, weekday, month and year labels.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

public interface IScheduleListDetailItem  extends IScheduleListItem{

    String getDayStr();

    int getDayOfWeek();

    boolean isShowDate();

    String getTimeStr();

    int getMonth();

    int getYear();
}
