package com.lorbedor.presentation.ui.worksheet.presenter.impl;
import android.text.TextUtils;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    private WorksheetViewData mWorkSheetViewData;

    /**
     * 删除或者添加新增记录中的关联记录
     *
     * @param workSheetId                    工作表ID
     * @param updateRelevanceRelevanceRowIds 关联记录的rowid
     * @param controlId                      controlId
     * @param isAdd                          是否是添加
     * @param rowId                          rowId
     * @param viewId                         viewId
     */
    @Override
    public void updateRowRelationRows(String workSheetId, String updateRelevanceRelevanceRowIds
            , String controlId, final boolean isAdd, String rowId, String viewId, String appId, String instanceId, String workId) {
        // Errors are ignored. The view is told only after a successful add; a successful removal
        // gives no callback.
        mWorkSheetViewData.updateRowRelationRows(workSheetId, updateRelevanceRelevanceRowIds, controlId, isAdd, rowId, viewId, appId, instanceId, workId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean body) {
                        // A null Boolean here would throw when unboxed.
                        if (body && isAdd) {
                            mView.updateRelRelRowSuccess();
                        }
                    }

                });
    }

    /**
     * 编辑页单条删除或者添加关联记录
     *
     * @param workSheetId                    工作表ID
     * @param updateRelevanceRelevanceRowIds 关联记录的rowid
     * @param controlId                      controlId
     * @param isAdd                          是否是添加
     * @param rowId                          rowId
     * @param viewId                         viewId
     */
    @Override
    public void updateCurrentRelationRows(String workSheetId, String updateRelevanceRelevanceRowIds
            , String controlId, final boolean isAdd, String rowId, String viewId, String appId, String instanceId, String workId) {
        // Same request as updateRowRelationRows, but success goes to the edit-page callback.
        mWorkSheetViewData.updateRowRelationRows(workSheetId, updateRelevanceRelevanceRowIds, controlId, isAdd, rowId, viewId, appId, instanceId, workId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean && isAdd) {
                            mView.updateCurrentRelRowSuccess();
                        }
                    }
                });
    }

    /**
     * 编辑页多条删除或者添加关联记录
     *
     * @param workSheetId   工作表ID
     * @param rowId         rowId
     * @param controlId     controlId
     * @param isAdd         是否是添加
     * @param dataList      更新的列表
     * @param workSheetView viewId
     * @param appID         appID
     */
    @Override
    public void updateCurentMoreRowRelevance(String workSheetId, String rowId
            , String controlId, final boolean isAdd, ArrayList<WorkSheetRelevanceRowData> dataList
            , String workSheetView, String appID, String instanceId, String workId) {
        // Joins the sids of all rows into one comma-separated string for a single request.
        StringBuilder selectContactBuilder = new StringBuilder();
        for (WorkSheetRelevanceRowData data : dataList) {
            selectContactBuilder.append(data.sid);
            selectContactBuilder.append(",");
        }
        // Stays "" when dataList is empty, so the call then sends an empty id list.
        String ids = "";
        if (selectContactBuilder.length() > 0) {
            // Drops the trailing comma. For example, sids a and b build "a,b," and send "a,b".
            ids = selectContactBuilder.substring(0, selectContactBuilder.length() - 1);
        }
        // The arguments differ in order from the other update calls: rowId sits in the second
        // position and the joined ids in the fifth.
        mWorkSheetViewData.updateRowRelationRows(workSheetId, rowId, controlId,
                isAdd, ids, workSheetView, appID, instanceId, workId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean && isAdd) {
                            mView.updateCurentMoreRowRelevanceSuccess();
                        }
                    }
                });
    }

    @Override
    public void getRelevanceRowAndEdit(final WorksheetTemplateControl currentControl, final WorkSheetRelevanceRowData firstRow
            , final WorkSheetRowBtn workSheetRowBtn, final int getType) {
        // Loads the first related row from the control's source sheet so that it can be opened for
        // editing.
        mWorkSheetViewData.getRowById(currentControl.mDataSource, firstRow.sid, getType, "", currentControl.appId, currentControl.viewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData data) {
                        // A null row is ignored, and no error is shown.
                        if (data != null) {
                            mView.renderRelevanceRowAndEdit(data, currentControl, firstRow, workSheetRowBtn);
                        }
                    }
                });
    }

    @Override
    public void getCanRelevanceRowList(final String workSheetId, final String tableName, final String rowId,
                                       final String controlId, final String appId, final String viewId, final String name,
                                       final WorksheetTemplateControl control, final RowDetailData rowDetailDataDymanic) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetRecordHistoryEntity>>() {
                    @Override
                    public Observable<WorkSheetRecordHistoryEntity> call(WorkSheetDetail workSheetDetail) {
                        // The filter depends on the related sheet's detail, so the record query
                        // has to wait for the detail request inside flatMap.
                        String filterControlItemsJson = WorkSheetControlUtils.getFilterControlItemsJson(control, workSheetDetail, rowDetailDataDymanic, viewId);
                        // A blank name is sent as "". Any other name is trimmed. The query asks
                        // for the first page of 20 rows.
                        return mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(workSheetId,
                                TextUtils.isEmpty(name) ? "" : name.trim(), 1, new WorksheetRecordFilter().getSortValue(), filterControlItemsJson, null, 1, 1, 20,
                                false, 7, null, false, tableName, rowId, controlId, appId, viewId);
                    }
                })
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>commonWithDialogDelay(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // The inner check repeats the outer one and always passes. An empty or
                        // null result shows a toast and lets the view try an automatic scan.
                        if (workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas != null && workSheetRecordHistoryEntity.mDatas.length != 0) {
                            if (workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas != null && workSheetRecordHistoryEntity.mDatas.length > 0) {
                                mView.renderCanRelevanceList(workSheetRecordHistoryEntity.mDatas, name);
                            }
                        } else {
                            Toastor.showToast(mView.context(), R.string.no_can_relevance_row);
                            mView.checkAutoScanRelevance();
                        }
                    }
                });
    }

    /**
     * @param workSheetId  工作表id
     * @param searchKey    搜索关键字
     * @param page         当前页
     * @param pagesize     每页的数量
     * @param defaultTitle 默认的title
     * @param mControl     关联控件
     */
    @Override
    public void getWorkSheetRowEntities(String workSheetId, String searchKey, int type, String sortJsonString,
                                        String filterControlItemsJson, String titleName, int status, int page, int pagesize, boolean isunread,
                                        int getRowType, String defaultTitle, boolean isGetWorkSheet, String relevanceWorkSheetId, String rowId,
                                        String controlId, String appId, String viewId, final WorksheetTemplateControl mControl) {
        // The search key is normalised through the OCR formatter before it is used as the query.
        searchKey = PatternUtils.formatOcrSearchValue(searchKey);
        mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(workSheetId, searchKey, type, sortJsonString, filterControlItemsJson
                , titleName, status, page, pagesize, isunread, getRowType, defaultTitle, true, relevanceWorkSheetId
                , rowId, controlId, appId, viewId, true)
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>common(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // Result code 7 first renders an empty list, then falls through and
                        // renders the generated entities anyway, so the view receives two render
                        // calls.
                        if (workSheetRecordHistoryEntity.resultCode == 7) {
                            mView.renderControlRelevanceEntities(mControl, new ArrayList<WorksheetRecordListEntity>(), new String[0]);
                        }
                        // The templates must be attached and the list entities generated before
                        // rendering, because the render uses mRecordListEntities, which this call
                        // fills.
                        generateRecordTemplate(workSheetRecordHistoryEntity, workSheetRecordHistoryEntity.getTemplates(), 1, null, null, mControl);
                        mView.renderControlRelevanceEntities(mControl, workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mDatas);
                    }
                });
    }
    /**
     * 更新行拥有者
     *
     * @param workSheetId       工作表id
     * @param rowId             rowId
     * @param newOwnerAccountId 新的拥有者
     * @param viewId            viewid
     * @param appId             appid
     */
    @Override
    public void updateNewRowOwner(String workSheetId, String rowId, final Contact newOwnerAccountId, String viewId, String appId) {
        // Sends a one-item control list that changes only the owner field, with type 26.
        List<WorkSheetControlUploadBean> list = new ArrayList<>();
        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = "ownerid";
        bean.type = 26;
        bean.value = newOwnerAccountId.contactId;
        list.add(bean);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // The socket id goes with the update.
        mWorkSheetViewData.updateWorksheetRow(workSheetId, rowId, json, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.<ResponseBody>commonWithDialogDelay(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Parse and network errors are swallowed here, so the view gets no
                        // feedback.
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(responseBody.string());
                            // A missing "success" key makes getBoolean return null, and unboxing
                            // it throws; the catch below swallows that, so nothing is shown.
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int error_code = jsonObject.getIntValue("error_code");
                            String error_msg = jsonObject.getString("error_msg");
                            if (success) {
                                mView.updateOwnerAccount(newOwnerAccountId);
                            } else {
                                // On failure, the server's error_msg is shown as is and the owner
                                // in the view stays unchanged.
                                mView.showMsg(error_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取实体关联ID的详情
     */
    @Override
    public void getEntityRowId(final WorksheetRecordListEntity entity, final String sourcevalue) {
        // Fetched with type 3 and empty view and app ids.
        mWorkSheetViewData.getRowById(entity.mWsid, entity.mRowId, 3, "", "", "")
                .compose(RxUtil.<RowDetailData>commonWithDialogDelay(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // Only result code 1 counts as a valid row. Any other code is ignored
                        // silently.
                        if (rowDetailData != null && rowDetailData.resultCode == 1) {
                            mView.updateEntityRelevanceRow(entity, rowDetailData, sourcevalue);
                        }
                    }
                });

    }

    /**
     * 获取工作表控件规则
     *
     * @param isAddRecord 是否是新增记录
     */
    @Override
    public void getControlRules(String workSheetId, final boolean isAddRecord) {
        mWorkSheetViewData.getControlRules(workSheetId, 1)
                .compose(RxUtil.<List<WorkSheetControlRule>>commonDelay(mView))
                .compose(this.<List<WorkSheetControlRule>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorkSheetControlRule>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Same as the child-rule path: if the rules cannot be loaded, a new record is
                    // initialised without them.
                    @Override
                    public void onError(Throwable e) {
                        if(mView.isAddRecord()){
                            mView.initAddRecordData();
                        }
                    }

                    @Override
                    public void onNext(List<WorkSheetControlRule> entity) {
                        mView.renderControlRules(entity, isAddRecord);
                    }
                });
    }

    /**
     * Replaces the entity's templates with the given ones and rebuilds mRecordListEntities from
     * scratch. Rows without a title get the "unnamed" string.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity worksheetTemplateEntity, int status, ArrayList<WorkSheetControlPermission> mPermissionArrayList, WorkSheetView workSheetView, WorksheetTemplateControl control) {

        workSheetRecordHistoryEntity.mTemplates = worksheetTemplateEntity;
        ArrayList<WorksheetRecordListEntity> mRecordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(mRecordListEntities, workSheetRecordHistoryEntity, status, getString(R.string.unnamed), false, mPermissionArrayList, control, false);
        workSheetRecordHistoryEntity.mRecordListEntities = mRecordListEntities;
    }

    @Override
    public void getRowRelationRows(final String workSheetId, final String rowId, final String controlId, boolean isGetWorkSheet, final WorksheetTemplateControl mRelevanceRowControl, final boolean isLoadMore, final WorksheetTemplateEntity templateEntity, final boolean isFromDraft) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(mRelevanceRowControl.mDataSource, true, "", true)
                .flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetRecordHistoryEntity>>() {
                    @Override
                    public Observable<WorkSheetRecordHistoryEntity> call(WorkSheetDetail workSheetDetail) {
                        // Loads up to 200 related rows using the related sheet's template. A draft
                        // uses mode 21 instead of 1.
                        return mWorkSheetViewData.getRowRelationRows(workSheetId, rowId, controlId, 1, 200, true, mRelevanceRowControl, workSheetDetail.template, null, true, isFromDraft?21:1);
                    }
                })
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>common(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        mView.renderRowEntity(workSheetRecordHistoryEntity, mRelevanceRowControl, controlId);
                        // For a child table control, the child sheet's rules are fetched after the
                        // rows are rendered.
                        if (mRelevanceRowControl.getType() == 34) {  //如果是子表控件
                            getSunRowRules(mRelevanceRowControl, 1);
                        }
                    }
                });
    }

    /**
     * 获取子表的规则
     */
    private void getSunRowRules(final WorksheetTemplateControl mControl, int status) {
        // Rules come from the child table's data source sheet, not from the current sheet.
        mWorkSheetViewData.getControlRules(mControl.mDataSource, 1)
                .compose(RxUtil.<List<WorkSheetControlRule>>commonDelay(mView))
                .compose(this.<List<WorkSheetControlRule>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorkSheetControlRule>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On failure, an add-record page still sets up its initial data, so the form
                    // is not left uninitialised.
                    @Override
                    public void onError(Throwable e) {
                        if(mView.isAddRecord()){
                            mView.initAddRecordData();
                        }
                    }

                    @Override
                    public void onNext(List<WorkSheetControlRule> entity) {
                        mView.renderSunrelevanceControlRules(mControl, entity);
                    }
                });
    }

    @Override
    public void getMultipleLevelRelWorkSheetInfoShowDialog(final WorksheetTemplateControl mControl) {
        // A dialog is shown while the related sheet's detail loads. A null detail opens nothing.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(mControl.mDataSource, true, null, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.showMultipleLevelDialog(workSheetDetail, mControl);
                        }
                    }
                });
    }

    @Override
    public void formulateSummary(WorksheetTemplateControl control, WorksheetTemplateControl mRelevanceRowControl) {
        // The summary is recalculated in place on the control, then the view is told that the
        // value changed.
        WorkSheetControlUtils.formulateSummary(control, mRelevanceRowControl);
        mView.onControlValueUpdated(control, true);
    }

    @Override
    public String formulateStaticDateBetweenToday(WorksheetTemplateControl currentControl, String value) {
        WorkSheetRowAdvanceSetting mWorkSheetRowAdvanceSetting = currentControl.mWorkSheetRowAdvanceSetting;
        String result = "";
        if (mWorkSheetRowAdvanceSetting != null) {
            WorkSheetRowAdvanceSetting mAdvanceSetting = currentControl.mWorkSheetRowAdvanceSetting;
            // 今天零点
            Calendar calToday = Calendar.getInstance();
            // Formatting the current time to "yyyy-MM-dd" and parsing it back drops the hours, so
            // the day count measures from midnight and does not shift during the day.
            calToday.setTime(DateUtil.getDate(DateUtil.getStr(calToday.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd"));
            // 本控件选择的时间
            Calendar compareDay = Calendar.getInstance();
            // With no source control id, compareDay stays at the current instant, so type "1"
            // yields 0 or a small count from the time elapsed since midnight.
            if (!TextUtils.isEmpty(currentControl.mSourceContrilId)) {
                // An id containing "$" means the date comes from the passed value. Otherwise the
                // id itself is read as a date string in "yyyy/MM/dd" form, and only when it is
                // longer than 10 characters.
                if (currentControl.mSourceContrilId.contains("$")) {
                    if (!TextUtils.isEmpty(value)) {
                        // Only the first 10 characters, the date part, are parsed, so any time
                        // portion is ignored. For example, "2020-01-05 10:30" becomes
                        // "2020-01-05".
                        if (value.length() > 10) {
                            value = value.substring(0, 10);
                        }
                        try {
                            // The dash format is tried first and the slash format second. A
                            // failure in the second parse is not caught and propagates out of this
                            // method.
                            compareDay.setTime(DateUtil.getDate(value, "yyyy-MM-dd"));
                        } catch (Exception e) {
                            compareDay.setTime(DateUtil.getDate(value, "yyyy/MM/dd"));
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (currentControl.mSourceContrilId.length() > 10)
                        compareDay.setTime(DateUtil.getDate(currentControl.mSourceContrilId.substring(0, 10), "yyyy/MM/dd"));
                }
            }
            long time = compareDay.getTimeInMillis();
            long l = calToday.getTimeInMillis();
            int distanceDay = 0;
            // An empty formula type is written back to the advance setting as "1", which mutates
            // the control's shared setting. Any other value matches no case and leaves the result
            // "".
            if (TextUtils.isEmpty(mAdvanceSetting.mDateFormulatype)) {
                mAdvanceSetting.mDateFormulatype = "1";
            }
            switch (mAdvanceSetting.mDateFormulatype) {
                case "1": {
                    // Type "1" counts days from today's midnight to the control's date, so a
                    // future date is positive. Integer division truncates toward zero: a date 36
                    // hours ahead of today's midnight gives 129600000 / 86400000 = 1.
                    distanceDay = (int) ((time - l) / 86400000L);
                    // An empty mHideNeg, or any value other than "1", shows negative counts as
                    // well. The result stays "" when a negative count is hidden.
                    if (TextUtils.isEmpty(mAdvanceSetting.mHideNeg) || !"1".equals(mAdvanceSetting.mHideNeg) || distanceDay >= 0)
                        result = formateUnit(distanceDay, currentControl) + "";
                    break;
                }
                case "2": {
                    // Type "2" reverses the subtraction, so a past date is positive. The result is
                    // blanked only when mHideNeg is "1" and the day count is negative.
                    distanceDay = (int) ((l - time) / 86400000L);
                    if (TextUtils.isEmpty(mAdvanceSetting.mHideNeg) || !"1".equals(mAdvanceSetting.mHideNeg) || distanceDay >= 0)
                        result = formateUnit(distanceDay, currentControl) + "";
                    break;
                }
            }
        }
        // The computed text is stored on the control even when it is empty, which clears any
        // earlier value.
        currentControl.value = result;
        return result;
    }

}
