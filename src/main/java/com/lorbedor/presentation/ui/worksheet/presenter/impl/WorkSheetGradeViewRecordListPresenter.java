/*
 * Bridges a hierarchical worksheet record list view and the worksheet and workflow data layers.
 * Each method starts an observable on one of the two view-data objects, composes it with scheduler
 * or loading transformers and bindToDestroyEvent, and hands the result to mView. Record loading
 * has three paths. A fresh load fetches the first 100 rows and resets pageIndex. Vertical
 * load-more pages through 20-row pages driven by pageIndex. Child loads fetch page 1 of a given
 * parent or set of rows. Every record response is rebuilt into list entities in place by
 * generatedGradeViewEntity before the view sees it, and row updates parse the raw JSON response by
 * hand.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGradeViewRecordListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * T is bounded by IWorkSheetGradeViewRecordListView, so the mView inherited from BasePresenter
 * exposes every render and error callback this presenter calls.
 */
public class WorkSheetGradeViewRecordListPresenter<T extends IWorkSheetGradeViewRecordListView> extends BasePresenter<T> implements IWorkSheetGradeViewRecordListPresenter {

    /**
     * Source of every worksheet read and write here, and of the entity generation that turns raw
     * responses into list rows.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Used only by startProcess to launch a workflow from a row button.
     */
    private final WorkflowViewData mWorkFlowViewData;

    /**
     * Page number of the last vertical request. It is 0 until the first fresh load, is set to 1 by
     * each fresh load, and moves to 6, 7, 8 and so on with vertical load-more. Kanban and
     * loadEntities child loads neither read nor change it.
     */
    private int pageIndex;

    /**
     * Only stores the two data layers. No request is started until a presenter method is called.
     */
    public WorkSheetGradeViewRecordListPresenter(WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData) {
        mWorkSheetViewData = worksheetViewData;
        mWorkFlowViewData = workflowViewData;
    }

    @Override
    public void getAppWorkSheetDetailInfo(String appId, String worksheetId) {
        // The empty onError swallows failures, so a failed fetch leaves the view as it was. onNext
        // passes the detail to the view without a null check.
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
     * Chooses between three loads. With isLoadMore false it fetches the first page. With
     * isLoadMore true and a kanban entity it fetches that entity's children. With isLoadMore true
     * and no kanban it fetches the next vertical page.
     */
    @Override
    public void getWorkSheetRecordHistory(
            final String worksheetId,
            String keywordsSearch,
            int listType,
            final int previewType,
            String extras,
            String controls,
            boolean loadIsReadState,
            final boolean isLoadMore,
            int getType,
            final String appId,
            final String viewId,
            final ArrayList<WorkSheetControlPermission> mControlPermissions,
            final WorkSheetView workSheetView,
            final WorksheetTemplateEntity template,
            final String groupSourceControlId,
            final int layer,
            WorksheetRecordListEntity kanban,
            String mRootId,
            String controlId,
            String sourceEntityName) {
        if (isLoadMore) {
            // Child loading keys off the kanban row and always asks for page 1, so pageIndex is
            // left untouched here.
            if (kanban != null) {
                getMoreDataByKanban(worksheetId, keywordsSearch, listType, previewType, extras, controls, loadIsReadState,
                        getType, appId, viewId, mControlPermissions, workSheetView, template, kanban,
                        groupSourceControlId, mRootId, controlId, sourceEntityName);
            } else {
                // The first page was loaded with 100 rows, but load-more uses pages of 20. The
                // counter jumps from 1 to 5 and is then incremented, so the first load-more
                // requests page 6 at 20 rows per page. After that it goes to 7, 8 and so on.
                if (pageIndex == 1) {
                    pageIndex = 5;
                }
                // If load-more runs before any fresh load, pageIndex is still 0. It skips the jump
                // and becomes 1, so the first request asks for page 1 of 20.
                pageIndex++;
                getVerticalMoreData(worksheetId, keywordsSearch, listType, previewType, extras, controls, loadIsReadState, getType, appId, viewId, mControlPermissions,
                        workSheetView, template, groupSourceControlId, isLoadMore, controlId, sourceEntityName);
            }
        } else {
            // Each fresh load restarts the counter, so a later load-more begins again at page 6.
            pageIndex = 1;
            // The first page asks for 100 rows and passes layer through. It uses loadingView
            // rather than the loadingDialog used by the load-more paths.
            mWorkSheetViewData.getLayerWorkSheetRecordHistory(
                    worksheetId,
                    keywordsSearch,
                    listType,
                    extras,
                    controls,
                    getString(R.string.title),
                    previewType,
                    pageIndex,
                    100,
                    loadIsReadState,
                    getType,
                    getString(R.string.unnamed),
                    appId,
                    viewId,
                    mControlPermissions,
                    workSheetView,
                    layer)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                        @Override
                        public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                            // Set before generateRecordTemplate, which hands workSheetView on to
                            // generatedGradeViewEntity, so that call sees the requested layer.
                            workSheetView.maxLayer = layer;
                            // Replaces mTemplates and mRecordListEntities on the response before
                            // any check, so the fields read below are the generated ones.
                            generateRecordTemplate(
                                    workSheetRecordHistoryEntity,
                                    template, previewType,
                                    mControlPermissions,
                                    workSheetView,
                                    groupSourceControlId,
                                    worksheetId);
                            // Any resultCode other than 1 sends the view to its error screen, with
                            // the entity name when detail came back and null otherwise. Nothing
                            // else is rendered for that response.
                            if (workSheetRecordHistoryEntity.resultCode != 1) {
                                L.d("worksheetId:" + worksheetId + " appId:" + appId + "  viewid:" + viewId);
                                if (workSheetRecordHistoryEntity.mWorkSheetDetail != null)
                                    mView.intoErrorActivity(workSheetRecordHistoryEntity.resultCode, workSheetRecordHistoryEntity.mWorkSheetDetail.mEntityname);
                                else
                                    mView.intoErrorActivity(workSheetRecordHistoryEntity.resultCode, null);
                                return;
                            }
                            if (workSheetRecordHistoryEntity.mWorkSheetDetail != null) {
                                mView.setWorksheetInfo(workSheetRecordHistoryEntity.mWorkSheetDetail);
                                mView.updateEntityName(workSheetRecordHistoryEntity.mWorkSheetDetail.mEntityname);
                            }
                            // The third argument is true only when a full page came back. For
                            // example, 100 rows gives true and 37 rows gives false. !isLoadMore is
                            // always true here, since this branch runs only when isLoadMore is
                            // false.
                            if (workSheetRecordHistoryEntity.mRecordListEntities != null && !workSheetRecordHistoryEntity.mRecordListEntities.isEmpty()) {
                                mView.setMoreItemVisible(2, true);
                                mView.loadData(
                                        workSheetRecordHistoryEntity.mRecordListEntities,
                                        workSheetRecordHistoryEntity.mCount,
                                        workSheetRecordHistoryEntity.mRecordListEntities.size() == 100,
                                        !isLoadMore,
                                        false);

                            } else {
                                // An empty or null list hides more-item 2 and calls showError with
                                // null rather than with an exception.
                                mView.setMoreItemVisible(2, false);
                                mView.showError(null);

                            }
                        }

                        // Besides the SimpleSubscriber handling, the view hides more-item 2 and
                        // shows the error.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.setMoreItemVisible(2, false);
                            mView.showError(e);
                        }
                    });
        }
    }

    /**
     * Fetches vertical page pageIndex with 20 rows per page. It passes null as the parent row id
     * and false as the last flag, which sets it apart from the kanban and loadEntities child
     * loads.
     */
    private void getVerticalMoreData(
            final String worksheetId,
            String keywordsSearch,
            int listType,
            final int previewType,
            String extras,
            String controls,
            boolean loadIsReadState,
            int getType,
            final String appId,
            final String viewId,
            final ArrayList<WorkSheetControlPermission> mControlPermissions,
            final WorkSheetView workSheetView,
            final WorksheetTemplateEntity template,
            final String groupSourceControlId,
            final boolean isLoadMore,
            String controlId,
            String sourceEntityName) {
        mWorkSheetViewData.getGradeWorkSheetRecordHistoryByKanban(
                worksheetId,
                keywordsSearch,
                listType,
                extras,
                controls,
                getString(R.string.title),
                previewType,
                pageIndex,
                20, loadIsReadState,
                getType,
                getString(R.string.unnamed),
                appId,
                viewId,
                mControlPermissions,
                workSheetView,
                1, null,
                controlId,
                sourceEntityName,
                false)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        generateRecordTemplate(
                                workSheetRecordHistoryEntity,
                                template,
                                previewType,
                                mControlPermissions,
                                workSheetView,
                                groupSourceControlId,
                                worksheetId);
                        // The third argument is true only for a full page of 20. For example, 20
                        // rows keeps load-more possible and 7 rows does not. This method is called
                        // only from the isLoadMore branch, so !isLoadMore is always false here.
                        if (workSheetRecordHistoryEntity.mRecordListEntities != null && !workSheetRecordHistoryEntity.mRecordListEntities.isEmpty()) {
                            mView.loadData(
                                    workSheetRecordHistoryEntity.mRecordListEntities,
                                    workSheetRecordHistoryEntity.mCount,
                                    workSheetRecordHistoryEntity.mRecordListEntities.size() == 20,
                                    !isLoadMore,
                                    false);

                        } else {
                            // An empty page only hides the load-more control. No error is shown,
                            // unlike an empty first page.
                            mView.showOrHideLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setMoreItemVisible(2, false);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Loads children of one kanban entity. It always asks for page 1 of 20 rows, passes
     * kanban.mRowId as the parent id and true as the last flag. The template parameter is not
     * read; the response's own mTemplates is used instead.
     */
    private void getMoreDataByKanban(final String worksheetId,
                                     String keywordsSearch,
                                     int listType,
                                     final int previewType,
                                     String extras,
                                     String controls,
                                     boolean loadIsReadState,
                                     int getType,
                                     final String appId,
                                     final String viewId,
                                     final ArrayList<WorkSheetControlPermission> mControlPermissions,
                                     final WorkSheetView workSheetView,
                                     final WorksheetTemplateEntity template,
                                     final WorksheetRecordListEntity kanban,
                                     final String groupSourceControlId,
                                     final String mRootId,
                                     String controlId,
                                     String sourceEntityName) {

        mWorkSheetViewData.getGradeWorkSheetRecordHistoryByKanban(
                worksheetId,
                keywordsSearch,
                listType,
                extras,
                controls,
                getString(R.string.title),
                previewType,
                1,
                20,
                loadIsReadState,
                getType,
                getString(R.string.unnamed),
                appId,
                viewId,
                mControlPermissions,
                workSheetView,
                1, kanban.mRowId,
                controlId,
                sourceEntityName,
                true)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // The response's own templates are reassigned to it, and entities are
                        // generated with kanban as the parent and no parents list.
                        generateEntityMoreRecordTemplate(workSheetRecordHistoryEntity, workSheetRecordHistoryEntity.mTemplates, previewType, mControlPermissions, workSheetView, groupSourceControlId, kanban, null, worksheetId);
                        // Unlike the vertical path there is no empty check. The generated list,
                        // even if empty, goes to the view along with kanban and mRootId.
                        mView.loadEntityMoreData(workSheetRecordHistoryEntity.mRecordListEntities, kanban, mRootId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares the error handling of the vertical paths, hiding more-item 2 and
                        // showing the error.
                        super.onError(e);
                        mView.setMoreItemVisible(2, false);
                        mView.showError(e);
                    }
                });
    }


    /**
     * Mutates the response in place. It sets mTemplates to the given template, lets
     * generatedGradeViewEntity fill a fresh list, and then replaces mRecordListEntities with that
     * list. Callers must read mRecordListEntities only after this returns, because the list from
     * the network is discarded.
     */
    @Override
    public void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity,
                                       WorksheetTemplateEntity template, int previewType,
                                       ArrayList<WorkSheetControlPermission> mControlPermissions,
                                       WorkSheetView workSheetView,
                                       String mGroupSourceEntityId,
                                       String worksheetId) {
        workSheetRecordHistoryEntity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> recordListEntities = new ArrayList<>();
        // Passes null for both parent arguments, so the rows are generated as top-level entries
        // under mGroupSourceEntityId.
        mWorkSheetViewData.generatedGradeViewEntity(recordListEntities,
                workSheetRecordHistoryEntity,
                previewType,
                getString(R.string.unnamed),
                false, mControlPermissions, workSheetView,
                mGroupSourceEntityId, null,
                false, null, worksheetId);
        workSheetRecordHistoryEntity.mRecordListEntities = recordListEntities;
    }

    /**
     * Same in-place rebuild as generateRecordTemplate. The difference is that mParent and parents
     * are forwarded, so the generated rows hang under one parent entity or under a list of them.
     */
    private void generateEntityMoreRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity templates,
                                                  int previewType,
                                                  ArrayList<WorkSheetControlPermission> mControlPermissions,
                                                  WorkSheetView workSheetView,
                                                  String mGroupSourceEntityId,
                                                  WorksheetRecordListEntity mParent,
                                                  ArrayList<WorksheetRecordListEntity> parents,
                                                  String worksheetId) {
        workSheetRecordHistoryEntity.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> recordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(recordListEntities, workSheetRecordHistoryEntity, previewType,
                getString(R.string.unnamed),
                false, mControlPermissions, workSheetView, mGroupSourceEntityId, mParent, false, parents, worksheetId);
        workSheetRecordHistoryEntity.mRecordListEntities = recordListEntities;
    }

    /**
     * Neither refreshes the filter list after loading; isUpdateFilterList defaults to false.
     */
    @Override
    public void getWorkSheetFilters(String worksheetId, boolean isNeedShowDialog) {
        getWorkSheetFilters(worksheetId, isNeedShowDialog, false);
    }

    /**
     * isNeedShowDialog selects the dialog-showing transformer and also decides whether the filter
     * dialog opens afterwards.
     */
    @Override
    public void getWorkSheetFilters(String worksheetId, final boolean isNeedShowDialog, final boolean isUpdateFilterList) {
        mWorkSheetViewData.getWorkSheetFilters(worksheetId)
                .compose(isNeedShowDialog ? RxUtil.commonWithDialog(mView) : RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
                        // A null list skips rendering. The dialog and the refresh below still run,
                        // so the view shows its existing filters.
                        if (workSheetFilterLists != null) {
                            mView.renderWorkSheetFilters(workSheetFilterLists);
                        }
                        if (isNeedShowDialog) {
                            mView.showFilterDialog();
                        }
                        if (isUpdateFilterList) {
                            mView.refreshFilterList();
                        }
                    }
                });
    }

    @Override
    public void deleteWorksheetView(final WorkSheetView workSheetView, String appId) {
        // The view is told of the deletion only when the call emits true. The same WorkSheetView
        // instance passed in is handed back, so the view can remove it from its own list.
        mWorkSheetViewData.deleteWorksheetView(workSheetView.viewId, appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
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
        // Failures are swallowed by the empty onError. A null copy is ignored.
        mWorkSheetViewData.copyWorksheetView(viewId, appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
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
    public void setSpecialControlValue(WorksheetTemplateControl mControl) {
        // Delegates to the static WorksheetViewData.setSpecialValue with null as the first
        // argument. mControl is changed there, and nothing is returned.
        WorksheetViewData.setSpecialValue(null, mControl);

    }

    @Override
    public WorksheetRecordListEntity getEntityFromAllDataById(ArrayList<WorksheetRecordListEntity> mData, String recordId) {
        if (mData != null) {
            for (WorksheetRecordListEntity entity : mData) {
                //找到了目标数据的对象
                if (entity.mRowId.equals(recordId)) {
                    return entity;
                }
                //没有找到检查是否有层级上面内容
                if (entity.hasChildrenEntity()) {
                    WorksheetRecordListEntity childEntity = getEntityFromAllDataById(entity.mChildEntities, recordId);
                    if (childEntity != null) {
                        return childEntity;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void getButtonInfo(String appId, String worksheetId, String viewId, String rowid, final View view, final WorksheetRecordListEntity entity) {
        // The view and entity arguments are not used by the request. They are handed back with the
        // buttons so the view knows which row and anchor they belong to. Errors are swallowed.
        mWorkSheetViewData.getWorkSheetBtns(appId, worksheetId, viewId, rowid)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> workSheetBtns) {
                        mView.renderRowBtns(workSheetBtns, view, entity);
                    }
                });
    }

    @Override
    public void startProcess(String appId, ArrayList<String> rowids, final WorkSheetRowBtn btn, String pushUniqueId) {
        // The body is built synchronously before subscribing, so a null btn still yields a body,
        // without btnId.
        RequestBody body = generateStartProcessBody(appId, rowids, btn, pushUniqueId);
        mWorkFlowViewData.startProcess(body)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is only logged. The user gets no feedback, and the toast below
                        // appears only on a true result.
                        com.jaeger.library.L.d("e");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The toast text is formatted with the button's name.
                            Toastor.showToast(mView.context(), getString(R.string.start_workflow_process_tips, btn.name));
                        }
                    }
                });
    }

    /**
     * Serializes a StartWorkFlowProcessBody as JSON. appId is always set. rowIds and btnId keep
     * the body's defaults when their sources are null. mPushUniqueId is derived from pushUniqueId
     * by WorkSheetBtnWorkFlowUniqueIdUtils.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> rowids, WorkSheetRowBtn btn, String pushUniqueId) {
        StartWorkFlowProcessBody body = new StartWorkFlowProcessBody();
        body.appId = appId;
        if (rowids != null) {
            body.rowIds = rowids;
        }
        if (btn != null) {
            body.btnId = btn.btnId;
        }
        body.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(pushUniqueId);
        Gson gson = new Gson();
        String ret = gson.toJson(body);
        // Sent with a JSON media type in UTF-8, matching the Gson output.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ret);
    }

    @Override
    public void getRelevanceWorkSheetDetailInfo(String worksheetId, final WorksheetTemplateControl mControl, final WorkSheetRowBtn btn, final boolean isCurrentRow, final RowDetailData rowDetailData) {
        // appId is passed as null, unlike getAppWorkSheetDetailInfo. The control, button, row flag
        // and row data are passed back unchanged to the view with a non-null detail.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, null, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail, mControl, btn, isCurrentRow, rowDetailData);
                        }
                    }
                });
    }

    @Override
    public void handleAddRowRelevance(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        // Rebuilds rows with generatedEntity, passing 1 and true, into a fresh list. Both the list
        // and the original response go to the view.
        ArrayList<WorksheetRecordListEntity> recordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(recordListEntities, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true);
        mView.handleAddRowRelevanceSuccess(recordListEntities, workSheetRecordHistoryEntity);
    }


    @Override
    public void updateRow(String worksheetId, final String recordId, final ArrayList<WorksheetTemplateControl> tempData, ArrayList<Integer> posList, String viewId, String appId) {
        ArrayList<WorkSheetControlUploadBean> beans = new ArrayList<>();
        Gson gson = new Gson();
        for (Integer integer : posList) {
            for (int i = 0; i < tempData.size(); i++) {
                // The Integer is unboxed for the comparison, so a null entry in posList throws
                // here.
                if (integer == i) {
                    WorksheetTemplateControl worksheetTemplateControl = tempData.get(i);
                    WorkSheetControlUploadBean workSheetControlUploadBean = new WorkSheetControlUploadBean();
                    workSheetControlUploadBean.controlid = worksheetTemplateControl.mControlId;
                    workSheetControlUploadBean.controlname = worksheetTemplateControl.mControlName;
                    workSheetControlUploadBean.type = worksheetTemplateControl.mType;
                    workSheetControlUploadBean.value = worksheetTemplateControl.value;
                    beans.add(workSheetControlUploadBean);
                }
            }
            // Serialized before clear, so each request holds only the control collected in this
            // pass of the outer loop.
            String controls = gson.toJson(beans);
            beans.clear();
            // The current socket id goes with each update, followed by five empty strings. Each
            // request gets its own subscription and dialog.
            mWorkSheetViewData.updateWorksheetWorkFlowRow(worksheetId, recordId, controls, util().socketManager().getSocketId(), viewId, appId, "", "", "", "", "")
                    .compose(RxUtil.commonWithDialog(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network failures are reported to CrashReport and not shown to the
                            // user.
                            CrashReport.postCatchedException(e);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                JSONObject jsonObject = JSONObject.parseObject(responseBody.string());
                                // fastjson's getBoolean returns a Boolean. If "success" is
                                // missing, unboxing it throws, and the outer catch only prints the
                                // trace.
                                boolean success = jsonObject.getBoolean("success");
                                Object data = jsonObject.get("data");
                                int errorCode = jsonObject.getIntValue("error_code");
                                String error_msg = jsonObject.getString("error_msg");
                                if (success) {
                                    //保存成功
                                    ArrayList<WorksheetTemplateControl> clone = new ArrayList<>();
                                    for (WorksheetTemplateControl worksheetTemplateControl : tempData) {
                                        clone.add(worksheetTemplateControl.clone());
                                    }
                                    MDEventBus.getBus().post(new EventUpdateRow(recordId, clone));
                                    L.d("更新记录成功");
                                } else {
                                    // A failure with error code 100005 does not show error_msg.
                                    // Only its data array is parsed. Any other failure code shows
                                    // error_msg to the user.
                                    if (errorCode == 100005) {
                                        //说明有校验证
                                        if (data != null && data instanceof List) {
                                            try {
                                                List<String> rightrowids = JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        mView.showMsg(error_msg);
                                    }
                                }
                            } catch (Exception e) {
                                // Parse and read failures of the body are only printed, with no
                                // view feedback.
                                e.printStackTrace();
                            }
                        }
                    });
        }


    }

    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String worksheetId, final WorksheetTemplateControl mControl,
                                                        final WorkSheetRowBtn btn, final WorkSheetRelevanceRowData rowId) {
        // Fetches the row rowId.sid with type 1, an empty title, the control's appId and no view
        // id. Errors are swallowed, and only a non-null row is rendered.
        mWorkSheetViewData.getRowById(worksheetId, rowId.sid, 1, "", mControl.appId, null)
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
                            mView.renderMultipleRelevanceWorkSheetDetail(rowDetailData, mControl, btn, rowId);
                        }
                    }
                });


    }

    @Override
    public void handleRecord(WorkSheetRecordHistoryEntity r) {
        // Same rebuild as handleAddRowRelevance, passing 1 and true into a fresh list, but it
        // reports to handleRecordSuccess.
        ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(entities, r, 1, getString(R.string.unnamed), true);
        mView.handleRecordSuccess(entities, r);
    }

    @Override
    public void updateRelRelRow(String updateRelevanceRelevanceWorsheetId, String updateRelevanceRelevanceRowId,
                                WorksheetTemplateControl selectControl, String viewId, String appId) {
        ArrayList<WorkSheetControlUploadBean> beans = new ArrayList<>();
        Gson gson = new Gson();
        WorkSheetControlUploadBean workSheetControlUploadBean = new WorkSheetControlUploadBean();
        workSheetControlUploadBean.controlid = selectControl.mControlId;
        workSheetControlUploadBean.controlname = selectControl.mControlName;
        workSheetControlUploadBean.type = selectControl.mType;
        workSheetControlUploadBean.value = selectControl.value;
        beans.add(workSheetControlUploadBean);
        String controls = gson.toJson(beans);
        // Clearing the list after serializing has no effect on the request, since controls already
        // holds the JSON string.
        beans.clear();
        mWorkSheetViewData.updateWorksheetWorkFlowRow(updateRelevanceRelevanceWorsheetId, updateRelevanceRelevanceRowId, controls, util().socketManager().getSocketId(), viewId, appId, "", "", "", "", "")
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(responseBody.string());
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int errorCode = jsonObject.getIntValue("error_code");
                            String error_msg = jsonObject.getString("error_msg");
                            if (success) {
                                //保存成功
                                L.d("新增关联记录的关联记录");
                            } else {
                                // As in updateRow, code 100005 suppresses error_msg, and other
                                // failure codes show it.
                                if (errorCode == 100005) {
                                    //说明有校验证
                                    if (data != null && data instanceof List) {
                                        try {
                                            List<String> rightrowids = JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    mView.showMsg(error_msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void updateRowRelationRows(String tWorksheetId, String tRowId, String tControlId, boolean isAdd, final String updateRelevanceRelevanceRowId, String viewId, String appId) {
        // Adds or removes, according to isAdd, the relation between tRowId's control tControlId
        // and the given row. The last two arguments are null. Only the delayed dialog transformer
        // reacts, and the view receives no callback for success, failure or error.
        mWorkSheetViewData.updateRowRelationRows(tWorksheetId, tRowId, tControlId, isAdd, updateRelevanceRelevanceRowId, viewId, appId, null, null)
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
                    public void onNext(Boolean o) {
                        if (o) {
                        } else {

                        }
                    }
                });
    }


    @Override
    public void getRelevanceRowById(final WorksheetTemplateControl mControl, final WorkSheetRelevanceRowData rowId,
                                    int worksheetType, final WorkSheetRowBtn btn, final WorksheetTemplateControl mTempControl) {
        // The worksheet to query is taken from mControl.mDataSource and the row from rowId.sid,
        // using the control's app and view ids. The result is rendered against mTempControl, not
        // mControl.
        mWorkSheetViewData.getRowById(mControl.mDataSource, rowId.sid, worksheetType, getString(R.string.title), mControl.appId, mControl.viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The only error handler here that hides the loading dialog explicitly.
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderRelevanceRow(workSheetDetail, mTempControl, btn, rowId);
                        }
                    }
                });
    }


    @Override
    public void getRelevanceRowAndEdit(final WorksheetTemplateControl mControl, final WorkSheetRelevanceRowData rowId,
                                       final WorkSheetRowBtn btn, int worksheetType) {
        // Same lookup as getRelevanceRowById but with an empty title. It renders against mControl
        // for editing, and errors are swallowed.
        mWorkSheetViewData.getRowById(mControl.mDataSource, rowId.sid, worksheetType, "", mControl.appId, mControl.viewId)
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
                    public void onNext(RowDetailData workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderRelevanceRowAndEdit(workSheetDetail, mControl, rowId, btn);
                        }
                    }
                });
    }

    @Override
    public void getClickRowDetailAndHandleButton(String worksheetId, final WorksheetRecordListEntity clickDataEntity,
                                                 String appId, String viewId, final WorkSheetRowBtn btn) {
        // The row id comes from the clicked entity, with type 1 and an empty title.
        mWorkSheetViewData.getRowById(worksheetId, clickDataEntity.getRowId(), 1, "", appId, viewId)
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
                    public void onNext(RowDetailData workSheetDetail) {
                        // The button action runs only when a row came back with resultCode 1. Any
                        // other code, or an error, does nothing.
                        if (workSheetDetail != null && workSheetDetail.resultCode == 1) {
                            mView.handleRowButtonClick(clickDataEntity, workSheetDetail, btn);
                        }
                    }
                });
    }

    @Override
    public void getViewPermission(String appId, String worksheetId, String viewId) {
        // A null permission result is ignored. Otherwise the view receives it for batch
        // operations.
        mWorkSheetViewData.getWorkSheetViewPermission(appId, worksheetId, viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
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
     * Loads children for several rows at once. It joins their row ids into one comma-separated
     * string, which is sent where the kanban overload sends a single parent id, and always asks
     * for page 1 of 20 rows.
     */
    @Override
    public void getWorkSheetRecordHistory(
            final String worksheetId,
            String keywordsSearch,
            int listType,
            final int previewType,
            String extras,
            String controls,
            boolean loadIsReadState,
            final boolean isLoadMore,
            int getType,
            final String appId,
            final String viewId,
            final ArrayList<WorkSheetControlPermission> mControlPermissions,
            final WorkSheetView workSheetView,
            final WorksheetTemplateEntity template,
            final String groupSourceControlId,
            final int layer,
            final ArrayList<WorksheetRecordListEntity> loadEntities,
            String controlId,
            String sourceEntityName) {

        StringBuilder sb = new StringBuilder();
        // loadEntities must not be null, or this loop throws. An empty list yields an empty id
        // string.
        for (WorksheetRecordListEntity worksheetRecordListEntity : loadEntities) {
            sb.append(worksheetRecordListEntity.mRowId).append(",");
        }
        String toStr = sb.toString();
        // Drops the trailing comma. For example, ids a, b and c build "a,b,c," and become "a,b,c".
        // toStr and sb have the same length at this point, so either length works.
        if (toStr.length() > 0) {
            toStr = toStr.substring(0, sb.length() - 1);
        } else {
            toStr = "";
        }

        mWorkSheetViewData.getGradeWorkSheetRecordHistoryByKanban(
                worksheetId,
                keywordsSearch,
                listType,
                extras,
                controls,
                getString(R.string.title),
                previewType,
                1,
                20, loadIsReadState,
                getType,
                getString(R.string.unnamed),
                appId,
                viewId,
                mControlPermissions,
                workSheetView,
                1, toStr,
                controlId,
                sourceEntityName,
                true)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // Generates rows with no single parent but with loadEntities as the
                        // parents list, using the response's own templates.
                        generateEntityMoreRecordTemplate(workSheetRecordHistoryEntity, workSheetRecordHistoryEntity.mTemplates, previewType,
                                mControlPermissions, workSheetView, groupSourceControlId, null, loadEntities, worksheetId);
                        // Uses the two-argument loadEntityMoreData, so the view receives the rows
                        // with the list of requesting entities instead of a kanban parent and root
                        // id.
                        mView.loadEntityMoreData(workSheetRecordHistoryEntity.mRecordListEntities, loadEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setMoreItemVisible(2, false);
                        mView.showError(e);
                    }
                });
    }


}
