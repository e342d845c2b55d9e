/*
 * Handles the result of a QR scan by sending the scanned text to one of several back-end flows: an
 * invitation QR lookup, a company setting lookup, a worksheet share lookup, a worksheet search
 * driven by a configured button, or starting a process with the scanned value. Each public method
 * builds one RxJava chain on a view-data object and reports the outcome to the view through the
 * IQRScannerView callbacks. In the button search path, the worksheet detail and its saved filter
 * are fetched together. A filter list is then built with the scanned value first, and a record
 * query either opens a single record's detail or opens a search screen. The flatMap step of that
 * chain stores the detail, matched view, worksheet id and template in fields that its onNext
 * callback reads later.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAndFilter;
import com.lorbedor.data.model.net.worksheet.WorkSheetFilterItemData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IQRScannerView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Presenter bound to a view of type T that drives the scanner screen; its four view-data objects
 * come in through the constructor and are the only sources of network data used here.
 */
public class QRScannerPresenter<T extends IQRScannerView> extends BasePresenter<T> implements IQRScannerPresenter {

    private InvitationViewData mInvitationViewData;
    private final CompanyViewData mCompanyViewData;
    private WorksheetViewData mWorkSheetViewData;

    /**
     * Written only inside the flatMap of getWorkSheetInfoAndIntoSearchActivity and read in that
     * chain's onNext, so they hold the values from the most recent detail fetch.
     */
    private WorkSheetDetailAndFilter mDetailFilter;
    private WorkSheetView workSheetView;
    private String worksheetId;
    private WorksheetTemplateEntity templateEntity;
    private final WorkflowViewData mWorkFlowViewData;

    public QRScannerPresenter(InvitationViewData viewData, CompanyViewData companyViewData, WorksheetViewData workSheetViewData, WorkflowViewData workFlowViewData) {
        mInvitationViewData = viewData;
        mCompanyViewData = companyViewData;
        mWorkSheetViewData = workSheetViewData;
        mWorkFlowViewData = workFlowViewData;
    }

    @Override
    public void getQrCodeEntity(final String qrid) {
        mInvitationViewData.getQrCodeEntity(qrid)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Observer<InvitationQrcodeEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup is reported as a null entity rather than left silent, so
                        // handleScanResult is called on both success and failure and must accept
                        // null.
                        mView.handleScanResult(qrid, null);
                    }

                    @Override
                    public void onNext(InvitationQrcodeEntity qrcodeEntity) {
                        mView.handleScanResult(qrid, qrcodeEntity);
                    }
                });

    }

    @Override
    public void getCompanySetting(final Company company) {
        mCompanyViewData.getCompanyByCode(company.companyCode)
                .compose(RxUtil.<CompanySetting>commonWithDialogDelay(mView))
                .compose(this.<CompanySetting>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onNext(CompanySetting companySetting) {
                        mView.renderCompanySetting(companySetting, company);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void getShareInfoByShareId(String shareId) {
        mWorkSheetViewData.getShareInfoByShareId(shareId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetShareIds>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetShareIds workSheetShareIds) {
                        // A null result closes the scanner. A non-null result with an empty rowId
                        // falls through both checks, and the screen stays open.
                        if(workSheetShareIds == null){
                            mView.finishView();
                            return;
                        }
                        if(!TextUtils.isEmpty(workSheetShareIds.rowId)){
                            mView.jumpToRowDetailActivity(workSheetShareIds);
                        }
                    }
                });
    }

    @Override
    public void getWorkSheetInfoAndIntoSearchActivity(final ComponentButton.ButtonListBean mComponentBtnListBean, final String scanResult) {
        // With no worksheet configured, no request is made and the plain result screen opens at
        // once.
        if(TextUtils.isEmpty(mComponentBtnListBean.value)){
            mView.intoBtnScanResultActivity();
        }else{
            // Detail and filter are fetched in parallel and combined into one object. If either
            // request fails, the zip fails and onError below falls back to the plain result screen.
            Observable.zip(mWorkSheetViewData.getAppWorkSheetDetailInfo(mComponentBtnListBean.value, true, "", true), mWorkSheetViewData.getFilterById(mComponentBtnListBean.filterId),
                    new Func2<WorkSheetDetail, WorkSheetFilterItemData, WorkSheetDetailAndFilter>() {
                        @Override
                        public WorkSheetDetailAndFilter call(WorkSheetDetail workSheetDetail, WorkSheetFilterItemData workSheetFilterItemData) {
                            return new WorkSheetDetailAndFilter(workSheetDetail, workSheetFilterItemData);
                        }
                    })
                    .flatMap(new Func1<WorkSheetDetailAndFilter, Observable<WorkSheetRecordHistoryEntity>>() {
                        @Override
                        public Observable<WorkSheetRecordHistoryEntity> call(WorkSheetDetailAndFilter workSheetDetailAndFilter) {
                            // Finds the button's view among the worksheet's views. A view whose id
                            // throws on comparison is skipped by the catch, and if several views
                            // match, the last one wins because the loop does not stop early.
                            WorkSheetView matchedView = null;
                            if (workSheetDetailAndFilter.workSheetDetail != null && workSheetDetailAndFilter.workSheetDetail.mWorkSheetViews != null) {
                                for (WorkSheetView workSheetView : workSheetDetailAndFilter.workSheetDetail.mWorkSheetViews) {
                                    try {
                                        if (workSheetView.viewId.equals(mComponentBtnListBean.viewId)) {
                                            matchedView = workSheetView;
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            // Stored here so onNext can reach them after the record request, which
                            // only emits the record entity.
                            workSheetView = matchedView;
                            mDetailFilter = workSheetDetailAndFilter;
                            worksheetId = workSheetDetailAndFilter.workSheetDetail.mWorksheetId;
                            templateEntity = workSheetDetailAndFilter.workSheetDetail.template;
                            /*
                                        传遍历过滤出来的控件，去除值为空管控件
                            */
                            ArrayList<WorkSheetFilterItem> itemList = new ArrayList<>();
                            if(mComponentBtnListBean != null && !TextUtils.isEmpty(mComponentBtnListBean.searchId)){
                                // If searchId names no control in the template, no scan item is
                                // added and the scan reaches the query only through the saved
                                // filter.
                                WorksheetTemplateControl control =
                                        WorkSheetControlUtils.getControlById(mDetailFilter.workSheetDetail.template.mControls, mComponentBtnListBean.searchId);
                                if(control != null){
                                    WorkSheetFilterItem filterItem = new WorkSheetFilterItem();
                                    filterItem.spliceType =1;
                                    filterItem.controlId = mComponentBtnListBean.searchId;
                                    filterItem.dataType = control.getType();
                                    filterItem.values = new ArrayList<>();
                                    // The control's filter rule type picks how the scanned text is
                                    // stored. Types 2 and 4 put it in value, and type 5 also puts
                                    // it in value but sets a date range. Types 6 and 7 add it to
                                    // values with a different filter type, and every other type
                                    // adds it to values with the same filter type as 2 and 4.
                                    switch (control.getFilterRuleTypeByType()) {
                                        case 2:
                                        case 4:
                                            filterItem.filterType =2;
                                            filterItem.value =scanResult;
                                            break;
                                        case 5:
                                            filterItem.filterType =17;
                                            filterItem.dateRange =18;
                                            filterItem.value =scanResult;
                                            break;
                                        case 6:
                                        case 7:
                                            filterItem.filterType =24;
                                            filterItem.values.add(scanResult);
                                            break;
                                        default:
                                            filterItem.filterType =2;
                                            filterItem.values.add(scanResult);
                                            break;
                                    }
                                    itemList.add(filterItem);
                                }
                            }
                            // Saved filter items are appended after the scan item, so order in the
                            // serialized list is scan item first, then saved items in their stored
                            // order.
                            if(workSheetDetailAndFilter.filterItemData.items!=null){
                                itemList.addAll(workSheetDetailAndFilter.filterItemData.items);
                            }
                            // Each item's values are prepared against the worksheet's controls,
                            // and any item left with no value is removed so it does not reach the
                            // query. If a step throws, pruning stops there and the remaining items
                            // are sent unchanged.
                            try {
                                for (Iterator<WorkSheetFilterItem> iterator = itemList.iterator(); iterator.hasNext(); ) {
                                    WorkSheetFilterItem workSheetFilterItem = iterator.next();
                                    ArrayList<WorksheetTemplateControl> controls = WorkSheetControlUtils.getControlsByDetail(workSheetDetailAndFilter.workSheetDetail);
                                    WorkSheetControlUtils.handleItemValues(workSheetFilterItem, workSheetDetailAndFilter.workSheetDetail, null, controls);
                                    if (WorkSheetControlUtils.isAllValueIsEmpty(workSheetFilterItem)) {
                                        iterator.remove();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The scanned text goes in as the keyword only when no searchId is
                            // set; with a searchId it already travels inside the JSON filter list,
                            // so the keyword is left empty.
                            return mWorkSheetViewData.getNewWorkSheetRecordHistory(workSheetDetailAndFilter.workSheetDetail.mWorksheetId, TextUtils.isEmpty(mComponentBtnListBean.searchId)?scanResult : "",
                                    1, "", new Gson().toJson(itemList),
                                    getString(R.string.title), 1,
                                    1, 20, false,
                                    1, getString(R.string.unnamed), workSheetDetailAndFilter.workSheetDetail.appId, mComponentBtnListBean.viewId, null, matchedView, "");
                        }
                    })
                    .compose(RxUtil.<WorkSheetRecordHistoryEntity>commonWithDialogDelay(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                        @Override
                        public void onCompleted() {
                            // The scanner closes on completion whether the result opened a detail
                            // or a search screen. On error the plain result screen is opened.
                            mView.finishView();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.intoBtnScanResultActivity();
                        }

                        @Override
                        public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                            // Exactly one returned row means the scan identified a record, so its
                            // detail opens; zero rows, several rows or a null result open the
                            // search screen with the scan as keywords.
                            boolean isJumpDetail = workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas != null && workSheetRecordHistoryEntity.mDatas.length == 1;
                            if (!isJumpDetail) {
                                // The template copy and the full detail are stored under keys
                                // built from the worksheet id before the search screen is started.
                                WeakDataHolder.getInstance().saveData("report_fragment" + mDetailFilter.workSheetDetail.mWorksheetId, initTmplateControls(mDetailFilter.workSheetDetail));
                                WeakDataHolder.getInstance().saveData("WORKSHEET_DETAIL_ID" + mDetailFilter.workSheetDetail.mWorksheetId, mDetailFilter.workSheetDetail);
                                WorkSheetView selectWorksheetView = null;
                                if (mDetailFilter.workSheetDetail != null && mDetailFilter.workSheetDetail.mWorkSheetViews != null) {
                                    for (WorkSheetView workSheetView : mDetailFilter.workSheetDetail.mWorkSheetViews) {
                                        try {
                                            if (workSheetView.viewId.equals(mComponentBtnListBean.viewId)) {
                                                selectWorksheetView = workSheetView;
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                                // The search screen receives the worksheet, app and selected view,
                                // plus the scanned text as keywords and the button, so it can
                                // repeat the same search.
                                Bundler.worksheetRecordSearchActivity(mDetailFilter.workSheetDetail.mWorksheetId, NewWorkSheetViewTabFragment.class, mDetailFilter.workSheetDetail.appId, null, 1, selectWorksheetView, mDetailFilter.workSheetDetail.appId, false)
                                        .mKeyWords(scanResult).mButtonBtn(mComponentBtnListBean)
                                        .start(mView.context());
                            }else{
                                // Only view type 2 builds the records through the grade-view
                                // builder, with an empty group source control; every other type,
                                // and a null view, uses the plain builder.
                                if(workSheetView!=null && workSheetView.viewType !=0 && workSheetView.viewType !=3){
                                    if(workSheetView.viewType ==2){
                                        generateRecordTemplate(workSheetRecordHistoryEntity, templateEntity, 1, null, workSheetView,
                                                "", worksheetId);
                                    }else{
                                        generateRecordTemplate(workSheetRecordHistoryEntity, templateEntity, 1, null, workSheetView);
                                    }
                                }else{
                                    generateRecordTemplate(workSheetRecordHistoryEntity, templateEntity, 1, null, workSheetView);
                                }
                                // The detail screen opens only if building the list produced
                                // exactly one entry, whose row id is then used; otherwise nothing
                                // opens here, and onCompleted still closes the scanner.
                                if(workSheetRecordHistoryEntity.mRecordListEntities != null && workSheetRecordHistoryEntity.mRecordListEntities.size() == 1){
                                    Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2)
                                            .mRowId(workSheetRecordHistoryEntity.mRecordListEntities.get(0).mRowId)
                                            .mSourceId(worksheetId)
                                            .mClass(QRCodeScannerActivity.class)
                                            .mAppId(mDetailFilter.workSheetDetail.appId)
                                            .mWorkSheetView(workSheetView)
                                            .start(mView.context());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Fills record.mRecordListEntities from the record's raw data using the given template,
     * replacing any list already there; the record object is changed in place.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity record,WorksheetTemplateEntity templates,
                                        int isCardMode, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView){
        record.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(list,record,isCardMode, getString(R.string.unnamed),false,permissions,workSheetView,false);
        record.mRecordListEntities = list;
    }

    /**
     * Same in-place fill as the other overload, but builds entries through the grade-view builder,
     * which also takes a group source control id and the worksheet id.
     */
    public void generateRecordTemplate(WorkSheetRecordHistoryEntity record,WorksheetTemplateEntity templates,
                                       int isCardMode, ArrayList<WorkSheetControlPermission> permissions,
                                       WorkSheetView workSheetView, String groupSourceControlId, String worksheetId){
        record.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(list,record,isCardMode, getString(R.string.unnamed),false,permissions,workSheetView,groupSourceControlId,null, true, null, worksheetId);
        record.mRecordListEntities = list;
    }

    /**
     * Builds a separate template from the detail's template. Each control is cloned with its
     * mSunRows reset to an empty list, and the template's id, name, source id and version are
     * copied over. An empty or null control list gives a template with no controls.
     */
    private WorksheetTemplateEntity initTmplateControls(WorkSheetDetail workSheetDetail) {
        WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
        templateEntity.mControls = new ArrayList<>();
        if (workSheetDetail.template.mControls != null && !workSheetDetail.template.mControls.isEmpty()) {
            for (WorksheetTemplateControl control : workSheetDetail.template.mControls) {
                WorksheetTemplateControl templateControl = control.clone();
                templateControl.mSunRows = new ArrayList<>();
                templateEntity.mControls.add(templateControl);
            }
        }
        // Sorting uses the controls' natural ordering, so the copy may list controls in a
        // different order from the detail's template.
        Collections.sort(templateEntity.mControls);
        templateEntity.mTemplateId = workSheetDetail.template.mTemplateId;
        templateEntity.mTemplateName = workSheetDetail.template.mTemplateName;
        templateEntity.mSourceId = workSheetDetail.template.mSourceId;
        templateEntity.mVersion = workSheetDetail.template.mVersion;
        return templateEntity;
    }

    @Override
    public void startProcessByPbc(final ComponentButton.ButtonListBean mComponentBtnListBean, final String scanResult, final String mAppId,
                                  final String projectId, final String mPushId) {
        if(mComponentBtnListBean != null
                && mComponentBtnListBean.config != null && mComponentBtnListBean.config.inputs != null
                && WorkSheetControlUtils.checkInputsHasDepartment(mComponentBtnListBean.config.inputs)){
            mWorkSheetViewData.getAccountDepartment(projectId, getCurUserAccountId())
                    .compose(RxUtil.<ArrayList<SelectDepartment>>common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<ArrayList<SelectDepartment>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // If the department lookup fails, the process still starts with the
                            // scanned value but no departments.
                            startProcessByPbcApi(mComponentBtnListBean, scanResult, mAppId, null, mPushId);
                        }

                        @Override
                        public void onNext(ArrayList<SelectDepartment> selectDepartments) {
                            startProcessByPbcApi(mComponentBtnListBean, scanResult, mAppId, selectDepartments, mPushId);
                        }
                    });
        }else {
            startProcessByPbcApi(mComponentBtnListBean, scanResult, mAppId, null, mPushId);
        }
    }

    /**
     * The scanned text arrives here as selectionItemKey, and departments may be null when none
     * were needed or the lookup failed.
     */
    private void startProcessByPbcApi(ComponentButton.ButtonListBean mComponentBtnListBean, String selectionItemKey, String mAppId, ArrayList<SelectDepartment> selectDepartments, String mEventBusId){
        // The push ids sent with the start request are derived from the event bus id passed in by
        // the caller.
        String pushIds = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mEventBusId);
        mWorkFlowViewData.startProcessByPbc(mComponentBtnListBean, selectionItemKey, mAppId, getCurUser(), selectDepartments, pushIds).compose(RxUtil.commonWithDialogDelay(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // The scanner closes only on completion; if the start request fails, the
                        // screen stays open and the view is not told.
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        L.d("执行成功");
                    }
                });
    }

}
