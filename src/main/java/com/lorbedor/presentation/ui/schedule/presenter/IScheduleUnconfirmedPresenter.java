/*
 * Presenter contract for unconfirmed schedules. init takes a target class and a source id, and
 * each invitation is accepted, or rejected with a reason, by list position and model.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IScheduleUnconfirmedPresenter extends IPresenter {

    void acceptInvitation(int position, ScheduleDetailVM scheduleDetailVM);

    void rejectInvitation(int position, ScheduleDetailVM scheduleDetailVM, String reason);

    void init(Class targetClass, String sourceId);

    void checkUserPhone();

}
