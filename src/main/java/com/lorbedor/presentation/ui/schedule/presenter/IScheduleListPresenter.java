/*
 * Presenter contract for a schedule list set up by item type and contacts. It loads all schedules
 * or only schedules for a Date, conflicts between two Dates, and text search results.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.Date;
import java.util.List;

public interface IScheduleListPresenter extends IPresenter {

    void init(int scheduleItemType, List<Contact> contactList);

    void loadAllSchedules(Date date);


    void loadOnlySchedules(Date date);


    void loadConflictSchedules(Date plusTime, Date subtractTime);

    void search(String filterText);
}
