/*
 * Declares the requests a web view presenter runs: knowledge node lookups, task detail by URL,
 * worksheet share resolution, app library detail and install, company lists, worksheet detail with
 * or without a custom-page check, and app detail. All take plain strings except getCompanies,
 * which takes an AppLibrary.
 */
package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWebViewPresenter extends IPresenter {
    void getNodeDetail(String nodeId);

    void getUserRootExist(String nodeId);

    void getDetailByUrl(String taskUrl);

    void getShareInfoByShareId(String shareId);

    void getAppLibraryDetail(String libraryId);

    void getCompanies(AppLibrary appLibrary);

    void installApp(String libraryId, String companyId);

    void getWorkSheetDetailInfo(String appId, String workSheetId, String viewId);

    void getCompanyByIdAndShowDialog(String projectId);

    void getAppDetail(String appId);

    void getWorkSheetDetailInfoOrCustomPage(String appId, String workSheetId, String viewId, String currentViewId);
}
