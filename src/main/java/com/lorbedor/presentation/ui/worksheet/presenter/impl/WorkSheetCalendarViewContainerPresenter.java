/*
 * Loads one page of worksheet records for a calendar view container and turns them into list
 * entities for display. getWorkSheetRecordHistory asks WorksheetViewData for page 1 with 20 rows,
 * binds the request to the presenter's destroy event, runs it on the async schedulers and shows a
 * loading view while it runs. On success, generateRecordTemplate attaches the template and fills
 * mRecordListEntities, and then the view receives the record count. On error, the base
 * subscriber's handling runs and the view is also shown the error.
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
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class WorkSheetCalendarViewContainerPresenter<T extends INewWorkSheetViewRecordListView> extends BasePresenter<T>
     implements IWorkSheetCalendarViewContainerPresenter {

    /**
     * Data source for both the record request and list-entity generation; it is set once in the
     * constructor.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetCalendarViewContainerPresenter(WorksheetViewData worksheetViewData) {
        this.mWorkSheetViewData = worksheetViewData;
    }

    /**
     * Page index is fixed at 1 and page size at 20, so isLoadMore plays no part in paging here.
     * status, the permissions, workSheetView and template are final because the subscriber reads
     * them after the request returns.
     */
    @Override
    public void getWorkSheetRecordHistory(String workSheetId, String keywords, int searchType, final int status, String sortControls, String filterControls, boolean isUnread, final boolean isLoadMore, int getType, String appId, String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template, String chartId) {
        mWorkSheetViewData.getNewWorkSheetRecordHistoryChartId(workSheetId, keywords, searchType, sortControls, filterControls, getString(R.string.title), status, 1, 20, isUnread, getType, getString(R.string.unnamed), appId, viewId, mControlPermissions, workSheetView, chartId)
                 .compose(bindToDestroyEvent())
                 .compose(RxUtil.applyAsySchedulers())
                 .compose(RxUtil.loadingView(mView))
                 .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                     @Override
                     public void onNext(WorkSheetRecordHistoryEntity history) {
                         // Runs before loadNoScheduledCount, so the entity already holds its
                         // generated list entities when the view is given the count.
                         generateRecordTemplate(history, template, status, mControlPermissions, workSheetView);
                         mView.loadNoScheduledCount(history.mCount);
                     }

                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         mView.showError(e);
                     }
                 });
    }

    /**
     * Sets the template on the entity before generatedEntity, which receives the whole entity and
     * fills the fresh list. That list then replaces mRecordListEntities, so the field holds a
     * non-null list once this method returns, even if nothing was added.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity recordHistoryEntity, WorksheetTemplateEntity templateEntity, int status, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView) {
        recordHistoryEntity.mTemplates = templateEntity;
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(list, recordHistoryEntity, status, getString(R.string.unnamed), false, mControlPermissions, workSheetView, true);
        recordHistoryEntity.mRecordListEntities = list;
    }

}
