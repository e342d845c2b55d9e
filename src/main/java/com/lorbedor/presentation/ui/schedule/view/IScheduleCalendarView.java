/*
 * View contract for a schedule calendar: it shows the year and month title, load failures, and
 * schedules grouped in a string-keyed map with user and calendar counts.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;
import java.util.Map;

public interface IScheduleCalendarView extends IBaseView {

    void updateTitle(int year, int month);

    Class getHostClass();

    void showLoadingFail(boolean isSelectLoad);

    void showSchedules(Map<String, List<ScheduleDetailVM>> todosMaps, int userCount, int calendarCount);
}
