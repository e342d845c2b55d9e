/*
 * Presenter calls for the library detail screen: load an entry, list companies, install into a
 * project, find one company.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IApkLibraryDetailPresenter extends IPresenter {
    void getApkLibraryDetail(String libraryId);

    void getCompanies();

    void installApp(String libraryId, String projectId);

    void getCompanyByIdAndShowDialog(String projectId);
}
