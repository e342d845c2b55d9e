/*
 * View contract extending IBaseView for a custom page built from components. It renders page data,
 * the title, knowledge nodes per component, report details, worksheet details with a manage flag
 * and button, app details, watermark and share settings. It also opens another custom page,
 * toggles an empty view and starts row creation.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICustomPageView extends IBaseView {
    void renderPageData(CustomPageData pageData);

    void setTitle(String title);

    void checkNeedAddWaterMark();

    void renderCompentKnowledge(CustomPageData.CustomPageComponent component, Node node);

    /**
     * Both report callbacks take a position so that a loaded or failed report detail can be
     * matched to the same component slot.
     */
    void renderReportDetailError(int position);

    void renderReportDetail(int position, WorkSheetReportDetail reportDetail);

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean canManage, String url, ComponentButton.ButtonListBean button);

    void renderAppDetail(AppDetailData appDetailData);

    void renderCompanyWaterMartShow(Company company);

    void renderShareEntity(CustomPageShareEntity shareEntity);

    void intoCustomPage(String appId, String sourceId);

    void showEmptyView(boolean isShow);

    void createRow(WorkSheetDetail detail, String url, WorkSheetRowBtn workSheetRowBtn);
}
