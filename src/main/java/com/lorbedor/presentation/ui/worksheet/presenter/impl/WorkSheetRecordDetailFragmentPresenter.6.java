package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrBackData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetSunRowBatchHandleData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Presenter for the worksheet record detail fragment.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {
    private WorksheetViewData mWorkSheetViewData;
    private CompanyViewData mCompanyViewData;
    private WorkflowViewData mWorkFlowViewData;

    @Override
    public void getCompanyByIdAndShowDialog(final String projectId) {
        Observable<List<Company>> observable = mCompanyViewData.getCompanies();
        observable.compose(RxUtil.commonWithDialogDelay(mView)).compose(bindToDestroyEvent()).
                subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companys) {
                        // Matches by company id. If the same id occurs more than once, the dialog
                        // opens once for each match; if none matches, nothing happens and no
                        // message is shown.
                        for (Company company : companys) {
                            if (company.companyId.equals(projectId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                });
    }

    @Override
    public void getRelevanceControlCanAdd(final WorksheetTemplateControl control) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true,  control.appId, true).compose(RxUtil.<WorkSheetDetail>common(mView)).
                compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                // The user may only add a relation row when the target worksheet allows adding;
                // otherwise a toast explains why.
                if (workSheetDetail.allowAdd) {
                    mView.allowAddRelevance(control, workSheetDetail);
                } else {
                    Toastor.showToast(mView.context(), R.string.no_permission_add_relevance_row);
                }
            }
        });
    }

    @Override
    public void getSunRelevanceControlTemplateAndInto(final WorksheetTemplateControl control, final int mSunRowPosition, final SunRowData sunRowData) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true).compose(RxUtil.<WorkSheetDetail>common(mView)).
                compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                if (control.mSunRows != null) {
                    // Deleted sub-rows are skipped so they are not filled in again.
                    for (SunRowData sunRowData1 : control.mSunRows) {
                        if (sunRowData1.isDelete)
                            continue;
                        if (workSheetDetail.template == null || workSheetDetail.template.mControls == null)
                            continue;
                        for (WorksheetTemplateControl item : workSheetDetail.template.mControls) {
                            // Only controls the sub-row lacks are added, so the sub-row's existing
                            // values are kept. contains relies on the control's equals.
                            if (!sunRowData1.mControls.contains(item)) {
                                // Cloned so that each sub-row gets its own control instance and
                                // the shared template stays unchanged.
                                WorksheetTemplateControl targetControl = item.clone();
                                // A missing permission string becomes "110". A longer one keeps
                                // its first two flags and sets the third to 0, so "111" becomes
                                // "110". A string of one or two characters is left as it is.
                                if (TextUtils.isEmpty(targetControl.fieldPermission)){
                                    targetControl.fieldPermission = "110";
                                }else if (targetControl.fieldPermission.length() > 2){
                                    String substring = targetControl.fieldPermission.substring(0, 2);
                                    targetControl.fieldPermission =substring+"0";
                                }
                                sunRowData1.mControls.add(targetControl);
                            }
                        }
                    }
                }
                // Runs even when mSunRows is null. sunRowData must not be null here, although the
                // next call allows for null. A null template also throws at this point.
                workSheetDetail.template.mControls = sunRowData.mControls;
                mView.allowAddSunRelevance(control, workSheetDetail, mSunRowPosition, true, sunRowData != null ? sunRowData.mRowId : null,sunRowData);
            }
        });
    }

    @Override
    public void getSunRelevanceControlCanAdd(final WorksheetTemplateControl control) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true).compose(RxUtil.<WorkSheetDetail>common(mView)).
                compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                //这里不判断是否允许新建
                mView.allowAddSunRelevance(control, workSheetDetail, -1, true, null,null);
            }
        });
    }

    @Override
    public void getControlSunRowWorksheetDetailIntoSelect(final WorksheetTemplateControl control) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true)
                .flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetSunRowBatchHandleData>>() {
                    @Override
                    public Observable<WorkSheetSunRowBatchHandleData> call(WorkSheetDetail data) {
                        control.relationSourceDetail = data;
                        Gson gson = new Gson();
                        ArrayList<String> batchids = gson.fromJson(control.mWorkSheetRowAdvanceSetting.batchcids, new TypeToken<List<String>>() {
                        }.getType());
                        // The batch-control id list arrives as a JSON string array; only the first
                        // id is used, so an empty list throws here and a null setting makes
                        // batchids null.
                        String batchId = batchids.get(0);
                        if (data.template != null && data.template.mControls != null) {
                            WorksheetTemplateControl control2 = new WorksheetTemplateControl();
                            // Type 29 marks a relation control; this one points back at the
                            // current worksheet so the sub-row selection can see the parent
                            // record's fields.
                            control2.mType = 29;
                            control2.mControlId = mView.getWorkSheetId();
                            control2.mDataSource = mView.getWorkSheetId();
                            control2.mSourceContrilId = control.mControlId;
                            // A shallow clone: the list is new but the controls in it are the same
                            // objects the view holds, so edits to them show in the form.
                            control2.relationControls = (ArrayList<WorksheetTemplateControl>) mView.getControlsAndRuleHideControls().clone();
                            try {
                                // The synthetic control is swapped in by equality rather than
                                // appended blindly, so repeated calls keep one copy of it in the
                                // template.
                                if (data.template.mControls.contains(control2)) {
                                    data.template.mControls.remove(control2);
                                }
                                data.template.mControls.add(control2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return Observable.just(new WorkSheetSunRowBatchHandleData(batchId, data));
                        }
                        // Returning null from flatMap is not an empty stream; RxJava treats it as
                        // an error, which reaches the silent onError below and nothing is shown.
                        return null;
                    }
                })
                .compose(RxUtil.<WorkSheetSunRowBatchHandleData>common(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetSunRowBatchHandleData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetSunRowBatchHandleData workSheetDetailData) {
                // The batch control is looked up by the first id from the advanced setting; if the
                // template has no control with that id, no selection screen opens.
                WorksheetTemplateControl control1 = WorkSheetControlUtils.getControlById(workSheetDetailData.mWorkSheetDetail.template.mControls, workSheetDetailData.batchId);

                if (control1 != null) {
                    control.mBatchControls = new ArrayList<>();
                    control.mBatchControls.add(control1);
                    RowDetailData data = new RowDetailData();
                    try {
                        // Relation fields that point at the current record are filled in first, so
                        // the default-value formulas that follow can read them.
                        WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(workSheetDetailData.mWorkSheetDetail.template, mView.getWorkSheetId(), mView.getRowDetailDataDymanic(), control.mControlId, true);
                        handleCreateDefaultValue(workSheetDetailData.mWorkSheetDetail.template.mControls);

                        ArrayList<WorksheetTemplateControl> controls = workSheetDetailData.mWorkSheetDetail.template.mControls;
                        try {
                            // 取第一个标题字段的值作为标题
                            String titleName = "";
                            if (controls != null && controls.size() > 0) {
                                for (WorksheetTemplateControl item : controls) {
                                    // Attribute 1 marks the title field; only the first match
                                    // counts. The clone keeps formatting from changing the
                                    // template's own control.
                                    if (item.mAttribute == 1) {
                                        titleName = WorkSheetControlUtils.formatControlTitleValue(item.clone(), mView.context());
                                        break;
                                    }
                                }
                            }
                            data.titleName = titleName;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (controls != null) {
                            data.receiveControls = (ArrayList<WorksheetTemplateControl>) controls.clone();
                            mView.addRowDetailSystemFileds(data);
                        }
                        // The row data is handed over through WeakDataHolder instead of the
                        // intent, and this must happen before the activity starts so the screen
                        // can read it.
                        WeakDataHolder.getInstance()
                                .saveData("ROW_DETAIL_KEY", data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    WeakDataHolder.getInstance()
                            .saveData("control" + control1.mControlId, control1);
                    // Resets any earlier selection so the new screen starts with nothing chosen.
                    WeakDataHolder.getInstance()
                            .saveData("SelectedRowJson", "");
                    // The presenter class is passed as the caller tag, so results can be routed
                    // back to this screen.
                    Bundler.selectRelevanceRowActivity(control1.mDataSource, null, false, control1.sourceEntityName,
                            control1.mControlId, WorkSheetRecordDetailFragmentPresenter.class, null, null, control1.mSourceContrilId, null, control1.viewId, null, control1.appId, null)
                            .start(mView.context());
                }

            }
        });
    }

    /**
     * Each control's formula is evaluated against the whole list so default values can depend on
     * one another. The first failure stops the remaining controls, and the values already set are
     * kept.
     */
    private void handleCreateDefaultValue(ArrayList<WorksheetTemplateControl> controls) {
        if (controls != null) {
            try {
                for (WorksheetTemplateControl control : controls) {
                    mView.formaluteCurrentControlValue(control, controls, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getSunRelevanceDetailAndAddOcr(final WorksheetTemplateControl control, final ArrayList<WorkSheetOcrBackData> ocrBackDataList) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true).compose(RxUtil.<WorkSheetDetail>common(mView)).
                compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                mView.addSunRowOcr(control, workSheetDetail, ocrBackDataList);
            }
        });
    }

    @Override
    public void getSunRelevanceDetailAndAddAPIQuery(final WorksheetTemplateControl control, final HashMap<String, Object> apiQueryResponse, final ApiSearchResult apiSearchResult) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true).compose(RxUtil.<WorkSheetDetail>common(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                mView.addSunRowAPIQuery(control, workSheetDetail, apiQueryResponse, apiSearchResult);
            }
        });
    }

    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, int position, String rowId, String updateSunRowCtrlIds) {
        ArrayList<WorksheetRecordListEntity> records = new ArrayList<>();
        // The records list is filled by generatedEntity; the unnamed string is the fallback title
        // for entries that have none.
        mWorkSheetViewData.generatedEntity(records, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true);
        for (WorksheetRecordListEntity entity : records) {
            // Every generated entity carries the ids of the sub-row controls that were updated, so
            // the view can refresh them.
            entity.updateSunRowCtrlIds = updateSunRowCtrlIds;
        }
        mView.renderAddSuccess(records, workSheetRecordHistoryEntity, position, rowId);
    }

    @Override
    public void handleRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        ArrayList<WorksheetRecordListEntity> records = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(records, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true);
        mView.handleRecordSuccess(records, workSheetRecordHistoryEntity);
    }

    @Override
    public void getShareInfoByShareId(String shareId) {
        mWorkSheetViewData.getShareInfoByShareId(shareId).compose(RxUtil.<WorkSheetShareIds>commonWithDialog(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetShareIds>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                L.d("");
            }

            @Override
            public void onNext(WorkSheetShareIds workSheetShareIds) {
                // A null response is ignored. Errors are only logged, so the caller gets no
                // callback on failure.
                if (workSheetShareIds != null) {
                    mView.renderShareInfo(workSheetShareIds);
                }
            }
        });
    }

    @Override
    public void getButtonInfo(String appId, String workSheetId, String workSheetViewId, String rowId) {
        mWorkSheetViewData.getWorkSheetBtns(appId, workSheetId, workSheetViewId, rowId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
                        mView.renderRowBtns(workSheetRowBtns);
                    }
                });
    }

    @Override
    public void getRelevanceWorkSheetDetailInfo(String workSheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn workSheetRowBtn, final boolean isCurrentRow, final RowDetailData rowDetailData) {
        // Passing null as the app id looks the worksheet up by its id alone, unlike the sub-row
        // calls, which pass control.appId.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail, currentControl, workSheetRowBtn, isCurrentRow, rowDetailData);
                        }
                    }
                });
    }

    @Override
    public void getRelevanceWorkSheetDetailInfoLongClick(String workSheetId, final WorksheetTemplateControl worksheetTemplateControl, final String rowId, final String name) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderLongClickRelevanceDetail(workSheetDetail, worksheetTemplateControl, rowId, name);
                        }
                    }
                });
    }

    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(final String workSheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn workSheetRowBtn, final WorkSheetRelevanceRowData sourcevalue) {
        // Page 1 with an empty view id fetches the single row whose id comes from sourcevalue.sid.
        mWorkSheetViewData.getRowById(workSheetId, sourcevalue.sid, 1, "", currentControl.appId, null)
                .compose(RxUtil.<RowDetailData>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderMultipleRelevanceWorkSheetDetail(rowDetailData, currentControl, workSheetRowBtn, sourcevalue);
                        }
                    }
                });
    }

    @Override
    public void startProcess(String appId, ArrayList<String> mRowIds, final WorkSheetRowBtn mBtn) {
        RequestBody body = generateStartProcessBody(appId, mRowIds, mBtn);
        mWorkFlowViewData.startProcess(body)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        L.d("e");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The button is passed back with the result so the view can tell which
                        // button started the workflow.
                        mView.startProcessResult(aBoolean,mBtn);
                    }
                });
    }

    /**
     * The row ids and the button id are set only when they are non-null, so Gson leaves those
     * fields out of the JSON and the server receives no key for them.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> mRowIds, WorkSheetRowBtn mBtn) {
        StartWorkFlowProcessBody body = new StartWorkFlowProcessBody();
        body.appId = appId;
        if (mRowIds != null)
            body.rowIds = mRowIds;
        if (mBtn != null) {
            body.btnId = mBtn.btnId;
        }
        // The push id is derived from the view's event bus id, so the workflow's push reply can be
        // matched back to this screen.
        body.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId());
        String json = new Gson().toJson(body);
        // The body is sent as a UTF-8 JSON request.
        RequestBody body2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return body2;
    }

}
