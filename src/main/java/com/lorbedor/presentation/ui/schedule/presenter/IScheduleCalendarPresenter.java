/*
 * Presenter contract for a calendar view. init receives a type, contacts, a target class and a
 * source id, and loadMonthSchedules takes a Calendar, a refresh flag and the selected year and
 * month.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.Calendar;
import java.util.List;

public interface IScheduleCalendarPresenter extends IPresenter {

    void init(int type, List<Contact> contactList, Class targetClass, String sourceId);




    void loadMonthSchedules(Calendar calendar, boolean refresh, int selectedYear, int selectedMonth);

}
