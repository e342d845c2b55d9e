/*
 * Declares the calls behind an H5 custom page: page lists and names, resolving worksheet detail
 * from a URL before opening a record, custom page or chart, share information and share status,
 * and a watermark check. getUserWaterMark is the only method that returns a value directly.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICustomPageH5Presenter extends IPresenter {
    void getPageList(String id, boolean withCount);

    void getCurrentPageName(String id);

    void getWorkSheetDetailInfoOrCustomPage(String url, String name, String workSheetId, String rowId);

    void getWorkSheetDetailInfoAndCreateRow(String url, String workSheetId, WorkSheetRowBtn btn);
    
    void getSimpleInfoAndCreateRecord(WorkReportUrlParseResult urlParseResult);

    void getWorkSheetDetailInfoWithChartId(String url, String chartId, String workSheetId);

    void getShareInfoByShareId(String shareId);

    void getPageShareStatus(String id);

    void checkProjectEanbledWaterMark(String projectId);

    String getUserWaterMark();
}
