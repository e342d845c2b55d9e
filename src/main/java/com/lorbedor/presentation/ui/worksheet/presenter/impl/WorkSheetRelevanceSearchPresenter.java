/*
 * Backs a search over rows linked to a record through a relation control. It loads them page by
 * page, passes the chosen special values to the worksheet data source, and saves added or removed
 * relations. pageIndex is the only state, and getRowRelationRows shares it with its own error
 * handler. Calls go through RxUtil transformers and are bound to the destroy event.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRelevanceSearchPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRelevanceRowSearchView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class WorkSheetRelevanceSearchPresenter<T extends IWorkSheetRelevanceRowSearchView> extends BasePresenter<T> implements IWorkSheetRelevanceSearchPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    /**
     * Current page, starting at 1. A fresh load resets it to 1, a load-more advances it, and a
     * failed load-more steps it back, so a retry asks for the same page again.
     */
    private int pageIndex;

    public WorkSheetRelevanceSearchPresenter(WorksheetViewData mWorkSheetViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
    }

    @Override
    public void getRowRelationRows(String sourcesWorksheetId, String rowId, String controlId, boolean open, WorksheetTemplateControl relevanceFiledControls,
                                   final boolean isLoadMore, WorksheetTemplateEntity worksheetTemplateEntity, String mKeywords, boolean isFromDraft) {
        if (isLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        // Requests 20 rows per page; isFromDraft selects 21 instead of 1 for the last argument.
        mWorkSheetViewData.getRowRelationRows(sourcesWorksheetId, rowId, controlId, pageIndex, 20, true, relevanceFiledControls,
                worksheetTemplateEntity,
                mKeywords, false, isFromDraft ? 21 : 1)
                .compose(RxUtil.common(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more undoes the page increment and shows an inline
                        // load-more error; a failed first page shows the full error instead.
                        if (isLoadMore) {
                            pageIndex--;
                            mView.showLoadMoreError(true);
                        } else {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // hasMore is true only when a full page of 20 came back: 20 rows gives
                        // true, 13 gives false. A last page of exactly 20 therefore leads to one
                        // more request.
                        mView.renderRowEntity(workSheetRecordHistoryEntity, isLoadMore, workSheetRecordHistoryEntity.mRecordListEntities.size() == 20);
                    }
                });
    }

    /**
     * This setter and the two below delegate unchanged to the second, third and fourth
     * special-value setters of the worksheet data source.
     */
    @Override
    public void setSpecialSubValue(WorksheetRecordListEntity tag, WorksheetTemplateControl createNewRecoredTemplateControl) {
        mWorkSheetViewData.setSecondSpecialValue(tag, createNewRecoredTemplateControl);
    }

    @Override
    public void setThirdSpecialValue(WorksheetRecordListEntity tag, WorksheetTemplateControl createNewRecoredTemplateControl) {
        mWorkSheetViewData.setThirdSpecialValue(tag, createNewRecoredTemplateControl);
    }

    @Override
    public void setFourSpecialValue(WorksheetRecordListEntity tag, WorksheetTemplateControl createNewRecoredTemplateControl) {
        mWorkSheetViewData.setFourSpecialValue(tag, createNewRecoredTemplateControl);
    }

    @Override
    public void upodateRowRelationRows(String currentWorkSheetId,
                                       String rowId,
                                       final String controlId,
                                       final boolean isAdd,
                                       final ArrayList<WorksheetRecordListEntity> selectedList,
                                       String viewId,
                                       String appId,
                                       final ArrayList<String> sourceValue,
                                       final WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity,
                                       final WorksheetTemplateControl control,
                                       String instanceId,
                                       String workId, boolean isFromDraft) {
        final StringBuilder sb = new StringBuilder();

        // selected row ids joined with commas
        for (WorksheetRecordListEntity entity : selectedList) {
            sb.append(entity.mRowId).append(",");
        }
        // Drops the trailing comma: rows a and b give "a,b", and an empty list gives "".
        String addRowId = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        // isAdd chooses adding or removing, and isFromDraft selects 21 instead of 1, as in the
        // search. A delayed-dialog transformer wraps the call, and errors are ignored.
        mWorkSheetViewData.updateRowRelationRows(currentWorkSheetId, rowId, controlId, isAdd, addRowId, viewId, appId, instanceId, workId, isFromDraft ? 21 : 1)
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
                        // Only a true result notifies the view, and it passes the same
                        // selectedList whether the relations were added or removed.
                        if (aBoolean) {
                            mView.deleteNewRowSuccess(selectedList);
                        }
                    }
                });
    }
}
