/*
 * Backs a draft rows screen: it loads sheet info, pages through draft records, deletes chosen rows
 * and turns a new record into list entries for the view. Paging keeps one piece of state,
 * pageIndex. A fresh load resets it to 1, a load-more advances it, and a failed load-more rolls it
 * back. Record lists are filled by WorksheetViewData.generateRecordTemplate or generatedEntity
 * before the view receives them.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDraftPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetDraftView;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class WorkSheetDraftPresenter<T extends IWorkSheetDraftView> extends BasePresenter<T> implements IWorkSheetDraftPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    /**
     * The page last requested. It starts at 0 and only means something after the first
     * getWorkSheetRecordHistory call sets it to 1.
     */
    private int pageIndex;

    public WorkSheetDraftPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getWorkSheetTemplate(String appId, String worksheetId) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, appId,false)
                .compose(RxUtil.<WorkSheetDetail>common(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure here writes an empty debug log line; RxUtil.common has already
                    // shown it on the view.
                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderSheetInfo(workSheetDetail);
                    }
                });
    }

    @Override
    public void getWorkSheetRecordHistory(String worksheetId, String appId, final WorksheetTemplateEntity templateEntity, boolean isLoadMore) {
        // Example: with pages 1 and 2 loaded, pageIndex is 2 and a load-more asks for page 3. If
        // that fails, onError drops it back to 2, so the next load-more asks for 3 again.
        if (isLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }

        // Every argument other than the sheet id, the app id, pageIndex and the two localized
        // strings is a fixed constant.
        mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, "", 1,
                "", "", getString(R.string.title), 1, pageIndex, 20, false, 21, getString(R.string.unnamed),
                appId, "")
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity response) {
                        // Fills in the response's records from the template before they are handed
                        // to the view.
                        mWorkSheetViewData.generateRecordTemplate(response, templateEntity, getString(R.string.unnamed), 1, null, null);
                        if (response.mRecordListEntities != null && !response.mRecordListEntities.isEmpty()) {
                            // The third argument is true only when exactly 20 rows came back, the
                            // same 20 passed after pageIndex in the request, so a shorter page
                            // marks the end. The last argument is true on a fresh load and false
                            // on a load-more.
                            mView.loadData(response.mRecordListEntities, response.mCount, response.mRecordListEntities.size() == 20, !isLoadMore);
                        } else {
                            // A null or empty record list is reported as an error with no
                            // throwable, on fresh loads and load-more alike. pageIndex is not
                            // rolled back in this case.
                            mView.showError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isLoadMore) {
                            pageIndex--;
                        }
                        mView.showError(e);
                    }
                });
    }

    @Override
    public void removeWorksheetRowComplete(String worksheetId, final ArrayList<WorksheetRecordListEntity> chooseList, String appId) {
        List<String> rowIds = new ArrayList<>();
        for (WorksheetRecordListEntity entity : chooseList) {
            rowIds.add(entity.mRowId);
        }
        // Serializes the ids to a JSON array, then strips brackets and quotes, so ["a","b"]
        // becomes a,b. Clearing the list afterwards has no effect on the string.
        String rowIdsJson = new Gson().toJson(rowIds);
        rowIds.clear();
        String rowId = rowIdsJson.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");
        mWorkSheetViewData.deleteDraftRows(worksheetId, rowId, appId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer response) {
                        // The Integer unboxes here, so this is a numeric comparison. Success is
                        // shown only when the deleted count matches the number of rows chosen; any
                        // other count shows nothing.
                        if (response == chooseList.size()) {
                            mView.showMsg(getString(R.string.execute_success));
                            mView.removeWorksheetRowCompleteSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Turns the throwable into a readable message, with an empty fallback, and
                        // shows it.
                        String error = MessageFactory.error(util().res(), e, "");
                        mView.showMsg(error);
                    }
                });
    }

    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorkSheetView workSheetView, int pos) {
        // Runs synchronously with no request. generatedEntity fills the empty list, which then
        // goes to the view with the same position.
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(list, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true, null, workSheetView, false, pos);
        mView.renderAddSuccess(list, pos);
    }
}
