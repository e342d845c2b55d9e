/*
 * View contract for an app's worksheet list, which IAppBottomGuideView also extends unchanged.
 * Callers push AppDetailData to render, an int mode, success signals for status updates, marking
 * and copying, several error dialogs, and a newly created worksheet. Mode is a plain int, so this
 * contract puts no limit on its values.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAppWorksheetListView extends IBaseView {

    void renderAppDetail(AppDetailData appDetailData);

    void changeMode(int mode);

    void hideRefresh();

    void updateAppWorksheetStatusSuccess(AppWorkSheet workSheet);

    void showErrorView(Throwable e);

    void setApplyDisabled();

    void copyAppResult(String s);

    void markAppSuccess();

    void showCopyFailed(APIException e);

    void showCompanyExpiredDialog();

    void showNumErrorDialog();

    void showWorkSheetNumDialog(Company company);

    void showDepartQuitError();

    /**
     * The created worksheet arrives with a task id and a name as separate strings.
     */
    void renderNewCreateWorkSheet(String taskId, NewCreateWorkSheet newCreateWorkSheet, String name);
}
