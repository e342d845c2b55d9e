/*
 * View contract for a date-ordered schedule list that grows in both directions: a first set of
 * items arrives, then more after it and earlier ones before it, with a flag saying whether more
 * can load. It also tracks the current month, today's item position and the host class, and it
 * reports when members were added.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.Date;
import java.util.List;

public interface IScheduleDateListView extends IBaseView {

    void showLoadMoreDate(Date newDate, boolean ihSelectLoad);
    void updateTitle();
    void showBeforeDate(Date newDate, boolean isSelectLoad);
    void setCurMonth(int selectCurrentMonth);
    void showData(List<IScheduleListItem> items);
    Class getHostClass();

    void showAddMemberSuccess(ScheduleDetailVM vm);

    void showMoreData(List<IScheduleListItem> items);

    void showLoadState(boolean canLoadMore);

    void showBeforeDta(List<IScheduleListItem> items);

    void setTodayScheduleItemPosition(int todayScheduleItemPosition);

    void selectSchedule(ScheduleDetailVM vm);

    int getCurMonth();
}
