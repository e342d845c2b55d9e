/*
 * Presents a worksheet's stage (grouped board) view and sends the results to the view layer. It
 * loads field permissions and then worksheet detail, loads the first page of records split into
 * stages, loads further pages for one stage at a time, and writes a record's group-control value
 * when the record is dragged to another stage. Each request is bound to the presenter's destroy
 * event. Results reach the view only through mView callbacks. getAllStageData and getStageMoreData
 * issue the same data-layer request and share the same result-code handling; they differ in page
 * index, stage key and stage renaming. A stage key of "-1" is special-cased in both renaming and
 * updating.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.CustomProgressItemKeyValue;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetStageViewRecordListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * Generic over the view interface so subclasses can narrow mView; the only state it owns is the
 * injected view-data object.
 */
public class WorkSheetStageViewRecordListPresenter<T extends IWorkSheetStageViewRecordListView> extends BasePresenter<T> implements IWorkSheetStageViewRecordListPresenter {

    /**
     * Single data source for every request here; it also post-processes stage records through
     * generaRecordStageViewData.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetStageViewRecordListPresenter(
            WorksheetViewData workSheetViewData) {
        this.mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getAppWorkSheetDetailInfo(final String appId, final String workSheetId, String viewId) {
        mWorkSheetViewData.getViewFieldPermission(workSheetId, appId, viewId)
                .compose(RxUtil.common(mView))
                .compose(this.<ArrayList<WorkSheetControlPermission>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetControlPermission>>() {
                    @Override
                    public void onCompleted() {
                        // The detail request starts only from onCompleted, so the field
                        // permissions are rendered before the worksheet detail. If the permission
                        // call fails, RxUtil.common shows the error. The detail is then never
                        // requested.
                        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true)
                                .compose(RxUtil.<WorkSheetDetail>common(mView))
                                .compose(WorkSheetStageViewRecordListPresenter.this.<WorkSheetDetail>bindToDestroyEvent())
                                .subscribe(new Subscriber<WorkSheetDetail>() {


                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(WorkSheetDetail workSheetDetail) {
                                        // Reached only after the permission stream has completed,
                                        // so the view already holds the permissions when the
                                        // detail arrives.
                                        mView.renderWorkSheetDetail(workSheetDetail);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {
                        // Permissions are delivered here first; the following onCompleted is what
                        // triggers the detail request.
                        mView.renderWorksheetFiledPermission(workSheetControlPermissions);
                    }
                });


    }

    /**
     * Loads page 1 for all stages at once. On success it dereferences mViewGroupControl before any
     * null check, so callers must pass a non-null group control.
     */
    @Override
    public void getAllStageData(final String worksheetId, String keyWords, int searchType, final int status, String sortControls, String filterControls, boolean isUnread, final boolean isLoadMore, int getType, final String appId, final String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template, String relationSheetId, final WorksheetTemplateControl mViewGroupControl, String chartId) {
        // Page 1 with a page size of 20 and a null stage key, so records for every stage are
        // requested together; getStageMoreData passes the stage's own key and page instead.
        mWorkSheetViewData.getWorkSheetStageRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, 1, 20, isUnread, getType, getString(R.string.unnamed), appId, viewId, mControlPermissions, workSheetView, relationSheetId, null, chartId)
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // Only resultCode 1 counts as success; any other code sends the view to
                        // the error screen with that code and, when the detail is present, the
                        // worksheet entity name.
                        if (workSheetRecordHistoryEntity.resultCode == 1) {
                            // Called before the stage renaming below and before rendering; its
                            // return value is not used.
                            mWorkSheetViewData.generaRecordStageViewData(workSheetRecordHistoryEntity, template, status, mControlPermissions, workSheetView, getString(R.string.unnamed));
                            // Seek-bar grouping: name each stage by its custom item text, or fall back to the grade label
                            if (mViewGroupControl.getType() == 28 && mViewGroupControl.mEnumDefault == 1) {
                                // Parsed before the loop because the loop reads
                                // mWorkSheetRowAdvanceSetting and mProgressItemValues from this
                                // control.
                                mViewGroupControl.parseSeekBarSetting();
                                if (workSheetRecordHistoryEntity.mStages != null) {
                                    for (WorkSheetRowStage stage : workSheetRecordHistoryEntity.mStages) {
                                        // The "-1" stage keeps the name the data layer gave it;
                                        // updateRowStage treats the same key as clearing the
                                        // field.
                                        if (stage.kanBanKey.equals("-1")) {
                                            continue;
                                        }
                                        String displayValue = stage.stageName;
                                        // If any of these settings is missing or the key is empty,
                                        // stageName is written back unchanged.
                                        if (mViewGroupControl != null && mViewGroupControl.mWorkSheetRowAdvanceSetting != null && mViewGroupControl.mProgressItemValues != null && !TextUtils.isEmpty(stage.kanBanKey)) {
                                            boolean isSettingValue = false;
                                            // The first entry whose key matches decides; a match
                                            // with empty text stops the search without setting a
                                            // value, so the grade label is used instead.
                                            for (CustomProgressItemKeyValue keyValue : mViewGroupControl.mProgressItemValues) {
                                                if (keyValue.key.equals(stage.kanBanKey)) {
                                                    if (!TextUtils.isEmpty(keyValue.value)) {
                                                        isSettingValue = true;
                                                        displayValue = keyValue.value;
                                                    }
                                                    break;
                                                }
                                            }
                                            if (!isSettingValue) {
                                                // Example: key "3" with no custom text gives
                                                // relation_grade_seek_bar formatted with 3. The key
                                                // must parse as an integer here.
                                                displayValue = ResUtil.getStringRes(R.string.relation_grade_seek_bar, Integer.parseInt(stage.kanBanKey));
                                            }
                                        }
                                        stage.stageName = displayValue;
                                    }
                                }
                            }
                            // Rendered only after renaming, so the view receives the final stage
                            // names.
                            mView.renderAllStageData(workSheetRecordHistoryEntity);
                        } else {
                            L.d("worksheetId:" + worksheetId + " appId:" + appId + "  viewid:" + viewId);
                            if (workSheetRecordHistoryEntity.mWorkSheetDetail != null) {
                                mView.intoErrorActivity(workSheetRecordHistoryEntity.resultCode, workSheetRecordHistoryEntity.mWorkSheetDetail.mEntityname);
                            } else {
                                mView.intoErrorActivity(workSheetRecordHistoryEntity.resultCode, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error first, then the view shows it.
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Fetches the next page for a single stage, reading stage.pageIndex as it is; this method
     * never changes it. Unlike getAllStageData, no seek-bar renaming is applied to the returned
     * stages.
     */
    @Override
    public void getStageMoreData(final String worksheetId, String keyWords, int searchType, final int status, String sortControls, String filterControls, boolean isUnread, final boolean isLoadMore, int getType, final String appId, final String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template, String relationSheetId, final WorkSheetRowStage stage, String chartId) {
        mWorkSheetViewData.getWorkSheetStageRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, stage.pageIndex, 20, isUnread, getType, getString(R.string.unnamed), appId, viewId, mControlPermissions, workSheetView, relationSheetId, stage.kanBanKey, chartId)
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity.resultCode == 1) {
                            mWorkSheetViewData.generaRecordStageViewData(workSheetRecordHistoryEntity, template, status, mControlPermissions, workSheetView, getString(R.string.unnamed));
                            // The stage is passed back so the view knows which column the new
                            // records belong to.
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

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }

    @Override
    public void updateRowStage(String worksheetId, String rowId, WorkSheetRowStage stage, String appId, String viewId, WorksheetTemplateControl viewGroupControl) {
        ArrayList<WorkSheetControlUploadBean> workSheetControlUploadBeanList = new ArrayList<WorkSheetControlUploadBean>();

        Gson gson = new Gson();
        WorkSheetControlUploadBean workSheetControl = new WorkSheetControlUploadBean();
        workSheetControl.controlid = viewGroupControl.mControlId;
        workSheetControl.controlname = viewGroupControl.mControlName;
        workSheetControl.type = viewGroupControl.mType;
        // Raw key as the default, kept when none of the type branches below applies.
        workSheetControl.value = stage.kanBanKey;

        // Type 29 sends a JSON array holding one object whose sid is the stage key.
        if (viewGroupControl.mType == 29) {
            ArrayList<WorkSheetRelevanceRowData> relevanceBeanList = new ArrayList<WorkSheetRelevanceRowData>();
            WorkSheetRelevanceRowData relevanceBean = new WorkSheetRelevanceRowData();
            relevanceBean.sid = stage.kanBanKey;
            relevanceBeanList.add(relevanceBean);
            workSheetControl.value = gson.toJson(relevanceBeanList);
        } else if (viewGroupControl.mType == 26) {
            ArrayList<WorksheetRowMember> collarabtorList = new ArrayList<WorksheetRowMember>();
            WorksheetRowMember collaobrator = new WorksheetRowMember();
            collaobrator.accountId = stage.kanBanKey;
            collarabtorList.add(collaobrator);
            // For the owner control the raw account id is sent; any other control of this type
            // gets a JSON array of one member object carrying accountId.
            if (WorkSheetControlUtils.isOwnerId(viewGroupControl.mControlId)) {
                workSheetControl.value = stage.kanBanKey;
            } else {
                workSheetControl.value = gson.toJson(collarabtorList);
            }
        } else if (viewGroupControl.isOptionControl()) {
            // Option controls send a JSON string array, for example key "k1" becomes ["k1"].
            ArrayList<String> optionList = new ArrayList<String>();
            optionList.add(stage.kanBanKey);
            workSheetControl.value = gson.toJson(optionList);
        }

        // Checked after the type branches so it overrides them: the "-1" stage always writes an
        // empty string.
        if ("-1".equals(stage.kanBanKey)) {
            workSheetControl.value = "";
        }

        workSheetControlUploadBeanList.add(workSheetControl);

        // The JSON string is built before clear(), so clearing the list does not affect what is
        // sent.
        String json = gson.toJson(workSheetControlUploadBeanList);
        workSheetControlUploadBeanList.clear();

        // The socket id from the socket manager is sent along with the row update;
        // commonWithDialog wraps the request.
        mWorkSheetViewData.updateWorksheetRow(worksheetId, rowId, json, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.<ResponseBody>commonWithDialog(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    // A network error goes to the crash reporter and is reported as a failed drag.
                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        mView.dragSuccess(false);
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // If the body has no success key, unboxing the null Boolean throws and
                            // the catch below reports a failed drag.
                            JSONObject jsonObject = JSONObject.parseObject(body.string());
                            boolean success = jsonObject.getBoolean("success");
                            jsonObject.get("data");
                            jsonObject.getIntValue("error_code");
                            String errorString = jsonObject.getString("error_msg");
                            if (success) {
                                mView.dragSuccess(true);
                            } else {
                                mView.dragSuccess(false);
                                // The server's error_msg is shown only when success is false; a
                                // null message is passed on as is.
                                mView.showMsg(errorString);
                            }

                        } catch (Exception e) {
                            // Any read or parse failure reports a failed drag without showing a
                            // message to the user.
                            mView.dragSuccess(false);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void setSpecialControlValue(WorksheetTemplateControl control) {
        // Delegates to the static helper, passing null as its first argument, and does not use the
        // data-layer instance.
        WorksheetViewData.setSpecialValue(null, control);
    }

    @Override
    public void getRelevanceWorkSheetDetail(String worksheetId) {
        // No app id is passed for the related worksheet, unlike getAppWorkSheetDetailInfo.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, null, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // A null detail is ignored and nothing is rendered.
                        if (workSheetDetail != null) {
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail);
                        }
                    }
                });
    }
}
