/*
 * Loads records from the worksheet named by a control's mDataSource, one page at a time, and hands
 * them to the view as row entities for a filter item. The first-page path and the "with detail"
 * load-more path zip a worksheet detail request with a record request. They copy the detail's
 * template onto the record entity and build rows in generateRecordTemplate. The other load-more
 * path reuses a detail the caller already holds. All three paths share pageIndex, and
 * getRelevanceControls resets it so a new list starts from page one. getWorkSheetDetail and
 * getWorkSheetFilters are single requests whose non-null results go straight to the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IQucikSearchFiledView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * Generic over the view type so a narrower IQucikSearchFiledView can be bound. Every callback
 * writes to the inherited mView.
 */
public class QucikSearchFiledPresenter<T extends IQucikSearchFiledView> extends BasePresenter<T> implements IQucikSearchFiledPresenter {
    /**
     * Source of every request here and of the row-building step; it is set once in the constructor
     * and never replaced.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Shared page counter for both "load more" methods. It starts at 1 and goes up with each
     * "load more". It is set back to 1 whenever the first page is loaded.
     */
    private int pageIndex = 1;//默认第一页


    public QucikSearchFiledPresenter(WorksheetViewData mWorkSheetViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
    }


    @Override
    public void getWorkSheetDetail(String worksheetId) {

        // Fetches the detail of worksheetId itself, not of a control's data source. A null detail
        // is dropped, so renderWorkSheetDetail only ever receives a real detail.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, null, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderWorkSheetDetail(workSheetDetail);
                        }
                    }
                });
    }

    @Override
    public void getRelevanceControls(final WorkSheetFilterItem filterItem, final WorksheetTemplateControl control, String workSheetId, String appId) {
        // Resets the shared counter because this call always asks for page 1 (the literal 1 in the
        // record request), so the next load-more asks for page 2. Example: after three load-mores
        // pageIndex is 4; calling this sets it to 1, and the next load-more requests page 2.
        pageIndex = 1;
        // zip waits for one detail and one record page, both read from control.mDataSource, then
        // combines them. If either request fails, the combiner is skipped and the error reaches
        // the empty onError, so setList is not called. The app id falls back to the appId argument
        // when the control carries none.
        Observable.zip(mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, null, true),
                mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(control.mDataSource, "", 1, "", "", null, 1, 1, 20, false, 7, null, false, workSheetId, "", control.mControlId, TextUtils.isEmpty(control.appId)?appId:control.appId, control.viewId),
                new Func2<WorkSheetDetail, WorkSheetRecordHistoryEntity, List<WorksheetRecordListEntity>>() {
                    @Override
                    public List<WorksheetRecordListEntity> call(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // With a null detail the entity keeps whatever template came with the
                        // record response.
                        if (workSheetDetail != null) {
                            workSheetRecordHistoryEntity.mTemplates = workSheetDetail.template;
                        }

                        // A page without rows yields an empty list rather than null, so setList is
                        // still called.
                        if (workSheetRecordHistoryEntity.mDatas == null || workSheetRecordHistoryEntity.mDatas.length == 0) {
                            return new ArrayList<>();
                        }
                        // The entity's own templates are used; they hold the detail's template
                        // when a detail came back.
                        generateRecordTemplate(workSheetRecordHistoryEntity, workSheetRecordHistoryEntity.mTemplates, 1, null, null, control);

                        return workSheetRecordHistoryEntity.mRecordListEntities;
                    }
                }
        ).compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorksheetRecordListEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<WorksheetRecordListEntity> worksheetRecordListEntities) {

                        // filterItem travels unchanged from the caller to setList.
                        mView.setList(worksheetRecordListEntities, filterItem);
                    }
                });
    }

    @Override
    public void getMoreRelevanceControlsWithDetail(final WorkSheetFilterItem filterItem,final WorksheetTemplateControl control, String workSheetId, String appId) {
        // Advances the shared counter before the request, so the page sent is one past the last
        // loaded page; onError undoes this. Example: after the first page pageIndex is 1 and this
        // call sends 2. If it fails, the counter goes back to 1, so the next attempt asks for page
        // 2 again.
        pageIndex++;


        // Same zip as the first-page path. It differs only in the page argument and in rendering
        // the detail from inside the combiner.
        Observable.zip(mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, null, true),
                mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(control.mDataSource, "", 1, "", "", null, 1,
                        pageIndex, 20, false, 7, null, false, workSheetId, "", control.mControlId, TextUtils.isEmpty(control.appId)?appId:control.appId, control.viewId),
                new Func2<WorkSheetDetail, WorkSheetRecordHistoryEntity, List<WorksheetRecordListEntity>>() {
                    @Override
                    public List<WorksheetRecordListEntity> call(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetDetail != null) {
                            // The detail is rendered again for every page this path loads, not
                            // just once.
                            mView.renderWorkSheetDetail(workSheetDetail);
                            workSheetRecordHistoryEntity.mTemplates = workSheetDetail.template;
                        }

                        if (workSheetRecordHistoryEntity.mDatas == null || workSheetRecordHistoryEntity.mDatas.length == 0) {
                            return new ArrayList<>();
                        }
                        generateRecordTemplate(workSheetRecordHistoryEntity, workSheetRecordHistoryEntity.mTemplates, 1, null, null, control);

                        return workSheetRecordHistoryEntity.mRecordListEntities;
                    }
                }
        ).compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorksheetRecordListEntity>>() {
                    // setLoading(false) is called from both onCompleted and onError, so it runs
                    // whichever way the request ends.
                    @Override
                    public void onCompleted() {
                        mView.setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back the increment made at the start, so a failed page is not
                        // skipped.
                        pageIndex--;
                        mView.setLoading(false);
                    }

                    @Override
                    public void onNext(List<WorksheetRecordListEntity> worksheetRecordListEntities) {

                        mView.setList(worksheetRecordListEntities, filterItem);
                    }
                });
    }

    @Override
    public void getMoreRelevanceControls(final WorkSheetFilterItem filterItem,final WorksheetTemplateControl control, String workSheetId, String appId, final WorkSheetDetail workSheetDetail) {
        // Same pagination rule as getMoreRelevanceControlsWithDetail, on the same counter:
        // incremented here, decremented in onError.
        pageIndex++;

        // Only the record page is requested; the caller-supplied workSheetDetail takes the place
        // of the zipped detail request. This path composes RxUtil.commonWithDialog, where the zip
        // paths use RxUtil.common.
        mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(control.mDataSource, "", 1, "", "", null, 1,
                pageIndex, 20, false, 7, null, false, workSheetId, "", control.mControlId, TextUtils.isEmpty(control.appId)?appId:control.appId, control.viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        pageIndex--;
                        mView.setLoading(false);
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity worksheetRecordListEntity) {
                        // The null check here only guards the render and template lines. As on
                        // the first-page path, an empty page yields an empty list.
                        if (workSheetDetail != null) {
                            mView.renderWorkSheetDetail(workSheetDetail);
                            worksheetRecordListEntity.mTemplates = workSheetDetail.template;
                        }
                        if (worksheetRecordListEntity.mDatas == null || worksheetRecordListEntity.mDatas.length == 0) {
                            mView.setList(new ArrayList<WorksheetRecordListEntity>(), filterItem);
                            return;
                        }
                        // The entity's own templates are used; they hold the detail's template
                        // when a detail was given.
                        generateRecordTemplate(worksheetRecordListEntity, worksheetRecordListEntity.mTemplates, 1, null, null, control);
                        // The view receives the list built by generateRecordTemplate, which is the
                        // same object stored on the entity.
                        ArrayList<WorksheetRecordListEntity> arrayList = worksheetRecordListEntity.mRecordListEntities;
                        mView.setList(arrayList, filterItem);
                    }
                });
    }

    @Override
    public void getWorkSheetFilters(String worksheetId) {
        // A null filter list is dropped, while an empty one still reaches renderWorkSheetFilters.
        mWorkSheetViewData.getWorkSheetFilters(worksheetId).compose(RxUtil.commonWithDialog(mView)).compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {
            @Override
            public void onNext(ArrayList<WorkSheetFilterList> workSheetFilterList) {
                if (workSheetFilterList != null) {
                    mView.renderWorkSheetFilters(workSheetFilterList);
                }

            }
        });
    }

    /**
     * Builds row entities for one record page and stores them on the entity. All three callers
     * pass the entity's own templates, metaColumn 1, null for controls and workSheetView, and the
     * control whose mDataSource was queried.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity worksheetRecordListEntity, WorksheetTemplateEntity template, int metaColumn, ArrayList<WorkSheetControlPermission> controls, WorkSheetView workSheetView, WorksheetTemplateControl relevancedControl) {
        // Setting the template first means the entity already carries it when handed to
        // generatedMoreRelevanceRowEntity.
        worksheetRecordListEntity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> data = new ArrayList<>();
        // A fresh list is handed in and then stored as mRecordListEntities, so each call replaces
        // the entity's rows instead of adding to an earlier page's list. The R.string.unnamed text
        // is passed along with it.
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(data, worksheetRecordListEntity, metaColumn, getString(com.lorbedor.R.string.unnamed), false, controls, relevancedControl, false);
        worksheetRecordListEntity.mRecordListEntities = data;
    }
}
