/*
 * View contract for a plain schedule list, with hooks for a load failure, a page refresh and
 * selecting a schedule.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 日程列表
 */
public interface IScheduleListView extends IBaseView {

    void showSchedules(List<ScheduleDetailVM> vms);
    void showLoadingFail();
    void refreshPage();
    void selectSchedule(ScheduleDetailVM itemData);

    @Subscribe
    void onScheduleCreateEvent(ScheduleCreateEvent scheduleCreateEvent);
}
