package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.GetProjectRolesByAccountRequestBody;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.other.NumberToCN;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;

public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    private WorksheetViewData mWorkSheetViewData;
    private final OrganzieViewData mOrganzieViewData;

    @Override
    public void getCurrentUserDepartment(String projectId,final WorksheetTemplateControl control,String accountId) {
        mWorkSheetViewData.getAccountDepartment(projectId,accountId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<SelectDepartment>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<SelectDepartment> selectDepartments) {
                        // A null department list is ignored. Errors are swallowed silently, so the
                        // control simply stays unfilled.
                        if(selectDepartments != null)
                            mView.renderCurrentControlDepartment(selectDepartments,control);
                    }
                });
    }

    /**
     * Null contacts, and null entries inside them, are skipped. A null or empty list still sends a
     * request with an empty accountIds array.
     */
    private void getCurrentUserRoles(String projectId, WorksheetTemplateControl control, ArrayList<Contact> contacts) {
        GetProjectRolesByAccountRequestBody body = new GetProjectRolesByAccountRequestBody();
        body.projectId = projectId;

        body.accountIds = new ArrayList<>();
        if (contacts != null) {
            for (Contact contact : contacts) {
                if (contact != null)
                    body.accountIds.add(contact.contactId);
            }
        }
        String json = new Gson().toJson(body);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mOrganzieViewData.getProjectRolesByAccountId(requestBody).compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<ContactProjectRolesData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed role lookup is only logged, and the view is not told.
                e.printStackTrace();
            }

            @Override
            public void onNext(ContactProjectRolesData contactProjectRolesData) {
                mView.renderCurrentControlRoles(contactProjectRolesData, control);
            }
        });
    }

    private void handleRlevanceFiledValue(JsonObject dataObject, WorksheetTemplateControl parentControl, WorksheetTemplateControl controlFiledId) {

        Gson gson = new Gson();
        ArrayList<String> list = new ArrayList<>();
        // Type 37 is a summary control and is recomputed from the relevance control. It does not
        // take a field copied from the row data.
        if (parentControl.mType == 37) {
            formulateSummary(parentControl, controlFiledId);
        } else {
            try {
                list = gson.fromJson(parentControl.value, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (list == null) {
                    list = new ArrayList<>();
                }
                // The row's field is put at index 0 ahead of any values already parsed, and only
                // index 0 is used afterwards. A missing field yields an empty string.
                if (dataObject.has(parentControl.mSourceContrilId)) {
                    list.add(0, WorkSheetControlUtils.getJsonString(parentControl.mSourceContrilId, dataObject));
                } else {
                    list.add(0, "");
                }

                try {
                    // A JSON empty array "[]" counts as no value.
                    parentControl.value = "[]".equals(list.get(0)) ? "" : list.get(0);
                    String value = parentControl.value;
                    try {
                        // If the field holds relevance JSON, the control shows the first entry's
                        // name instead of the raw JSON. Text that is not JSON falls back to the
                        // raw value.
                        ArrayList<RelevanceControl> relevanceControlBeans = new Gson().fromJson(value,
                                new TypeToken<List<RelevanceControl>>() {
                                }.getType());
                        if (relevanceControlBeans != null && relevanceControlBeans.size() > 0) {
                            if (!TextUtils.isEmpty(relevanceControlBeans.get(0).name)) {
                                parentControl.value = relevanceControlBeans.get(0).name;
                            }
                        }
                    } catch (Exception e) {
                        L.e(e);
                        parentControl.value = value;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                L.d(e.getMessage());
            }

        }
    }


    public void handleAddRelevanceRowFiledAndSummry(String data, WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> tempControlList) {
        try {
            JsonParser parser = new JsonParser();
            // data must parse as a JSON object. Null, empty or malformed data drops into the
            // catch, which clears the dependent controls and recomputes summaries.
            JsonObject dataObject = parser.parse(data).getAsJsonObject();
            if (tempControlList != null && tempControlList.size() > 0) {
                for (WorksheetTemplateControl controlBean : tempControlList) {
                    // A control counts as dependent when its mDataSource text contains the
                    // relevance control's id. This is a substring test, not an exact match.
                    if (!TextUtils.isEmpty(controlBean.mDataSource)
                            && controlBean.mDataSource.contains(control.mControlId)) {

                        // Type 37 is summarised here, and then again inside
                        // handleRlevanceFiledValue when mSourceContrilId is also set.
                        if (controlBean.mType == 37) {
                            formulateSummary(controlBean, control);
                        }
                        if (controlBean != null && !TextUtils.isEmpty(controlBean.mSourceContrilId)) {
                            handleRlevanceFiledValue(dataObject, controlBean, control);
                        } else {
                            if(TextUtils.isEmpty(data)){
                                controlBean.value = "";
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (tempControlList != null && tempControlList.size() > 0) {
                for (WorksheetTemplateControl controlBean : tempControlList) {
                    if (!TextUtils.isEmpty(controlBean.mDataSource)
                            && controlBean.mDataSource.contains(control.mControlId)) {
                        if (controlBean.mType == 37) {
                            formulateSummary(controlBean, control);
                        } else {
                            controlBean.value = "";
                        }
                    }
                }
            }
        }
    }


    @Override
    public void addSunRowBySelectParentRow(WorksheetTemplateControl currentControl, EventSelectRelevanceRow event) {
        ArrayList<WorksheetTemplateControl> clonedControlList = null;
        if (currentControl.relationSourceDetail != null && currentControl.relationSourceDetail.template != null && currentControl.relationSourceDetail.template.mControls != null) {
            // This is a shallow clone. The list is new, but the control objects are the template's
            // own, so the edits below change the shared template controls.
            clonedControlList = (ArrayList<WorksheetTemplateControl>) currentControl.relationSourceDetail.template.mControls.clone();
            // Only the first batch control is used as the relevance link. mBatchControls must be
            // non-empty, or this throws.
            WorksheetTemplateControl relevanceOneControl = WorkSheetControlUtils.getControlById(clonedControlList, currentControl.mBatchControls.get(0).mControlId);


            if (relevanceOneControl != null) {
                for(String data : event.mSourceValue){
                    handleAddRelevanceRowFiledAndSummry(data,relevanceOneControl,clonedControlList);
                }
            }

            // After the source values are copied, every control's formula is recomputed against
            // the filled list.
            for (WorksheetTemplateControl controlBean : clonedControlList) {
                getFormaluteCurrentControlValue(controlBean, clonedControlList, true, false);
                formaluteControlValueWhenEdited(controlBean, null, null, null, clonedControlList, true);
            }
        }


        ArrayList<WorkSheetRecordHistoryEntity> histories = new ArrayList<>();
        Gson gson = new Gson();
        JsonParser jsonParser = new JsonParser();

        if(currentControl.controlBeans == null){
            currentControl.controlBeans = new ArrayList<>();
        }



        if (event.selectedList != null && event.selectedList.size() > 0) {
            for (WorksheetRecordListEntity item : event.selectedList) {
                ArrayList<WorksheetTemplateControl> batchControls = new ArrayList<>();
                ArrayList<WorksheetTemplateControl> templateControls;
                if (clonedControlList != null) {
                    // This is another shallow copy, so each new row's templateControls still share
                    // control objects with the other rows.
                    templateControls = (ArrayList<WorksheetTemplateControl>) clonedControlList.clone();
                } else {
                    templateControls = (ArrayList<WorksheetTemplateControl>) currentControl.relationControls.clone();
                }
                WorksheetTemplateControl relevanceOneSubControl = WorkSheetControlUtils.getControlById(templateControls, currentControl.mBatchControls.get(0).mControlId);


                if (relevanceOneSubControl != null) {
                    batchControls = (ArrayList<WorksheetTemplateControl>) event.mRelationControls.clone();
                    relevanceOneSubControl.relationControls = batchControls;
                    ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new ArrayList<>();
                    try {
                        item.mTitle = WorkSheetControlUtils.formatControlTitleValue(item.getTitleControl(), ((IWorkSheetRecordDetailFragmentView) mView).context());
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                    workSheetRelevanceRowData.name = item.mTitle;
                    workSheetRelevanceRowData.sid = item.getRowId();
                    // indexOf finds the first equal item, so duplicate selected rows all take the
                    // first row's source value. mSourceValue must be at least as long as
                    // selectedList.
                    int index = event.selectedList.indexOf(item);
                    workSheetRelevanceRowData.sourcevalue = event.mSourceValue.get(index);
                    workSheetRelevanceRowDatas.add(workSheetRelevanceRowData);
                    relevanceOneSubControl.relevanceList = workSheetRelevanceRowDatas;
                    relevanceOneSubControl.value = gson.toJson(workSheetRelevanceRowDatas);
                    formaluteControlValueWhenEdited(relevanceOneSubControl, null, null, null, templateControls, true);
                }

                ArrayList<WorkSheetControlUploadBean> createAddRowJsonBean = WorkSheetControlUtils.handleCreateJsons(templateControls, true);
                WorkSheetRecordHistoryEntity history = WorkSheetControlUtils.convertControlBeansToHistroyEntity(createAddRowJsonBean,templateControls,true);
                history.mTemplates = new WorksheetTemplateEntity();
                // The history template gets its own cloned relationControls so later edits do not
                // touch the current control's definitions.
                history.mTemplates.mControls = WorkSheetControlUtils.cloneControlsList(currentControl.relationControls);

                histories.add(history);
                currentControl.controlBeans.add(createAddRowJsonBean);
            }
        }

        // Every selected row is collected first, then handed over in one batch.
        addQuerySunRows(histories, currentControl, null, false);
    }

    @Override
    public void formaluteControlValueWhenEdited(WorksheetTemplateControl parentControl, ArrayList<String> repeatSectionIds, ArrayList<String> newRepeatIds, String parentControlId, ArrayList<WorksheetTemplateControl> tempControlList, boolean isSubList) {
        try {
            controlValueUpdatedHandle(parentControl, repeatSectionIds, newRepeatIds, parentControlId, tempControlList, isSubList);
        }catch (ConcurrentModificationException e){
            // A ConcurrentModificationException gets exactly one retry. If the retry throws it
            // again, the exception is not caught here and reaches the caller.
            controlValueUpdatedHandle(parentControl, repeatSectionIds, newRepeatIds, parentControlId, tempControlList, isSubList);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void controlValueUpdatedHandle(WorksheetTemplateControl originalControl, ArrayList<String> repeatSectionIds, ArrayList<String> newRepeatIds, String parentControlId, ArrayList<WorksheetTemplateControl> tempControListData, boolean isSubList) {
        for (WorksheetTemplateControl worksheetTemplateControl : tempControListData) {
            excuteControlValueMoveDefault(originalControl, repeatSectionIds, newRepeatIds, parentControlId, worksheetTemplateControl, null, tempControListData, isSubList);
        }
    }

    /**
     * 执行控件值改变后，引用该控件的其他控件默认执行方法
     *
     * @param originalControlBean 被引用的控件
     * @param parentControlId 上一次触发变化的控件id，遇到该控件时停止
     */
    private void excuteControlValueMoveDefault(WorksheetTemplateControl originalControlBean, ArrayList<String> repeatSectionIds, ArrayList<String> lastNames, String parentControlId, WorksheetTemplateControl controlBean, WorkSheetControlUploadBean workSheetControlUploadBean, ArrayList<WorksheetTemplateControl> tempControListData, boolean isSubList) {

        // The index is -1 when controlBean is not in the list. The later update-position
        // bookkeeping is skipped in that case.
        int index = tempControListData.indexOf(controlBean);

        // This debug line calls getControlById with parentControlId and reads mControlName from
        // the result straight away. A non-empty id that is not in the list therefore throws here.
        L.d("lastName:"+(TextUtils.isEmpty(parentControlId)?"null":(WorkSheetControlUtils.getControlById(tempControListData,parentControlId).mControlName))+"--- controlName:"+controlBean.mControlName);
        // The recursion stops at the control that triggered this pass. That stop point is what
        // keeps a chain of default sources from looping back through the control that started it.
        if (parentControlId != null && controlBean.mControlId.equals(parentControlId)) {
            L.d("跳出循环");
            return;
        }

        // 执行高级设置的默认值
        if (controlBean.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(controlBean.mWorkSheetRowAdvanceSetting.defSource)) {
            // The first test is a cheap substring check on the raw defSource text. The parsed
            // defSourceList below then confirms an exact cid or rcid match.
            if (controlBean.mWorkSheetRowAdvanceSetting.defSource.contains(originalControlBean.mControlId)) {
                StringBuilder value = new StringBuilder();
                boolean isUseDefOrMatchDef = false;
                controlBean.mWorkSheetRowAdvanceSetting.parse();
                for (DefSource item : controlBean.mWorkSheetRowAdvanceSetting.defSourceList) {
                    if (!TextUtils.isEmpty(item.cid) && item.cid.equals(originalControlBean.mControlId) || !TextUtils.isEmpty(item.rcid) && item.rcid.equals(originalControlBean.mControlId)) {
                        isUseDefOrMatchDef = true;
                    }
                }
                if (isUseDefOrMatchDef) {

                    if (!isSubList) {
                        // On the main form, while the edit-row button mode is active, fields
                        // without view permission are left untouched.
                        if (((IWorkSheetRecordDetailFragmentView) this.mView).mIsBtnEditRow() && !controlBean.filedPermissionView) {
                            return;
                        }
                    }
                    String formaluteValue = getFormaluteCurrentControlValue(controlBean, tempControListData, true,false);
                    value.append(formaluteValue);

                    controlBean.value = value.toString();
                    if (workSheetControlUploadBean != null) {
                        workSheetControlUploadBean.value = controlBean.value;
                    }
                    if (index >= 0) {
                        // A control is added to the view's update positions only when that list
                        // already has entries and does not yet hold this control. An empty or null
                        // list is never seeded from here.
                        if (!isSubList && ((IWorkSheetRecordDetailFragmentView) this.mView).getUpdatePosLists() != null && !((IWorkSheetRecordDetailFragmentView) this.mView).getUpdatePosLists().isEmpty() && !((IWorkSheetRecordDetailFragmentView) this.mView).getUpdatePosLists().contains(tempControListData.get(index))) {
                            if (((IWorkSheetRecordDetailFragmentView) this.mView).mIsBtnEditRow() && !controlBean.filedPermissionView) {
                                return;
                            }
                            ((IWorkSheetRecordDetailFragmentView) this.mView).getUpdatePosLists().add(tempControListData.get(index));
                        }
                    }
                    if (!isSubList) {
                        ((IWorkSheetRecordDetailFragmentView) this.mView).onControlValueUpdatedNotMove(controlBean, true);
                    }
                    //赋值最低权限
                    if (((IWorkSheetRecordDetailFragmentView) this.mView).getWorkSheetRowBtn() != null && controlBean.mType == originalControlBean.mType) {
                        if (controlBean.mType == 29 && !originalControlBean.mCanEditable) {
                            controlBean.mCanEditable = false;
                        }
                    }

                    // This keeps the capital-money mirrors (type 25) in line with the value just
                    // assigned.
                    handleCapMoney(value.toString(), controlBean, tempControListData);

                    try {
                        // A type-29 control with mEnumDefault 1 also pushes fields of its first
                        // selected row into the type-30 controls that draw from it.
                        if (controlBean.mType == 29 && controlBean.mEnumDefault == 1) {
                            if (!TextUtils.isEmpty(controlBean.value)) {
                                ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = new Gson().fromJson(controlBean.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (relevanceRowDatas != null && relevanceRowDatas.size() > 0) {
                                    handleRelevanceRowFiledValue(relevanceRowDatas.get(0).sourcevalue, controlBean, tempControListData);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The recursion passes this control's id as the new stop point, so the
                    // controls that depend on it get recomputed next.
                    formaluteControlValueWhenEdited(controlBean, repeatSectionIds, lastNames, originalControlBean.mControlId, tempControListData, isSubList);
                }
            }
        }
    }

    private void handleRelevanceRowFiledValue(String sourceValue, WorksheetTemplateControl relevanceRowControl, ArrayList<WorksheetTemplateControl> tempControlListData) {
        JsonParser parser = new JsonParser();
        // sourceValue must be a JSON object string. Anything else throws here before the loop
        // runs, and this method does not catch that.
        JsonObject dataObject = parser.parse(sourceValue).getAsJsonObject();

        for (WorksheetTemplateControl tempControl : tempControlListData) {
            if (tempControl.mType == 30 && tempControl.mDataSource != null && tempControl.mDataSource.contains(relevanceRowControl.mControlId)) {
                try {
                    tempControl.value = WorkSheetControlUtils.getJsonString(tempControl.mSourceContrilId, dataObject);
                    String value = tempControl.value;
                    ArrayList<RelevanceControl> relevanceControlBeans = null;
                    try {
                        relevanceControlBeans = new Gson().fromJson(value,
                                new TypeToken<List<RelevanceControl>>() {
                                }.getType());
                    } catch (Exception e) {
                        L.e(e);
                    }
                    if (relevanceControlBeans != null) {
                        // This reads element 0 without a size check, so an empty array throws.
                        // That exception is swallowed by the outer catch, and the raw string value
                        // stays in place.
                        if (!TextUtils.isEmpty(relevanceControlBeans.get(0).name)) {
                            tempControl.value = relevanceControlBeans.get(0).name;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Every type-25 control whose data source names parentControl is rewritten. An empty field
     * clears them, and a numeric field becomes Chinese monetary text.
     */
    private void handleCapMoney(String fieldValue, WorksheetTemplateControl parentControl, ArrayList<WorksheetTemplateControl> templateControlList) {
        if (parentControl.canBeCaptialMoney()) {
            if (TextUtils.isEmpty(fieldValue)) {
                for (int j = 0; j < templateControlList.size(); j++) {
                    final WorksheetTemplateControl control = templateControlList.get(j);
                    if (!TextUtils.isEmpty(control.mDataSource) && control.mType == 25 && control.mDataSource.contains(parentControl.mControlId)) {
                        String value = "";
                        control.value = value;
                    }
                }
            } else {
                double moneySmall;
                try {
                    // Text that does not parse as a number stops all updates here, so the linked
                    // controls keep their old values.
                    moneySmall = Double.parseDouble(fieldValue);
                    for (int j = 0; j < templateControlList.size(); j++) {
                        final WorksheetTemplateControl control = templateControlList.get(j);
                        if (!TextUtils.isEmpty(control.mDataSource) && control.mType == 25 && control.mDataSource.contains(parentControl.mControlId)) {
                            // The value passes through a double before it becomes a BigDecimal, so
                            // it can carry binary rounding. For example, 0.1 becomes
                            // 0.1000000000000000055….
                            control.value = NumberToCN.number2CNMontrayUnit(new BigDecimal(moneySmall));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
