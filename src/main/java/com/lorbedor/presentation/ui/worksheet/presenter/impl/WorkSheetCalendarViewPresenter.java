/*
 * Fetches the records that fall between a begin and an end time for a calendar view and gives the
 * view their list entities. It also turns a single added record into list entities for the same
 * view. getWorkSheetRecordHistory requests page 1 with Integer.MAX_VALUE as the page size, so the
 * whole range comes back in one response, with empty sort and filter strings and no control
 * permissions. generateRecordTemplate sets mRecordListEntities before loadData reads it. addRecord
 * works synchronously and makes no request.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCalendarViewView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class WorkSheetCalendarViewPresenter<T extends IWorkSheetCalendarViewView> extends BasePresenter<T>
     implements IWorkSheetCalendarViewPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetCalendarViewPresenter(WorksheetViewData worksheetViewData) {
        this.mWorkSheetViewData = worksheetViewData;
    }

    /**
     * beginDataTime and endDataTime bound the requested range. A loading view is shown during the
     * call, and the request is dropped when the presenter's destroy event fires.
     */
    @Override
    public void getWorkSheetRecordHistory(String workSheetId, String keywords, int searchType, final int status, boolean isUnread, int getType, String appId, final String viewId, final WorkSheetView workSheetView , final WorksheetTemplateEntity templateEntity, String beginDataTime, String endDataTime) {
        mWorkSheetViewData.getCalendarWorkSheetRecordHistory(workSheetId, keywords, searchType, "", "", getString(R.string.title), status, 1, Integer.MAX_VALUE, isUnread, getType, getString(R.string.unnamed), appId, viewId, null, workSheetView,beginDataTime,endDataTime)
                 .compose(bindToDestroyEvent())
                 .compose(RxUtil.applyAsySchedulers())
                 .compose(RxUtil.loadingView(mView))
                 .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                     @Override
                     public void onNext(WorkSheetRecordHistoryEntity historyEntity) {
                         // Must run before loadData, because mRecordListEntities is only set by
                         // generateRecordTemplate. Permissions are null here, matching the null
                         // sent with the request.
                         generateRecordTemplate(historyEntity,templateEntity, status, null, workSheetView);

                         mView.loadData(historyEntity.mRecordListEntities);
                     }

                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         mView.showError(e);
                     }
                 });
    }

    /**
     * Sets the template first, then lets generatedEntity fill a new list from the whole entity.
     * The new list replaces mRecordListEntities.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity recordHistoryEntity, WorksheetTemplateEntity templateEntity, int status, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView) {
        recordHistoryEntity.mTemplates = templateEntity;
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(list, recordHistoryEntity, status, getString(R.string.unnamed), false, mControlPermissions, workSheetView, true);
        recordHistoryEntity.mRecordListEntities = list;
    }


    /**
     * Builds entities for one already-obtained record without any network call. It passes status 1
     * and true as the fifth argument, where the load path passes false. The result goes to
     * renderAddSuccess rather than loadData.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> controlPermissions) {
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(list, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true, controlPermissions, workSheetView, true);
        mView.renderAddSuccess(list);
    }
}
