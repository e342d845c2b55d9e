/*
 * Drives the screen for picking rows of a related worksheet to link. Before the first fetch,
 * initNeedId must set the ids and the relevance control, because onFetchListData sends them with
 * each paged query. Each page is built into record entities and then trimmed of already-chosen
 * rows and of the current row. Rows the view already holds are marked selected before the page
 * goes back to the base class. getWorkSheetDetailInfo caches a WorkSheetDetail whose template then
 * overrides each fetched page's template and is cloned by addRecord. The other methods fetch one
 * chosen row, or resolve share links into ids, and hand the result to the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.net.Uri;
import android.text.TextUtils;

import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRelevanceRowPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectRelevanceRowView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Generic over the view type; list items are WorksheetRecordListEntityVM, and paging uses the page
 * and pageSize fields inherited from the base presenter.
 */
public class SelectRelevanceRowPresenter<T extends ISelectRelevanceRowView> extends BaseLoadMorePresenter<T, WorksheetRecordListEntityVM> implements ISelectRelevanceRowPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    private APKViewData mApkViewData;
    private boolean mIsSearchMode;
    private String mSearchKey;
    private String mWorkSheetId;
    private String mRowId;
    private String mControlId;
    private String mViewId;
    private String mAppId;
    private String mRelevanceWorkSheetId;
    /**
     * Cleared after the first non-empty page is passed to setOrginDatalist, so only that page
     * becomes the origin list; no code here sets it back to true.
     */
    private boolean isFirstLoad = true;
    /**
     * Set by initNeedId; it decides whether mRowId and mControlId go into the list query, and it
     * is passed to every record generation.
     */
    private WorksheetTemplateControl mRelevancedControl;

    /**
     * Assigned only by getWorkSheetDetail on a non-null result; until then fetched pages keep
     * their own template and addRecord works with a null template.
     */
    private WorkSheetDetail mWorksheetDetail;
    /**
     * Row ids to drop from each fetched page; it may stay null, and the filter below skips it
     * then.
     */
    private ArrayList<String> mSelectedList;

    public SelectRelevanceRowPresenter(WorksheetViewData workSheetViewData, APKViewData apkViewData) {
        mWorkSheetViewData = workSheetViewData;
        mApkViewData = apkViewData;
    }

    @Override
    public Observable<List<WorksheetRecordListEntityVM>> onFetchListData() {
        // The search key is sent trimmed only when search mode is on and the key is non-empty,
        // otherwise as "". The row id is sent only when the control is neither hidden nor single,
        // and the control id only when it is not hidden. For example, a visible control with
        // mEnumDefault 1 sends "" for the row and mControlId for the control; a null control sends
        // both ids.
        return mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(mWorkSheetId,
                mIsSearchMode && !TextUtils.isEmpty(mSearchKey) ? mSearchKey.trim() : "", 1, mView.getSortJsonString(), mView.getFilterControlItemsJson(), null, 1, page, pageSize, false, 7, null, false, mRelevanceWorkSheetId, (!isHideControl() && !isSingleRelevance()) ? mRowId : "", !isHideControl() ? mControlId : "", mAppId, mViewId)
                .map(new Func1<WorkSheetRecordHistoryEntity, List<WorksheetRecordListEntityVM>>() {
                    @Override
                    public List<WorksheetRecordListEntityVM> call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // A result code of 7 makes the view show its no-permission state, and an
                        // empty page is emitted without reading the data.
                        if(workSheetRecordHistoryEntity.resultCode == 7){
                            mView.showNoPermission();
                            return new ArrayList<>();
                        }
                        if(mWorksheetDetail != null){
                            workSheetRecordHistoryEntity.mTemplates = mWorksheetDetail.template;
                        }
                        // This runs before the empty-data check, so the view gets the controls of
                        // whichever template was kept even when the page has no rows.
                        if (workSheetRecordHistoryEntity.mTemplates != null) {
                            mView.setRelationControls(workSheetRecordHistoryEntity.mTemplates.mControls);
                        }
                        if (workSheetRecordHistoryEntity.mDatas != null && workSheetRecordHistoryEntity.mDatas.length != 0) {
                            // The stored detail's template is used when present; otherwise the
                            // template returned with the page is kept.
                            generateRecordTemplate(workSheetRecordHistoryEntity, workSheetRecordHistoryEntity.mTemplates, 1, null, null, mRelevancedControl);
                            // The view receives the raw data array before any filtering of the
                            // generated entities below.
                            mView.setDatas(workSheetRecordHistoryEntity.mDatas, page);
                            // Each generated record whose row id appears in mSelectedList is
                            // removed through the iterator, which lets the list shrink while it is
                            // walked.
                            if (mSelectedList != null && mSelectedList.size() > 0) {
                                Iterator<WorksheetRecordListEntity> iterator = workSheetRecordHistoryEntity.mRecordListEntities.iterator();
                                while (iterator.hasNext()) {
                                    WorksheetRecordListEntity listEntity = iterator.next();
                                    for (String id : mSelectedList) {
                                        if (listEntity.mRowId.equals(id)) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                            // When the related worksheet is the current worksheet, the current row
                            // is removed so it is not offered as a choice.
                            if (mWorkSheetId.equals(mRelevanceWorkSheetId) && !TextUtils.isEmpty(mRowId)) {
                                Iterator<WorksheetRecordListEntity> iterator = workSheetRecordHistoryEntity.mRecordListEntities.iterator();
                                while (iterator.hasNext()) {
                                    WorksheetRecordListEntity listEntity = iterator.next();
                                    if (listEntity.mRowId.equals(mRowId)) {
                                        iterator.remove();
                                    }
                                }
                            }

                            // Only the entities left after both filters are wrapped as view
                            // models.
                            List<WorksheetRecordListEntityVM> worksheetRecordListEntityVMS = VMUtil.toVMList(workSheetRecordHistoryEntity.mRecordListEntities, WorksheetRecordListEntityVM.class);
                            // Only the first non-empty page is given to the view as its origin
                            // list.
                            if (isFirstLoad) {
                                mView.setOrginDatalist(worksheetRecordListEntityVMS);
                                isFirstLoad = false;
                            }
                            // A view model is marked selected when its row id matches any record
                            // already in the view's selected list; for example, a selected record
                            // with row id r2 marks the fetched r2 entry.
                            if(!worksheetRecordListEntityVMS.isEmpty() && !mView.getSelectedList().isEmpty()){
                                for (WorksheetRecordListEntityVM record : worksheetRecordListEntityVMS) {
                                    for (WorksheetRecordListEntity selectRecord : mView.getSelectedList()) {
                                        if(record.getData().mRowId.equals(selectRecord.mRowId)){
                                            record.setSelected(true);
                                        }
                                    }
                                }
                            }
                            // The page number is passed along with the list; the same list is also
                            // returned to the base loader.
                            mView.setList(worksheetRecordListEntityVMS, page);
                            return worksheetRecordListEntityVMS;
                        }
                        // An absent or zero-length data array takes this path: the view refreshes
                        // its empty display and an empty page is emitted.
                        mView.refreshEmptyShow();
                        return new ArrayList<>();
                    }
                });
    }

    /**
     * True only for a non-null control whose mEnumDefault is 1.
     */
    private boolean isSingleRelevance() {
        return mRelevancedControl != null && mRelevancedControl.mEnumDefault == 1;
    }

    /**
     * True only for a non-null control whose isHideControl flag is set.
     */
    private boolean isHideControl() {
        return mRelevancedControl != null && mRelevancedControl.isHideControl;
    }

    /**
     * Sets the given template on the entity, then replaces mRecordListEntities with a fresh list
     * built by generatedMoreRelevanceRowEntity. Rows are named with the unnamed string as
     * fallback. Callers must run this before reading mRecordListEntities.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity template, int version, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView workSheetView, WorksheetTemplateControl relevancedControl) {
        workSheetRecordHistoryEntity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> recordListEntityArrayList = new ArrayList<>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(recordListEntityArrayList, workSheetRecordHistoryEntity, version, getString(R.string.unnamed), false, controlPermissions, relevancedControl, false);
        workSheetRecordHistoryEntity.mRecordListEntities = recordListEntityArrayList;
    }

    @Override
    public void setWorkSheetId(String workSheetId) {
        this.mWorkSheetId = workSheetId;
    }

    @Override
    public void initNeedId(String workSheetId, String relevanceId, String rowId, String controlId, String appId, String viewId, WorksheetTemplateControl control) {
        this.mWorkSheetId = workSheetId;
        this.mRelevanceWorkSheetId = relevanceId;
        this.mRowId = rowId;
        this.mControlId = controlId;
        this.mAppId = appId;
        this.mViewId = viewId;
        this.mRelevancedControl = control;
    }

    @Override
    public void getShareInfoByShareId(String shareId) {
        // A loading dialog is shown and the subscription ends with the view's destroy event;
        // errors are only logged, and a null result renders nothing.
        mWorkSheetViewData.getShareInfoByShareId(shareId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetShareIds>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(WorkSheetShareIds workSheetShareIds) {
                        if (workSheetShareIds != null) {
                            mView.renderShareInfo(workSheetShareIds);
                        }
                    }
                });
    }


    @Override
    public void getRelevanceRowByIdCheck(String worksheetId, String rowId, int getType, String appId, final String viewId) {
        // Loads the chosen row with the title string as its fallback name. Before the row reaches
        // the view, controls are dropped or flagged according to its read permissions and its
        // view's hidden controls.
        mWorkSheetViewData.getRowByIdCheck(worksheetId, rowId, getType, getString(R.string.title), appId, viewId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // When a view id was given and the row is outside that view, a message is
                        // shown and nothing is added.
                        if(!TextUtils.isEmpty(viewId) && !rowDetailData.isViewData){ //是否属于该视图
                            mView.showMsg(R.string.relevance_row_not_in_view);
                            return;
                        }

                        // For each permission marked notRead, a control matches when its id equals
                        // the permission's controlId or its mDataSource contains it. A match is
                        // removed unless its mAttribute is 1, in which case it stays but is
                        // flagged needRemove. For example, permission c1 removes a control c1 with
                        // mAttribute 0, but only flags one with mAttribute 1.
                        if(rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size()>0) {
                            for (WorkSheetControlPermission controlPermission : rowDetailData.controlPermissions) {
                                if (controlPermission.notRead) {
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl templateControl = iterator.next();
                                        if (templateControl.mControlId.equals(controlPermission.controlId) || templateControl.mDataSource.contains(controlPermission.controlId)) {
                                            if(templateControl.mAttribute != 1) {
                                                iterator.remove();
                                            }else{
                                                templateControl.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Controls hidden by the row's view are only flagged, and only when
                        // mAttribute is 1; other hidden controls are left untouched.
                        if(rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()){
                            for (String hideControlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                                for (WorksheetTemplateControl templateControl : rowDetailData.receiveControls) {
                                    if(templateControl.mControlId.equals(hideControlId) && templateControl.mAttribute == 1){
                                        templateControl.needRemove = true;
                                    }
                                }
                            }
                        }

                        // Conversion happens after the filtering, so the view gets the row data
                        // together with the trimmed control list.
                        WorkSheetRelevanceRowData rowData = mWorkSheetViewData.changeToWorkSheetRelevanceRowData(rowDetailData);
                        mView.addRelevanceRowData(rowData, rowDetailData.receiveControls);
                    }
                });
    }

    @Override
    public void setIsSearchMode(boolean isSearchMode) {
        this.mIsSearchMode = isSearchMode;
    }

    @Override
    public void setSearchKey(String searchKey) {
        this.mSearchKey = searchKey;
    }

    @Override
    public void search() {
        // Resetting page before refresh makes the reload start from the first page using the
        // search mode and key already set.
        page = 1;
        mView.refresh();
    }

    @Override
    public void setSelectedDataList(ArrayList<String> datalist) {
        // Stores the list reference itself; it is read on the next fetch, so later changes to the
        // same list also apply.
        this.mSelectedList = datalist;
    }

    @Override
    public void addRecord(final WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, boolean isAutoSubmit, int dataType, boolean isOne) {
        // Stays null when there is no cached detail or the cached detail has no template.
        WorksheetTemplateEntity templateEntity = mWorksheetDetail != null ? mWorksheetDetail.template : null;
        if(mWorksheetDetail != null && mWorksheetDetail.template != null) {
            // Each control is cloned into a new template and the four header fields are copied; a
            // null or empty control list gives an empty list.
            templateEntity = new WorksheetTemplateEntity();
            templateEntity.mControls = new ArrayList<>();
            if(mWorksheetDetail.template.mControls != null && !mWorksheetDetail.template.mControls.isEmpty()) {
                for (WorksheetTemplateControl templateControl : mWorksheetDetail.template.mControls) {
                    templateEntity.mControls.add(templateControl.clone());
                }
            }
            templateEntity.mTemplateId = mWorksheetDetail.template.mTemplateId;
            templateEntity.mTemplateName = mWorksheetDetail.template.mTemplateName;
            templateEntity.mSourceId = mWorksheetDetail.template.mSourceId;
            templateEntity.mVersion = mWorksheetDetail.template.mVersion;
        }

        generateRecordTemplate(workSheetRecordHistoryEntity, templateEntity, 1, null, null, mRelevancedControl);
        mView.renderAddSuccess(workSheetRecordHistoryEntity, isAutoSubmit, dataType, isOne);
    }

    @Override
    public void getWorkSheetDetailInfo(String appId, final String worksheetId) {
        if (!TextUtils.isEmpty(appId)) {
            mApkViewData.getAppDetail(appId)
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<AppDetailData>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(AppDetailData appDetailData) {
                            mView.renderAppDetail(appDetailData);
                            getWorkSheetDetail(worksheetId);
                        }
                    });
        } else {
            getWorkSheetDetail(worksheetId);
        }
    }

    private void getWorkSheetDetail(String worksheetId){
        // A loading dialog is shown; a non-null detail is cached for onFetchListData and addRecord
        // and then rendered.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, null, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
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
    public void getRowByInnerUrl(String shareText) {
        try {
            Uri uri = Uri.parse(shareText);
            String[] params = StringUtil.getParams(uri);
            if (params == null) {
                return;
            }
            String host = params[0];
            if (host.equals("work_sheet_row")) {
                try {
                    if (params.length > 4 && !TextUtils.isEmpty(params[4])) {
                        String appId = params[1];
                        String rowId = params[3];
                        String worksheetId = params[4];
                        WorkSheetShareIds workSheetShareIds = new WorkSheetShareIds();
                        workSheetShareIds.appId = appId;
                        workSheetShareIds.worksheetId = worksheetId;
                        workSheetShareIds.rowId = rowId;
                        mView.renderShareInfo(workSheetShareIds);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
