/*
 * Presenter for an app's detail screen: each public method sends one request through mApkViewData
 * or mCompanyViewData, applies the shared RxUtil dialog transformer and bindToDestroyEvent so the
 * subscription ends with the view, then reports the result to mView. Results only reach the view
 * through onNext or the error handlers, and several success paths also update the passed-in model
 * objects. Quitting or deleting an app posts EventRefreshAppsList on MDEventBus before closing the
 * view, so other screens showing the app list can reload.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppWorksheetListView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.List;

import rx.Subscriber;

public class AppWorksheetListPresenter<T extends IAppWorksheetListView> extends BasePresenter<T> implements IAppWorksheetListPresenter {
    /**
     * Source of every app-level request here: worksheet status, apply, detail, new worksheet,
     * mark, quit, copy and delete.
     */
    private final APKViewData mApkViewData;
    /**
     * Used only by getCompanyByIdAndShowDialog to find the company that matches a project id.
     */
    private final CompanyViewData mCompanyViewData;

    public AppWorksheetListPresenter(APKViewData apkViewData,
                                     CompanyViewData companyViewData) {
        this.mApkViewData = apkViewData;
        this.mCompanyViewData = companyViewData;
    }

    /**
     * Sends the flipped status, and changes the local AppWorkSheet only after the server answers
     * true, so the model and the request stay in step. For example, status 1 sends 2 and becomes 2
     * on success; any value other than 1 sends 1.
     */
    @Override
    public void updateWorkSheetStatus(String appId, AppWorkSheet appWorkSheet) {
        // status toggles between 1 and 2
        mApkViewData.updateWorkSheetStatus(appId, appWorkSheet.workSheetId,
                appWorkSheet.status == 1 ? 2 : 1)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Repeats the same flip as the request rather than storing the sent
                            // value, so status must not change between the call and this callback.
                            appWorkSheet.status = appWorkSheet.status == 1 ? 2 : 1;
                            mView.updateAppWorksheetStatusSuccess(appWorkSheet);
                        }
                    }
                });
    }

    /**
     * A true result disables the apply control so the same request cannot be sent twice from this
     * screen; false only shows the failure message.
     */
    @Override
    public void addAppApply(String appId) {
        mApkViewData.addAppApply(appId, "")
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.showMsg(R.string.task_apply_success);
                            mView.setApplyDisabled();
                        } else {
                            mView.showMsg(R.string.task_apply_fail);
                        }
                    }
                });
    }

    /**
     * hideRefresh runs on both completion and error, so the pull-to-refresh indicator stops either
     * way. Only APIException errors show the error view; other failures just stop the indicator.
     */
    @Override
    public void getAppDetail(String appId) {
        mApkViewData.getAppDetail(appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailData>() {
                    @Override
                    public void onCompleted() {
                        mView.hideRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideRefresh();
                        if (e instanceof APIException) {
                            mView.showErrorView(e);
                        }
                    }

                    @Override
                    public void onNext(AppDetailData appDetailData) {
                        mView.renderAppDetail(appDetailData);
                    }
                });
    }

    /**
     * Creates a worksheet of the fixed type "table" in the given section. It uses commonWithDialog
     * instead of the delayed variant used by most other calls here.
     */
    @Override
    public void addWorkSheet(String appId, String sectionId, final String name) {
        mApkViewData
                .addWorkSheet(appId, sectionId, name, "table")
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<NewCreateWorkSheet>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Two specific API error codes each open their own dialog; any other
                        // error, including non-API errors, is only logged.
                        if (e instanceof APIException) {
                            APIException apiException = (APIException)e;
                            if (apiException.errorCode == 300010) {
                                mView.showNumErrorDialog();
                            } else if (apiException.errorCode == 9998) {
                                mView.showCompanyExpiredDialog();
                            }
                        }
                        L.d("");
                    }

                    @Override
                    public void onNext(NewCreateWorkSheet newCreateWorkSheet) {
                        // The view gets the new worksheet only if the response is non-null and
                        // carries a non-empty workSheetId, together with the section id and the
                        // name the caller supplied.
                        if (newCreateWorkSheet != null) {
                            if (!TextUtils.isEmpty(newCreateWorkSheet.workSheetId)) {
                                mView.renderNewCreateWorkSheet(sectionId, newCreateWorkSheet, name);
                            }
                        }
                    }
                });
    }

    /**
     * Requests the opposite of the current isMarked flag but leaves appDetailData unchanged, so
     * flipping the local state is up to markAppSuccess in the view.
     */
    @Override
    public void markApp(AppDetailData appDetailData) {
        mApkViewData.markApp(appDetailData.appId, !appDetailData.isMarked, appDetailData.projectId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.markAppSuccess();
                        }
                    }
                });
    }

    @Override
    public void quitApp(AppDetailData appDetailData) {
        mApkViewData.quitApp(appDetailData.appId, appDetailData.projectId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Only the one API error code noted below gives feedback; any other failure is
                    // silent.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException) {
                            APIException exception = (APIException)e;
                            if (exception.errorCode == 300008) { //离职交接中，无法离开
                                mView.showDepartQuitError();
                            }
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            MDEventBus.getBus().post(new EventRefreshAppsList());
                            mView.finishView();
                        }
                    }
                });
    }

    /**
     * Loads all companies and opens the worksheet count dialog for each one whose companyId equals
     * projectId, so no match shows nothing.
     */
    @Override
    public void getCompanyByIdAndShowDialog(final String projectId) {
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
                    public void onNext(List<Company> companyList) {
                        for (Company company:companyList) {
                            if (company.companyId.equals(projectId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                });
    }

    @Override
    public void copyApp(AppDetailData appDetailData) {
        // The copy is named from the source name, a hyphen and the localized copy string, so an
        // app named "Sales" becomes "Sales-" followed by that string. The view receives the
        // returned string as is.
        mApkViewData.copyApp(appDetailData.appId, appDetailData.name + "-" + mView.context().getString(R.string.copy))
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException) {
                            mView.showCopyFailed((APIException) e);
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        mView.copyAppResult(s);
                    }
                });
    }

    /**
     * Same success path as quitApp: refresh the app list, then close this screen. A false result
     * leaves the screen open with no message.
     */
    @Override
    public void deleteApp(final String appId, String projectId) {
        mApkViewData.deleteApp(appId, projectId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            MDEventBus.getBus().post(new EventRefreshAppsList());
                            mView.finishView();
                        }
                    }
                });
    }
}
