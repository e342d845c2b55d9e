/*
 * Manages a paged list of schedule invitations that still await the user's answer. onFetchListData
 * supplies each page to BaseLoadMorePresenter. acceptInvitation and rejectInvitation call
 * ScheduleViewData, then mark the item model, redraw its row, and post an event on MDEventBus
 * carrying the class and id stored by init. If init has not run, those events carry null for both
 * values. checkUserPhone prompts only when the current user has no mobile phone.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleUnconfirmedView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ScheduleUnconfirmedPresenter extends BaseLoadMorePresenter<IScheduleUnconfirmedView, ScheduleDetailVM> implements IScheduleUnconfirmedPresenter {

    private ScheduleViewData mScheduleViewData;
    /**
     * Stored by init and copied into each accept and reject event.
     */
    private Class mClass;
    private String mId;

    public ScheduleUnconfirmedPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(Class clazz, String id) {
        mClass = clazz;
        mId = id;
    }

    @Override
    public void rejectInvitation(final int position, final ScheduleDetailVM vm, String reason) {
        // Sends the item id, the recurring time read from the item's underlying data, and the
        // user's reason.
        mScheduleViewData.rejectEventInvitation(vm.getId(), vm.getData().recurringTime, reason)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the item stays unchanged and a generic execute-fail message
                        // is shown.
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(getString(R.string.schedule_refuse));
                        // The refused flag is set before the row is redrawn, so updateItemViewShow
                        // renders the new state.
                        vm.setRefused(true);
                        mView.updateItemViewShow(position);
                        ScheduleRefuseEvent scheduleRefuseEvent = new ScheduleRefuseEvent(mClass, mId);
                        // The event is posted only after the local model and row are updated.
                        MDEventBus.getBus().post(scheduleRefuseEvent);
                    }
                });
    }

    @Override
    public void acceptInvitation(final int position, final ScheduleDetailVM vm) {
        // Same flow as rejecting, without a reason; the id and recurring time identify the
        // invitation.
        mScheduleViewData.confirmEventInvitation(vm.getId(), vm.getData().recurringTime).compose(bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(R.string.schedule_accept);
                        vm.setAccepted(true);
                        mView.updateItemViewShow(position);
                        // Unlike rejecting, accepting also queues UnReadCountIntentService work
                        // with an empty Intent, using the view's context.
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        ScheduleAcceptEvent scheduleAcceptEvent = new ScheduleAcceptEvent(mClass, mId);
                        MDEventBus.getBus().post(scheduleAcceptEvent);
                    }
                });
    }

    @Override
    public Observable<List<ScheduleDetailVM>> onFetchListData() {
        // page and pageSize are fields inherited from BaseLoadMorePresenter, which advances them
        // while paging.
        return mScheduleViewData.getUnconfirmedEvents(page, pageSize);
    }

    @Override
    public void checkUserPhone() {
        // A null or empty mobilePhone both count as missing; when a number exists nothing happens.
        if (TextUtils.isEmpty(getCurUser().mobilePhone)) {
            mView.showNoPhoneDialog();
        }
    }
}
