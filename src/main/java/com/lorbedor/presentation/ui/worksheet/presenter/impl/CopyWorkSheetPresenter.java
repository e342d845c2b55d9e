/*
 * Drives the copy-worksheet screen: it loads a worksheet's details for display and submits a copy
 * with the chosen options. Both calls go through WorksheetViewData with RxUtil's dialog
 * transformer and the destroy binding. A successful copy shows a toast, posts
 * EventCopyWorksheetSuccess for the app and finishes the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.presenter.ICopyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICopyWorkSheetView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.Toastor;

import rx.Subscriber;

public class CopyWorkSheetPresenter<T extends ICopyWorkSheetView> extends BasePresenter<T> implements ICopyWorkSheetPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public CopyWorkSheetPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getWorkSheetDetailInfo(String workSheetId) {
        // The second argument to getOldWorkSheetDetailInfo is fixed at true. The detail object
        // goes straight to renderWorkSheetDetail with no null check.
        mWorkSheetViewData.getOldWorkSheetDetailInfo(workSheetId, true).compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail worksheetDetail) {
                        mView.renderWorkSheetDetail(worksheetDetail);
                    }
                });
    }

    @Override
    public void copyWorkSheet(String name, String projectId, String worksheetId, String chargeId, boolean isCopyBtnName, boolean isCopyDesc,
                              boolean isCopyRows, String cells, final String appId, String sectiolId) {
        // All ten parameters are forwarded unchanged and in the same order. appId is final because
        // the anonymous subscriber captures it for the success event.
        mWorkSheetViewData.copyWorkSheet(name, projectId, worksheetId, chargeId,
                isCopyBtnName, isCopyDesc, isCopyRows, cells, appId, sectiolId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The toast reads mView.context(), so it comes before finishView, and the
                        // posted event carries the appId passed in. A false result skips all three
                        // steps and leaves the screen open.
                        if (aBoolean) {
                            Toastor.showToast(mView.context(), ResUtil.getStringRes(R.string.copy_success));
                            MDEventBus.getBus().post(new EventCopyWorksheetSuccess(appId));
                            mView.finishView();
                        }
                    }
                });
    }
}
