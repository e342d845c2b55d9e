/*
 * Presenter for a full-screen, stage-grouped view of worksheet records. It requests data through
 * the WorksheetViewData passed to its constructor, reshapes some results, and hands them to the
 * view. Loading takes two steps. getAllStageData fetches page 1, with 20 records, across all
 * stages. getStageMoreData then fetches further pages for one stage, chosen by that stage's
 * kanBanKey and pageIndex. A record response with resultCode 1 is shaped by
 * generaRecordStageViewData and rendered; any other code sends the view to its error screen. Other
 * methods load worksheet detail with field permissions, filters, relevance detail and view
 * permission, and write changes back: saving a filter, deleting or copying a view, and moving a
 * row to another stage.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.worksheet.CustomProgressItemKeyValue;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordFullScreenPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetStageViewRecordFullScreenView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * T is the view type that BasePresenter holds as mView, and every result and error callback in
 * this class goes to mView.
 */
public class WorkSheetStageViewRecordFullScreenPresenter<T extends IWorkSheetStageViewRecordFullScreenView> extends BasePresenter<T> implements IWorkSheetStageViewRecordFullScreenPresenter {

    /**
     * The single source for every request and for shaping stage data; it is set once in the
     * constructor and never replaced.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetStageViewRecordFullScreenPresenter(WorksheetViewData data) {
        mWorkSheetViewData = data;
    }

    /**
     * Requests the worksheet's field permissions, with an empty string as the third argument,
     * together with its detail, and combines them so the view receives one
     * AppDetailDataWorksheetData.
     */
    @Override
    public void getAppWorkSheetDetailInfo(String appId, String workSheetId) {
        // zip waits for both requests and emits once with the pair. If either request fails,
        // RxUtil.commonWithDialog shows the error on the view and onError logs it.
        Observable.zip(mWorkSheetViewData.getViewFieldPermission(workSheetId, appId, ""), mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true), new Func2<ArrayList<WorkSheetControlPermission>, WorkSheetDetail, AppDetailDataWorksheetData>() {
            @Override
            public AppDetailDataWorksheetData call(ArrayList<WorkSheetControlPermission> permissions, WorkSheetDetail workSheetDetail) {
                return new AppDetailDataWorksheetData(workSheetDetail, permissions);
            }
        }).compose(RxUtil.commonWithDialog(mView))
                .compose(this.<AppDetailDataWorksheetData>bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailDataWorksheetData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d(e.getMessage());
                    }

                    @Override
                    public void onNext(AppDetailDataWorksheetData appDetailDataWorksheetData) {
                        // Only a resultCode of 1 counts as success. Any other code, such as 0,
                        // opens the error screen with the worksheet's entity name.
                        if (appDetailDataWorksheetData.mWorkSheetDetail.mResultCode == 1) {
                            mView.renderWorkSheetDetail(appDetailDataWorksheetData);
                        } else {
                            // An exception thrown while opening the error screen is printed and
                            // dropped, so it never reaches onError.
                            try {
                                mView.intoErrorActivity(appDetailDataWorksheetData.mWorkSheetDetail.mResultCode, appDetailDataWorksheetData.mWorkSheetDetail.mEntityname);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Always requests page 1 with a page size of 20. It passes null where getStageMoreData passes
     * a stage's kanBanKey, so the request is not narrowed to one stage.
     */
    @Override
    public void getAllStageData(final String worksheetId, String keyWords, int searchType, final int status, String sortControls
            , String filterControls, boolean isUnread, final boolean isLoadMore, int getType, final String appId, final String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions
            , final WorkSheetView workSheetView, final WorksheetTemplateEntity template, String relationSheetId, WorksheetTemplateControl mViewGroupControl, String chartId) {

        mWorkSheetViewData.getWorkSheetStageRecordHistory(worksheetId, keyWords, searchType
                , sortControls, filterControls, getString(R.string.title), status
                , 1, 20, isUnread, getType, getString(R.string.unnamed)
                , appId, viewId, mControlPermissions, workSheetView, relationSheetId, null, chartId).compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity.resultCode == 1) {
                            // The return value is ignored. The same entity object is relabeled
                            // below and then rendered.
                            mWorkSheetViewData.generaRecordStageViewData(workSheetRecordHistoryEntity, template, status, mControlPermissions, workSheetView, getString(R.string.unnamed));
                            // Stage names are rewritten only when the group control's type is 28
                            // and mEnumDefault is 1. parseSeekBarSetting runs before the loop,
                            // which reads mWorkSheetRowAdvanceSetting and mProgressItemValues.
                            if (mViewGroupControl.getType() == 28 && mViewGroupControl.mEnumDefault == 1) {
                                mViewGroupControl.parseSeekBarSetting();
                                if (workSheetRecordHistoryEntity.mStages != null) {
                                    for (WorkSheetRowStage stage : workSheetRecordHistoryEntity.mStages) {
                                        // The stage keyed "-1" keeps the name the server gave it.
                                        if (stage.kanBanKey.equals("-1")) {
                                            continue;
                                        }
                                        // Example: for key "3" and a progress item {"3", "High"},
                                        // the stage is named "High". If the matching item's value
                                        // is empty, or no item matches, the name becomes
                                        // relation_grade_seek_bar formatted with 3.
                                        boolean isState = false;
                                        String nameTemp = stage.stageName;
                                        // When any of these is null, or the key is empty, nameTemp
                                        // stays the original stageName, so the assignment below
                                        // leaves the name unchanged.
                                        if (mViewGroupControl != null && mViewGroupControl.mWorkSheetRowAdvanceSetting != null && mViewGroupControl.mProgressItemValues != null && !TextUtils.isEmpty(stage.kanBanKey)) {
                                            String kanBanKey = stage.kanBanKey;

                                            // Only the first item with a matching key counts
                                            for (CustomProgressItemKeyValue value : mViewGroupControl.mProgressItemValues) {
                                                if (value.key.equals(kanBanKey)) {
                                                    if (!TextUtils.isEmpty(value.value)) {
                                                        isState = true;
                                                        nameTemp = value.value;
                                                    }
                                                    break;
                                                }
                                            }
                                            if (!isState) {
                                                // This path expects kanBanKey to be a decimal
                                                // integer string, because it is parsed with
                                                // Integer.parseInt.
                                                nameTemp = ResUtil.getStringRes(R.string.relation_grade_seek_bar, Integer.parseInt(stage.kanBanKey));
                                            }
                                        }
                                        stage.stageName = nameTemp;
                                    }
                                }
                            }
                            // Rendering comes after the relabel loop, so the view sees the
                            // rewritten stage names.
                            mView.renderAllStageData(workSheetRecordHistoryEntity);
                        } else {
                            L.d("worksheetId:" + worksheetId + " appId:" + appId + "  viewid:" + viewId);
                            // mWorkSheetDetail may be absent on a failed response; the error
                            // screen then receives a null entity name.
                            if (workSheetRecordHistoryEntity.mWorkSheetDetail != null) {
                                mView.intoErrorActivity(workSheetRecordHistoryEntity.resultCode, workSheetRecordHistoryEntity.mWorkSheetDetail.mEntityname);
                            } else {
                                mView.intoErrorActivity(workSheetRecordHistoryEntity.resultCode, null);
                            }
                        }
                    }
                });
    }

    /**
     * Same request as getAllStageData, but for a single stage. The page number comes from
     * stage.pageIndex and the stage is chosen by its kanBanKey. The presenter only reads
     * pageIndex, so the caller must set it to the wanted page before calling.
     */
    @Override
    public void getStageMoreData(final String worksheetId, String keyWords, int searchType, final int status, String
            sortControls, String filterControls, boolean isUnread, final boolean isLoadMore, int getType, final String appId, final String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions
            , final WorkSheetView workSheetView, final WorksheetTemplateEntity template, String relationSheetId, final WorkSheetRowStage stage, String chartId) {

        mWorkSheetViewData.getWorkSheetStageRecordHistory(worksheetId, keyWords, searchType
                , sortControls, filterControls, getString(R.string.title), status
                , stage.pageIndex, 20, isUnread, getType, getString(R.string.unnamed)
                , appId, viewId, mControlPermissions, workSheetView, relationSheetId, stage.kanBanKey, chartId).compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {

                        if (workSheetRecordHistoryEntity.resultCode == 1) {
                            mWorkSheetViewData.generaRecordStageViewData(workSheetRecordHistoryEntity, template, status, mControlPermissions, workSheetView, getString(R.string.unnamed));
                            // Unlike getAllStageData, no stage names are rewritten here. The page
                            // goes to renderMoreData together with the stage it belongs to.
                            mView.renderMoreData(stage, workSheetRecordHistoryEntity);
                        } else {
                            L.d("worksheetId:" + worksheetId + " appId:" + appId + "  viewid:" + viewId);
                            if (workSheetRecordHistoryEntity.mWorkSheetDetail != null) {
                                mView.intoErrorActivity(workSheetRecordHistoryEntity.resultCode, workSheetRecordHistoryEntity.mWorkSheetDetail.mEntityname);
                            } else {
                                mView.intoErrorActivity(workSheetRecordHistoryEntity.resultCode, null);
                            }
                        }
                    }
                });
    }

    /**
     * Shorthand that fetches filters without refreshing the filter list afterwards, because
     * refreshList is false.
     */
    @Override
    public void getWorkSheetFilters(String workSheetId, boolean isHandGet) {
        getWorkSheetFilters(workSheetId, isHandGet, false);
    }

    @Override
    public void getWorkSheetFilters(String worksheetId, final boolean isHandGet, final boolean refreshList) {
        // isHandGet chooses the dialog transformer, commonWithDialog; otherwise RxUtil.common is
        // applied.
        mWorkSheetViewData.getWorkSheetFilters(worksheetId)
                .compose(isHandGet ? RxUtil.<ArrayList<WorkSheetFilterList>>commonWithDialog(mView)
                        : RxUtil.<ArrayList<WorkSheetFilterList>>common(mView))
                .compose(this.<ArrayList<WorkSheetFilterList>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
                        // A null list skips rendering, but the dialog and the list refresh below
                        // still run according to their own flags.
                        if (workSheetFilterLists != null) {
                            mView.renderWorkSheetFilters(workSheetFilterLists);
                        }
                        if (isHandGet) {
                            mView.showFilterDialog();
                        }
                        if (refreshList) {
                            mView.refreshFilterList();
                        }
                    }
                });
    }

    @Override
    public void createFilter(String name, ArrayList<WorkSheetFilterItem> items, int type, String sourceId, String appId, WorkSheetDetail workSheetDetail) {
        // The same Gson instance is handed to the filter helper and used to serialize its output.
        Gson gson = new Gson();

        // The items are normalized against a copy of the worksheet's template controls before
        // saving.
        ArrayList<WorkSheetFilterItem> workSheetFilterItemsNew = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(items, gson, getTemplateControls(workSheetDetail));

        String filterItems = gson.toJson(workSheetFilterItemsNew);

        mWorkSheetViewData.saveWorksheetFilter("", name, type, sourceId, filterItems, appId)
                .compose(RxUtil.<WorkSheetFilterList>commonWithDialog(mView))
                .compose(this.<WorkSheetFilterList>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Save errors are shown on the view by RxUtil.commonWithDialog.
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
     * Returns a shallow copy of the template's control list. Adding to or removing from the copy
     * leaves the detail's own list intact, though both lists hold the same control objects. If
     * workSheetDetail, its template or mControls is null, the exception is caught and null is
     * returned.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls(WorkSheetDetail workSheetDetail) {
        ArrayList<WorksheetTemplateControl> controls = null;
        try {
            controls = (ArrayList<WorksheetTemplateControl>) workSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return controls;
    }

    @Override
    public void deleteWorksheetView(final WorkSheetView workSheetView, String appId) {
        mWorkSheetViewData.deleteWorksheetView(workSheetView.viewId, appId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only true reports success; false leaves the view with no callback.
                        if (aBoolean) {
                            mView.deleteViewSuccess(workSheetView);
                        }
                    }
                });
    }

    @Override
    public void copyWorksheetView(final String viewId, final String appId) {
        mWorkSheetViewData.copyWorksheetView(viewId, appId)
                .compose(RxUtil.<WorkSheetView>commonWithDialogDelay(mView))
                .compose(this.<WorkSheetView>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetView>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors from the copy request get no handling in this subscriber.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetView workSheetView) {
                        // A null copy is ignored; only a returned view triggers copyViewSuccess.
                        if (workSheetView != null) {
                            mView.copyViewSuccess(workSheetView);
                        }
                    }
                });
    }

    /**
     * Moves a row to another stage by writing the stage's kanBanKey into the group control's
     * field. The value is sent as a one-element JSON array of WorkSheetControlUploadBean, along
     * with the current socket id.
     */
    @Override
    public void updateRowStage(String workSheetId, String rowId, WorkSheetRowStage stage, String appId, String viewId, WorksheetTemplateControl viewGroupControl) {
        ArrayList<WorkSheetControlUploadBean> workSheetControlUploads = new ArrayList<>();
        Gson gson = new Gson();
        final WorkSheetControlUploadBean workSheetControlUploadBean = new WorkSheetControlUploadBean();
        workSheetControlUploadBean.controlid = viewGroupControl.mControlId;
        workSheetControlUploadBean.controlname = viewGroupControl.mControlName;
        workSheetControlUploadBean.type = viewGroupControl.mType;
        workSheetControlUploadBean.value = stage.kanBanKey;

        // The "-1" stage writes an empty value, which clears the field. For example, key "2" sends
        // value "2", while key "-1" sends "".
        if ("-1".equals(stage.kanBanKey)) {
            workSheetControlUploadBean.value = "";
        }

        workSheetControlUploads.add(workSheetControlUploadBean);

        String value = gson.toJson(workSheetControlUploads);

        // Clearing the list does not change the request, because value already holds the
        // serialized string.
        workSheetControlUploads.clear();

        mWorkSheetViewData.updateWorksheetRow(workSheetId, rowId, value, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.<ResponseBody>commonWithDialog(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is posted to Bugly, and the view is told the drag did not
                        // succeed.
                        CrashReport.postCatchedException(e);
                        mView.dragSuccess(false);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // An OkHttp body can be read only once, so it is read a single time
                            // into a string that fastjson then parses.
                            String rawJson = responseBody.string();
                            JSONObject content = JSONObject.parseObject(rawJson);
                            // If "success" is missing, getBoolean returns null and unboxing it
                            // throws; the catch below turns that into a failed drag.
                            boolean success = content.getBoolean("success");
                            content.get("data");
                            content.getIntValue("error_code");
                            String errorMsg = content.getString("error_msg");
                            if (success) {
                                mView.dragSuccess(true);
                            } else {
                                mView.dragSuccess(false);
                                // On failure the server's error_msg is shown; it is null when the
                                // field is absent.
                                mView.showMsg(errorMsg);
                            }
                        } catch (Exception e) {
                            mView.dragSuccess(false);
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void setSpecialControlValue(WorksheetTemplateControl control) {
        // Delegates to the static WorksheetViewData.setSpecialValue, passing null as its first
        // argument.
        WorksheetViewData.setSpecialValue(null, control);
    }

    @Override
    public void getRelevanceWorkSheetDetail(String dataSource) {
        // Loads another worksheet's detail by its id with a null appId. Only a non-null detail is
        // rendered.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(dataSource, true, null, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null)
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail);
                    }
                });
    }

    /**
     * 获取单个视图权限
     */
    @Override
    public void getViewPermission(String appId, String workSheetId, String viewId) {
        mWorkSheetViewData.getWorkSheetViewPermission(appId, workSheetId, viewId)
                .compose(RxUtil.<WorkSheetViewPermissionData>commonWithDialog(mView))
                .compose(this.<WorkSheetViewPermissionData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetViewPermissionData>() {
                    @Override
                    public void onNext(WorkSheetViewPermissionData workSheetViewPermissionData) {
                        // A null permission result is dropped without calling the view.
                        if (workSheetViewPermissionData != null) {
                            mView.renderViewPermissionIntoBatch(workSheetViewPermissionData);
                        }
                    }
                });
    }

}
