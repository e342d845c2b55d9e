/*
 * Each public method forwards to exactly one worksheet repository call. The three page methods
 * pass the page id through as it is, and the three report methods first wrap the report id in a
 * JSON request body built by reportBody. The methods come in three sets, one per endpoint variant,
 * and differ only in which repository method they call, so the caller chooses the variant by
 * choosing the method.
 */
package com.lorbedor.domain.interactor.passport;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportRequestOnlyId;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Loads what the home-screen widgets show: a custom page (button widget) or one report's numbers
 * (number widget), from the endpoint variant of the build (default, SGHL or LCP).
 */
public class WidgetDataLoadPatch {

    private final IWorksheetRepository mWorksheetRepository;

    @Inject
    public WidgetDataLoadPatch(IWorksheetRepository worksheetRepository) {
        mWorksheetRepository = worksheetRepository;
    }

    public Observable<CustomPageData> getPage(String pageId) {
        return mWorksheetRepository.getCustomPageList(pageId);
    }

    public Observable<CustomPageData> getPageSGHL(String pageId) {
        return mWorksheetRepository.getCustomPageListSGHL(pageId);
    }

    public Observable<CustomPageData> getPageLCP(String pageId) {
        return mWorksheetRepository.getCustomPageListByLCP(pageId);
    }

    /**
     * Same request body for all three report variants; only the repository method called differs
     * between them.
     */
    public Observable<WorkSheetReportDetail> getNumerDetail(String reportId) {
        return mWorksheetRepository.getWorkSheetReportDetail(reportBody(reportId));
    }

    public Observable<WorkSheetReportDetail> getNumerDetailSGHL(String reportId) {
        return mWorksheetRepository.getWorkSheetReportDetailSGHL(reportBody(reportId));
    }

    public Observable<WorkSheetReportDetail> getNumerDetailLCP(String reportId) {
        return mWorksheetRepository.getWorkSheetReportDetailLCP(reportBody(reportId));
    }

    /**
     * The same body WorksheetViewData.generateRequestbody(String) sends: the report id alone.
     */
    private RequestBody reportBody(String reportId) {
        WorkSheetReportRequestOnlyId request = new WorkSheetReportRequestOnlyId();
        request.reportId = reportId;
        // A new Gson is made on every call. The body is the JSON of a request with only reportId
        // set, sent as JSON in UTF-8. With a null reportId, Gson's default of skipping null fields
        // leaves that field out of the JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
    }
}
