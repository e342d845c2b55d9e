/*
 * Presenter for records matched by an OCR scan: it loads a worksheet's detail and searches records
 * with the scanned text for the control that asked for them. Each search result passes through the
 * private generateRecordTemplate, which attaches the returned templates and rebuilds the record
 * list through WorksheetViewData before the view renders it. mWorksheetDetail holds the detail,
 * filled either by getWorkSheetDetail or by setWorkSheetDetail from the caller.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IOCRScanResultListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IOCRScanResultListView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class OCRScanResultListPresenter<T extends IOCRScanResultListView> extends BasePresenter<T> implements IOCRScanResultListPresenter {
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Last detail received from getWorkSheetDetail or passed to setWorkSheetDetail; a null
     * response does not overwrite it.
     */
    private WorkSheetDetail mWorksheetDetail;

    public OCRScanResultListPresenter(WorksheetViewData mWorkSheetViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
    }

    @Override
    public void getWorkSheetDetail(String worksheetId) {
        // No app id is passed here, unlike the tab presenter's detail request.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, null, true)
                .compose(RxUtil.<WorkSheetDetail>common(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mWorksheetDetail = workSheetDetail;
                            mView.renderWorkSheetDetail(workSheetDetail);
                        }
                    }
                });
    }

    @Override
    public void getWorkSheetRowEntities(String workSheetId, String keyWord, int getType, String sortJsonString, String filterControlItemsJson, String titleName, int pageSize, int pageIndex, int pageCount, boolean isunread, int mGroupFilterType, String defaultTitle, boolean isReturnControl, String relationWorkSheetId, String recordId, String receiveControlId, String appId, String viewId, final WorksheetTemplateControl mControl) {
        // The scanned text is reformatted by PatternUtils before it is sent as the search keyword.
        keyWord = PatternUtils.formatOcrSearchValue(keyWord);

        // Errors end without a view callback, so the view is not told when the search fails.
        mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(workSheetId, keyWord, getType, sortJsonString, filterControlItemsJson, titleName, pageSize, pageIndex, pageCount, isunread, mGroupFilterType, defaultTitle, true, relationWorkSheetId, recordId, receiveControlId, appId, viewId, true)
            .compose(RxUtil.commonWithDialog(mView))
            .compose(this.bindToDestroyEvent())
            .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                    // For result code 7 an empty list is rendered and processing stops there.
                    if (workSheetRecordHistoryEntity.resultCode == 7) {
                       mView.renderControlRelevanceEntities(mControl, new ArrayList<WorksheetRecordListEntity>(), new String[0]);
                       return;
                    }
                    // Entities are built from the templates returned with the result, with view
                    // type 1, no permissions and no view, and they are tied to mControl as the
                    // related control.
                    generateRecordTemplate(workSheetRecordHistoryEntity, workSheetRecordHistoryEntity.getTemplates(),
                            1, null, null, mControl);
                    mView.renderControlRelevanceEntities(mControl, workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mDatas);
                }
            });
    }

    @Override
    public void setWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        this.mWorksheetDetail = workSheetDetail;
    }

    /**
     * Stores the template on the result and asks WorksheetViewData to build row entities into a
     * new list. That list then replaces mRecordListEntities, so any entities the result already
     * carried are discarded. The two false flags and the localized unnamed string are passed
     * through unchanged.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity,
                                        WorksheetTemplateEntity templateEntity, int viewType,
                                        ArrayList<WorkSheetControlPermission> mControlPermissions,
                                        WorkSheetView workSheetView, WorksheetTemplateControl relevancedControl) {
        workSheetRecordHistoryEntity.mTemplates = templateEntity;
        ArrayList<WorksheetRecordListEntity> mWorksheetRecordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(mWorksheetRecordListEntities, workSheetRecordHistoryEntity, viewType, getString(R.string.unnamed), false, mControlPermissions, relevancedControl, false);
        workSheetRecordHistoryEntity.mRecordListEntities = mWorksheetRecordListEntities;
    }
}
