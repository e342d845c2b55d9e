/*
 * Declares the callbacks a web screen needs from its presenter: dialogs for worksheet counts,
 * libraries and app installs, the install result, navigation into worksheets, rows and knowledge
 * nodes, and permission failures. Each method takes data that has already been fetched, so the
 * view only renders or navigates.
 */
package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IWebView extends IBaseView {


    void showWorkSheetNumDialog(Company company);

    void showLibraryDialog(AppLibrary mAppLibrary);

    void installAppResult(boolean isSuccess, HomeApp homeApp, Throwable throwable, String note);

    void showInstallAppDialog(List<Company> companies, AppLibrary appLibrary);

    void jumpToWorkSheetListActivity(String appId, String viewId, String entityId);

    void createWorkSheet(AppDetailDataWorksheetData worksheetData, String appName, String note, String s);

    void noPermission();

    void openNodeFolder(Node node);

    void jumpToNodeDetail(Node node);

    void getDetailBuUrl(Node node);

    void jumpToRowDetailActivity(WorkSheetShareIds workSheetShareIds);

    /**
     * The Node comes back with the flag, so the view knows which node the check was for.
     */
    void getUserRootExist(boolean isExist, Node node);
}
