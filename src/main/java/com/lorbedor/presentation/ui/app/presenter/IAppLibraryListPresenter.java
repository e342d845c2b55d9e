/*
 * Library list presenter: load libraries by tag, list companies, install into a project, find one
 * company for a dialog.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAppLibraryListPresenter extends IPresenter {
    void getAppLibraries(String tag);

    void getCompanies(int tag);

    void installApp(String libraryId, String projectId);

    void getCompanyByIdAndShowDialog(String projectId);
}
