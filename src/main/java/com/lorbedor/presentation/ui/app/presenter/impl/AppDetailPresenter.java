/*
 * Drives the app detail screen by starting one request per public method on the APK or company
 * view-data object, piping it through an RxUtil transformer and bindToDestroyEvent, and turning
 * what comes back into calls on mView. mView is read as soon as a request starts, for the
 * transformer and in copyApp for a string resource, so it must already be set. No state is kept
 * between calls beyond the two injected view-data objects, and getUserWaterMark is the only method
 * that answers synchronously.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IAppDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class AppDetailPresenter<T extends IAppDetailView>
        extends BasePresenter<T> implements IAppDetailPresenter {
    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public AppDetailPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getAppInfo(String appId) {
            mApkViewData.getAppDetail(appId)
                    .compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<AppDetailData>() {
                        // A failure is reported as renderAppDetailData(null), so the view must
                        // accept null; a null value arriving through onNext is dropped instead and
                        // renders nothing.
                        @Override
                        public void onError(Throwable e) {
                            mView.renderAppDetailData(null);
                        }

                        @Override
                        public void onNext(AppDetailData data) {
                            if (data != null) {
                                mView.renderAppDetailData(data);
                            }
                        }
                    });
    }

    @Override
    public void updateWorkSheetStatus(String appId, final AppWorkSheet appWorkSheet) {
        // The requested status is the opposite of the current one: 1 sends 2, and any other value,
        // such as 2 or an unexpected 0, sends 1. Nothing changes locally until the server answers.
        mApkViewData.updateWorkSheetStatus(appId, appWorkSheet.workSheetId, appWorkSheet.status == 1 ? 2 : 1)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are swallowed: the worksheet keeps its old status and the view gets
                    // no callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        // A false result leaves both the local status and the view untouched.
                        if (result) {
                            // toggle between status 1 and 2 locally once the server accepted it
                            appWorkSheet.status = appWorkSheet.status == 1 ? 2 : 1;
                            // The same object that was passed in is mutated and handed back, so
                            // any caller holding that reference sees the new status too.
                            mView.updateAppWorksheetStatusSuccess(appWorkSheet);
                        }
                    }
                });
    }

    @Override
    public void addAppApply(String appId) {
        // The second argument is always an empty string here. The Boolean only picks which message
        // is shown, and errors fall to SimpleSubscriber because onError is not overridden.
        mApkViewData.addAppApply(appId, "")
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean bool) {
                        if (bool) {
                            mView.showMsg(R.string.task_apply_success);
                        } else {
                            mView.showMsg(R.string.task_apply_fail);
                        }
                    }
                });
    }

    @Override
    public void copyApp(AppDetailData copyAppDetailData) {
        // The copy is named from the original name, a hyphen and the localized copy string, so an
        // app named Sales is copied as "Sales-" plus that string. This request uses
        // commonWithDialog rather than the delayed variant used by the other methods.
        mApkViewData.copyApp(copyAppDetailData.appId, copyAppDetailData.name + "-" + mView.context().getString(R.string.copy))
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only APIException failures reach showCopyFailed; any other error ends
                        // without a view callback.
                        if(e instanceof APIException) {
                            APIException apiException = (APIException) e;
                            mView.showCopyFailed(apiException);
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // The emitted string goes to copyAppResult unchanged.
                        mView.copyAppResult(s);
                    }
                });
    }

    @Override
    public void getCompanyByIdAndShowDialog(final String projectId) {
        // Loads the full company list and searches it for projectId, rather than fetching a single
        // company.
        mCompanyViewData.getCompanies()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> authedCompanys) {
                        for (Company company : authedCompanys) {
                            // Each matching company opens its own dialog. With no match nothing is
                            // shown, and errors are dropped as well.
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

    @Override
    public void checkProjectEanbledWaterMark(String projectId) {
        // Looks the company up through getLocalCompanyById and uses RxUtil.common instead of one
        // of the dialog variants.
        mCompanyViewData.getLocalCompanyById(projectId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Company>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Company company) {
                        // A null company renders nothing, and because onError is empty a failed
                        // lookup renders nothing either.
                        if(company != null) {
                            mView.renderCompanyWaterMartShow(company);
                        }
                    }
                });
    }

    @Override
    public String getUserWaterMark() {
        // With no current user this returns an empty string without asking CompanyViewData.
        // getCurUser is called twice, once for the check and once for the argument.
        return getCurUser() != null ? mCompanyViewData.getUserWaterMark(getCurUser()) : "";
    }
}
