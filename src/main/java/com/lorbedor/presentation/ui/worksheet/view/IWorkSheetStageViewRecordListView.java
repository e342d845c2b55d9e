/*
 * Extends INewWorkSheetViewRecordListView with stage callbacks: detail rendering, loading all
 * stages or one more stage, drag results, errors, and a query for the current stage.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.MotionEvent;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;

public interface IWorkSheetStageViewRecordListView extends INewWorkSheetViewRecordListView {

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void renderAllStageData(WorkSheetRecordHistoryEntity historyEntity);

    void renderMoreData(WorkSheetRowStage rowStage, WorkSheetRecordHistoryEntity historyEntity);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void dragSuccess(boolean isMoveStage);

    WorkSheetRowStage getCurrentKanban();

    void intoErrorActivity(int errorCode, String errorMessage);

    /**
     * Has the same signature as Android's Activity and View dispatchTouchEvent, so an Activity
     * implementer already satisfies it, and callers can forward MotionEvents to the screen through
     * this interface.
     */
    boolean dispatchTouchEvent(MotionEvent ev);
}
