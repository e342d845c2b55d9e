/*
 * Loads worksheet records for a multi-level selection list and hands them to the view.
 * getWorkSheetRecordHistory fetches one page of up to 100 records: the children of a kanban entity
 * when one is given, otherwise the records at the given layer. searchWorkSheetRecordHistory
 * fetches every matching record in a single request for the search list. Before any result reaches
 * the view, one of the three generate helpers rebuilds its record list through
 * WorksheetViewData.generatedGradeViewEntity. Every request is bound to the destroy event, runs on
 * the async schedulers and drives the view's loading indicator.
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
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IMultipleLevelSelectDatasView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class MultipleLevelSelectDatasPresenter<T extends IMultipleLevelSelectDatasView> extends BasePresenter<T>
        implements IMultipleLevelSelectDatasPresenter {

    /**
     * Data source for all requests and for the entity-building helpers; set once in the
     * constructor.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Only ever set to 1, right before the layer request, so the layer request always asks for the
     * first page.
     */
    private int pageIndex;

    public MultipleLevelSelectDatasPresenter(WorksheetViewData mWorkSheetViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
    }

    /**
     * Both branches request page 1 with a page size of 100 and pass the view the rebuilt list, a
     * total count and a has-more flag.
     */
    @Override
    public void getWorkSheetRecordHistory(final String worksheetId, String keyWords, int searchType, final int status, String sortControls, String filters, boolean isAll, final boolean isLoadMore, int relationRowId, String appId, String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template, final String groupSourceControlId, final int layer, final WorksheetRecordListEntity kanban, String mRootI, String controlId, String relationWorksheetId) {
        // A load-more call returns without any request, so only a first load reaches the code
        // below and the !isLoadMore passed to loadData is always true.
        if (isLoadMore) {
            return;
        }
        //看板的情况
        if (kanban != null) {
            //看板优先级别更高
            mWorkSheetViewData.getGradeWorkSheetRecordHistoryByKanban(worksheetId, keyWords, searchType, sortControls, filters, getString(R.string.title), status, 1, 100, isAll, relationRowId, getString(R.string.unnamed), appId, viewId, mControlPermissions, workSheetView, 1, kanban.mRowId, controlId, relationWorksheetId, true)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                        @Override
                        public void onNext(WorkSheetRecordHistoryEntity data) {

                            // The kanban's previous children are cleared first because the view is
                            // given kanban.mChildEntities, not data.mRecordListEntities, and
                            // generateEntityMoreRecordTemplate rebuilds them with kanban as the
                            // parent entity.
                            if (kanban.mChildEntities != null && kanban.mChildEntities.size() > 0) {//now clear cached data
                                kanban.mChildEntities.clear();
                            }
                            // data.mTemplates is passed as the template, so the helper assigns it
                            // back unchanged. The template argument of this method is not used on
                            // this path.
                            generateEntityMoreRecordTemplate(data, data.mTemplates, status, mControlPermissions, workSheetView, groupSourceControlId, kanban, null, worksheetId);
                            // The has-more flag compares the record count with 100, the page
                            // size this request asked for.
                            mView.loadData(kanban.mChildEntities, kanban.mChidEntitiesCount, data.mRecordListEntities.size() == 100, !isLoadMore);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base subscriber handles the error first, then the view is told
                            // to show it.
                            super.onError(e);
                            mView.showError(e);
                        }
                    });
            return;

        }
        // Reset before the request so this call always starts from the first page.
        pageIndex = 1;
        mWorkSheetViewData.getLayerWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filters, getString(R.string.title), status, pageIndex, 100, isAll, relationRowId, getString(R.string.unnamed), appId, viewId, mControlPermissions, workSheetView, layer)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity data) {
                        generateRecordTemplate(data, template, status, mControlPermissions, workSheetView, groupSourceControlId, worksheetId);
                        // The has-more flag is true only when exactly 100 records come back. For
                        // example, 100 records gives true and 57 records gives false.
                        mView.loadData(data.mRecordListEntities, data.mCount, data.mRecordListEntities.size() == 100, !isLoadMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Requests page 1 with Integer.MAX_VALUE as the page size, so every match arrives in one
     * response and no paging applies. isLoadMore, kanban, mRootI, controlId and
     * relationWorksheetId are not used here.
     */
    @Override
    public void searchWorkSheetRecordHistory(final String worksheetId, String keyWords, int searchType, final int status, String sortControls, String filters, boolean isAll, final boolean isLoadMore, int relationRowId, String appId, String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template, final String groupSourceControlId, int layer, WorksheetRecordListEntity kanban, String mRootI, String controlId, String relationWorksheetId) {
        mWorkSheetViewData.getLayerWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filters, getString(R.string.title), status, 1, Integer.MAX_VALUE, isAll, relationRowId, getString(R.string.unnamed), appId, viewId, mControlPermissions, workSheetView, layer)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity data) {
                        // Rebuilt with the search flag set. The full list is then passed to
                        // loadSearchData, with no count or has-more flag.
                        generateSearchRecordTemplate(data, template, status, mControlPermissions, workSheetView, groupSourceControlId, worksheetId);
                        mView.loadSearchData(data.mRecordListEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Assigns the template to data and builds a fresh list through generatedGradeViewEntity under
     * the given parent entity. It then replaces data.mRecordListEntities with that list, so
     * callers read the rebuilt entities from data afterwards.
     */
    private void generateEntityMoreRecordTemplate(WorkSheetRecordHistoryEntity data, WorksheetTemplateEntity template, int status, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, String groupSourceControlId, WorksheetRecordListEntity parentEntity, ArrayList<WorksheetRecordListEntity> loadEntities, String worksheetId) {
        data.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(list, data, status, getString(R.string.unnamed), false, mControlPermissions, workSheetView, groupSourceControlId, parentEntity, false, loadEntities, worksheetId);
        data.mRecordListEntities = list;
    }

    /**
     * Same rebuild as generateEntityMoreRecordTemplate, but with no parent entity or preloaded
     * entities and with the search flag false. Used for layer loads.
     */
    public void generateRecordTemplate(WorkSheetRecordHistoryEntity data, WorksheetTemplateEntity template, int status, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, String groupSourceControlId, String worksheetId) {
        data.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(list, data, status, getString(R.string.unnamed), false, mControlPermissions, workSheetView, groupSourceControlId, null, false, null, worksheetId);
        data.mRecordListEntities = list;
    }

    /**
     * Differs from generateRecordTemplate only in the tenth argument to generatedGradeViewEntity,
     * which is true here. Used for search results.
     */
    public void generateSearchRecordTemplate(WorkSheetRecordHistoryEntity data, WorksheetTemplateEntity template, int status, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, String groupSourceControlId, String worksheetId) {
        data.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(list, data, status, getString(R.string.unnamed), false, mControlPermissions, workSheetView, groupSourceControlId, null, true, null, worksheetId);
        data.mRecordListEntities = list;
    }

}
