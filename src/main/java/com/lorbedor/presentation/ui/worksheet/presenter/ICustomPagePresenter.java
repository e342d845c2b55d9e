/*
 * Declares the custom page operations: page names and lists, share status, report detail, opening
 * worksheet views and rows from component buttons, starting a process, updating a page,
 * downloading a file and the watermark check. Only getUserWaterMark returns a value; every other
 * method is void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICustomPagePresenter extends IPresenter {
    void getCurrentPageName(String pageId);

    void getPageList(String appId);

    void getPageName(String name);

    void getPageShareStatus(String id);

    void getReportDetail(String id, int appType);

    void openWorkSheetView(String workSheetId, String viewId, boolean isImport, ComponentButton.ButtonListBean btn);

    void getBtnByBtnIdAndOpenRow(ComponentButton.ButtonListBean btn, WorkSheetDetail workSheetDetailInfo, String rowId);

    void startProcessByPbc(ComponentButton.ButtonListBean btn, String name, HomeApp homeApp, String type);

    void updatePage(CustomPageData data, String name);

    void downloadFile(String url, String name);

    /**
     * Has the same name and signature as in ICustomPageH5Presenter and
     * INewWorksheetViewTabActivityPresenter, so one method in a class implementing several of
     * these interfaces satisfies all of them.
     */
    void checkProjectEanbledWaterMark(String projectId);

    String getUserWaterMark();
}
