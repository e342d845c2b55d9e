/*
 * View contract fed by ScheduleSearchPresenter: raw ScheduleDetail results or an empty state from
 * a search, and the detail model once members are added.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IScheduleSearchView extends IBaseView {
    void loadSchedule(ArrayList<ScheduleDetail> result);
    void showNoSearchData();

    void showAddMemberSuccess(ScheduleDetailVM vm);
}
