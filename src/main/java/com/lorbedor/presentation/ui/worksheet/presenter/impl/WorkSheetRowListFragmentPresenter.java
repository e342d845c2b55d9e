/*
 * Presenter for a worksheet row list screen that loads, links, unlinks and inspects rows related
 * to a record, and starts workflow processes from row buttons. Most public methods build an Rx
 * request from WorksheetViewData or WorkflowViewData, compose it with an RxUtil transformer (with
 * or without a dialog) and bindToDestroyEvent, and pass what comes back to mView through
 * IWorkSheetRowListFragmentView callbacks. The only mutable state is pageIndex, which
 * getRowRelationRows and its error path share for paging. Some paths make no request and only
 * rebuild entities locally, such as addRecord and the branch of upodateRowRelationRows taken when
 * isCharge is false.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowListFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowListFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

/**
 * T is the view type; the callbacks and generateStartProcessBody read mView directly, so a view
 * must be attached through BasePresenter before any request method runs.
 */
public class WorkSheetRowListFragmentPresenter<T extends IWorkSheetRowListFragmentView> extends BasePresenter<T> implements IWorkSheetRowListFragmentPresenter {
    private final WorksheetViewData mWorkSheetViewData;
    private final WorkflowViewData mWorkFlowViewData;
    /**
     * One-based page number of the related-row list: set to 1 on a fresh load, raised by one for
     * load-more and lowered again if that load fails.
     */
    private int pageIndex;


    public WorkSheetRowListFragmentPresenter(WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData) {
        mWorkSheetViewData = worksheetViewData;
        mWorkFlowViewData = workflowViewData;

    }

    /**
     * Deletes one row, sending the socket manager's socket id with the view and app ids; size and
     * worksheetTemplateControl play no part in the request and are only handed back to the view on
     * success.
     */
    @Override
    public void deleteRow(String worksheetId, String rowId, WorksheetTemplateControl worksheetTemplateControl, int size, String appId, String viewId) {
        mWorkSheetViewData.deleteWorksheetRows(worksheetId, rowId, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        // Only an emitted value of exactly 1 reaches deletesSuccess; any other
                        // value leaves the view unchanged.
                        if (integer == 1) {
                            mView.deletesSuccess(rowId, size, worksheetTemplateControl);
                        }
                    }
                });
    }

    /**
     * Builds the relevance control's new value by appending one WorkSheetRelevanceRowData per
     * picked record to the rows already stored in relevanceControl.value, then serializes it as a
     * one-element control list.
     */
    @Override
    public void addRow(String sheetId, String rowId, final WorksheetTemplateControl relevanceControl, ArrayList<String> list, ArrayList<WorksheetRecordListEntity> worksheetRecordListEntities, String appId, String viewId) {
        JsonParser jsonParser = new JsonParser();
        for (String sourceValueData : list) {
            JsonObject sourceValue = jsonParser.parse(sourceValueData).getAsJsonObject();
            String subPropertyId = relevanceControl.mSourceContrilId;
            getJsonString(subPropertyId, sourceValue);
        }
        Gson gson = new Gson();
        //现在有几个
        ArrayList<WorkSheetRelevanceRowData> entities = new ArrayList<>();
        // A stored value that does not parse as a JSON array of rows is logged and treated as no
        // existing rows, so the add goes on instead of failing.
        try {
            entities = gson.fromJson(relevanceControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        // Gson returns null for a null or empty value string, so this keeps the append below
        // working on a control that has never held rows.
        if (entities == null) entities = new ArrayList<>();
        //本次操作给他几个
        ArrayList<WorkSheetRelevanceRowData> operateEntities = new ArrayList<>();
        for (WorksheetRecordListEntity worksheetRecordListEntity : worksheetRecordListEntities) {
            WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
            data.name = worksheetRecordListEntity.mTitle;
            data.sid = worksheetRecordListEntity.getRowId();
            // Source values pair with records by position: the record at index i takes
            // list.get(i), so list must be at least as long as worksheetRecordListEntities;
            // indexOf returns the first equal record, so two equal records would both get the
            // first one's source value.
            data.sourcevalue = list.get(worksheetRecordListEntities.indexOf(worksheetRecordListEntity));
            entities.add(data);
            operateEntities.add(data);
        }
        ArrayList<WorkSheetControlUploadBean> relevanceControls = new ArrayList<>();
        WorkSheetControlUploadBean workSheetControlUploadBean = new WorkSheetControlUploadBean();
        workSheetControlUploadBean.controlid = relevanceControl.mControlId;
        workSheetControlUploadBean.controlname = relevanceControl.mControlName;
        workSheetControlUploadBean.type = relevanceControl.mType;
        workSheetControlUploadBean.value = relevanceControl.value;
        if (entities != null) {
            workSheetControlUploadBean.value = gson.toJson(entities);
        }
        relevanceControls.add(workSheetControlUploadBean);
        String controlUpload = gson.toJson(relevanceControls);
        relevanceControls.clear();
    }

    /**
     * Returns an empty string when the key is missing (get yields null and the exception is
     * caught) or when its value cannot be read as a single string.
     */
    private String getJsonString(String propertyId, JsonObject sourceValue) {
        try {
            return sourceValue.get(propertyId).getAsString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Loads one page of 20 rows related to rowId through the given relevance control.
     */
    @Override
    public void getRowRelationRows(final String rowId, String relevanceId, String controlId, boolean
            relationSearch, WorksheetTemplateControl worksheetTemplateControl, final boolean loadMore, WorksheetTemplateEntity templateEntity, boolean showWfStatus) {
        // Example: after pages 1 and 2, a load-more asks for page 3, while any fresh load starts
        // again at 1, since both paths share pageIndex.
        if (loadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        // The page size of 20 here must match the size check in onNext; the last argument is 21
        // when workflow status is shown and 1 otherwise.
        mWorkSheetViewData.getRowRelationRows(rowId, relevanceId, controlId, pageIndex, 20, true, worksheetTemplateControl, templateEntity, null, false, showWfStatus
                 ? 21 : 1)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more undoes its increment: if page 3 fails, pageIndex
                        // returns to 2 and the retry asks for page 3 again.
                        if (loadMore) {
                            pageIndex--;
                            mView.showLoadMoreError(true);
                        } else mView.showError(e);
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // A full page of 20 tells the view more rows may follow, and 19 or fewer
                        // marks the end; with exactly 40 rows, page 2 is full, so page 3 is
                        // requested and comes back empty.
                        mView.renderRowEntity(workSheetRecordHistoryEntity, loadMore, workSheetRecordHistoryEntity.mRecordListEntities.size() == 20);
                    }
                });
    }

    /**
     * Links (isAdd) or unlinks the given rows as relations of rowId. With isCharge the change goes
     * to the server first and the view hears of it only after a true result, with true as the last
     * flag; otherwise the view is updated at once with false, so it can tell the two cases apart.
     */
    @Override
    public void upodateRowRelationRows(final String rowId, String relevanceId, String controlId, final boolean isAdd,
                                       final ArrayList<WorksheetRecordListEntity> newRelevanceRowEntities, String viewId,
                                       String appId, final ArrayList<String> upDateLists, final WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity,
                                       final WorksheetTemplateControl control, String instanceId, String workId, boolean isCharge,
                                       boolean showStatus) {
        if (isCharge) {
            StringBuilder sb = new StringBuilder();
            for (WorksheetRecordListEntity worksheetRecordListEntity : newRelevanceRowEntities) {
                sb.append(worksheetRecordListEntity.mRowId).append(",");
            }
            // Joins row ids with commas and drops the trailing one: rows a and b give "a,b", and
            // an empty list gives an empty string.
            String sids = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
            // showStatus picks 21 or 1 as the last argument, in the same way as
            // getRowRelationRows.
            mWorkSheetViewData.updateRowRelationRows(rowId, relevanceId, controlId, isAdd, sids, viewId, appId, instanceId, workId, showStatus ? 21 : 1).compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            // The buttons are refreshed on completion whatever onNext reported.
                            // A failed update skips this refresh; RxUtil.common shows its error.
                            mView.refreshButtonShow();

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // A false result leaves the row list as it is.
                            if (aBoolean) {
                                if (isAdd) {
                                    ArrayList<WorksheetRecordListEntity> addedEntities = new ArrayList<>();
                                    // mDatas is sized from newRelevanceRowEntities but filled from
                                    // upDateLists, so the two lists need the same length for
                                    // toArray to copy into this array in place.
                                    workSheetRecordHistoryEntity.mDatas = new String[newRelevanceRowEntities.size()];
                                    upDateLists.toArray(workSheetRecordHistoryEntity.mDatas);

                                    // The local branch below runs the same build-then-notify
                                    // steps; true here marks a change the server has confirmed.
                                    mWorkSheetViewData.generatedMoreRelevanceRowEntity(addedEntities, workSheetRecordHistoryEntity, 1, "", false, null, control, false);
                                    mView.newAddRowSuccess(addedEntities, upDateLists, true);
                                } else {
                                    mView.deleteNewRowSuccess(newRelevanceRowEntities, true);
                                }
                            }
                        }
                    });
        } else {
            // Local-only path: no request, no dialog and no button refresh, and the view gets
            // false as the last argument.
            if (isAdd) {
                ArrayList<WorksheetRecordListEntity> addedEntities = new ArrayList<>();
                workSheetRecordHistoryEntity.mDatas = new String[newRelevanceRowEntities.size()];
                upDateLists.toArray(workSheetRecordHistoryEntity.mDatas);
                mWorkSheetViewData.generatedMoreRelevanceRowEntity(addedEntities, workSheetRecordHistoryEntity, 1, "", false, null, control, false);
                mView.newAddRowSuccess(addedEntities, upDateLists, false);
            } else {
                mView.deleteNewRowSuccess(newRelevanceRowEntities, false);
            }
        }
    }

    /**
     * Fetches the worksheet detail for appId and passes it to the view; onError adds nothing of
     * its own, so a failure brings no callback from this method.
     */
    @Override
    public void getWrokSheetTemplate(String appId, String worksheetId) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, appId, true)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail);
                    }
                });
    }

    /**
     * Builds list entities for one new record with no request, passing the localized unnamed text
     * to generatedEntity, then gives them and the source entity to the view.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        ArrayList<WorksheetRecordListEntity> worksheetRecordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(worksheetRecordListEntities, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true);
        mView.renderAddSuccess(worksheetRecordListEntities, workSheetRecordHistoryEntity);
    }

    @Override
    public void getShareInfoByShareId(String shareId) {
        mWorkSheetViewData.getShareInfoByShareId(shareId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetShareIds>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetShareIds workSheetShareIds) {
                        // A null share result is dropped without telling the view.
                        if (workSheetShareIds != null) {
                            mView.renderShareInfo(workSheetShareIds);
                        }
                    }
                });
    }

    /**
     * Fetches one related row by id and, when the caller gives no view or the row belongs to the
     * view, hides the controls the user may not read before converting the row to relevance-row
     * data for the view.
     */
    @Override
    public void getRelevanceRowByIdCheck(String relevanceSheetId, String relevanceId, int type, String appId, final String viewId) {
        mWorkSheetViewData.getRowByIdCheck(relevanceSheetId, relevanceId, type, getString(R.string.title), appId, viewId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // An empty viewId skips the view check; otherwise a row outside the view
                        // produces only the relevance_row_not_in_view message.
                        if (rowDetailData.isViewData || TextUtils.isEmpty(viewId)) {
                            // relationRow权限
                            if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                                for (WorkSheetControlPermission workSheetControlPermission : rowDetailData.controlPermissions) {
                                    // For each unreadable control, every received control with
                                    // that id, or whose mDataSource contains it, is hidden:
                                    // removed outright unless mAttribute is 1, in which case it
                                    // stays in the list flagged needRemove.
                                    if (workSheetControlPermission.notRead) {
                                        // Removal goes through the iterator so the list can shrink
                                        // during the walk without a
                                        // ConcurrentModificationException.
                                        Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                        while (iterator.hasNext()) {
                                            WorksheetTemplateControl worksheetTemplateControl = iterator.next();
                                            if (worksheetTemplateControl.mControlId.equals(workSheetControlPermission.controlId) || worksheetTemplateControl.mDataSource.contains(workSheetControlPermission.controlId)) {
                                                if (worksheetTemplateControl.mAttribute != 1) {
                                                    iterator.remove();
                                                } else {
                                                    worksheetTemplateControl.needRemove = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Controls the view hides only get the needRemove flag, and only when
                            // mAttribute is 1; the others stay untouched.
                            if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                                for (String id : rowDetailData.mWorkSheetView.mHideControlIds) {
                                    for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                                        if (control.mControlId.equals(id) && control.mAttribute == 1) {
                                            control.needRemove = true;
                                        }
                                    }
                                }
                            }
                            WorkSheetRelevanceRowData worksheetRecordListEntity = mWorkSheetViewData.changeToWorkSheetRelevanceRowData(rowDetailData);
                            mView.addRelevanceRowData(worksheetRecordListEntity);
                        } else {
                            mView.showMsg(R.string.relevance_row_not_in_view);
                        }

                    }
                });
    }

    /**
     * This setter and the two after it pass their arguments unchanged to the matching
     * WorksheetViewData method.
     */
    @Override
    public void setSpecialSubValue(WorksheetRecordListEntity worksheetRecordListEntity, WorksheetTemplateControl worksheetTemplateControl) {
        mWorkSheetViewData.setSecondSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
    }

    @Override
    public void setThirdSpecialValue(WorksheetRecordListEntity worksheetRecordListEntity, WorksheetTemplateControl relevanceFiledControl) {
        mWorkSheetViewData.setThirdSpecialValue(worksheetRecordListEntity, relevanceFiledControl);
    }

    @Override
    public void setFourSpecialValue(WorksheetRecordListEntity worksheetRecordListEntity, WorksheetTemplateControl worksheetTemplateControl) {
        mWorkSheetViewData.setFourSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
    }

    /**
     * Loads the related worksheet detail for a long press, with a null appId, unlike
     * getWrokSheetTemplate; rowId and controlId only pass through to the view.
     */
    @Override
    public void getRelevanceWorkSheetDetailInfoLongClick(String workSheetId, final WorksheetTemplateControl worksheetTemplateControl, final String rowId, final String controlId) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true).compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderLongClickRelevanceDetail(workSheetDetail, worksheetTemplateControl, rowId, controlId);
                        }
                    }
                });
    }

    /**
     * Starts the workflow for the given rows and button; a failed request is logged and reported
     * as false, so the view gets a result for failures as well as for responses.
     */
    @Override
    public void startProcess(String appId, ArrayList<String> mRowIds, final WorkSheetRowBtn mBtn) {
        RequestBody clientData = generateStartProcessBody(appId, mRowIds, mBtn);
        mWorkFlowViewData.startProcess(clientData)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        mView.startProcessResult(false, mBtn);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.startProcessResult(aBoolean, mBtn);
                    }
                });
    }

    /**
     * Loads row firstRow.sid from the control's data source with the control's appId and viewId,
     * then gives it to the view for editing along with the button; a null row is dropped.
     */
    @Override
    public void getRelevanceRowAndEdit(final WorksheetTemplateControl worksheetTemplateControl, final WorkSheetRelevanceRowData firstRow, final WorkSheetRowBtn workSheetRowBtn, int type) {
        mWorkSheetViewData.getRowById(worksheetTemplateControl.mDataSource, firstRow.sid, type,
                "", worksheetTemplateControl.appId, worksheetTemplateControl.viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderRelevanceRowAndEdit(rowDetailData, worksheetTemplateControl, firstRow, workSheetRowBtn);
                        }
                    }
                });
    }

    /**
     * Works like getRelevanceRowAndEdit but with an explicit worksheet id, type 1, no view id and
     * RxUtil.common in place of the dialog transformer.
     */
    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String workSheetId, final WorksheetTemplateControl worksheetTemplateControl, final WorkSheetRowBtn workSheetRowBtn, final WorkSheetRelevanceRowData sourcevalue) {
        mWorkSheetViewData.getRowById(workSheetId, sourcevalue.sid, 1, "", worksheetTemplateControl.appId, null)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderMultipleRelevanceWorkSheetDetail(rowDetailData, worksheetTemplateControl, workSheetRowBtn, sourcevalue);
                        }
                    }
                });
    }

    /**
     * Loads worksheet detail for a relation; isOtherWorkSheet, rowDetailData and relationRowId
     * play no part in the request and only travel to the view.
     */
    @Override
    public void getRelevanceWorkSheetDetailInfo(String workSheetId, final WorksheetTemplateControl worksheetTemplateControl, final WorkSheetRowBtn workSheetRowBtn, final boolean isOtherWorkSheet, final RowDetailData rowDetailData, final String relationRowId) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true).compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail, worksheetTemplateControl, workSheetRowBtn, isOtherWorkSheet, rowDetailData, relationRowId);
                        }
                    }
                });
    }

    /**
     * Serializes the start-process body as a UTF-8 JSON request body. A null row list or button
     * leaves that field at StartWorkFlowProcessBody's default, and the push id is made from the
     * view's event bus id, so mView must be attached when this runs.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> mRowIds, WorkSheetRowBtn mBtn) {
        StartWorkFlowProcessBody startWorkFlowProcessBody = new StartWorkFlowProcessBody();
        startWorkFlowProcessBody.appId = appId;
        if (mRowIds != null) {
            startWorkFlowProcessBody.rowIds = mRowIds;
        }
        if (mBtn != null) {
            startWorkFlowProcessBody.btnId = mBtn.btnId;
        }
        startWorkFlowProcessBody.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId());
        Gson gson = new Gson();
        String json = gson.toJson(startWorkFlowProcessBody);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
