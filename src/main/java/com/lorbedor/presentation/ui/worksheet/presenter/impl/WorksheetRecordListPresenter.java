/*
 * Presents a worksheet's record list. It pages records from WorksheetViewData, turns the raw row
 * strings into list entities against the worksheet template, and hands them to the
 * IWorksheetRecordListView held in mView. A fresh load resets the shared pageIndex to 1. A
 * load-more call increments it and steps it back when the request fails, so more pages should only
 * be requested after a first page has loaded. Other calls fetch worksheet details, filters and
 * related rows; leave or delete the worksheet after counting the rows the user owns; rebuild or
 * add single rows; start workflow processes with a JSON body; and save custom filters. Each
 * request runs as an Rx chain and reports back through view callbacks.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetFilterItemData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetMember;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Generic over the view type so a narrower IWorksheetRecordListView can be bound. mView and
 * helpers such as bindToDestroyEvent, getString and util come from BasePresenter.
 */
public class WorksheetRecordListPresenter<T extends IWorksheetRecordListView> extends BasePresenter<T> implements IWorksheetRecordListPresenter {
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Page number of the last requested record page, counting from 1. getWorkSheetRecordHistory
     * resets it, and getMoreData advances it before each request and steps it back on failure.
     */
    private int pageIndex = 1;
    private WorkflowViewData mWorkFlowViewData;

    /**
     * Both data sources are supplied by injection and kept for the presenter's lifetime; the
     * workflow one is used only by startProcess.
     */
    @Inject
    public WorksheetRecordListPresenter(WorksheetViewData workSheetViewData, WorkflowViewData workflowViewData) {
        mWorkSheetViewData = workSheetViewData;
        mWorkFlowViewData = workflowViewData;
    }

    /**
     * Entry point for the list. With isLoadMore it delegates to getMoreData and returns. Otherwise
     * it requests page 1 of 20 rows behind a loading view and renders either the rows, an empty
     * state or an error.
     */
    @Override
    public void getWorkSheetRecordHistory(final String worksheetId, String keyWords, int searchType, final int status, String sortControls,
                                          String filterControls, boolean isUnread, final boolean isLoadMore, int getType, String appId,
                                          String viewId, final WorkSheetView workSheetView, final WorksheetTemplateEntity templateEntity,
                                          String relationWorkSheetId) {
        if (isLoadMore) {
            getMoreData(worksheetId, keyWords, searchType, status, sortControls, filterControls, isUnread, getType, appId, viewId, workSheetView, templateEntity, relationWorkSheetId);
            return;
        }
        // A fresh load always restarts paging, so the next load-more asks for page 2.
        pageIndex = 1;
        // 20 is the page size. The same value decides below whether more pages may exist, and
        // getMoreData repeats both uses, so all four must change together.
        mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title),
                status, pageIndex, 20, isUnread, getType, getString(R.string.unnamed), appId, viewId, null, workSheetView, relationWorkSheetId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity entity) {
                        // The view's type picks how raw rows become entities. A null view, or type
                        // 0, 3 or 4, goes straight through generatedEntity. Type 2 uses
                        // generatedGradeViewEntity with an empty group source control id. Any
                        // other type first flattens its grouped data.
                        if (workSheetView == null || workSheetView.viewType == 0 || workSheetView.viewType == 3 || workSheetView.viewType == 4) {
                            generateRecordTemplate(entity, templateEntity, status, null, workSheetView);
                        } else if (workSheetView.viewType == 2) {
                            generateRecordTemplate(entity, templateEntity, status, null, workSheetView, "",worksheetId);
                        } else {
                            // Each entry of mDatas holds a group; collect the rows of all groups
                            ArrayList<String> allData = new ArrayList<>();
                            JsonParser jsonParser = new JsonParser();
                            Gson gson = new Gson();
                            // Each string is parsed to a JsonObject and mapped to a
                            // WorksheetRecordListEntity whose rows list holds that group's row
                            // strings. Rows are appended in group order, so two groups of 3 and 5
                            // rows give an 8-entry array.
                            for (String data : entity.mDatas) {
                                JsonObject jsonObject = jsonParser.parse(data).getAsJsonObject();
                                WorksheetRecordListEntity worksheetEvent = gson.fromJson(jsonObject, WorksheetRecordListEntity.class);
                                allData.addAll(worksheetEvent.rows);
                            }
                            //拼装allDatas的json字符串，赋值给mDatas
                            try {
                                // Replacing mDatas lets generateRecordTemplate treat the flattened
                                // rows as an ungrouped list.
                                entity.mDatas = allData.toArray(new String[allData.size()]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            generateRecordTemplate(entity, templateEntity, status, null, workSheetView);
                        }
                        // The result code is checked only after the entities were built. Any code
                        // other than 1 sends the view to its error screen, with the worksheet name
                        // when a detail came back, and nothing is rendered.
                        if (entity.resultCode != 1) {
                            if (entity.mWorkSheetDetail != null) {
                                mView.intoErrorActivity(entity.resultCode, entity.mWorkSheetDetail.mEntityname);
                            } else {
                                mView.intoErrorActivity(entity.resultCode, null);
                            }
                            return;
                        }
                        // A missing or empty entity list hides the item and shows the empty state
                        // through showError(null).
                        if (entity.mRecordListEntities == null || entity.mRecordListEntities.isEmpty()) {
                            mView.setMoreItemVisible(2, false);
                            mView.showError(null);
                        } else {
                            mView.setMoreItemVisible(2, true);
                            // A full page of 20 entities tells the view that more may follow,
                            // while 13 would mark the last page. isLoadMore is false on this path,
                            // so the final argument is always true.
                            mView.loadData(entity.mRecordListEntities, entity.mCount, entity.mRecordListEntities.size() == 20, !isLoadMore);
                        }
                    }

                    // Failure on the first page hides the item and shows the error in place of
                    // data; pageIndex stays at 1.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setMoreItemVisible(2, false);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Attaches the template to the response, then fills a new list through generatedEntity. The
     * list is stored back as mRecordListEntities, which the callers read after this returns;
     * status and permissions pass through unchanged.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity entity, WorksheetTemplateEntity templateEntity, int status, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView) {
        entity.mTemplates = templateEntity;
        ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(entities, entity, status, getString(R.string.unnamed), false, mControlPermissions, workSheetView, false);
        entity.mRecordListEntities = entities;
    }

    /**
     * Same contract as the other overload, but built through generatedGradeViewEntity, which also
     * takes a group source control id and the worksheet id. The first-page caller passes an empty
     * control id.
     */
    public void generateRecordTemplate(WorkSheetRecordHistoryEntity entity, WorksheetTemplateEntity templateEntity, int status, ArrayList<WorkSheetControlPermission> mControlPermissions,
                                       WorkSheetView workSheetView, String groupSourceControlId, String workSheetId) {
        entity.mTemplates = templateEntity;
        ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(entities, entity, status, getString(R.string.unnamed),
                false, mControlPermissions, workSheetView, groupSourceControlId, null,true,null,workSheetId);
        entity.mRecordListEntities = entities;
    }

    /**
     * Loads the worksheet detail. On success the view gets its name, template and detail, in that
     * order; on failure setWorksheetInfo(null) is its only signal.
     */
    @Override
    public void getWorksheetInfo(String worksheetId) {
        mWorkSheetViewData.getOldWorkSheetDetailInfo(worksheetId, true, getString(R.string.title))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.updateEntityName(workSheetDetail.mEntityname);
                        mView.setTemplate(workSheetDetail.template);
                        mView.setWorksheetInfo(workSheetDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setWorksheetInfo(null);
                    }
                });
    }

    /**
     * Deletes the worksheet behind a cancellable loading dialog. RxUtil.error reports failures, so
     * only success is handled here.
     */
    @Override
    public void deleteWorksheet(String worksheetId) {
        mWorkSheetViewData.deleteWorksheet(worksheetId, null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showDeleteWorksheetSuccess();
                    }
                });
    }

    /**
     * Counts the rows the current user owns before leaving. Any owned rows open the transfer
     * dialog with the count and name. With none, permission type 1 deletes the worksheet and any
     * other type exits it.
     */
    @Override
    public void getOwnCount(String worksheetId, int permissionType, ArrayList<WorksheetMember> worksheetMembers, final String entityname) {
        // The user is read synchronously through getCurUser() here, whereas getOwnRowCount obtains
        // it from the user data source's observable.
        mWorkSheetViewData.getOwnRowCount(worksheetId, getCurUser().contactId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer > 0) {
                            mView.showTransferDialog(integer, entityname);
                        } else {
                            if (permissionType == 1) {
                                deleteWorksheet(worksheetId);
                            } else {
                                exitWorksheet(worksheetId, worksheetMembers);
                            }
                        }
                    }
                });
    }

    /**
     * Variant without a permission type. Owned rows open the transfer dialog with an empty name;
     * otherwise it always exits the worksheet rather than deleting it.
     */
    @Override
    public void getOwnRowCount(String worksheetId, ArrayList<WorksheetMember> worksheetMembers) {
        util().userDataSource().getCurUser().flatMap(new Func1<CurUser, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(CurUser curUser) {
                return mWorkSheetViewData.getOwnRowCount(worksheetId, curUser.contactId);
            }
        })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer > 0) {
                            mView.showTransferDialog(integer, "");
                        } else {
                            exitWorksheet(worksheetId, worksheetMembers);
                        }
                    }
                });
    }

    /**
     * Resolves the current user's role before removing it. The first member whose accountId equals
     * the user's contactId supplies roleId; with no match, an empty roleId is sent.
     */
    @Override
    public void exitWorksheet(String worksheetId, ArrayList<WorksheetMember> worksheetMembers) {
        util().userDataSource().getCurUser().flatMap(new Func1<CurUser, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(CurUser curUser) {
                String roleId = "";
                for (WorksheetMember worksheetMember : worksheetMembers) {
                    if (TextUtils.equals(curUser.contactId, worksheetMember.accountId)) {
                        roleId = worksheetMember.roleId;
                        break;
                    }
                }
                return mWorkSheetViewData.removeUserRoleFromEntity(worksheetId, roleId, curUser.contactId);
            }
        })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showDeleteWorksheetSuccess();
                    }
                });
    }

    /**
     * Rebuilds one list row from an edited entity and replaces the row at index in the view.
     */
    @Override
    public void updateRow(final int index, final WorksheetRecordListEntity entity, final ArrayList<WorksheetTemplateControl> controlArrayList) {
        Observable.just(controlArrayList)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .map(new Func1<ArrayList<WorksheetTemplateControl>, ArrayList<WorksheetTemplateControl>>() {
                    @Override
                    public ArrayList<WorksheetTemplateControl> call(ArrayList<WorksheetTemplateControl> worksheetTemplateControls) {
                        // Controls of type 101, 102 and 103 are dropped before getRow; the
                        // iterator's remove is what allows deleting while looping. Observable.just
                        // emits the caller's list itself, so the caller's list loses them too. A
                        // null list passes through to getRow unchanged.
                        if (worksheetTemplateControls != null) {
                            Iterator<WorksheetTemplateControl> it = worksheetTemplateControls.iterator();
                            while (it.hasNext()) {
                                WorksheetTemplateControl worksheetTemplateControl = it.next();
                                if (worksheetTemplateControl.mType == 101 || worksheetTemplateControl.mType == 102 || worksheetTemplateControl.mType == 103) {
                                    it.remove();
                                }
                            }
                        }
                        return worksheetTemplateControls;
                    }
                })
                .map(new Func1<ArrayList<WorksheetTemplateControl>, WorksheetRecordListEntity>() {
                    @Override
                    public WorksheetRecordListEntity call(ArrayList<WorksheetTemplateControl> worksheetTemplateControls) {
                        // getRow rebuilds the row from the remaining controls, using the unnamed
                        // placeholder string.
                        return mWorkSheetViewData.getRow(entity, worksheetTemplateControls, getString(R.string.unnamed));
                    }
                })
                .subscribe(new SimpleSubscriber<WorksheetRecordListEntity>() {
                    @Override
                    public void onNext(WorksheetRecordListEntity worksheetRecordListEntity) {
                        mView.updateRow(index, worksheetRecordListEntity);
                    }
                });
    }

    /**
     * Convenience overload that never asks the view to refresh its filter list.
     */
    @Override
    public void getWorkSheetFilters(String worksheetId, boolean isHandGet) {
        getWorkSheetFilters(worksheetId, isHandGet, false);
    }

    @Override
    public void getWorkSheetFilters(String worksheetId, boolean isHandGet, boolean refreshList) {
        // isHandGet picks the dialog-showing transformer and, after rendering, opens the filter
        // dialog; refreshList then asks the view to reload its filter list. A null result skips
        // rendering, but both follow-up calls still run.
        mWorkSheetViewData.getWorkSheetFilters(worksheetId)
                .compose(isHandGet ? RxUtil.commonWithDialog(mView) : RxUtil.common(mView))
                .compose(this.<ArrayList<WorkSheetFilterList>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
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

    /**
     * Requests the next page with the same arguments as the first load, without a loading view,
     * and passes it to the view.
     */
    private void getMoreData(final String worksheetId, final String keyWords, final int searchType,
                             final int status, final String sortControls, final String filterControls,
                             final boolean isUnread, final int getType, final String appId, final String viewId, final WorkSheetView workSheetView, final WorksheetTemplateEntity templateEntity,
                             final String relationWorkSheetId) {
        // Advanced before the request so the call asks for the next page. For example, after pages
        // 1 and 2 it becomes 3, and onError below restores 2, so a retry asks for 3 again.
        pageIndex++;
        mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title),
                status, pageIndex, 20, isUnread, getType, getString(R.string.unnamed), appId, viewId, null, workSheetView, relationWorkSheetId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity entity) {
                        // Only view types 1 and 5 are flattened here. Every other type, type 2
                        // included, goes through generatedEntity directly, unlike the first-page
                        // branch.
                        if (workSheetView != null && (workSheetView.viewType == 1 || workSheetView.viewType == 5)) {
                            // A board's or Gantt's page holds its stages: their rows are the records, as on page 1.
                            ArrayList<String> allData = new ArrayList<>();
                            for (String data : entity.mDatas) {
                                // Gson maps each string to an entity, and its rows are appended in
                                // order; the empty array passed to toArray is resized to fit the
                                // list.
                                allData.addAll(new Gson().fromJson(data, WorksheetRecordListEntity.class).rows);
                            }
                            entity.mDatas = allData.toArray(new String[0]);
                        }
                        generateRecordTemplate(entity, templateEntity, status, null, workSheetView);
                        // An empty page is reported through showLoadMoreError(false). For example,
                        // with exactly 20 records in total the first page reported that more may
                        // follow, and this second request ends here.
                        if (entity.mRecordListEntities == null || entity.mRecordListEntities.isEmpty()) {
                            mView.showLoadMoreError(false);
                        } else {
                            // Same full-page test as the first load. The last argument is false
                            // here, where the first load passes true.
                            mView.loadData(entity.mRecordListEntities, entity.mCount, entity.mRecordListEntities.size() == 20, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the increment so pageIndex still names the last page that loaded.
                        pageIndex--;
                        mView.showLoadMoreError(true);
                    }
                });
    }

    /**
     * Wraps a newly added record into list entities with status 1 and the true flag, then hands
     * the whole list to the view.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(entities, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true);
        mView.renderAddSuccess(entities);
    }

    /**
     * Overload that also applies the view and the control permissions; addIndex goes both to
     * generatedEntity and to the view's renderAddSuccess.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorkSheetView workSheetView,
                          ArrayList<WorkSheetControlPermission> controlPermissions, int addIndex) {
        ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(entities, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed),
                true, controlPermissions, workSheetView, false, addIndex);
        mView.renderAddSuccess(entities, addIndex);
    }

    /**
     * Fetches the related worksheet's detail behind a dialog and forwards it with the control,
     * button, row flag and row data unchanged. A null detail renders nothing.
     */
    @Override
    public void getRelevanceWorkSheetDetailInfo(String workSheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn workSheetRowBtn,final boolean isCurrentRow,final RowDetailData rowDetailData) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                          mView.renderRelevanceWorkSheetDetail(workSheetDetail, currentControl,workSheetRowBtn,isCurrentRow,rowDetailData);
                        }
                    }
                });
    }

    /**
     * Loads the first related row by its sid from the control's data source, app and view, passing
     * an empty title string. Errors are only logged, and a null row renders nothing.
     */
    @Override
    public void getRelevanceRowAndEdit(final WorksheetTemplateControl currentControl, final WorkSheetRelevanceRowData firstRow, final WorkSheetRowBtn workSheetRowBtn, int getType) {
        mWorkSheetViewData.getRowById(currentControl.mDataSource, firstRow.sid, getType, "", currentControl.appId, currentControl.viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderRelevanceRowAndEdit(rowDetailData, currentControl, firstRow,workSheetRowBtn);
                        }
                    }
                });
    }

    /**
     * Works like getRelevanceWorkSheetDetailInfo, but forwards the source value in place of the
     * row flag and row data.
     */
    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String workSheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn workSheetRowBtn, final WorkSheetRelevanceRowData sourcevalue) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderMultipleRelevanceWorkSheetDetail(workSheetDetail, currentControl, workSheetRowBtn,sourcevalue);
                        }
                    }
                });
    }

    /**
     * Loads a related row using the data source and ids of control, but renders it with
     * templateControl, which is passed separately. On error the loading dialog is hidden and
     * nothing is rendered.
     */
    @Override
    public void getRelevanceRowById(final WorksheetTemplateControl control, final WorkSheetRelevanceRowData rowId,
                                    int getType, final WorkSheetRowBtn workSheetRowBtn, final WorksheetTemplateControl templateControl) {
        mWorkSheetViewData.getRowById(control.mDataSource, rowId.sid, getType, getString(R.string.title), control.appId, control.viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderRelevanceRow(rowDetailData, templateControl, workSheetRowBtn, rowId);
                        }
                    }
                });
    }

    /**
     * Builds the JSON body and starts the workflow. The boolean result and the button go to
     * startProcessResult, and errors are only logged.
     */
    @Override
    public void startProcess(String appId, ArrayList<String> mRowIds, final WorkSheetRowBtn mBtn, boolean piliang, String eventBusId) {
        final RequestBody body = generateStartProcessBody(appId, mRowIds, mBtn, eventBusId);
        mWorkFlowViewData.startProcess(body)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.jaeger.library.L.d("e");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.startProcessResult(aBoolean, mBtn);
                    }
                });
    }

    /**
     * Builds the start-process request. rowIds and btnId are copied only when given, and the push
     * id is derived from the event bus id. Gson then serialises the body into a UTF-8 JSON
     * RequestBody.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> mRowIds, WorkSheetRowBtn mBtn, String eventBusId) {
        StartWorkFlowProcessBody body = new StartWorkFlowProcessBody();
        body.appId = appId;
        if (mRowIds != null) {
            body.rowIds = mRowIds;
        }
        if (mBtn != null) {
            body.btnId = mBtn.btnId;
        }
        body.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(eventBusId);
        Gson gson = new Gson();
        String json = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return requestBody;
    }

    /**
     * Saves a custom filter. Items are normalised by WorkSheetCustomFilterUtil against a copy of
     * the worksheet's controls, serialised with the same Gson instance, and sent with an empty
     * first argument. Errors are swallowed, and only a non-null result reaches
     * createFilterSuccess.
     */
    @Override
    public void createFilter(String name, ArrayList<WorkSheetFilterItem> items,
                             int type, String sourceId, String appId, WorkSheetDetail workSheetDetailInfo) {
        Gson gson = new Gson();
        ArrayList<WorkSheetFilterItem> filterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(items, gson, getTemplateControls(workSheetDetailInfo));
        String itemJson = gson.toJson(filterItems);

        mWorkSheetViewData.saveWorksheetFilter("", name, type, sourceId, itemJson, appId)
                .compose(RxUtil.<WorkSheetFilterList>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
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
     * Returns a shallow copy of the template's control list. Adding or removing entries in the
     * copy does not touch the detail's own list, but the control objects are shared. Any
     * exception, such as a null detail, template or list, yields null.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls(WorkSheetDetail workSheetDetail) {
        try {
            return (ArrayList<WorksheetTemplateControl>) workSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads the filter named by the button's filterId behind a delayed dialog and passes its items
     * to the view; errors are ignored.
     */
    @Override
    public void getFilterByIdAndSearch(ComponentButton.ButtonListBean mButtonBtn) {
        mWorkSheetViewData.getFilterById(mButtonBtn.filterId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<WorkSheetFilterItemData>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterItemData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterItemData workSheetFilterItemData) {
                        mView.renderFilterItems(workSheetFilterItemData);
                    }
                });
    }
}
