/*
 * Presenter contract for a date-based schedule list. init takes an item type, a position and
 * contacts. Schedules load for a Date or through the argument-free loadBeforeSchedules and
 * loadMoreSchedules, and members can be added to one schedule.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface IScheduleDateListPresenter extends IPresenter {

    void init(int scheduleItemType, int position, List<Contact> contactList);

    void loadAllSchedules(Date date);

    void loadBeforeSchedules();

    void loadMoreSchedules();

    void addMembers(ScheduleDetailVM scheduleDetailVM, ArrayList<Contact> members);
}
