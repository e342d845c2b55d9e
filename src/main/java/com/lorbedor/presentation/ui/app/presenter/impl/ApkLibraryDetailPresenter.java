/*
 * Presenter for a library detail screen that turns APKViewData and CompanyViewData streams into
 * calls on the attached view. Each request composes an RxUtil wrapper tied to mView, is bound to
 * the presenter's destroy event, and hands its result to a view method. Company lists feed two
 * flows: getCompanies shows an install dialog for the whole list, and getCompanyByIdAndShowDialog
 * shows a worksheet count dialog for the matching company. installApp then reports success or
 * failure with the project id it actually sent.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IApkLibraryDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.List;

import rx.Subscriber;

public class ApkLibraryDetailPresenter<T extends IApkLibraryDetailView> extends BasePresenter<T> implements
        IApkLibraryDetailPresenter {

    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public ApkLibraryDetailPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getApkLibraryDetail(String libraryId) {
        // Uses the non-delayed dialog wrapper, unlike the other calls; on error only an empty
        // debug log is written and the view is not told.
        mApkViewData.getAppLibraryDetail(libraryId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<AppLibrary>bindToDestroyEvent())
                .subscribe(new Subscriber<AppLibrary>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(AppLibrary appLibrary) {
                        mView.renderLibraryDetail(appLibrary);
                    }
                });
    }

    @Override
    public void getCompanies() {
        // Passes the whole company list to the install dialog; errors are swallowed, so no dialog
        // appears on failure.
        mCompanyViewData.getCompanies()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showInstallAppDialog(companies);
                    }
                });
    }

    @Override
    public void installApp(String libraryId, String projectId) {
        // "project_mine" stands for the personal space, which has no project id
        final String finalProjectId = projectId.equals("project_mine") ? "" : projectId;
        // projectId must not be null because equals is called on it; the mapped value, e.g. "" for
        // project_mine, is what the view gets back.
        mApkViewData.installApp(libraryId, finalProjectId)
                .compose(RxUtil.common(mView))
                .compose(this.<HomeApp>bindToDestroyEvent())
                .subscribe(new Subscriber<HomeApp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.installAppResult(false, null, e, finalProjectId);
                    }

                    // Three outcomes reach the view: a HomeApp means success, a null HomeApp means
                    // failure without an exception, and onError means failure carrying the
                    // exception.
                    @Override
                    public void onNext(HomeApp homeApp) {
                        if (homeApp != null)
                            mView.installAppResult(true, homeApp, null, finalProjectId);
                        else
                            mView.installAppResult(false, null, null, finalProjectId);
                    }
                });
    }

    @Override
    public void getCompanyByIdAndShowDialog(final String projectId) {
        // Loads every company and filters here rather than asking for one; the dialog opens once
        // per company whose id equals projectId, and not at all when none match or the load fails.
        mCompanyViewData.getCompanies()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        for (Company company : companies) {
                            if (company.companyId.equals(projectId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                });
    }
}
