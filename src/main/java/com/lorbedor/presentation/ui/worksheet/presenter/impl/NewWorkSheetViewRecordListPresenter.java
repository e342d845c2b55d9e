/*
 * Drives a worksheet view's record list screen: it loads and pages records, turns raw history
 * entities into list rows, sends row edits, deletions and workflow starts, and passes each result
 * to the view. Nearly every method builds an Rx Observable from WorksheetViewData,
 * WorkflowViewData or CompanyViewData, composes a scheduler or loading transformer plus
 * bindToDestroyEvent so the subscription ends with the view, and calls a render method on mView in
 * onNext. Two counters hold state between calls: pageIndex for the main list and mGroupPage for
 * the navigation-group side list. Edits are serialized as JSON arrays of upload beans and sent
 * with the socket id; a successful edit either calls a view callback or posts EventUpdateRow on
 * the event bus.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAndEntities;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetViewAppointItemData;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetViewNavGroup;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Presenter bound to any view implementing INewWorkSheetViewRecordListView; mView is inherited
 * through BasePresenter and is the single sink for every result, so each onNext here assumes the
 * view is still attached, which bindToDestroyEvent keeps true by ending the stream when the view
 * is destroyed.
 */
public class NewWorkSheetViewRecordListPresenter<T extends INewWorkSheetViewRecordListView> extends BasePresenter<T> implements INewWorkSheetViewRecordListPresenter {

    /**
     * Source of app settings; only getAppSetting reads it.
     */
    private final CompanyViewData mCompanyViewData;
    /**
     * Source of workflow calls; only startProcess uses it to post the start-process request.
     */
    private final WorkflowViewData mWorkFlowViewData;
    /**
     * Main data source for list queries, row fetches, row updates, deletions, permissions and
     * button lists, and also the converter that turns raw history entities into list rows.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * One-based number of the last requested page of the main list, whose page size is fixed at
     * 20; reset to 1 by a fresh load, incremented by getMoreData and rolled back when that request
     * fails.
     */
    private int pageIndex;

    /**
     * Only stores the injected data sources; no request is made until the view calls a method.
     */
    public NewWorkSheetViewRecordListPresenter(WorksheetViewData workSheetViewData, WorkflowViewData workFlowViewData, CompanyViewData companyViewData) {
        mWorkSheetViewData = workSheetViewData;
        mWorkFlowViewData = workFlowViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * Entry point for both the first page and the next pages of the main list; isLoadMore picks
     * the path, and onGetCount makes a fresh load deliver only the total count with an empty row
     * list.
     */
    @Override
    public void getWorkSheetRecordHistory(final String mWorksheetId,String keyWords, int searchType, final int updateItemPosition, String sortControls,
                                          String filterControls,boolean isSelectSendMessage, final boolean isLoadMore, int size, final String appId, final String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions
            , final WorkSheetView mWorkSheetView, final WorksheetTemplateEntity template, String fastFilter, String navGroupFilter, final boolean onGetCount,boolean isGroupSearch,String chartId) {
        // Load-more is delegated so the page counter is advanced and the full-screen loading view
        // is not shown while appending.
        if (isLoadMore) {
            getMoreData(mWorksheetId, keyWords, searchType, updateItemPosition, sortControls, filterControls, isSelectSendMessage,  size, appId, viewId,
                    mControlPermissions, mWorkSheetView, template, fastFilter, navGroupFilter, isGroupSearch, chartId);
        } else {
            // A fresh load always restarts at page 1, discarding how far earlier load-more calls
            // had got.
            pageIndex = 1;

            // Requests page pageIndex with 20 rows; the title and unnamed strings are handed down
            // as display defaults, and loadingView(mView) shows the screen's loading state only on
            // this first-page path.
            mWorkSheetViewData.getNewWorkSheetRecordHistoryFasterNavFilter(mWorksheetId,keyWords,searchType,sortControls,filterControls,getString(R.string.title), updateItemPosition, pageIndex, 20,isSelectSendMessage, size
                    ,getString(R.string.unnamed),false,appId,viewId,mWorkSheetView,fastFilter,navGroupFilter,chartId)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                    .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                    .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {

                        @Override
                        public void onNext(WorkSheetRecordHistoryEntity entity) {
                            // Rows are built from the raw entity before the result code is
                            // checked, so the entity's row list is always a fresh non-null list by
                            // the time the branches below read it.
                            generateRecordTemplate(entity, template, updateItemPosition,mControlPermissions,mWorkSheetView);

                            // A result code other than 1 ends a normal load by opening the error
                            // screen; group searches skip this check and fall through to render
                            // whatever came back.
                            if (!isGroupSearch && entity.resultCode != 1) {
                                L.d("worksheetId:" + mWorksheetId + " appId:" + appId + "  viewid:" + viewId);
                                if (entity.mWorkSheetDetail != null) {

                                    // The worksheet's entity name is passed when the detail
                                    // arrived so the error screen can name the sheet; otherwise it
                                    // gets null.
                                    mView.intoErrorActivity(entity.resultCode, entity.mWorkSheetDetail.mEntityname);
                                } else {

                                    mView.intoErrorActivity(entity.resultCode, null);
                                }
                                return;
                            }
                            // Header information is updated before the empty check, so the title
                            // shows even when the list turns out empty.
                            if(entity.mWorkSheetDetail != null){
                                mView.setWorksheetInfo(entity.mWorkSheetDetail);
                                mView.updateEntityName(entity.mWorkSheetDetail.mEntityname);
                            }
                                // An empty page outside group search hides item 2 of the more menu
                                // and uses showError(null) as the empty state instead of an error
                                // from a throwable.
                                if (!isGroupSearch && (entity.mRecordListEntities == null || entity.mRecordListEntities.isEmpty())) {
                                    mView.setMoreItemVisible(2, false);
                                    mView.showError(null);
                                } else {
                                    mView.setMoreItemVisible(2, true);
                                    // With onGetCount the view gets an empty list and hasMore
                                    // false but still the real count; otherwise hasMore is true
                                    // only for a full page, e.g. 20 rows returned means another
                                    // page may exist, 13 means this was the last one.
                                    mView.loadData(onGetCount ? new ArrayList<WorksheetRecordListEntity>() : entity.mRecordListEntities, entity.mCount, !onGetCount && entity.mRecordListEntities.size() == 20, !isLoadMore,isGroupSearch);
                                }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures hide the same menu item and show the throwable so the view
                            // can display a retry state.
                            super.onError(e);
                            mView.setMoreItemVisible(2, false);
                            mView.showError(e);
                        }
                    });
        }
    }

    //统一构建
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity entity, WorksheetTemplateEntity template, int itemPosition,ArrayList<WorkSheetControlPermission> mControlPermissions,WorkSheetView workSheetView) {
        entity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> mRecordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(mRecordListEntities, entity, itemPosition, getString(R.string.unnamed), false,mControlPermissions,workSheetView,false);
        entity.mRecordListEntities = mRecordListEntities;
    }

    /**
     * Requests the next page with the same filters as the first load; callers must have done a
     * fresh load first so pageIndex starts from a valid page.
     */
    private void getMoreData(String mWorksheetId, String keyWords, int searchType, final int updateItemPosition, String sortControls,
                             String filterControls,boolean isSelectSendMessage, int size, String appId, String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions
            , final WorkSheetView mWorkSheetView, final WorksheetTemplateEntity template, String fastFilter, String navGroupFilter, boolean isGroupSearch,String chartId) {
        // Pre-increment before the request so the call asks for the following page; e.g. pageIndex
        // 3 requests page 4.
        ++pageIndex;
        // No loading transformer here, so appending does not block the screen; only the scheduler
        // and destroy binding are applied.
        mWorkSheetViewData.getNewWorkSheetRecordHistoryFasterNavFilter(mWorksheetId,keyWords,searchType,sortControls,filterControls,getString(R.string.title), updateItemPosition, pageIndex, 20,isSelectSendMessage,size
                ,getString(R.string.unnamed),false,appId,viewId,mWorkSheetView,fastFilter,navGroupFilter,chartId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity entity) {

                        generateRecordTemplate(entity, template, updateItemPosition,mControlPermissions,mWorkSheetView);

                            // An empty next page (outside group search) reports
                            // showLoadMoreError(false), while a failed request reports true,
                            // letting the view tell end-of-list from an error.
                            if (!isGroupSearch && (entity.mRecordListEntities == null || entity.mRecordListEntities.isEmpty())) {
                                mView.showLoadMoreError(false);
                            } else {
                                // Reset flag false makes the view append this page instead of
                                // replacing the list; hasMore again follows the 20-row page size.
                                mView.loadData(entity.mRecordListEntities, entity.mCount, entity.mRecordListEntities.size() == 20, false, isGroupSearch);
                            }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls the counter back so a retry requests the same page; e.g. page 4
                        // fails, pageIndex returns to 3 and the next load-more asks for 4 again.
                        --pageIndex;
                        mView.showLoadMoreError(true);
                    }
                });
    }

    /**
     * Converts one locally created record into list rows and asks the view to insert them at
     * itemPosition, without any network call.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> controlPermissions, int itemPosition) {
        //当前页新增一条数据
        ArrayList<WorksheetRecordListEntity> listEntities = new ArrayList<>();
        // Uses the generatedEntity overload that also takes itemPosition, unlike the list-loading
        // paths.
        mWorkSheetViewData.generatedEntity(listEntities, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true,controlPermissions,workSheetView,false,itemPosition);
        mView.renderAddSuccess(listEntities,itemPosition);
    }

    /**
     * Rebuilds a single list row from edited controls and replaces it in the view at index,
     * without reloading the list.
     */
    @Override
    public void updateLocalRow(final int index, final WorksheetRecordListEntity entity, final ArrayList<WorksheetTemplateControl> controlArrayList, final WorkSheetView workSheetView, final ArrayList<WorkSheetControlPermission> controlPermissions) {
        // Observable.just carries the caller's list itself, so the filtering below removes
        // controls from that same list object.
        Observable.just(controlArrayList)
                .compose(RxUtil.<ArrayList<WorksheetTemplateControl>>applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .map(new Func1<ArrayList<WorksheetTemplateControl>, ArrayList<WorksheetTemplateControl>>() {
                    @Override
                    public ArrayList<WorksheetTemplateControl> call(ArrayList<WorksheetTemplateControl> controlArrayList) {
                        // A null control list skips filtering and is passed unchanged to
                        // getRowWrkSheetView.
                        if (controlArrayList != null) {
                            Iterator<WorksheetTemplateControl> iterator = controlArrayList.iterator();
                            while (iterator.hasNext()) {
                                WorksheetTemplateControl control =  iterator.next();
                                // Drops controls of types 101, 102, 103 and 45 and any control
                                // whose canNotShow() is true before the row is rebuilt, so those
                                // controls never reach the list row.
                                if (control.mType == 101 || control.mType == 102 || control.mType == 103 || control.mType == 45 || control.canNotShow()) {
                                    iterator.remove();
                                }
                            }
                        }
                        return controlArrayList;
                    }
                })
                .map(new Func1<ArrayList<WorksheetTemplateControl>, WorksheetRecordListEntity>() {
                    @Override
                    public WorksheetRecordListEntity call(ArrayList<WorksheetTemplateControl> controlArrayList) {
                        // Builds the display row from the original entity plus the filtered
                        // controls, applying the view and field permissions.
                        return mWorkSheetViewData.getRowWrkSheetView(entity, controlArrayList,getString(R.string.unnamed),workSheetView,controlPermissions);
                    }
                })
                .subscribe(new Subscriber<WorksheetRecordListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged, so the row at index keeps its old content.
                        L.d("");
                    }

                    @Override
                    public void onNext(WorksheetRecordListEntity entity) {
                        mView.updateRow(index, entity);
                    }
                });

    }

    /**
     * Loads field permissions for the given worksheet, app and view and passes the list to the
     * view as-is.
     */
    @Override
    public void getViewFieldPermission(String worksheetId, String appId, String viewId) {
        mWorkSheetViewData.getViewFieldPermission(worksheetId,appId,viewId)
                .compose(RxUtil.<ArrayList<WorkSheetControlPermission>>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetControlPermission>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {
                        mView.renderWorksheetFiledPermission(workSheetControlPermissions);
                    }
                });
    }

    /**
     * Loads the buttons available on one row; the clicked View and the row entity are carried
     * through untouched so the view can show the buttons next to that row.
     */
    @Override
    public void getButtonInfo(String appId, String worksheetId, String viewId, String rowId, final View view, final WorksheetRecordListEntity entity) {
        mWorkSheetViewData.getWorkSheetBtns(appId, worksheetId, viewId, rowId)
                .compose(RxUtil.<ArrayList<WorkSheetRowBtn>>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failure produces no view callback, so no buttons are shown.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
                        mView.renderRowBtns(workSheetRowBtns, view,entity);
                    }
                });
    }

    /**
     * Sends a request to start the workflow bound to a button for the given rows, then reports the
     * Boolean outcome together with the button to the view.
     */
    @Override
    public void startProcess(String appId, final ArrayList<String> mRowIds, final WorkSheetRowBtn mBtn, boolean piliang, String eventBusId) {

        // The body carries a push id derived from eventBusId, so the same id must be used wherever
        // the workflow result is matched back to this request.
        RequestBody requestBody = generateStartProcessBody(appId, mRowIds, mBtn,eventBusId);
        mWorkFlowViewData.startProcess(requestBody)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is only logged; the view gets no startProcessResult call.
                        com.jaeger.library.L.d("e");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.startProcessResult(aBoolean,mBtn);
                    }
                });

    }

    /**
     * Builds the JSON body for starting a button workflow; null row ids or a null button leave
     * those body fields at their defaults instead of failing.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> mRowIds, WorkSheetRowBtn mBtn, String eventBusId) {
        StartWorkFlowProcessBody startWorkFlowProcessBody = new StartWorkFlowProcessBody();
        startWorkFlowProcessBody.appId = appId;
        if (mRowIds != null) {
            startWorkFlowProcessBody.rowIds = mRowIds;
        }
        if (mBtn != null) {
            startWorkFlowProcessBody.btnId = mBtn.btnId;
        }
        // WorkSheetBtnWorkFlowUniqueIdUtils derives the push id from eventBusId, tying the later
        // push back to the screen that started it.
        startWorkFlowProcessBody.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(eventBusId);
        // Serialized with Gson and sent as application/json with UTF-8, the media type the okhttp
        // RequestBody is created with.
        String json = new Gson().toJson(startWorkFlowProcessBody);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Loads the detail of a related worksheet behind a dialog; the control, button, current-row
     * flag and row detail are only carried through to the render call.
     */
    @Override
    public void getRelevanceWorkSheetDetailInfo(String worksheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn workSheetRowBtn, final boolean isCurrentRow, final RowDetailData rowDetailData) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, null, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // A null detail gives no callback at all.
                        if (workSheetDetail != null) {
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail, currentControl, workSheetRowBtn, isCurrentRow, rowDetailData);
                        }
                    }
                });
    }

    /**
     * Same conversion as addRecord but without an insert position; the view receives both the
     * built rows and the source entity.
     */
    @Override
    public void handleAddRowRelevance(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView workSheetView) {
        //当前页新增一条数据
        ArrayList<WorksheetRecordListEntity> listEntities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(listEntities, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true,controlPermissions,workSheetView,false);
        mView.handleAddRowRelevanceSuccess(listEntities,workSheetRecordHistoryEntity);
    }

    /**
     * Sends one update request per position in updatePosLists, each containing only the control at
     * that index of controlArrayList; e.g. positions [2, 5] produce two requests, each with a
     * one-element JSON array.
     */
    @Override
    public void updateRow(String dataSource, final String updateRelevanceRelevanceRowId, final ArrayList<WorksheetTemplateControl> controlArrayList, ArrayList<Integer> updatePosLists, String viewId, String appId, final boolean isUpdateCheckBox) {
        ArrayList<WorkSheetControlUploadBean> list = new ArrayList<>();
        Gson gson = new Gson();
        String value;
        // A position with no matching index leaves the list empty, so that request is sent with an
        // empty JSON array.
        for (Integer pos : updatePosLists) {
            for (int i = 0; i < controlArrayList.size(); i++) {
                if(pos == i){
                    WorksheetTemplateControl mWorksheetTemplateControl = controlArrayList.get(i);
                    WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
                    bean.controlid = mWorksheetTemplateControl.mControlId;
                    bean.controlname = mWorksheetTemplateControl.mControlName;
                    bean.type = mWorksheetTemplateControl.mType;
                    bean.value = mWorksheetTemplateControl.value;
                    list.add(bean);
                }
            }
            value = gson.toJson(list);
            // The bean list is cleared after serializing so the next position's request does not
            // also carry this bean.
            list.clear();
            // Passes the socket id from the socket manager along with the serialized value.
            mWorkSheetViewData.updateWorksheetWorkFlowRow(dataSource, updateRelevanceRelevanceRowId,value, util().socketManager().getSocketId(),viewId,appId,"","","","","")
                    .compose(isUpdateCheckBox?RxUtil.<ResponseBody>applyAsySchedulers():RxUtil.<ResponseBody>commonWithDialog(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Checkbox callers are told the update failed so the view can restore
                            // the previous state.
                            if(isUpdateCheckBox){
                                mView.updateCheckBoxSuccess(false, controlArrayList);
                            }
                            // Transport errors are reported to Bugly as caught exceptions instead
                            // of being shown to the user.
                            CrashReport.postCatchedException(e);
                        }

                        @Override
                        public void onNext(ResponseBody body) {
                                try {
                                    // The body is parsed with fastjson and its success, data,
                                    // error_code and error_msg fields are read; any exception
                                    // while reading or handling them lands in the outer catch and
                                    // is only printed.
                                    JSONObject jb = JSONObject.parseObject(body.string());
                                    boolean isSuccess = jb.getBoolean("success");
                                    Object data = jb.get("data");
                                    Integer error_code = jb.getIntValue("error_code");
                                    String error_msg = jb.getString("error_msg");
                                    if (isSuccess) {
                                        // Each control is copied with clone() before posting, so
                                        // event subscribers get their own control objects,
                                        // separate from controlArrayList.
                                        ArrayList<WorksheetTemplateControl> controlArrayListClone = new ArrayList<WorksheetTemplateControl>();
                                        for (WorksheetTemplateControl control : controlArrayList) {
                                            controlArrayListClone.add(control.clone());
                                        }
                                        // Checkbox updates are reported straight to the view with
                                        // the original list; all others are broadcast as
                                        // EventUpdateRow keyed by the updated row id so any screen
                                        // showing that row can refresh.
                                        if(isUpdateCheckBox){
                                            mView.updateCheckBoxSuccess(true, controlArrayList);
                                        }else{
                                            MDEventBus.getBus().post(new EventUpdateRow(updateRelevanceRelevanceRowId,controlArrayListClone));
                                        }
                                        L.d("更新记录成功");
                                    } else {
                                        if(isUpdateCheckBox){
                                            mView.updateCheckBoxSuccess(false, controlArrayList);
                                        }
                                        // Error code 100005 is handled without a message; every
                                        // other failure code shows the server's error_msg.
                                        if (error_code == 100005) {
                                            if (data != null && data instanceof List) {
                                                try {
                                                    String jsonString = ((JSONArray) data).toJSONString();
                                                    List<String> string = JSONObject.parseArray(jsonString, String.class);
                                                    ArrayList<String> errorIds = (ArrayList<String>) string;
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
    }

    /**
     * Fetches one related row by the source value's sid (get type 1, app id from the control, no
     * view id) and hands it to the view with the control, button and source value.
     */
    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String worksheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn workSheetRowBtn, final WorkSheetRelevanceRowData sourcevalue) {
        mWorkSheetViewData.getRowById(worksheetId,sourcevalue.sid,1,"",currentControl.appId,null)
                .compose(RxUtil.<RowDetailData>common(mView))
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
                        // A null row gives no callback, and errors are not reported either.
                        if (rowDetailData != null) {
                            mView.renderMultipleRelevanceWorkSheetDetail(rowDetailData, currentControl, workSheetRowBtn, sourcevalue);
                        }
                    }
                });
    }

    /**
     * Uses the shortest generatedEntity overload, which takes no permissions or view, to build
     * rows for a record handed in by the caller.
     */
    @Override
    public void handleRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        ArrayList<WorksheetRecordListEntity> listEntities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(listEntities, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true);
        mView.handleRecordSuccess(listEntities,workSheetRecordHistoryEntity);
    }

    /**
     * Single-control form of updateRow: builds one upload bean from control and sends it with a
     * blocking dialog.
     */
    @Override
    public void updateRelRelRow(String dataSource, final String updateRelevanceRelevanceRowId, final WorksheetTemplateControl control, String viewId, String appId) {
        ArrayList<WorkSheetControlUploadBean> list = new ArrayList<>();
        Gson gson = new Gson();
        String value;
            WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
            bean.controlid = control.mControlId;
            bean.controlname = control.mControlName;
            bean.type = control.mType;
            bean.value = control.value;
            list.add(bean);
        // The value is always a one-element JSON array, the same shape updateRow sends per
        // position.
        value = gson.toJson(list);
        list.clear();
        mWorkSheetViewData.updateWorksheetWorkFlowRow(dataSource, updateRelevanceRelevanceRowId,value, util().socketManager().getSocketId(),viewId,appId,"","","","","")
                .compose(RxUtil.<ResponseBody>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to Bugly only; the view is not told.
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            JSONObject jb = JSONObject.parseObject(body.string());
                            boolean isSuccess = jb.getBoolean("success");
                            Object data = jb.get("data");
                            Integer error_code = jb.getIntValue("error_code");
                            String error_msg = jb.getString("error_msg");
                            if (isSuccess) {
                                L.d("新增关联记录的关联记录");
                                // Success triggers updateRelRelRowSuccess so the view can reload
                                // the related records.
                                mView.updateRelRelRowSuccess();
                            } else {
                                // As in updateRow, code 100005 shows nothing and other codes show
                                // error_msg.
                                if (error_code == 100005) {
                                    if (data != null && data instanceof List) {
                                        try {
                                            String jsonString =  ((JSONArray) data).toJSONString();
                                            List<String> string = JSONObject.parseArray(jsonString,String.class);
                                            ArrayList<String> errorIds = (ArrayList<String>) string;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }else {
                                    mView.showMsg(error_msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


    }

    /**
     * Adds or removes a row in a relation control; commonWithDialogDelay applies the dialog
     * transformer to the request.
     */
    @Override
    public void updateRowRelationRows(String dataSource, String updateRelevanceRelevanceRowId, String controlId, final boolean isAdd, String rowId, String viewId, String appId) {
        mWorkSheetViewData.updateRowRelationRows(dataSource, updateRelevanceRelevanceRowId, controlId,isAdd,rowId,viewId,appId,null,null)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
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
                        // The view is notified only when an add succeeds; removals and false
                        // results give no callback.
                        if(aBoolean && isAdd){
                            mView.updateRelRelRowSuccess();
                        }
                    }
                });
    }

    /**
     * Fetches the related row referenced by rowId from the control's data source and view; the
     * title string is passed as the display default.
     */
    @Override
    public void getRelevanceRowById(final WorksheetTemplateControl control, final WorkSheetRelevanceRowData rowId, int getType, final WorkSheetRowBtn workSheetRowBtn, final WorksheetTemplateControl templateControl) {
        mWorkSheetViewData.getRowById(control.mDataSource, rowId.sid, getType, getString(R.string.title),control.appId,control.viewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading dialog is hidden explicitly, since no render call
                        // follows.
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            // The render call receives templateControl, not the control used for
                            // the request, so the two may differ.
                            mView.renderRelevanceRow(rowDetailData, templateControl, workSheetRowBtn, rowId);
                        }
                    }
                });
    }

    /**
     * Fetches the first related row for editing with an empty title default; the control, row
     * reference and button are carried through to the view.
     */
    @Override
    public void getRelevanceRowAndEdit(final WorksheetTemplateControl currentControl, final WorkSheetRelevanceRowData firstRow, final WorkSheetRowBtn workSheetRowBtn, int getType) {
        mWorkSheetViewData.getRowById(currentControl.mDataSource, firstRow.sid, getType, "",currentControl.appId,currentControl.viewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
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
                            mView.renderRelevanceRowAndEdit(rowDetailData, currentControl, firstRow, workSheetRowBtn);
                        }
                    }
                });

    }

    /**
     * Sends the same relation request as updateRowRelationRows; only the success callback differs,
     * updateCurrentRelRowSuccess.
     */
    @Override
    public void updateCurrentRelationRows(String dataSource, String updateRelevanceRelevanceRowId, String controlId, final boolean isAdd, String rowId, String viewId, String appId) {
        mWorkSheetViewData.updateRowRelationRows(dataSource, updateRelevanceRelevanceRowId, controlId,isAdd,rowId,viewId,appId,null,null)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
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
                        if(aBoolean && isAdd){
                            mView.updateCurrentRelRowSuccess();
                        }
                    }
                });
    }

    /**
     * Deletes the given rows and reports full, partial or no success based on the count the server
     * returns.
     */
    @Override
    public void deleteWorksheetRows(String worksheetId, final ArrayList<WorksheetRecordListEntity> entities,final String entityname, String viewId, String appId) {

        List<String> rowids = new ArrayList();
        for (WorksheetRecordListEntity  entity: entities){
            rowids.add(entity.mRowId);
        }
        // An empty selection shows the no-permission message for deleting and sends nothing.
        if (rowids.isEmpty()) {
            mView.showMsg( getString(R.string.no_permission_to_execute_record,getString(R.string.delete), entityname));
            return;
        }
        String s = new Gson().toJson(rowids);
        rowids.clear();
        // Joins ids by stripping brackets and quotes from the Gson array; e.g. ["a1","b2"] becomes
        // a1,b2.
        String rowsId = s.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"","");
        mWorkSheetViewData.deleteWorksheetRows(worksheetId, rowsId, util().socketManager().getSocketId(), viewId, appId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Integer>applyAsySchedulers())
                .compose(RxUtil.<Integer>loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer successCount) {
                        // The count is compared with the number of selected rows; e.g. 5 selected
                        // and 3 deleted gives the partial-permission message, yet
                        // deleteRowsSuccess still runs so the list is refreshed.
                        if(successCount == 0){
                            mView.showMsg( getString(R.string.no_permission_to_execute_record,getString(R.string.delete), entityname));
                        }else if(successCount == entities.size()){
                            mView.showMsg( getString(R.string.delete_success));
                            mView.deleteRowsSuccess();
                        }else{
                            mView.showMsg(getString(R.string.execute_operation_with_permission,getString(R.string.delete), entityname,getString(R.string.delete)));
                            mView.deleteRowsSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors are turned into user text by MessageFactory with an empty
                        // fallback.
                        String error = MessageFactory.error(util().res(), e, "");
                        mView.showMsg(error);
                    }
                });
    }

    /**
     * Same button request as getButtonInfo, but the result goes to the view-level toolbar render
     * instead of a per-row menu.
     */
    @Override
    public void getWorkSheetViewButtonInfo(String appId, String worksheetId, String viewId, String rowId) {
        mWorkSheetViewData.getWorkSheetBtns(appId, worksheetId, viewId, rowId)
                .compose(RxUtil.<ArrayList<WorkSheetRowBtn>>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
                        mView.renderWorkSheetViewBtns(workSheetRowBtns);
                    }
                });
    }

    /**
     * Loads view permissions for batch operations; a null result is ignored.
     */
    @Override
    public void getViewPermission(String appId, String worksheetId, String viewId) {
        mWorkSheetViewData.getWorkSheetViewPermission(appId, worksheetId, viewId)
                .compose(RxUtil.<WorkSheetViewPermissionData>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetViewPermissionData>() {
                    @Override
                    public void onNext(WorkSheetViewPermissionData workSheetViewPermissionData) {
                        if(workSheetViewPermissionData != null){
                            mView.renderViewPermissionIntoBatch(workSheetViewPermissionData);
                        }
                    }
                });
    }

    /**
     * Reads the app settings stored locally for the current user account and passes them to the
     * view.
     */
    @Override
    public void getAppSetting() {
        mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId())
                .compose(RxUtil.<AppSetting>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppSetting>() {
                    @Override
                    public void onNext(AppSetting appSetting) {
                        mView.renderAppSetting(appSetting);
                    }
                });
    }

    /**
     * Re-fetches one row with the check flag set to find out whether it still belongs to the view,
     * e.g. after an edit changed filtered fields.
     */
    @Override
    public void checkRowIsViewData(String viewId, final WorksheetRecordListEntity entity, final int index,String mAppId,String mWorksheetId) {
        mWorkSheetViewData.getRowByIdCheck(mWorksheetId, entity.mRowId, 1, getString(R.string.unnamed),mAppId,viewId, true)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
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
                        // Only a row reported as outside the view is removed; a null result or an
                        // error leaves it in place.
                        if (rowDetailData != null && !rowDetailData.isViewData) {
                            mView.removeRow(index, entity);
                        }
                    }
                });
    }

    /**
     * One-based page number of the navigation-group side list, shared by getRelevanceRowList and
     * getRelevanceRowGradeFirstList; a load-more in either moves the same counter.
     */
    private int mGroupPage;

    /**
     * Loads records of the navigation source worksheet for the side list, paired with that sheet's
     * detail so rows can be built from its template.
     */
    @Override
    public void getRelevanceRowList(final WorksheetTemplateControl mNavGroupControl, String mRelevanceWorkSheetId, String mAppId,boolean isLoadMore,String keyWords,WorkSheetView workSheetView) {
        Observable<WorkSheetRecordHistoryEntity> observable = null;
        // Increment happens before the request with no rollback on error, unlike pageIndex in
        // getMoreData.
        if(isLoadMore){
            mGroupPage++;
        }else{
            mGroupPage = 1;
        }
        // 指定导航项时按记录 id 直接查询
        if(workSheetView != null && workSheetView.isNavShowAppoint()){
            // The appointed-items branch always loads page 1, even on load-more, because it
            // fetches a fixed set of ids.
            mGroupPage = 1;
            String navFilters = workSheetView.getNavFilters();
            if(navFilters != null && !TextUtils.isEmpty(navFilters)){
                Gson gson = new Gson();
                // navFilters is a JSON array of strings, and each string is itself a JSON object
                // read as WorkSheetViewAppointItemData.
                ArrayList<String> strings = gson.fromJson(navFilters,new TypeToken<List<String>>(){}.getType());
                ArrayList<String> ids = new ArrayList<>();

                for (String sourceStr : strings) {
                    WorkSheetViewAppointItemData workSheetViewAppointItemData = gson.fromJson(sourceStr, WorkSheetViewAppointItemData.class);
                    ids.add(workSheetViewAppointItemData.mId);
                }
                // Joins ids from the list's toString; e.g. [a1, b2] becomes a1,b2 after removing
                // brackets and spaces.
                String replace = ids.toString().replace("[", "").replace("]", "").replace(" ", "");
                // With no ids the branch falls back to the general query with an empty filter.
                if(!TextUtils.isEmpty(replace)){
                    observable = mWorkSheetViewData.getRowsByIds(mNavGroupControl.mDataSource,replace,mNavGroupControl.viewId);
                }else{
                    // Page size is 20 without keywords and 100 when searching.
                    observable = mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(mNavGroupControl.mDataSource, keyWords, 1, "", "", null, 1, mGroupPage, TextUtils.isEmpty(keyWords)?20:100, false, 7, null,false,mRelevanceWorkSheetId,"",mNavGroupControl.mControlId, mAppId, mNavGroupControl.viewId);
                }

            }
        }else{
            // Outside the appointed branch, the view's navFilters are sent as the filter only when
            // navShow is "3"; otherwise the filter is empty.
            Gson gson = new Gson();
            String navFilter = "";
            if(workSheetView != null && workSheetView.getNavShow().equals("3")){
                navFilter = workSheetView.getNavFilters();
            }
            observable = mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(mNavGroupControl.mDataSource, keyWords, 1, "", navFilter, null, 1, mGroupPage, TextUtils.isEmpty(keyWords)?20:100, false, 7, null,false,mRelevanceWorkSheetId,"",mNavGroupControl.mControlId,mAppId,mNavGroupControl.viewId);
        }
        // When appointed mode has empty navFilters, no observable is built and nothing is
        // requested or rendered.
        if(observable != null){
            // zip emits once both the worksheet detail and the records have arrived; a failure of
            // either fails the whole stream, which is only printed.
            Observable.zip(
                    mWorkSheetViewData.getAppWorkSheetDetailInfo(mNavGroupControl.mDataSource, true, null, true),
                    observable,
                    new Func2<WorkSheetDetail,WorkSheetRecordHistoryEntity,WorkSheetDetailAndEntities>(){
                        @Override
                        public WorkSheetDetailAndEntities call(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                            return new WorkSheetDetailAndEntities(workSheetDetail,workSheetRecordHistoryEntity);
                        }
                    })
                    .compose(RxUtil.<WorkSheetDetailAndEntities>common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<WorkSheetDetailAndEntities>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(WorkSheetDetailAndEntities workSheetDetailAndEntities) {
                            if(workSheetDetailAndEntities != null && workSheetDetailAndEntities.mWorkSheetDetail != null){
                                // Uses the overload taking the navigation control, which also
                                // recomputes each row's title from its title control.
                                generateRecordTemplate(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity, workSheetDetailAndEntities.mWorkSheetDetail.template, 1,null,null,mNavGroupControl);
                                // The current side-list page number is passed along with the rows.
                                mView.setRelevanceDatas(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity.mRecordListEntities,mGroupPage);
                            }
                        }
                    });
        }
    }

    // 有搜索关键字时不按 kanBanKey 过滤
    @Override
    public void getRelevanceRowGradeFirstList(final WorksheetTemplateControl mNavGroupControl, final String mWorksheetId, final String mAppId,final WorkSheetViewNavGroup firstViewGroup, final boolean isLoadMore,String kanBanKey,final String keyWords) {
        if(isLoadMore){
            mGroupPage++;
        }else{
            mGroupPage = 1;
        }
        // For a navigation control of type 35 the control's own viewId is used; otherwise the
        // first group's viewId, or empty when there is none.
        Observable.zip(mWorkSheetViewData.getAppWorkSheetDetailInfo(mNavGroupControl.mDataSource, true, null, true),
                mWorkSheetViewData.getGradeWorkSheetRecordHistoryByKanban(mNavGroupControl.mDataSource, keyWords, 1, "", "", getString(R.string.title), 1, mGroupPage, TextUtils.isEmpty(keyWords) ? 20 : 100, false, 10, getString(R.string.unnamed), mAppId, mNavGroupControl.getType() == 35? mNavGroupControl.viewId: (firstViewGroup != null ? firstViewGroup.viewId : ""),null,null,1,TextUtils.isEmpty(keyWords) ? kanBanKey : "","","",true),
                new Func2<WorkSheetDetail,WorkSheetRecordHistoryEntity, WorkSheetDetailAndEntities>(){
                    @Override
                    public WorkSheetDetailAndEntities call(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        return new WorkSheetDetailAndEntities(workSheetDetail,workSheetRecordHistoryEntity);
                    }
                })
                .compose(RxUtil.<WorkSheetDetailAndEntities>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetailAndEntities>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetailAndEntities workSheetDetailAndEntities) {
                        if(workSheetDetailAndEntities != null && workSheetDetailAndEntities.mWorkSheetDetail != null){
                            // Looks up the first group's view among the detail's views to find the
                            // control that links levels.
                            WorkSheetView workSheetViewById = getWorkSheetViewById(workSheetDetailAndEntities.mWorkSheetDetail.mWorkSheetViews, firstViewGroup != null ? firstViewGroup.viewId : "");
                            if(workSheetViewById != null){
                                // The view's viewControl identifies the linking control, whose
                                // mSourceContrilId becomes the group source for building the
                                // hierarchical rows.
                                WorksheetTemplateControl controlById = WorkSheetControlUtils.getControlById(workSheetDetailAndEntities.mWorkSheetDetail.template.mControls, workSheetViewById.viewControl);
                                generateEntityMoreRecordTemplate(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity, workSheetDetailAndEntities.mWorkSheetDetail.template, 1,null,null,controlById.mSourceContrilId,null,null,"");
                                mView.setRelevanceDatas(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity.mRecordListEntities,mGroupPage);
                            }else if(firstViewGroup != null && !TextUtils.isEmpty(firstViewGroup.viewId)){
                                mNavGroupControl.viewId = "";
                                if(isLoadMore){
                                    // Undoes this method's increment because getRelevanceRowList
                                    // increments again; e.g. mGroupPage 2 becomes 3, back to 2,
                                    // then 3 in the fallback, so the page advances once.
                                    mGroupPage--;
                                }
                                getRelevanceRowList(mNavGroupControl,mWorksheetId,mAppId,isLoadMore,keyWords,null);
                            }else{
                                // Without any group view, rows are built by
                                // generatedGradeViewEntity with an empty group source and
                                // worksheet id.
                                generateRecordTemplate(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity, workSheetDetailAndEntities.mWorkSheetDetail.template, 1,null,null,"","");
                                mView.setRelevanceDatas(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity.mRecordListEntities,mGroupPage);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the first 20 rows of a multi-level list from the navigation source in a single
     * request; it neither reads nor changes mGroupPage and always reports page 1.
     */
    @Override
    public void getMultipleLevelRowList(WorksheetTemplateControl mNavGroupControl, String mWorksheetId, String mAppId, final WorkSheetViewNavGroup firstViewGroup) {
        Observable.zip(mWorkSheetViewData.getAppWorkSheetDetailInfo(mNavGroupControl.mDataSource, true, null, true),
                mWorkSheetViewData.getLayerWorkSheetRecordHistory(mNavGroupControl.mDataSource, "", 1, "", "", getString(R.string.title), 1, 1, 20, false, 10, getString(R.string.unnamed), mAppId, mNavGroupControl !=null ? mNavGroupControl.viewId : "",null,null,1),
                new Func2<WorkSheetDetail,WorkSheetRecordHistoryEntity, WorkSheetDetailAndEntities>(){
                    @Override
                    public WorkSheetDetailAndEntities call(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {

                        return new WorkSheetDetailAndEntities(workSheetDetail,workSheetRecordHistoryEntity);
                    }
                })
                .compose(RxUtil.<WorkSheetDetailAndEntities>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetailAndEntities>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetailAndEntities workSheetDetailAndEntities) {
                        if(workSheetDetailAndEntities != null && workSheetDetailAndEntities.mWorkSheetDetail != null){
                                generateRecordTemplate(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity, workSheetDetailAndEntities.mWorkSheetDetail.template, 1,null,null,"","");
                                mView.setRelevanceDatas(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity.mRecordListEntities,1);
                        }
                    }
                });
    }


    /**
     * Builds rows with generatedGradeViewEntity using a group source control id and worksheet id
     * but no parent entity or previously loaded entities.
     */
    public void generateRecordTemplate(WorkSheetRecordHistoryEntity entity, WorksheetTemplateEntity template, int itemPosition,ArrayList<WorkSheetControlPermission> mControlPermissions,WorkSheetView workSheetView,String groupSourceControlId,String worksheetId) {
        entity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> mRecordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(mRecordListEntities, entity, itemPosition, getString(R.string.unnamed), false,mControlPermissions,workSheetView,groupSourceControlId,null,false,null,worksheetId);
        entity.mRecordListEntities = mRecordListEntities;
    }

    /**
     * Linear search returning the first view whose viewId equals the given id; a null list or no
     * match gives null.
     */
    private WorkSheetView getWorkSheetViewById(ArrayList<WorkSheetView> mWorkSheetViews, String viewId) {
        if(mWorkSheetViews != null){
            for (WorkSheetView mWorkSheetView : mWorkSheetViews) {
                if(mWorkSheetView.viewId.equals(viewId)){
                    return mWorkSheetView;
                }
            }
        }
        return null;
    }

    /**
     * Builds related-record rows with generatedMoreRelevanceRowEntity for the given control, then
     * replaces each row's title with the formatted value of its title control using the view's
     * context.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity entity, WorksheetTemplateEntity template, int itemPosition, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, WorksheetTemplateControl relevancedControl) {
        entity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> mRecordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(mRecordListEntities, entity, itemPosition, getString(R.string.unnamed), false,mControlPermissions,relevancedControl,false);
        for (WorksheetRecordListEntity mListEntity : mRecordListEntities) {
            // Null entries in the generated list are skipped when titles are formatted.
            if(mListEntity != null){
                mListEntity.mTitle = WorkSheetControlUtils.formatControlTitleValue(mListEntity.getTitleControl(),mView.context());
            }
        }
        entity.mRecordListEntities = mRecordListEntities;
    }
    /**
     * Like the public grade overload but also forwards a parent entity and already loaded entities
     * to generatedGradeViewEntity.
     */
    private void generateEntityMoreRecordTemplate(WorkSheetRecordHistoryEntity entity, WorksheetTemplateEntity template, int itemPosition, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, String groupSourceControlId, WorksheetRecordListEntity parentEntity, ArrayList<WorksheetRecordListEntity> loadEntities,String worksheetId) {
        entity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> mRecordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(mRecordListEntities, entity, itemPosition, getString(R.string.unnamed), false,mControlPermissions,workSheetView,groupSourceControlId,parentEntity,false,loadEntities,worksheetId);
        entity.mRecordListEntities = mRecordListEntities;
    }

    /**
     * Requests the record counts for each navigation group under the current filters and keywords.
     */
    @Override
    public void getNavGroupCount(String worksheetId, String viewId, String filterControlItemsJson,String fastFilterJson, String keyWords) {
        // TextUtils.isEmpty is true for null too, so null filters and keywords are sent as empty
        // strings.
        filterControlItemsJson = TextUtils.isEmpty(filterControlItemsJson)? "":filterControlItemsJson;
        fastFilterJson = TextUtils.isEmpty(fastFilterJson)? "":fastFilterJson;
        keyWords = TextUtils.isEmpty(keyWords)? "":keyWords;
        mWorkSheetViewData.getNavGroup(worksheetId, viewId, filterControlItemsJson,fastFilterJson,keyWords)
                .compose(RxUtil.<ArrayList<WorkSheetNavGroupCount>>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetNavGroupCount>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the adapter is simply refreshed so the groups show without
                        // counts.
                        mView.refreshAdapter();
                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetNavGroupCount> workSheetNavGroupCounts) {
                        mView.renderNavGroupCount(workSheetNavGroupCounts);
                    }
                });
    }

    /**
     * When navShow is "1", removes from the caller's group list every group except "all" whose
     * count is missing, empty or "0"; e.g. counts a=3 and b=0 turn [all, a, b, c] into [all, a].
     */
    @Override
    public void checkNavShowHasValueItem(ArrayList<WorkSheetNavGroupShowName> groupSinglNames, WorkSheetView workSheetView, ArrayList<WorkSheetNavGroupCount> workSheetNavGroupCounts, boolean isFromGetCount) {
        if( "1".equals(workSheetView.getNavShow()) && groupSinglNames != null){
            Iterator<WorkSheetNavGroupShowName> iterable = groupSinglNames.iterator();
            while (iterable.hasNext()){
                WorkSheetNavGroupShowName mItem = iterable.next();
                if(mItem.mKey.equals("all")){
                    continue;
                }
                boolean needRemove = false;
                if (mItem != null) {
                    // A null or empty count list means no group has a count, so every group other
                    // than "all" is removed.
                    WorkSheetNavGroupCount navGroupCountByKey = workSheetNavGroupCounts == null || workSheetNavGroupCounts.size() == 0? null : getNavGroupCountByKey(workSheetNavGroupCounts,mItem.mKey);
                    if((navGroupCountByKey == null || TextUtils.isEmpty(navGroupCountByKey.mCount) || navGroupCountByKey.mCount.equals("0"))){
                        needRemove = true;
                    }
                }

                if(needRemove){
                    iterable.remove();
                    // Any removal forces a refresh, in addition to refreshes requested by the
                    // caller through isFromGetCount.
                    isFromGetCount = true;
                }
            }
        }
        if(isFromGetCount){
            mView.refreshAdapter();
        }

    }

    /**
     * Returns the first count entry whose key equals key; any exception during the scan is caught
     * and treated as not found.
     */
    private WorkSheetNavGroupCount getNavGroupCountByKey(ArrayList<WorkSheetNavGroupCount> workSheetNavGroupCounts, String key) {
        try {
            if(workSheetNavGroupCounts != null && workSheetNavGroupCounts.size() > 0){
                for (WorkSheetNavGroupCount workSheetNavGroupCount : workSheetNavGroupCounts) {
                    if(workSheetNavGroupCount.mKey.equals(key)){
                        return workSheetNavGroupCount;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
