/*
 * Loads a worksheet's reports five per page and fetches the detail of each natively shown report
 * separately. getReportList keeps the current page in the pageIndex field: it advances the field
 * on load-more and resets it to 1 on refresh, then calls one of three WorksheetViewData list
 * methods chosen by OEM checks. Each non-empty page goes to renderData with a flag saying whether
 * the page was full. loadReportDetail then issues one detail request per report, and each request
 * renders its own result or error. handleCustomDate rewrites custom date ranges in place before
 * anything reaches the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportRequestOnlyId;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class WorkSheetReportListPresenter<T extends IWorkSheetReportListView> extends BasePresenter<T> implements IWorkSheetReportListPresenter {
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Holds the page last requested. It starts at 0, so a first call with loadMore also asks for
     * page 1, and a failed load-more rolls it back.
     */
    private int pageIndex;
    /**
     * Sent as the page size with every list request, and compared with the reply size to decide
     * whether more pages may exist.
     */
    private int pageSize = 5;

    public WorkSheetReportListPresenter(WorksheetViewData worksheetViewData) {
        this.mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getReportList(String workSheetId, boolean isPersonal, final boolean loadMore) {
        // pageIndex is shared state: loadMore advances it before the request, a refresh resets it
        // to 1, and the callbacks read the page captured for this request.
        if (loadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        final int requestPage = pageIndex;
        Observable<WorkSheetReportListData> observable;
        if (OemTypeEnumBiz.isGYJM()) {
            observable = mWorkSheetViewData.getWorkSheetReportListSGHL(workSheetId, isPersonal, pageIndex, pageSize);
        } else if (OemTypeEnumBiz.isLcp()) {
            observable = mWorkSheetViewData.getWorkSheetReportListLCP(workSheetId, isPersonal, pageIndex, pageSize);
        } else {
            observable = mWorkSheetViewData.getWorkSheetReportList(workSheetId, isPersonal, pageIndex, pageSize);
        }
        observable.compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetReportListData>() {

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed first page shows the empty view. A failed later page
                        // leaves the rows already shown.
                        if (requestPage == 1) {
                            mView.showEmptyView();
                        }
                        // Rolls back the advance only if no newer call has moved pageIndex. With
                        // pageIndex 2, load-more sets it to 3; if that request fails, pageIndex
                        // returns to 2 and the next load-more retries page 3. If a refresh set it
                        // to 1 in the meantime, it is kept.
                        if (loadMore && pageIndex == requestPage) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onNext(WorkSheetReportListData reportListData) {
                        L.d("加载图表列表");
                        if (reportListData != null && reportListData.mReports != null) {
                            handleCustomDate(reportListData);
                            // The empty view is hidden first and shown again only for an empty
                            // first page. An empty later page changes nothing else, so the list
                            // keeps its rows.
                            mView.hideEmptyView();
                            if (reportListData.mReports.isEmpty() && requestPage == 1) {
                                mView.showEmptyView();
                            }
                            if (!reportListData.mReports.isEmpty()) {
                                // The last argument is true when the page is full. Five reports
                                // with pageSize 5 gives true, meaning another page may follow;
                                // three gives false.
                                mView.renderData(reportListData, loadMore, reportListData.mReports.size() == pageSize);
                                loadReportDetail(reportListData.mReports);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Performs the same rewrite as the detail pager. For rangeType 20, 'A-B' becomes each part
     * formatted as yyyy/MM/dd, joined by '-', and a missing end is passed as an empty string.
     */
    private void handleCustomDate(WorkSheetReportListData reportListData) {
        for (WorkSheetReport workSheetReport : reportListData.mReports) {
            // range type 20: custom date range "start-end"
            if (workSheetReport.rangeType == 20 && !TextUtils.isEmpty(workSheetReport.rangeValue)) {
                String[] dates = workSheetReport.rangeValue.split("-");
                if (dates.length > 0) {
                    String startTime = dates[0];
                    String endTime = dates.length > 1 ? dates[1] : "";
                    workSheetReport.rangeValue = DateUtil.getDateStrFromAPI(startTime, "yyyy/MM/dd") + "-" + DateUtil.getDateStrFromAPI(endTime, "yyyy/MM/dd");
                }
            }
        }
    }

    /**
     * Starts one independent detail request for each report whose isH5TypeShow() is false; other
     * reports get no request. The body comes from WorksheetViewData.generateRequestbody. Each
     * subscriber captures its own report, so results and errors reach the view for the right item
     * in whatever order replies arrive.
     */
    private void loadReportDetail(ArrayList<WorkSheetReport> reports) {
        for (final WorkSheetReport report : reports) {
            if (!report.isH5TypeShow()) {
                RequestBody body = mWorkSheetViewData.generateRequestbody(report);
                Observable<WorkSheetReportDetail> observable;
                if (OemTypeEnumBiz.isGYJM()) {
                    observable = mWorkSheetViewData.getWorkSheetReportDetailSGHL(body);
                } else if (OemTypeEnumBiz.isLcp()) {
                    observable = mWorkSheetViewData.getWorkSheetReportDetailLCP(body);
                } else {
                    observable = mWorkSheetViewData.getWorkSheetReportDetail(body);
                }
                observable.compose(RxUtil.common(mView))
                        .compose(bindToDestroyEvent())
                        .subscribe(new Subscriber<WorkSheetReportDetail>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.renderReportDetailError(report);
                            }

                            @Override
                            public void onNext(WorkSheetReportDetail reportDetail) {
                                mView.renderReportDetail(report, reportDetail);
                            }
                        });
            }
        }
    }

    /**
     * Builds a JSON body that carries only the report id, serialized with Gson and typed as
     * application/json in UTF-8.
     */
    private RequestBody generateRequestbody(WorkSheetReport report) {
        WorkSheetReportRequestOnlyId requestOnlyId = new WorkSheetReportRequestOnlyId();
        requestOnlyId.reportId = report.id;
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestOnlyId));
    }
}
