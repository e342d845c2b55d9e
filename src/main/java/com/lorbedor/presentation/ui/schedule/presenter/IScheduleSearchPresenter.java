/*
 * Presenter contract for schedule search. searchSchedule takes the filter text, and addMembers
 * adds contacts to a given ScheduleDetailVM.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IScheduleSearchPresenter extends IPresenter {

    void searchSchedule(String filterText);

    void addMembers(ScheduleDetailVM scheduleDetailVM, ArrayList<Contact> members);

}
