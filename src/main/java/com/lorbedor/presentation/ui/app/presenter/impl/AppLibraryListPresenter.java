/*
 * Loads app library listings and company lists, and installs a chosen app into a project,
 * reporting each outcome to an IAppLibraryListView. getCompanies carries a list position through
 * to showInstallAppDialog untouched. installApp reports its result together with the project id it
 * actually sent. Every request is composed with an RxUtil transformer and bindToDestroyEvent, and
 * the presenter keeps no state between calls beyond the two injected view-data objects.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppLibraryListView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AppLibraryListPresenter<T extends IAppLibraryListView>
        extends BasePresenter<T> implements IAppLibraryListPresenter {
    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public AppLibraryListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getAppLibraries(String libraryId) {
        mApkViewData.getAppsLibraryInfo(libraryId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<AppLibrary>>() {
                    @Override
                    public void onCompleted() {
                        // Refresh is hidden on completion. An error skips onCompleted, so onError
                        // hides the refresh indicator as well.
                        mView.hiderRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hiderRefresh();
                    }

                    @Override
                    public void onNext(ArrayList<AppLibrary> appLibraries) {
                        // The whole list is handed to the view at once and is not kept here.
                        mView.renderLibraries(appLibraries);
                    }
                });
    }

    @Override
    public void getCompanies(final int position) {
        // position plays no part in the request; it is only echoed to showInstallAppDialog
        // together with the full company list. Errors are dropped, so no dialog appears when
        // loading fails.
        mCompanyViewData.getCompanies()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showInstallAppDialog(companies, position);
                    }
                });
    }

    @Override
    public void installApp(String appId, String projectId) {
        // personal apps are installed without a project id
        if(projectId.equals("project_mine")) {
            projectId = "";
        }
        // A separate final copy is needed because projectId is reassigned above, and the anonymous
        // Subscriber can only capture an effectively final variable. It holds the id that was
        // actually sent, so a project_mine request reaches the view with an empty string.
        String finalProjectId = projectId;
        mApkViewData.installApp(appId, projectId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<HomeApp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the view gets the Throwable and a null result.
                        mView.installAppResult(false, null, e, finalProjectId);
                    }

                    @Override
                    public void onNext(HomeApp result) {
                        // A null HomeApp also counts as failure, but with both result and error
                        // null, which tells the view it was not a thrown error.
                        if(result != null) {
                            mView.installAppResult(true, result, null, finalProjectId);
                        } else {
                            mView.installAppResult(false, null, null, finalProjectId);
                        }

                    }
                });
    }

    @Override
    public void getCompanyByIdAndShowDialog(final String projectId) {
        // Works the same way as the company lookup in the detail presenter: every company whose id
        // equals projectId opens a dialog, no match shows nothing, and errors are dropped.
        mCompanyViewData.getCompanies()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> authedCompanys) {
                        for (Company company : authedCompanys) {
                            if (company.companyId.equals(projectId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
