/*
 * Loads a worksheet's buttons, sheet detail, app detail and (when a single row is open) that row's
 * data, and runs the row-level actions the view triggers: delete, copy, start a workflow process
 * and look up the current company. getButtonInfo zips several view-data requests into one
 * RowDetailBtns and then splits it back into separate render calls on mView. Each other public
 * method runs one request and reports its outcome to mView. Every chain is composed with an RxUtil
 * transformer given mView and with bindToDestroyEvent, so its callbacks are tied to the
 * presenter's lifecycle. startProcess depends on generateStartProcessBody to turn its arguments
 * into a JSON request body.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaeger.library.L;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.worksheet.CopyRowResult;
import com.lorbedor.data.model.net.worksheet.RowDetailBtns;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetBtnListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetBtnListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.functions.Func4;

/**
 * Holds no mutable state of its own; every request goes through one of the four view-data sources
 * below, and every result goes to mView from BasePresenter.
 */
public class WorkSheetBtnListPresenter<T extends IWorkSheetBtnListView> extends BasePresenter<T> implements IWorkSheetBtnListPresenter {

    /**
     * Set once in the constructor and never reassigned; each method picks the source that owns its
     * endpoint, for example company lookups only use mCompanyViewData.
     */
    private final WorksheetViewData mWorkSheetViewData;
    private final APKViewData mApkViewData;
    private final WorkflowViewData mWorkFlowViewData;
    private final CompanyViewData mCompanyViewData;

    public WorkSheetBtnListPresenter(WorksheetViewData worksheetViewData,
                                     APKViewData apkViewData,
                                     WorkflowViewData workflowViewData,
                                     CompanyViewData companyViewData) {
        mWorkSheetViewData = worksheetViewData;
        mApkViewData = apkViewData;
        mWorkFlowViewData = workflowViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * isQuery selects between two zips. In the query branch no row is loaded, and the isQuery
     * ternary always passes "" as the row id. In the other branch it always passes rowId. For
     * example, isQuery=false with rowId "r1" requests buttons for "r1" and also fetches that row.
     * A blank appId is normalised to "" before the sheet-detail call.
     */
    @Override
    public void getButtonInfo(String appId, String worksheeId, String viewId, String rowId, boolean isQuery){
        if (isQuery) {
            // zip pairs the n-th emission of every source before calling the combiner. If any
            // source errors, the combined stream errors, and no partial data reaches the view.
            Observable.zip(
                    mWorkSheetViewData.getWorkSheetBtns(appId, worksheeId, viewId, isQuery ? "" : rowId),
                    mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheeId, true, TextUtils.isEmpty(appId) ? "" : appId, false),
                    mApkViewData.getAppDetail(appId),
                    new Func3<ArrayList<WorkSheetRowBtn>, WorkSheetDetail, AppDetailData, RowDetailBtns>() {
                        @Override
                        public RowDetailBtns call(ArrayList<WorkSheetRowBtn> workSheetRowBtns, WorkSheetDetail workSheetDetail, AppDetailData appDetailData) {
                            // Row data is null here because the query branch never fetches a row;
                            // its onNext accordingly skips renderRowDetailData.
                            return new RowDetailBtns(null, workSheetDetail, workSheetRowBtns, appDetailData);
                        }
                    })
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailBtns>() {
                    @Override
                    public void onCompleted() {
                        // Refresh is hidden on completion and on error; zip completes only after every
                        // source has emitted, so an error in any one source is handled in onError.
                        mView.hideRefresh();
                        mView.refreshBottomShow();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the loading UI is reset here; the failure itself is not passed to
                        // the view.
                        mView.hideRefresh();
                        mView.refreshBottomShow();
                    }

                    @Override
                    public void onNext(RowDetailBtns rowDetailBtns) {
                        mView.renderWorkSheetDetail(rowDetailBtns.mWorkSheetDetail, rowDetailBtns.mAppDetailData);
                        mView.renderRowBtns(rowDetailBtns.mWorkSheetRowBtns);
                    }
                });
        } else {
            // Same as the query branch plus a leading getRowById source, so the combiner takes
            // four inputs and fills every RowDetailBtns slot.
            Observable.zip(
                    mWorkSheetViewData.getRowById(worksheeId, rowId, 1, getString(com.lorbedor.R.string.title), null, null),
                    mWorkSheetViewData.getWorkSheetBtns(appId, worksheeId, viewId, isQuery ? "" : rowId),
                    mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheeId, true, TextUtils.isEmpty(appId) ? "" : appId, false),
                    mApkViewData.getAppDetail(appId),
                    new Func4<RowDetailData, ArrayList<WorkSheetRowBtn>, WorkSheetDetail, AppDetailData, RowDetailBtns>() {
                        @Override
                        public RowDetailBtns call(RowDetailData rowDetailData, ArrayList<WorkSheetRowBtn> workSheetRowBtns, WorkSheetDetail workSheetDetail, AppDetailData appDetailData) {
                            return new RowDetailBtns(rowDetailData, workSheetDetail, workSheetRowBtns, appDetailData);
                        }
                    })
                    .compose(RxUtil.common(mView))
                    .compose(this.bindToDestroyEvent())
                    .subscribe(new Subscriber<RowDetailBtns>() {
                        @Override
                        public void onCompleted() {
                            mView.hideRefresh();
                            mView.refreshBottomShow();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideRefresh();
                            mView.refreshBottomShow();
                        }

                        @Override
                        public void onNext(RowDetailBtns rowDetailBtns) {
                            mView.renderWorkSheetDetail(rowDetailBtns.mWorkSheetDetail, rowDetailBtns.mAppDetailData);
                            mView.renderRowBtns(rowDetailBtns.mWorkSheetRowBtns);
                            // The row data is rendered after the sheet detail and buttons, so the
                            // view already has both when it lays out the row.
                            mView.renderRowDetailData(rowDetailBtns.mRowDetailData);
                        }
                    });
        }
    }

    @Override
    public void deleteRow(String workSheetId, String rowId, String viewId, String systemId) {
        // The socket id from the socket manager is sent along with the row, view and system ids.
        // The dialog-showing RxUtil variant is used here, unlike the plain one in getButtonInfo.
        mWorkSheetViewData.deleteWorksheetRows(workSheetId, rowId, util().socketManager().getSocketId(), viewId, systemId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer s) {
                        // Only a result of exactly 1 counts as a successful delete. Any other
                        // value produces no callback, so the view keeps the row.
                        if (s == 1) {
                            mView.deletesSuccess(rowId);
                        }
                    }
                });
    }

    @Override
    public void copyRow(String worksheetId, String rowId) {
        mWorkSheetViewData.copyWorkSheetRow(worksheetId, rowId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<CopyRowResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are swallowed: the view gets no callback when a copy fails.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CopyRowResult copyRowResult) {
                        if (copyRowResult != null && copyRowResult.mWorkSheetRecordHistoryEntity != null) {
                            // A missing or empty data array ends here without notifying the view.
                            if (copyRowResult.mWorkSheetRecordHistoryEntity.mDatas == null || copyRowResult.mWorkSheetRecordHistoryEntity.mDatas.length == 0) {
                            } else {
                                JsonParser parser = new JsonParser();
                                Gson gson = new Gson();
                                ArrayList<WorksheetRecordListEntity> sheetRecordListEntities = new ArrayList<>();
                                for (String string : copyRowResult.mWorkSheetRecordHistoryEntity.mDatas) {
                                    // Each entry is a JSON string; it is parsed into a JsonObject
                                    // and then mapped by Gson onto WorksheetRecordListEntity, in
                                    // array order.
                                    JsonObject jsonObject = parser.parse(string).getAsJsonObject();
                                    sheetRecordListEntities.add(gson.fromJson(jsonObject, WorksheetRecordListEntity.class));
                                }

                                // copyRowSuccess receives the parsed list together with the raw
                                // history entity it came from.
                                if (sheetRecordListEntities.size() > 0) {
                                    mView.copyRowSuccess(sheetRecordListEntities, copyRowResult.mWorkSheetRecordHistoryEntity);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void startProcess(String appId, ArrayList<String> rowIds, WorkSheetRowBtn workSheetRowBtn) {
        // The subscriber captures this reference so that both the success and error callbacks can
        // tell the view which button started the process.
        final WorkSheetRowBtn btn = workSheetRowBtn;
        RequestBody body = generateStartProcessBody(appId, rowIds, workSheetRowBtn);
        mWorkFlowViewData.startProcess(body)
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and reported to the view as an unsuccessful start.
                        L.d("e");
                        mView.startProcessResult(false, btn);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The Boolean from the workflow source is forwarded unchanged, so a false
                        // reply and an error reach the view the same way.
                        mView.startProcessResult(aBoolean, btn);
                    }
                });
    }

    @Override
    public void getCurrentCompany(String projectId) {
        // The map step runs before the RxUtil transformer, so the view only ever receives the
        // selected company, never the full list.
        mCompanyViewData.getCompanies()
                .map(new Func1<List<Company>, Company>() {
                    @Override
                    public Company call(List<Company> companies) {
                        // Returns the first company whose companyId equals projectId. For example,
                        // with companies [A, B] and projectId matching B's id, B is returned and
                        // the loop stops.
                        if (companies != null && companies.size() > 0) {
                            for (Company company : companies) {
                                if (company.companyId.equals(projectId)) {
                                    return company;
                                }
                            }
                        }
                        // Reached when the list is null, empty or has no match; RxJava 1 lets map
                        // emit null, so renderCompany can be called with null.
                        return null;
                    }
                })
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<Company>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors while loading companies are ignored, so renderCompany is not called
                    // at all in that case.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Company company) {
                        mView.renderCompany(company);
                    }
                });
    }

    /**
     * appId is always set. rowIds and btnId are assigned only when their inputs are non-null;
     * otherwise the body keeps whatever values StartWorkFlowProcessBody starts with. Gson's
     * default settings drop null fields from the output.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> rowIds, WorkSheetRowBtn workSheetRowBtn) {
        StartWorkFlowProcessBody body = new StartWorkFlowProcessBody();
        body.appId = appId;
        if (rowIds != null) {
            body.rowIds = rowIds;
        }
        if (workSheetRowBtn != null) {
            body.btnId = workSheetRowBtn.btnId;
        }
        String gsonString = new Gson().toJson(body);
        // The body is sent as JSON text with a UTF-8 charset declared in its media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonString);
        return requestBody;
    }
}
