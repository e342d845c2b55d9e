/*
 * Pages the log entries of a worksheet, optionally narrowed to one row, into WorkSheetLogVm items.
 * setWorkSheetId and setRowId only store values and should run before the first fetch.
 * BaseLoadMorePresenter's paging calls onFetchListData, which reads both along with page and
 * pageSize. Without a row id the request carries an empty row id.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetLogView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class WorkSheetLogPresenter<T extends IWorkSheetLogView> extends BaseLoadMorePresenter<T, WorkSheetLogVm> implements IWorkSheetLogPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    private final TaskViewData mTaskViewData;
    private String mWorkSheetId;
    private String mRowId;

    public WorkSheetLogPresenter(WorksheetViewData workSheetViewData,
                                 TaskViewData taskViewData) {
        this.mWorkSheetViewData = workSheetViewData;
        this.mTaskViewData = taskViewData;
    }

    @Override
    public Observable<List<WorkSheetLogVm>> onFetchListData() {
        // TextUtils.isEmpty treats null as empty, so a null or empty row id is sent as "" and
        // never as null, while an id such as r1 is sent as is. Note that pageSize comes before
        // page in this call.
        if (TextUtils.isEmpty(mRowId)) {
            return mWorkSheetViewData.getWorkSheetLogs(mWorkSheetId, pageSize, page, "")
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .compose(VMUtil.toVMList(WorkSheetLogVm.class));
        } else {
            return mWorkSheetViewData.getWorkSheetLogs(mWorkSheetId, pageSize, page, mRowId)
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .compose(VMUtil.toVMList(WorkSheetLogVm.class));
        }
    }

    @Override
    public void setWorkSheetId(String worksheetId) {
        mWorkSheetId = worksheetId;
    }

    @Override
    public void setRowId(String rowId) {
        // Null is allowed here; onFetchListData turns it into "" when it builds the request.
        mRowId = rowId;
    }
}
