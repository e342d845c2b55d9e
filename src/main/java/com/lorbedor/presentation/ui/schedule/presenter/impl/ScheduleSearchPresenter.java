/*
 * Runs keyword searches over schedules and adds contacts as members to a found schedule, sending
 * each outcome to an IScheduleSearchView. searchSchedule builds a date window that starts now,
 * queries ScheduleListViewData, and shows either the result list or an empty state. addMembers
 * turns contacts into account ids and calls ScheduleViewData, then reports success with the same
 * detail model. Both Rx chains are tied to the presenter's destroy event and show a loading
 * indicator on the view while they run.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleSearchView;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class ScheduleSearchPresenter<T extends IScheduleSearchView> extends BasePresenter<T> implements IScheduleSearchPresenter {

    /**
     * Backs keyword search over a from/to time range; ScheduleViewData below backs member changes.
     */
    private ScheduleListViewData mScheduleListViewData;
    private ScheduleViewData mScheduleViewData;

    @Inject
    public ScheduleSearchPresenter(ScheduleListViewData scheduleListViewData, ScheduleViewData scheduleViewData) {
        mScheduleListViewData = scheduleListViewData;
        mScheduleViewData = scheduleViewData;
    }


    @Override
    public void searchSchedule(String keyWords) {
        Date today = new Date();
        // The end of the window is offset from now by 60 through DateUtil.addDay, so every search
        // covers the same span ahead of the current moment.
        Date todayTomorrow = DateUtil.addDay(today, 60L);
        String fromTime = DateUtil.getStr(today);
        String toTime = DateUtil.getStr(todayTomorrow);
        // The chain runs on RxUtil's async schedulers, is bound to the destroy event, and shows
        // the view's loading state while pending.
        mScheduleListViewData.searchSchedule(fromTime, toTime, keyWords)
                .compose(RxUtil.<ArrayList<ScheduleDetail>>applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<ArrayList<ScheduleDetail>>loadingView(mView))
                .subscribe(new SimpleSubscriber<ArrayList<ScheduleDetail>>() {
                    @Override
                    public void onNext(ArrayList<ScheduleDetail> result) {
                        // An empty result is shown as the no-data state instead of an empty list.
                        if (result.isEmpty()) {
                            mView.showNoSearchData();
                        } else {
                            mView.loadSchedule(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors go through MessageFactory with an empty default; when that gives
                        // empty text, the no-data state is shown so the user never sees a blank
                        // message.
                        String errString = MessageFactory.error(util().res(), e, "");
                        if (!TextUtils.isEmpty(errString)) {
                            mView.showMsg(errString);
                        } else {
                            mView.showNoSearchData();
                        }
                    }
                });
    }

    @Override
    public void addMembers(final ScheduleDetailVM vm, ArrayList<Contact> contacts) {
        // With a null or empty list there is nothing to send, so success is reported at once and
        // no request is made.
        if (contacts == null || contacts.isEmpty()) {
            mView.showAddMemberSuccess(vm);
        } else {
            // Only each contact's contactId is sent; duplicates are passed through as given.
            List<String> accountIds = new ArrayList<>();
            for (Contact c : contacts) {
                accountIds.add(c.contactId);
            }
            // Sends the schedule id, its recurrence time and its all-calendar flag, with null as
            // the fourth argument; this chain uses a loading dialog rather than the loading view.
            mScheduleViewData.addMembers(vm.getId(), vm.getRecurTime(), vm.isAllCalendar(), null, accountIds)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                    .compose(RxUtil.<List<Contact>>loadingDialog(mView))
                    .subscribe(new Subscriber<List<Contact>>() {
                        @Override
                        public void onError(Throwable e) {
                            // On failure the view gets the error plus the add-member failure
                            // string, and vm is left unchanged.
                            mView.showError(e, getString(R.string.schedule_member_add_failure));
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(List<Contact> contacts) {
                            // Success is reported for each emitted list, and the returned contacts
                            // are ignored.
                            mView.showAddMemberSuccess(vm);
                        }
                    });
        }

    }

}
