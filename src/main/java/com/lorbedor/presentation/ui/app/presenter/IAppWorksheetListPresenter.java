/*
 * Presenter contract for an app's worksheet list. It loads the app, calls deleteApp with an app id
 * and a worksheet id, and leaves, copies or marks the app. It also adds a named worksheet within a
 * project, changes a worksheet's status, shows a company dialog and applies for a worksheet.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAppWorksheetListPresenter extends IPresenter {
    void getAppDetail(String appId);

    void deleteApp(String appId, String workSheetId);

    void quitApp(AppDetailData appDetailData);

    void addWorkSheet(String projectId, String appId, String workSheetName);

    void copyApp(AppDetailData appDetailData);

    void markApp(AppDetailData appDetailData);

    void updateWorkSheetStatus(String appId, AppWorkSheet appWorkSheet);

    void getCompanyByIdAndShowDialog(String projectId);

    void addAppApply(String workSheetId);
}
