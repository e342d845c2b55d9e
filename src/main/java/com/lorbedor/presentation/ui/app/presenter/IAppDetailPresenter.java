/*
 * Presenter calls for an app's detail screen: load or copy the app, change a worksheet's status,
 * show a company dialog, check and read watermark settings, and apply for a worksheet.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAppDetailPresenter extends IPresenter {
    void getAppInfo(String appId);

    void copyApp(AppDetailData appDetailData);

    void updateWorkSheetStatus( String appId,AppWorkSheet appWorkSheet);

    void getCompanyByIdAndShowDialog(String projectId);

    //检测水印状态
    void checkProjectEanbledWaterMark(String projectId);

    String getUserWaterMark();

    void addAppApply(String workSheetId);
}
