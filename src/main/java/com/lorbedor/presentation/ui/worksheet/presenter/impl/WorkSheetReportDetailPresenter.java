/*
 * Loads a worksheet report's data, its worksheet template and its share entity for a report
 * screen. loadReportDetail sends only the report id. getFilterDetail also sends the report's
 * filter range, particle size, range type, range value and filter controls. Both post JSON built
 * with Gson and choose one of three report endpoints from the OEM type before subscribing. Each
 * call goes through an RxUtil transformer and is bound to the destroy event, and results go
 * straight to the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportRequest;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportRequestOnlyId;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class WorkSheetReportDetailPresenter<T extends IWorkSheetReportDetailView> extends BasePresenter<T> implements IWorkSheetReportDetailPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetReportDetailPresenter(WorksheetViewData mWorkSheetViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
    }

    @Override
    public void loadReportDetail(WorkSheetReport workSheetReport) {
        // isGYJM is checked before isLcp, so it wins if both hold; any other OEM type uses the
        // default endpoint.
        RequestBody requestBody = generateListDetailRequestbody(workSheetReport);
        Observable<WorkSheetReportDetail> workSheetReportDetail;
        if (OemTypeEnumBiz.isGYJM()) {
            workSheetReportDetail = mWorkSheetViewData.getWorkSheetReportDetailSGHL(requestBody);
        } else if (OemTypeEnumBiz.isLcp()) {
            workSheetReportDetail = mWorkSheetViewData.getWorkSheetReportDetailLCP(requestBody);
        } else {
            workSheetReportDetail = mWorkSheetViewData.getWorkSheetReportDetail(requestBody);
        }
        // No dialog is shown and errors are ignored, unlike in getFilterDetail.
        workSheetReportDetail.compose(RxUtil.common(mView))
                .compose(this.<WorkSheetReportDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetReportDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetReportDetail workSheetReportDetail) {
                        mView.renderReportDetail(workSheetReportDetail);
                    }
                });

    }

    /**
     * Uses the same endpoint choice as loadReportDetail, but sends the full filter request behind
     * a dialog-showing transformer and only logs errors.
     */
    @Override
    public void getFilterDetail(WorkSheetReport workSheetReport) {

        Observable<WorkSheetReportDetail> workSheetReportDetail;
        RequestBody requestBody = generateRequestbody(workSheetReport);
        if (OemTypeEnumBiz.isGYJM()) {
            workSheetReportDetail = mWorkSheetViewData.getWorkSheetReportDetailSGHL(requestBody);
        } else if (OemTypeEnumBiz.isLcp()) {
            workSheetReportDetail = mWorkSheetViewData.getWorkSheetReportDetailLCP(requestBody);
        } else {
            workSheetReportDetail = mWorkSheetViewData.getWorkSheetReportDetail(requestBody);
        }
        workSheetReportDetail.compose(RxUtil.commonWithDialog(mView))
                .compose(this.<WorkSheetReportDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetReportDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(WorkSheetReportDetail workSheetReportDetail) {
                        mView.renderReportDetail(workSheetReportDetail);
                    }
                });
    }

    @Override
    public void getWorkSheetDetail(String sourceId) {
        // Fetches the worksheet detail with an empty appId and renders its template only when both
        // the detail and the template are non-null.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(sourceId, true,"",false)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null && workSheetDetail.template != null)
                            mView.renderTemplate(workSheetDetail.template);
                    }
                });
    }

    @Override
    public void getShareEntity(String sourceId) {
        // Requests the share entity with the fixed type 31; errors are ignored.
        mWorkSheetViewData.getCustomPageShareEntity(sourceId, 31)
                .compose(RxUtil.common(mView))
                .compose(this.<CustomPageShareEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<CustomPageShareEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomPageShareEntity customPageShareEntity) {
                        mView.renderShareEntity(customPageShareEntity);
                    }
                });
    }

    /**
     * Serializes a request that carries only the report id, logs the JSON, and wraps it in a UTF-8
     * JSON body; the request is serialized once for the log and again for the body.
     */
    private RequestBody generateListDetailRequestbody(WorkSheetReport workSheetReport) {
        WorkSheetReportRequestOnlyId workSheetReportRequest = new WorkSheetReportRequestOnlyId();
        workSheetReportRequest.reportId = workSheetReport.id;
        L.d("统计json：" + new Gson().toJson(workSheetReportRequest));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(workSheetReportRequest));
    }

    /**
     * Copies the report's id and filter fields onto the request, then serializes it once for both
     * the log and a UTF-8 JSON body. filterControls is assigned by reference, so the request
     * shares that object with the report.
     */
    private RequestBody generateRequestbody(WorkSheetReport workSheetReport) {
        WorkSheetReportRequest workSheetReportRequest = new WorkSheetReportRequest();
        workSheetReportRequest.reportId = workSheetReport.id;
        workSheetReportRequest.filterRangeId = workSheetReport.filterRangeId;
        workSheetReportRequest.particleSizeType = workSheetReport.particleSizeType;
        workSheetReportRequest.rangeType = workSheetReport.rangeType;
        workSheetReportRequest.rangeValue = workSheetReport.rangeValue;
        workSheetReportRequest.filterControls = workSheetReport.filterControls;
        String json = new Gson().toJson(workSheetReportRequest);
        L.d("统计json：" + json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
