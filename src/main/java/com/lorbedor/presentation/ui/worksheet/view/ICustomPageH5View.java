/*
 * View contract extending IBaseView for a web-page-based custom page. It renders page data, the
 * title, app details, simple app info, share settings and company watermark settings. It also
 * opens worksheet lists and row details, starts row creation and reloads its URL.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.AppSimpleInfo;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICustomPageH5View extends IBaseView {
    void renderPageData(CustomPageData pageData);

    void setTitle(String title);

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, WorkSheetRowBtn workSheetRowBtn, String url);

    void renderAppDetail(AppDetailData appDetailData);

    void renderSimpleInfo(AppSimpleInfo appSimpleInfo);

    void jumpToWorkSheetListActivity(String appId, String workSheetId, String viewId);

    /**
     * Receives app, worksheet and row ids together with a WorkSheetRowBtn. By contrast,
     * renderWorkSheetDetail receives an already loaded WorkSheetDetail with the button and a URL.
     */
    void createRowByAppSimpleInfo(String appId, String workSheetId, String rowId, WorkSheetRowBtn workSheetRowBtn);

    void refreshLoadUrl();

    void renderShareEntity(CustomPageShareEntity shareEntity);

    void jumpToRowDetailActivity(WorkSheetShareIds ids);

    void renderCompanyWaterMartShow(Company company);

    void checkNeedAddWaterMark();
}
