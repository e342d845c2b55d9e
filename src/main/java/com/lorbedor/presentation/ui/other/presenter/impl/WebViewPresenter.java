/*
 * Turns links opened in a web view into data requests and screen changes. Each public method
 * fetches one thing from a knowledge, task, worksheet, app or company data source, then calls back
 * into the IWebView, starts another activity through Bundler, or closes the screen. Every request
 * is composed with an RxUtil transformer and bindToDestroyEvent before subscribing. Many failures
 * toast the error message and then finish or mark no permission, while others leave the screen as
 * it is. getWorkSheetDetailInfoOrCustomPage can chain a second request, getPageName, when the id
 * turns out to be a custom page.
 */
package com.lorbedor.presentation.ui.other.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;
import com.lorbedor.presentation.ui.other.view.IWebView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func3;

public class WebViewPresenter<T extends IWebView> extends BasePresenter<T> implements IWebViewPresenter {

    /**
     * Knowledge source for the two node lookups; the task, worksheet, APK and company sources
     * below serve the remaining requests.
     */
    private KnowledgeViewData mKnowledgeViewData;
    private final TaskViewData mTaskViewData;
    private final WorksheetViewData mWorkSheetViewData;
    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public WebViewPresenter(KnowledgeViewData viewData, TaskViewData taskViewData, WorksheetViewData workSheetViewData, APKViewData apkViewData, CompanyViewData companyViewData) {
        mKnowledgeViewData = viewData;
        mTaskViewData = taskViewData;
        mWorkSheetViewData = workSheetViewData;
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * Looks up a node by id and routes by its type: type 2 goes to jumpToNodeDetail, type 1 to the
     * view's getUserRootExist(true, node), and any other type does nothing. A null node or one
     * with an empty node_id shows folder_closed_share and noPermission instead.
     */
    @Override
    public void getNodeDetail(final String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup toasts the exception message and marks no permission
                        // instead of closing the screen.
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.noPermission();
                    }

                    @Override
                    public void onNext(Node node) {
                        if(node==null || TextUtils.isEmpty(node.node_id)) {
                            Toastor.showToast(mView.context(), com.lorbedor.R.string.folder_closed_share);
                            mView.noPermission();

                        } else {
                            if (node.type==2) {
                                mView.jumpToNodeDetail(node);
                            } else if (node.type == 1) {
                                mView.getUserRootExist(true,node);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the node for the given id through getNodeDetail as well, but with
     * RxUtil.commonWithDialog, and opens it as a folder only when visible_type is 4; any other
     * value toasts no_permission and closes the view. Errors toast the message and call
     * noPermission.
     */
    @Override
    public void getUserRootExist(String projectId) {
        mKnowledgeViewData.getNodeDetail(projectId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.noPermission();
                    }

                    @Override
                    public void onNext(Node node) {
                        if (node.visible_type == 4) {
                            mView.openNodeFolder(node);
                        } else {
                            Toastor.showToast(mView.context(), getString(com.lorbedor.R.string.no_permission));
                            mView.finishView();
                        }
                    }
                });
    }

    /**
     * Resolves a task URL into a node and hands it to getDetailBuUrl. A null node is ignored and
     * the screen stays open; a failure toasts the message and closes it.
     */
    @Override
    public void getDetailByUrl(String taskUrl) {
        mTaskViewData.getDetailByUrl(taskUrl)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.finishView();
                    }

                    @Override
                    public void onNext(Node node) {
                        if (node != null) {
                            mView.getDetailBuUrl(node);
                        }
                    }
                });
    }

    /**
     * Resolves a share id into worksheet ids. A null result closes the view; an empty rowId opens
     * the worksheet list screen with worksheetId, appId and viewId, and a non-empty rowId opens
     * the row detail screen with the whole WorkSheetShareIds.
     */
    @Override
    public void getShareInfoByShareId(String shareId) {

        mWorkSheetViewData.getShareInfoByShareId(shareId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetShareIds>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed share lookup is shown by the RxUtil transformer and leaves the page
                    // open.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetShareIds workSheetShareIds) {
                        if (workSheetShareIds == null) {
                            mView.finishView();
                            return;
                        }

                        if (TextUtils.isEmpty(workSheetShareIds.rowId)) {
                            mView.jumpToWorkSheetListActivity(workSheetShareIds.worksheetId,
                                    workSheetShareIds.appId, workSheetShareIds.viewId);
                        } else {
                            mView.jumpToRowDetailActivity(workSheetShareIds);
                        }
                    }
                });
    }

    /**
     * Loads one app library entry and shows it in the library dialog; on failure the message is
     * toasted and the view closes.
     */
    @Override
    public void getAppLibraryDetail(String libraryId) {
        mApkViewData.getAppLibraryDetail(libraryId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppLibrary>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.finishView();
                    }

                    @Override
                    public void onNext(AppLibrary library) {
                        mView.showLibraryDialog(library);
                    }
                });

    }

    /**
     * Loads the company list so the install dialog receives it together with the given library;
     * appLibrary is final because the subscriber captures it. A failure closes the view without a
     * toast from this method.
     */
    @Override
    public void getCompanies(final AppLibrary appLibrary) {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.finishView();
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showInstallAppDialog(companies, appLibrary);
                    }
                });
    }

    /**
     * Installs a library into a company. The value project_mine is replaced by an empty string
     * before the request, and that rewritten id is what installAppResult receives, so project_mine
     * is reported back as an empty string. projectId.equals is called on the argument, so it must
     * not be null.
     */
    @Override
    public void installApp(String libraryId, String projectId) {
        if (projectId.equals("project_mine")) {
            projectId = "";
        }
        final String finalProjectId = projectId;
        mApkViewData.installApp(libraryId, projectId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<HomeApp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.installAppResult(false, null, e, finalProjectId);
                    }

                    @Override
                    public void onNext(HomeApp homeApp) {

                        // The outcomes map onto installAppResult as follows: a HomeApp gives
                        // (true, app, null, id), a null emission gives (false, null, null, id),
                        // and an error gives (false, null, e, id).
                        if (homeApp != null) {
                            mView.installAppResult(true, homeApp, null, finalProjectId);
                        } else {
                            mView.installAppResult(false, null, null, finalProjectId);
                        }

                    }
                });
    }

    /**
     * Runs three requests together with Observable.zip: view field permissions with an empty third
     * argument, app detail, and worksheet detail. The combiner packs them into one
     * AppDetailDataWorksheetData only after each source has emitted, and a failure in any one of
     * them fails the whole zip.
     */
    @Override
    public void getWorkSheetDetailInfo(String appId, String workSheetId, String viewId) {
        Observable.zip(
                mWorkSheetViewData.getViewFieldPermission(workSheetId, appId, ""),
                mApkViewData.getAppDetail(appId),
                mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true),
                new Func3<ArrayList<WorkSheetControlPermission>, AppDetailData, WorkSheetDetail, AppDetailDataWorksheetData>() {
                    @Override
                    public AppDetailDataWorksheetData call( ArrayList<WorkSheetControlPermission> workSheetControlPermissions, AppDetailData appDetailData, WorkSheetDetail workSheetDetail) {
                        return new AppDetailDataWorksheetData(workSheetDetail,workSheetControlPermissions,appDetailData);
                    }
                }).compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailDataWorksheetData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Whichever of the three requests failed, the message is logged and
                        // toasted and the view closes.
                        L.d(e.getMessage());
                        Toastor.showToast(mView.context(),e.getMessage());
                        mView.finishView();
                    }

                    @Override
                    public void onNext(AppDetailDataWorksheetData appDetailDataWorksheetData) {
                        // Any result code other than 1 opens the row error screen with that code
                        // and the worksheet id, then closes this view; for example, code 4 shows
                        // the error screen for code 4 instead of building the worksheet.
                        if (appDetailDataWorksheetData.mWorkSheetDetail.mResultCode!=1){
                            Bundler.workSheetRowErrorActivity(appDetailDataWorksheetData.mWorkSheetDetail.mResultCode)
                                    .mWorksheetId(workSheetId)
                                    .start(mView.context());
                            mView.finishView();
                            return;
                        }

                        // Only a result code of 1 reaches createWorkSheet, which gets the combined
                        // data plus the three ids.
                        mView.createWorkSheet(appDetailDataWorksheetData,appId,workSheetId,viewId);
                    }
                });
    }



    /**
     * Decides from a single worksheet detail request whether the id names a worksheet or a custom
     * page, without the permission and app detail calls that getWorkSheetDetailInfo makes.
     */
    @Override
    public void getWorkSheetDetailInfoOrCustomPage(String appId, String workSheetId, String viewId, String currentViewId) {
        // The screen closes once the next activity has been started.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error code 99999 is treated as a custom page, not a worksheet. Other
                        // errors are shown by RxUtil.common, and the page stays open.
                        if(e instanceof APIException){
                            if(((APIException) e).errorCode == 99999){
                                //自定义页面
                                getPageName(workSheetId);
                            }
                        }
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // A non-null detail with result code 4 is treated as a custom page;
                        // everything else, including a null detail, opens the worksheet tab screen
                        // with currentViewId passed along.
                        if(workSheetDetail != null && workSheetDetail.mResultCode == 4){
                            //自定义页面
                            getPageName(workSheetId);
                        } else {
                            //工作表
                            Bundler.newWorkSheetViewTabActivity(appId,new AppWorkSheet(workSheetId),viewId)
                                    .mCurrentViewId(currentViewId)
                                    .start(mView.context());
                            mView.finishView();
                        }
                    }
                });
    }

    /**
     * Second step of the custom page route: fetches the page alias for the id, opens the custom
     * page screen with both, then closes this view. Error handling is left to SimpleSubscriber.
     */
    private void getPageName(String worksheetId) {
        mWorkSheetViewData.getPageName(worksheetId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String workSheetAlias) {
                        Bundler.customPageActivity(new AppWorkSheet(worksheetId,workSheetAlias))
                                .start(mView.context());
                        mView.finishView();
                    }
                });
    }

    /**
     * Loads the company list and shows the worksheet count dialog for each company whose companyId
     * equals projectId. No match shows nothing, and duplicate ids would show one dialog each. This
     * method adds no error handling of its own.
     */
    @Override
    public void getCompanyByIdAndShowDialog(String projectId) {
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
                        for (Company company : companies) {
                            if (company.companyId.equals(projectId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }

                    }
                });
    }

    @Override
    public void getAppDetail(String appId) {
        mApkViewData.getAppDetail(appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AppDetailData appDetailData) {

                    }
                });
    }
}
