/*
 * View contract for an app detail screen: callers push AppDetailData to render, success signals
 * for marking, copying and worksheet status changes, a Company for watermark and worksheet-count
 * display, and several error dialogs, one of which carries the Throwable.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAppDetailView extends IBaseView {

    void renderAppDetailData(AppDetailData appDetailData);

    void hideRefresh();

    void markAppSuccess();

    void copyAppResult(String s);

    void showCopyFailed(APIException e);

    void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet);

    void renderCompanyWaterMartShow(Company company);

    void showErrorView(Throwable throwable);

    void showCompanyExpiredDialog();

    void showNumErrorDialog();

    void showWorkSheetNumDialog(Company company);

    void showDepartQuitError();
}
