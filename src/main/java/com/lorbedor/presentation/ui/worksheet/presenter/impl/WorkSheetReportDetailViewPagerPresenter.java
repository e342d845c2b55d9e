/*
 * Reloads a worksheet's report list in one request and hands it to the view pager view.
 * getReportList picks one of three WorksheetViewData list calls through OEM checks, always asking
 * for page 1 with a page size of loadedSize, so one reply can cover every report already loaded.
 * handleCustomDate rewrites custom-range values in place before rendering. An empty report list is
 * not rendered.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailViewPagerPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailViewPagerView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import rx.Observable;
import rx.Subscriber;

public class WorkSheetReportDetailViewPagerPresenter<T extends IWorkSheetReportDetailViewPagerView> extends BasePresenter<T> implements IWorkSheetReportDetailViewPagerPresenter {
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetReportDetailViewPagerPresenter(WorksheetViewData worksheetViewData) {
        this.mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getReportList(String workSheetId, boolean isPersonal, int loadedSize) {
        // The page index is fixed at 1 and loadedSize is passed as the page size. A caller that
        // has loaded 15 reports gets those 15 back in one page rather than the next page.
        Observable<WorkSheetReportListData> observable;
        if (OemTypeEnumBiz.isGYJM()) {
            observable = mWorkSheetViewData.getWorkSheetReportListSGHL(workSheetId, isPersonal, 1, loadedSize);
        } else if (OemTypeEnumBiz.isLcp()) {
            observable = mWorkSheetViewData.getWorkSheetReportListLCP(workSheetId, isPersonal, 1, loadedSize);
        } else {
            observable = mWorkSheetViewData.getWorkSheetReportList(workSheetId, isPersonal, 1, loadedSize);
        }
        observable.compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetReportListData>() {
                    @Override
                    public void onNext(WorkSheetReportListData reportListData) {
                        L.d("加载图表列表");
                        // A null reply or null report list is dropped without a view call.
                        // handleCustomDate must run before renderData because it changes the same
                        // report objects the view receives.
                        if (reportListData != null && reportListData.mReports != null) {
                            handleCustomDate(reportListData);
                            if (!reportListData.mReports.isEmpty()) {
                                mView.renderData(reportListData);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Rewrites each report whose rangeType is 20 so that rangeValue holds both ends formatted as
     * yyyy/MM/dd. The value is split on '-', so 'A-B' becomes format(A)-format(B). With no dash,
     * the end is an empty string passed to DateUtil, and any third part is dropped.
     */
    private void handleCustomDate(WorkSheetReportListData reportListData) {
        for (WorkSheetReport workSheetReport : reportListData.mReports) {
            // range type 20: custom date range "start-end"
            if (workSheetReport.rangeType == 20 && !TextUtils.isEmpty(workSheetReport.rangeValue)) {
                String[] dates = workSheetReport.rangeValue.split("-");
                if (dates.length > 0) {
                    String startTime = dates[0];
                    String endTime = dates.length > 1 ? dates[1] : "";
                    workSheetReport.rangeValue = DateUtil.getDateStrFromAPI(startTime, "yyyy/MM/dd") +
                            "-" + DateUtil.getDateStrFromAPI(endTime, "yyyy/MM/dd");
                }
            }
        }
    }
}
