/*
 * Presenter for a worksheet screen with view tabs: it loads the worksheet title, then field
 * permissions, app detail and the full worksheet detail together, and it handles view, filter,
 * description and permission actions as well as a first-record preview. Each request is an
 * observable from WorksheetViewData or APKViewData. It passes through an RxUtil transformer tied
 * to mView and is bound to the destroy event so it stops with the view. Results are delivered
 * through calls back into mView. The presenter keeps no request results of its own; its only state
 * is the two final data sources.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewTabPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewTabView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func3;

public class NewWorkSheetViewTabPresenter<T extends INewWorkSheetViewTabView> extends BasePresenter<T> implements INewWorkSheetViewTabPresenter {
    /**
     * Source of every worksheet-level request here (details, views, filters, records,
     * permissions), and also the step that shapes record results before they reach the view.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Source of the app-level requests: the app detail and join applications.
     */
    private final APKViewData mApkViewData;

    public NewWorkSheetViewTabPresenter(WorksheetViewData worksheetViewData, APKViewData apkViewData) {
        mWorkSheetViewData = worksheetViewData;
        mApkViewData = apkViewData;
    }

    @Override
    public void getWorkSheetDetail(String worksheetId) {
        // Loads only the title first (for the app the screen was given). The full load in
        // getAppDetailAndWorkSheet starts from onCompleted, so it runs only after this request
        // finishes without error.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, mView.getAppId(), true)
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {
                        getAppDetailAndWorkSheet(mView.getAppId(), mView.getWorkSheetId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // A null detail is skipped for the title, but completion still starts the
                        // full load.
                        if (workSheetDetail != null) {
                            mView.refreshDetailTitle(workSheetDetail);
                        }
                    }
                });
    }

    @Override
    public void getAppDetailAndWorkSheet(String appId, String workSheetId) {
        // zip waits for one item from each of the three requests and combines them into one
        // AppDetailDataWorksheetData. If any request errors, nothing is combined and onError gets
        // that error. The worksheet detail is fetched again here with the same arguments as the
        // title request. The permission request is given an empty string as its third argument.
        Observable.zip(
                mWorkSheetViewData.getViewFieldPermission(workSheetId, appId, ""),
                mApkViewData.getAppDetail(appId),
                mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true),
                new Func3<ArrayList<WorkSheetControlPermission>, AppDetailData, WorkSheetDetail, AppDetailDataWorksheetData>() {
                    @Override
                    public AppDetailDataWorksheetData call(ArrayList<WorkSheetControlPermission> workSheetControlPermissions, AppDetailData appDetailData, WorkSheetDetail workSheetDetail) {
                        return new AppDetailDataWorksheetData(workSheetDetail, workSheetControlPermissions, appDetailData);
                    }
                }
        )
        .compose(RxUtil.common(mView))
        .compose(this.bindToDestroyEvent())
        .subscribe(new Subscriber<AppDetailDataWorksheetData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Every error is logged; only an APIException with the code checked below changes
                // the UI, and any other failure leaves the screen as it is.
                L.d(e.getMessage());
                if (e instanceof APIException) {
                    // this error code lets the user apply to join the app
                    if (((APIException)e).errorCode == 300006) {
                        mView.showJoinAppView();
                    }
                }
            }

            @Override
            public void onNext(AppDetailDataWorksheetData appDetailDataWorksheetData) {
                // Only result code 1 renders. Any other code, for example 0, goes to
                // intoErrorActivity unchanged, and the combined data is never rendered.
                if (appDetailDataWorksheetData.mWorkSheetDetail.mResultCode != 1) {
                    mView.intoErrorActivity(appDetailDataWorksheetData.mWorkSheetDetail.mResultCode);
                    return;
                }
                mView.renderWorkSheetDetail(appDetailDataWorksheetData);
            }
        });
    }

    /**
     * Sends a join application for appId. The Boolean result picks the message, and errors are
     * left to SimpleSubscriber's own handling.
     */
    @Override
    public void addAppApply(String appId) {
        mApkViewData.addAppApply(appId, "")
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // On true the apply control is also disabled; on false only the failure
                        // text is shown, so the control stays usable.
                        if (aBoolean) {
                            mView.showMsg(R.string.task_apply_success);
                            mView.setApplyDisabled();
                        } else {
                            mView.showMsg(R.string.task_apply_fail);
                        }
                    }
                });
    }

    @Override
    public void getWorkSheetViews(String appId, String workSheetId) {
        // The data layer takes workSheetId before appId, the reverse of this method's parameters.
        mWorkSheetViewData.getWorkSheetViews(workSheetId, appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetView>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors end without any view callback, so renderWorkSheetViews is only
                    // reached on success.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetView> workSheetViews) {
                        mView.renderWorkSheetViews(workSheetViews);
                    }
                });
    }

    /**
     * Shorthand for the three-argument version that never asks the view to refresh its filter list
     * afterwards.
     */
    @Override
    public void getWorkSheetFilters(String workSheetId, boolean isHandGet) {
        getWorkSheetFilters(workSheetId, isHandGet, false);
    }

    @Override
    public void getWorkSheetFilters(String workSheetId, final boolean isHandGet, final boolean refreshList) {
        mWorkSheetViewData.getWorkSheetFilters(workSheetId)
                .compose(isHandGet ? RxUtil.commonWithDialog(mView) : RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
                        if (workSheetFilterLists != null) {
                            mView.renderWorkSheetFilters(workSheetFilterLists);
                        }

                        // The dialog and the refresh below run even when the list came back null
                        // and was not rendered.
                        if (isHandGet) {
                            mView.showFilterDialog();
                        }

                        if (refreshList) {
                            mView.refreshFilterList();
                        }
                    }
                });
    }

    /**
     * Converts the filter items with WorkSheetCustomFilterUtil, using a copy of the worksheet's
     * template controls. It serializes the result to JSON with the same Gson instance and saves it
     * with an empty first argument. Only a non-null saved filter reaches createFilterSuccess.
     */
    @Override
    public void createFilter(String filterName, ArrayList<WorkSheetFilterItem> workSheetFilterItems, int scope, String setCreator, String appId, WorkSheetDetail workSheetDetailInfo) {
        Gson gson = new Gson();
        String items = gson.toJson(WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(workSheetFilterItems, gson, getTemplateControls(workSheetDetailInfo)));
        mWorkSheetViewData.saveWorksheetFilter("", filterName, scope, setCreator, items, appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterList workSheetFilterList) {
                        if (workSheetFilterList != null) {
                            mView.createFilterSuccess(workSheetFilterList);
                        }
                    }
                });
    }

    /**
     * Returns a shallow clone of the detail's template control list, so the filter utility gets
     * its own list while the control objects stay shared. Any exception, such as a null detail or
     * template, is printed and becomes a null return.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls(WorkSheetDetail workSheetDetail) {
        try {
            return (ArrayList<WorksheetTemplateControl>) workSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void deleteWorksheetView(final WorkSheetView workSheetView, String appId) {
        // workSheetView is final so the very object passed in is handed back to deleteViewSuccess;
        // a false result produces no callback.
        mWorkSheetViewData.deleteWorksheetView(workSheetView.viewId, appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.deleteViewSuccess(workSheetView);
                        }
                    }
                });
    }

    @Override
    public void copyWorksheetView(String viewId, String appId) {
        // A null copy produces no callback, and errors are dropped without notifying the view.
        mWorkSheetViewData.copyWorksheetView(viewId, appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetView>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetView workSheetView) {
                        if (workSheetView != null) {
                            mView.copyViewSuccess(workSheetView);
                        }
                    }
                });
    }

    @Override
    public void editDesc(String workSheetId, final String desc) {
        // desc is final so both outcomes report the text that was attempted; an error is reported
        // exactly like a false result.
        mWorkSheetViewData.editWorkSheetDec(workSheetId, desc)
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderDescResult(false, desc);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.renderDescResult(aBoolean, desc);
                    }
                });
    }

    /**
     * Sends the same request as getNewViewPermission; the two differ only in which view callback
     * receives a non-null result.
     */
    @Override
    public void getViewPermission(String appId, String workSheetId, String viewId) {
        mWorkSheetViewData.getWorkSheetViewPermission(appId, workSheetId, viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetViewPermissionData>() {
                    @Override
                    public void onNext(WorkSheetViewPermissionData workSheetViewPermissionData) {
                        if (workSheetViewPermissionData != null) {
                            mView.renderViewPermissionIntoBatch(workSheetViewPermissionData);
                        }
                    }
                });
    }

    /**
     * Same request as getViewPermission, delivered to renderNewViewPermissionIntoBatch instead.
     */
    @Override
    public void getNewViewPermission(String appId, String workSheetId, String viewId) {
        mWorkSheetViewData.getWorkSheetViewPermission(appId, workSheetId, viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetViewPermissionData>() {
                    @Override
                    public void onNext(WorkSheetViewPermissionData workSheetViewPermissionData) {
                        if (workSheetViewPermissionData != null) {
                            mView.renderNewViewPermissionIntoBatch(workSheetViewPermissionData);
                        }
                    }
                });
    }

    /**
     * Fetches records for the given view. The keyword, sort JSON and filter JSON pass through, the
     * localized title and unnamed strings serve as defaults, and the fixed arguments 1 and 20 are
     * added. Only the first record, or an empty placeholder, is handed to the view.
     */
    @Override
    public void getWorkSheetRecordHistory(final String workSheetId, String keyWord, int getType, final int viewType, String sortJsonString, String filterControlItemsJson,
                                          boolean isunread, boolean isLoadMore, int mGroupFilterType, final String appId, final String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions,
                                          final WorkSheetView workSheetView, final WorksheetTemplateEntity templateEntity) {
        // Unlike the other requests here, scheduling and the loading indicator come from separate
        // transformers, applied after the destroy binding.
        mWorkSheetViewData.getNewWorkSheetRecordHistory(workSheetId, keyWord, getType, sortJsonString, filterControlItemsJson, getString(R.string.title), viewType,
                                                        1, 20, isunread, mGroupFilterType, getString(R.string.unnamed), appId, viewId, mControlPermissions, workSheetView)
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>(){
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // The raw result is shaped by the data layer with the template, view type,
                        // permissions and view before mRecordListEntities is read below.
                        mWorkSheetViewData.generateRecordTemplate(workSheetRecordHistoryEntity, templateEntity, getString(R.string.unnamed), viewType, mControlPermissions, workSheetView);
                        if (workSheetRecordHistoryEntity.mRecordListEntities != null && workSheetRecordHistoryEntity.mRecordListEntities.size() > 0) {
                            mView.renderFirstEntity(workSheetRecordHistoryEntity.mRecordListEntities.get(0));
                        } else {
                            // With no records (a null or empty list), a blank entity carrying the
                            // template's controls is rendered instead.
                            WorksheetRecordListEntity worksheetRecordListEntity = new WorksheetRecordListEntity();
                            // Each list gets its own clone, so whatever addSystemControls changes
                            // stays out of templateEntity.mControls and the two lists stay
                            // independent of each other.
                            worksheetRecordListEntity.mShowControls = (ArrayList<WorksheetTemplateControl>) templateEntity.mControls.clone();
                            worksheetRecordListEntity.mStageShowControls = (ArrayList<WorksheetTemplateControl>) templateEntity.mControls.clone();
                            WorkSheetControlUtils.addSystemControls(worksheetRecordListEntity.mShowControls);
                            WorkSheetControlUtils.addSystemControls(worksheetRecordListEntity.mStageShowControls);
                            mView.renderFirstEntity(worksheetRecordListEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only defers to SimpleSubscriber's own error handling.
                        super.onError(e);
                    }
                });
    }
}
