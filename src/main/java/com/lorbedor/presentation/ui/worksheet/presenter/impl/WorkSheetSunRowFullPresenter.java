/*
 * Presenter for the full-screen sub-table screen; it relies on its view for the current worksheet
 * id, controls, row data and context. Two flows fetch the sub-table's worksheet through
 * WorksheetViewData. One hands the worksheet to the view to open a new row. The other stores it on
 * the sub-table control, records the batch control and opens the row picker. When picked rows come
 * back, addSunRowBySelectParentRow reads that stored worksheet and mBatchControls, so the picker
 * flow has to run first or it falls back to relationControls and finds no batch control. Finished
 * rows reach the view as list entries built by generatedEntity.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetSunRowFullView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import in.workarounds.bundler.Bundler;
import rx.Subscriber;

/**
 * Presenter for the full-screen sub-table: loads the sub-table's worksheet before a row is added,
 * turns rows picked from the parent relation into new sub-rows, and fills default values of a new
 * sub-row from static values and from the controls they refer to.
 */
public class WorkSheetSunRowFullPresenter<T extends IWorkSheetSunRowFullView> extends BasePresenter<T> implements IWorkSheetSunRowFullPresenter {

    /**
     * Source of worksheet details and of the list entries built from record histories; it is set
     * once in the constructor.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetSunRowFullPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    /**
     * Loads the sub-table's worksheet, caches it in the view for later adds and opens a new row.
     */
    @Override
    public void getSunRelevanceControlCanAdd(final WorksheetTemplateControl control) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // The detail is cached in the view only when it carries template controls.
                        if (workSheetDetail != null && workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
                            mView.renderNewAddDetail(workSheetDetail);
                        }
                        // Runs in every case, even when the detail has no controls, with -1 and
                        // null as the last two arguments.
                        mView.allowAddSunRelevance(control, workSheetDetail, -1, null);
                    }
                });
    }

    /**
     * Each picked parent row becomes one new sub-row: the batch relation control of a copy of the
     * sub-table's controls points at the picked row, defaults are worked out, and all rows are
     * handed to the view together.
     */
    @Override
    public void addSunRowBySelectParentRow(WorksheetTemplateControl sunControl, EventSelectRelevanceRow event) {
        // The controls stored by getControlSunRowWorksheetDetailIntoSelect win; relationControls
        // is the fallback when no worksheet detail has been stored on the control.
        ArrayList<WorksheetTemplateControl> sourceControls;
        if (sunControl.relationSourceDetail != null && sunControl.relationSourceDetail.template != null
                && sunControl.relationSourceDetail.template.mControls != null) {
            sourceControls = sunControl.relationSourceDetail.template.mControls;
        } else {
            sourceControls = sunControl.relationControls;
        }
        // controlBeans collects one upload list per added row and is never cleared here, so rows
        // from earlier picks stay in it.
        if (sunControl.controlBeans == null) {
            sunControl.controlBeans = new ArrayList<>();
        }
        Gson gson = new Gson();
        ArrayList<WorkSheetRecordHistoryEntity> histories = new ArrayList<>();
        // With no picked rows or no source controls, histories stays empty and the view still
        // receives an empty list.
        if (event.selectedList != null && sourceControls != null) {
            for (int i = 0; i < event.selectedList.size(); i++) {
                WorksheetRecordListEntity item = event.selectedList.get(i);
                // Each picked row gets its own list from cloneControlsList, so values set for one
                // row are not written into the list of another.
                ArrayList<WorksheetTemplateControl> templateControls = WorkSheetControlUtils.cloneControlsList(sourceControls);
                // Only the first entry of mBatchControls is used; it is looked up by id in the
                // fresh list so the row's own control is the one changed.
                WorksheetTemplateControl batchControl = sunControl.mBatchControls != null && sunControl.mBatchControls.size() > 0
                        ? WorkSheetControlUtils.getControlById(templateControls, sunControl.mBatchControls.get(0).mControlId) : null;
                if (batchControl != null) {
                    // ArrayList.clone gives a new list that holds the same control objects, so
                    // later changes to the event's list leave this one as it is.
                    batchControl.relationControls = (ArrayList<WorksheetTemplateControl>) event.mRelationControls.clone();
                    try {
                        // If formatting fails, the entry keeps whatever mTitle it had and the row
                        // is still built.
                        item.mTitle = WorkSheetControlUtils.formatControlTitleValue(item.getTitleControl(), mView.context());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                    rowData.name = item.mTitle;
                    rowData.sid = item.getRowId();
                    // Source values match picked rows by index; for example, two picked rows with
                    // one source value give the second row a null sourcevalue.
                    rowData.sourcevalue = event.mSourceValue != null && event.mSourceValue.size() > i ? event.mSourceValue.get(i) : null;
                    ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
                    rowDatas.add(rowData);
                    batchControl.relevanceList = rowDatas;
                    // The value holds a JSON array with this single relation entry; relevanceList
                    // keeps the same data as objects.
                    batchControl.value = gson.toJson(rowDatas);
                }
                // isAdd is true, so each control with default sources is overwritten. Controls run
                // in list order, so a source that comes later in the list is read before its own
                // default is set.
                for (WorksheetTemplateControl control : templateControls) {
                    getFormaluteCurrentControlValue(control, templateControls, true);
                }
                ArrayList<WorkSheetControlUploadBean> uploadBeans = WorkSheetControlUtils.handleCreateJsons(templateControls, true);
                WorkSheetRecordHistoryEntity history = WorkSheetControlUtils.convertControlBeansToHistroyEntity(uploadBeans, templateControls, true);
                history.mTemplates = new WorksheetTemplateEntity();
                // The history's template uses relationControls, not the source controls the row
                // was built from.
                history.mTemplates.mControls = WorkSheetControlUtils.cloneControlsList(sunControl.relationControls);
                histories.add(history);
                sunControl.controlBeans.add(uploadBeans);
            }
        }
        // The null query marks the rows as coming from the picker rather than from a query.
        addQuerySunRows(histories, sunControl, null);
    }

    /**
     * Loads the sub-table's worksheet, adds a relation back to the current record and opens the
     * row picker on the batch control named first in the control's settings.
     */
    @Override
    public void getControlSunRowWorksheetDetailIntoSelect(final WorksheetTemplateControl control) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail data) {
                        if (data == null || data.template == null || data.template.mControls == null) {
                            return;
                        }
                        // Stored before any other check, so addSunRowBySelectParentRow uses this
                        // worksheet even if nothing below runs.
                        control.relationSourceDetail = data;
                        // batchcids is a JSON array of control ids; only the first id is used.
                        ArrayList<String> batchIds = new Gson().fromJson(control.mWorkSheetRowAdvanceSetting.batchcids, new TypeToken<List<String>>() {
                        }.getType());
                        if (batchIds == null || batchIds.isEmpty()) {
                            return;
                        }
                        // The type 29 control takes the current worksheet id as both its id and
                        // its source, is linked to this sub-table control by id, and carries a
                        // shallow copy of the current screen's controls.
                        WorksheetTemplateControl parentRelation = new WorksheetTemplateControl();
                        parentRelation.mType = 29;
                        parentRelation.mControlId = mView.getWorkSheetId();
                        parentRelation.mDataSource = mView.getWorkSheetId();
                        parentRelation.mSourceContrilId = control.mControlId;
                        parentRelation.relationControls = (ArrayList<WorksheetTemplateControl>) mView.getControls().clone();
                        // List.remove drops the first control equal to the new one before it is
                        // appended, so reopening the picker does not add a second one.
                        data.template.mControls.remove(parentRelation);
                        data.template.mControls.add(parentRelation);

                        // If the first batch id matches no control, the stored detail stays on the
                        // control but mBatchControls is not replaced and no picker opens.
                        WorksheetTemplateControl batchControl = WorkSheetControlUtils.getControlById(data.template.mControls, batchIds.get(0));
                        if (batchControl == null) {
                            return;
                        }
                        // Replaced with the single batch control that addSunRowBySelectParentRow
                        // later reads as entry 0.
                        control.mBatchControls = new ArrayList<>();
                        control.mBatchControls.add(batchControl);
                        RowDetailData rowDetailData = new RowDetailData();
                        try {
                            // The relation back to the current row is filled before defaults are
                            // worked out, so defaults that refer to it can read its value.
                            WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(data.template, mView.getWorkSheetId(), mView.getRowDetailDataDymanic(), control.mControlId, true);
                            for (WorksheetTemplateControl item : data.template.mControls) {
                                mView.formaluteCurrentControlValue(item, data.template.mControls, true);
                            }
                            rowDetailData.receiveControls = (ArrayList<WorksheetTemplateControl>) data.template.mControls.clone();
                            mView.addRowDetailSystemFileds(rowDetailData);
                        } catch (Exception e) {
                            // After an exception the row detail is still saved, with whatever
                            // fields were set before the failure.
                            e.printStackTrace();
                        }
                        // These keys must match the ones the picker side reads; the control key is
                        // "control" followed by the batch control's id.
                        WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY", rowDetailData);
                        WeakDataHolder.getInstance().saveData("control" + batchControl.mControlId, batchControl);
                        WeakDataHolder.getInstance().saveData("SelectedRowJson", "");
                        // The screen's class is the tag the picked rows come back with.
                        Bundler.selectRelevanceRowActivity(batchControl.mDataSource, null, false, batchControl.sourceEntityName,
                                batchControl.mControlId, mView.getClass(), null, null, batchControl.mSourceContrilId, null, batchControl.viewId, null, batchControl.appId, null)
                                .start(mView.context());
                    }
                });
    }

    /**
     * Turns a created or edited sub-row into list entries; position and row id say which row the
     * view replaces (-1 for a new one) and sunRowCtrlIds which of its sub-table controls changed.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity history, int position, String rowId, String sunRowCtrlIds) {
        ArrayList<WorksheetRecordListEntity> records = new ArrayList<>();
        // Passes 1 and the unnamed label to generatedEntity, the same arguments addQuerySunRows
        // uses for each history.
        mWorkSheetViewData.generatedEntity(records, history, 1, getString(R.string.unnamed), true);
        for (WorksheetRecordListEntity entity : records) {
            // Every entry built from this history carries the same changed-control ids.
            entity.updateSunRowCtrlIds = sunRowCtrlIds;
        }
        mView.renderAddSuccess(records, history, position, rowId);
    }

    /**
     * Works out a control's default from its sources: a static value (type 46 "2" is the current
     * time), or the value of the control a source names. A control without sources keeps its value.
     */
    @Override
    public String getFormaluteCurrentControlValue(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> controls, boolean isAdd) {
        // A control with no setting or an empty defSource returns its value unchanged and is not
        // parsed.
        if (control.mWorkSheetRowAdvanceSetting == null || TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.defSource)) {
            return control.value;
        }
        // parse fills defSourceList from defSource, so it has to run before the list is checked.
        control.mWorkSheetRowAdvanceSetting.parse();
        if (control.mWorkSheetRowAdvanceSetting.defSourceList == null || control.mWorkSheetRowAdvanceSetting.defSourceList.isEmpty()) {
            return control.value;
        }
        StringBuilder result = new StringBuilder();
        // Parts join in order with no separator. For example, a static "A" then a source control
        // holding "B" gives "AB".
        for (DefSource defSource : control.mWorkSheetRowAdvanceSetting.defSourceList) {
            if (TextUtils.isEmpty(defSource.cid)) {
                // Each static source overwrites mDefault, so the last static source wins.
                control.mDefault = defSource.staticValue;
                if (control.mType == 46 && "2".equals(defSource.staticValue)) {
                    result.append(DateUtil.getStr(new Date(), "HH:mm:ss"));
                } else if (defSource.staticValue != null) {
                    result.append(defSource.staticValue);
                }
            } else {
                WorksheetTemplateControl source = WorkSheetControlUtils.getControlById(controls, defSource.cid);
                // A missing source control, or one with an empty value, adds nothing.
                if (source != null && !TextUtils.isEmpty(source.value)) {
                    result.append(source.value);
                }
            }
        }
        // When editing, the result fills only an empty value. For example, isAdd false and value
        // "9" keeps "9" and discards the result.
        if (isAdd || TextUtils.isEmpty(control.value)) {
            control.value = result.toString();
        }
        return control.value;
    }

    /**
     * Turns rows found by a sub-table query (or picked from the parent relation) into list entries.
     */
    @Override
    public void addQuerySunRows(ArrayList<WorkSheetRecordHistoryEntity> result, WorksheetTemplateControl control, WorkSheetQuery query) {
        // A null result returns without calling the view, unlike an empty list, which sends an
        // empty record list.
        if (result == null) {
            return;
        }
        ArrayList<WorksheetRecordListEntity> records = new ArrayList<>();
        // Entries are flattened in the order of the histories; one history can give more than one
        // entry.
        for (WorkSheetRecordHistoryEntity history : result) {
            ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
            mWorkSheetViewData.generatedEntity(entities, history, 1, getString(R.string.unnamed), true);
            records.addAll(entities);
        }
        // The second argument is always null here.
        mView.addQuerySunRowsSuccess(records, null, control);
    }
}
