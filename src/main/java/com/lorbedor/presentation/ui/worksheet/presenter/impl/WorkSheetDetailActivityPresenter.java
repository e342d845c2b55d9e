/*
 * Collects the row ids of further worksheet records and passes them to the view through
 * renderMoreRowIds. getMoreDataIds pages through a plain record list. getStageMoreData pages
 * through a stage-grouped list in which each entry carries its own rows. Both parse the JSON
 * strings in mDatas with Gson and keep only the row ids. Both request 20 rows per page and are
 * bound to the destroy event, and errors go only to the base subscriber's handling, so the view
 * then receives no ids.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetDetailActivityView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class WorkSheetDetailActivityPresenter<T extends IWorkSheetDetailActivityView> extends BasePresenter<T>
     implements IWorkSheetDetailActivityPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetDetailActivityPresenter(WorksheetViewData worksheetViewData) {
        this.mWorkSheetViewData = worksheetViewData;
    }

    /**
     * 获取后续几条数据id
     */
    @Override
    public void getMoreDataIds(int pageIndex, int getType, String worksheetId, String appId, String viewId, WorkSheetView workSheetView) {
        // Fixed arguments: empty keywords, sort and filter strings, with search type and status
        // both 1. pageIndex is the only paging input, at 20 rows per page. Unlike
        // getStageMoreData, this request shows no loading view.
        mWorkSheetViewData.getNewWorkSheetRecordHistoryFaster(worksheetId, "", 1, "", "", getString(R.string.title), 1, pageIndex, 20, false, getType, getString(R.string.unnamed), false, appId, viewId, workSheetView, null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // A null entity or a null mDatas yields an empty list, and that empty list
                        // is still passed to the view.
                        ArrayList<String> rowIds = new ArrayList<>();
                        if (workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas != null) {
                            for (String item : workSheetRecordHistoryEntity.mDatas) {
                                // Each mDatas string is the JSON of one row record. A new Gson is
                                // created for every item, and the row id is added as returned,
                                // even if it is null.
                                WorksheetRecordListEntity worksheetRecordListEntity = new Gson().fromJson(item, WorksheetRecordListEntity.class);
                                rowIds.add(worksheetRecordListEntity.getRowId());
                            }
                        }
                        mView.renderMoreRowIds(rowIds);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getStageMoreData(String worksheetId, String keyWords, int searchType, int status, String sortControls, String filterControls, boolean isUnread, final boolean isLoadMore, int getType, String appId, String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template, String relation_worksheet_id, String stageKey, int page) {
        // The page number comes from the caller, while stageKey and relation_worksheet_id are
        // passed through to select the stage data.
        mWorkSheetViewData.getWorkSheetStageRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, page, 20, isUnread, getType, getString(R.string.unnamed), appId, viewId, mControlPermissions, workSheetView, relation_worksheet_id, stageKey, "")
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity record) {
                        ArrayList<String> rowIds = new ArrayList<>();
                        Gson gson = new Gson();
                        JsonParser jsonParser = new JsonParser();
                        try {
                            // Parsing has two levels: each mDatas entry is a WorkSheetRowStage
                            // whose rows are themselves JSON strings. For example, two stage
                            // entries holding 3 and 2 rows give 5 ids, in that order.
                            for (String data : record.mDatas) {
                                JsonObject jsonArray = jsonParser.parse(data).getAsJsonObject();
                                WorkSheetRowStage temp = gson.fromJson(jsonArray, WorkSheetRowStage.class);
                                for (String item : temp.rows) {
                                    WorksheetRecordListEntity worksheetRecordListEntity = gson.fromJson(item, WorksheetRecordListEntity.class);
                                    // Rows that parse to null are skipped rather than added.
                                    if (worksheetRecordListEntity != null) {
                                        rowIds.add(worksheetRecordListEntity.getRowId());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception, including a null mDatas or a null rows, ends parsing
                            // at that point. The ids collected so far are still sent to the view.
                            e.printStackTrace();
                        }
                        mView.renderMoreRowIds(rowIds);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
