/*
 * Drives a worksheet detail screen. getWorkSheetDetail fetches the detail and remembers its id,
 * and on a result code of 1 it caches the detail for later calls. The other methods send single
 * edits (button name, entity name, description, charger, worksheet name) or load summary roles and
 * members, and report each outcome to the view. Every request is composed with one of the RxUtil
 * transformers and with bindToDestroyEvent before it subscribes. editCharger and canChangeCharger
 * read the cached id and detail, so getWorkSheetDetail has to succeed before them.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowName;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.Subscriber;

public class WorkSheetDetailPresenter<T extends IWorkSheetDetailView> extends BasePresenter<T> implements IWorkSheetDetailPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    /**
     * The last detail that came back with result code 1. It is null until then, and a later load
     * that returns another code leaves it unchanged.
     */
    private WorkSheetDetail mWorkSheetDetail;
    /**
     * Id from the most recent getWorkSheetDetail call. It is stored before the request, so it is
     * set even if that request fails, and editCharger sends its change against it.
     */
    private String mWorkSheetId;

    public WorkSheetDetailPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getWorkSheetDetail(String workSheetId) {
        mWorkSheetId = workSheetId;
        mWorkSheetViewData.getOldWorkSheetDetailInfo(workSheetId, false)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // Any result code other than 1 opens the row error screen with that code,
                        // the worksheet id and the entity name, then closes this view. In that
                        // case the detail is never rendered or cached.
                        if (workSheetDetail.mResultCode != 1) {
                            Bundler.workSheetRowErrorActivity(workSheetDetail.mResultCode)
                                    .mWorksheetId(mWorkSheetId)
                                    .mEntityName(workSheetDetail.mEntityname)
                                    .start(mView.context());
                            mView.finishView();
                        } else {
                            // Cached before rendering so that canChangeCharger and editCharger see
                            // the same detail the view shows.
                            mWorkSheetDetail = workSheetDetail;
                            mView.renderWorkSheetDetail(workSheetDetail);
                        }
                    }
                });
    }

    @Override
    public void editBtnName(String workSheetId, final String name) {
        mWorkSheetViewData.editWorkSheetBtnName(workSheetId, name)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is reported the same way as a refused one, as false
                        // with the attempted name, so the view handles both through editBtnResult.
                        mView.editBtnResult(false, name);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.editBtnResult(aBoolean, name);
                    }
                });
    }

    @Override
    public void updateEntityName(String workSheetId, final String entityName, String projectId) {
        mWorkSheetViewData.updateEntityName(workSheetId, entityName, projectId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The event is posted only when the server accepts the update, so
                        // listeners never get a name that was not saved.
                        if (aBoolean) {
                            MDEventBus.getBus().post(new EventUpdateRowName(entityName));
                        }
                        mView.updateRowNameResult(aBoolean, entityName);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error first, then the view is told the
                        // rename was not saved.
                        super.onError(e);
                        mView.updateRowNameResult(false, entityName);
                    }
                });
    }

    @Override
    public void editDesc(String workSheetId, final String desc) {
        // Uses RxUtil.common rather than a dialog transformer. Failures reach the view as false
        // together with the attempted text.
        mWorkSheetViewData.editWorkSheetDec(workSheetId, desc)
                .compose(RxUtil.common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderDescResult(false, desc);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.renderDescResult(aBoolean, desc);
                    }
                });
    }

    @Override
    public boolean canChangeCharger() {
        // True only when a detail is cached, it has a charge account, and the current user's
        // account id equals that account's contactId. Before the detail loads the answer is false.
        if (mWorkSheetDetail != null && mWorkSheetDetail.mChargeAccount != null) {
            return getCurUserAccountId().equals(mWorkSheetDetail.mChargeAccount.contactId);
        } else {
            return false;
        }
    }

    @Override
    public void editCharger(final Contact selectContact) {
        // Sends the change for the id stored by getWorkSheetDetail and writes into the cached
        // detail on success, so it expects that load to have succeeded first.
        mWorkSheetViewData.editWorksheetChargeAccount(mWorkSheetId, selectContact.contactId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderChargerResult(false);
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (isSuccess) {
                            // Keeps the cache in step with the server. If user A hands the charge
                            // to B, a later canChangeCharger call for A compares against B and
                            // returns false.
                            mWorkSheetDetail.mChargeAccount = selectContact;
                        }
                        mView.renderChargerResult(isSuccess);
                    }
                });
    }

    @Override
    public void getEntitySummaryRole(final String workSheetId) {
        // Passes the fixed 3 together with the worksheet id, and the returned list goes to the
        // view unchanged.
        mWorkSheetViewData.getEntitySummaryRole(3, workSheetId)
                .compose(RxUtil.common(mView))
                .compose(this.<ArrayList<SummaryRole>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<SummaryRole>>() {
                    @Override
                    public void onNext(ArrayList<SummaryRole> summaryRoles) {
                        mView.renderSummaryRole(summaryRoles);
                    }
                });
    }

    @Override
    public void getUserIds(String workSheetId, final SummaryRole summaryRole) {
        // Passes the same fixed 3 as getEntitySummaryRole plus the chosen role's id; the two
        // trailing numeric arguments are constants.
        mWorkSheetViewData.getPageUserIds(workSheetId, 3, summaryRole.roleId, 10000, 1)
                .compose(RxUtil.common(mView))
                .compose(this.<WorkSheetMember>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetMember>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are dropped here. The view gets no call and keeps whatever it showed
                    // before.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WorkSheetMember workSheetMember) {
                        // The role is passed back with the result so the view knows which role
                        // these members belong to.
                        mView.renderMembers(summaryRole, workSheetMember);
                    }
                });
    }

    @Override
    public void updateWorkSheetName(String workSheetId, final String name) {
        mWorkSheetViewData.updateWorkSheetName(workSheetId, name)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true result reaches the view. False leaves the old name in place
                        // and makes no view call.
                        if (aBoolean) {
                            mView.updateNameSuccess(name);
                        }
                    }
                });
    }
}
