package com.lorbedor.presentation.ui.worksheet.presenter.impl;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetQueryConfig;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T>
        implements IWorkSheetRecordDetailFragmentPresenter {
    private WorksheetViewData mWorkSheetViewData;
    /**
     * 获取关联及查询控件关联的sourceid，接口调用后再设置默认值
     */
    @Override
    public void getQueryRowsAndSetValue(String applicationId, WorkSheetQuery query, final WorksheetTemplateControl control, final boolean needUpdateRow, ArrayList<WorksheetTemplateControl> controlsAndRuleHideControls) {
        Gson gson = new Gson();
        handleItemValues(query);
        // If any filter item other than dataType 33 has every value empty, no request is sent and
        // the control keeps its current value.
        boolean hasEmptyFilter = false;
        for (WorkSheetFilterItem item : query.items){
            if (item.dataType == 33){
                continue;
            }
            if (WorkSheetControlUtils.isAllValueIsEmpty(item)){
                hasEmptyFilter = true;
            }
        }
        if (hasEmptyFilter)
            return;
        Observable<WorkSheetRecordHistoryEntity> o = null;
        //关联记录或者子表的处理
        int count = query.controlType == 34 || (query.controlType == 29 && control.mEnumDefault == 2)? 200 : 1;
        String sorts = control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.sorts) ? control.mWorkSheetRowAdvanceSetting.sorts : "";
        L.d("请求数据大小：" + count);
        if (query.controlType == 34){
            // For a sub-table the sheet detail is fetched alongside the rows, and zipWith waits
            // for both before onNext. relationControls must be filled before onNext runs, because
            // each returned row is built from a clone of it.
            o = mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, null, false).zipWith(mWorkSheetViewData.getFilterRowsByQueryDefault(query.sourceId, "", 1, sorts, gson.toJson(query.items), getString(R.string.unnamed), 1, 1, count, false, 7, null, query.mId),
                    new Func2<WorkSheetDetail, WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                        @Override
                        public WorkSheetRecordHistoryEntity call(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                            control.relationControls = workSheetDetail.template.mControls;
                            return workSheetRecordHistoryEntity;
                        }
                    });
        } else {
            o = mWorkSheetViewData.getFilterRowsByQueryDefault(query.sourceId, "", 1, sorts, gson.toJson(query.items), getString(R.string.unnamed), 1, 1, count, false, 7, null, query.mId);
        }


        // The request is bound to the destroy event, so once the view is gone no callback reaches
        // it. Errors are dropped, and onCompleted is then never called, so checkQueryNeedUpdateRow
        // only runs after a successful request.
        o.compose(bindToDestroyEvent()).compose(RxUtil.applyAsySchedulers()).compose(RxUtil.loadingView(mView)).subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
            @Override
            public void onCompleted() {
                // This runs after onNext has rendered the rows, so the row check sees the new
                // value.
                if (needUpdateRow)
                    mView.checkQueryNeedUpdateRow(control.mControlId);
            }

            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                // Only the first row in mDatas decides whether anything came back; a null entity,
                // a null array or an empty array all give data == null and take the "clear the
                // value" branches below.
                String data = workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas != null && workSheetRecordHistoryEntity.mDatas.length > 0 ?
                        workSheetRecordHistoryEntity.mDatas[0] : null;
                ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
                ArrayList<String> rows = new ArrayList<>();
                //设置值
                if (query.controlType == 29) {
                    // No matching record clears the relation list and the value, then still
                    // renders with empty lists so the view shows the cleared state.
                    if (data == null) {
                        if (control.relevanceList != null)
                            control.relevanceList.clear();
                        control.value = "";
                        mView.renderQueryRelevanceRow(query, control, entities, rows);
                        return;
                    } else {
                        ArrayList<WorksheetRecordListEntity> entityRows = new ArrayList<>();
                        for (String row : workSheetRecordHistoryEntity.mDatas){
                            entityRows.add(gson.fromJson(row, WorksheetRecordListEntity.class));
                        }
                        // With mEnumDefault 1 only the first record is kept, even if more came
                        // back. With 2 every record is kept, in the order the server returned
                        // them.
                        if (control.mEnumDefault == 1) {
                            //单条关联需要处理关联信息
                            entities.add(entityRows.get(0));
                            rows.add(data);
                        } else if (control.mEnumDefault == 2) {
                            //多条
                            entities.addAll(entityRows);
                            Collections.addAll(rows, workSheetRecordHistoryEntity.mDatas);
                        }
                        mView.renderQueryRelevanceRow(query, control, entities, rows);
                    }
                } else if (query.controlType == 34) {
                    //得到字表过滤数据行
                    ArrayList<WorkSheetRecordHistoryEntity> querySunRowsNewList = new ArrayList<>();

                    if (control.controlBeans != null)
                        control.controlBeans.clear();
                    // Existing sub-table rows are marked deleted, and their new-add flag is
                    // dropped, before the query result replaces them. This happens even when the
                    // result is empty, so an empty result clears the sub-table.
                    if (control.mSunRows != null){
                        for (SunRowData row : control.mSunRows){
                            if (row.isNewAdd)
                                row.isNewAdd = false;
                            row.isDelete = true;
                        }
                    }
                    control.value = "";
                    if (data == null) {
                        mView.renderQuerySunRows(querySunRowsNewList, control, query);
                        return;
                    } else {
                        if (control.controlBeans != null)
                            control.controlBeans.clear();
                        for (String recordEntity : workSheetRecordHistoryEntity.mDatas) {
                            WorksheetRecordListEntity enty = gson.fromJson(recordEntity, WorksheetRecordListEntity.class);
                            JsonObject jsonObject = new JsonParser().parse(recordEntity).getAsJsonObject();
                            ArrayList<WorksheetTemplateControl> sunControls = new ArrayList<>();
                            // Each row gets its own clone of relationControls, so the values
                            // written from query.configs do not leak into the shared template or
                            // into other rows. The list is cloned, not the control objects in it.
                            sunControls = (ArrayList<WorksheetTemplateControl>) control.relationControls.clone();
                            if (query.configs != null && query.configs.size() > 0){
                                // Each config copies field subCid of the returned record into the
                                // sub-table column cid. A column id with no match in the template
                                // is skipped.
                                for (WorkSheetQueryConfig queryConfig : query.configs){
                                    String json = mWorkSheetViewData.getJsonString(queryConfig.subCid, jsonObject);
                                    WorksheetTemplateControl queryControl = WorkSheetControlUtils.getControlById(sunControls, queryConfig.cid);
                                    if (queryControl != null)
                                        queryControl.value = json;
                                }
                            }
                            ArrayList<WorkSheetControlUploadBean> sunRowControls = handleCreateJsons(sunControls, true);
                            WorkSheetRecordHistoryEntity querySunRowNewEntity = WorkSheetControlUtils.convertControlBeansToHistroyEntity(sunRowControls, sunControls, true);
                            querySunRowNewEntity.mTemplates = new WorksheetTemplateEntity();
                            // Each new row gets its own copy of the template control list.
                            querySunRowNewEntity.mTemplates.mControls = (ArrayList<WorksheetTemplateControl>) control.relationControls.clone();
                            querySunRowsNewList.add(querySunRowNewEntity);

                            if (control.controlBeans == null)
                                control.controlBeans = new ArrayList<>();
                            control.controlBeans.add(sunRowControls);
                            String jsonUploadControl = new Gson().toJson(sunRowControls);
                        }
                        mView.renderQuerySunRows(querySunRowsNewList, control, query);
                    }
                }else {
                    // For a plain field only the first config is used. An empty record still
                    // renders, with json set to "", so the field is cleared.
                    if (query.configs != null && query.configs.size() > 0) {
                        String json = "";
                        if (data != null) {
                            JsonObject jsonObject = new JsonParser().parse(data).getAsJsonObject();
                            json = mWorkSheetViewData.getJsonString(query.configs.get(0).subCid, jsonObject);
                        }
                        mView.renderQueryValue(query, json, control);
                    }
                }
            }
        });
    }
    /**
     * 字表行过滤接口调用后增加行
     */
    @Override
    public void addQuerySunRows(ArrayList<WorkSheetRecordHistoryEntity> querySunRowsNewList, WorksheetTemplateControl control, WorkSheetQuery query, boolean isRenderOldFilled) {
        // A null list adds nothing and does not call back to the view. A non-null list calls the
        // view even when it is empty.
        if (querySunRowsNewList != null){
            ArrayList<WorksheetRecordListEntity> recordTemplates = new ArrayList<>();
            for (WorkSheetRecordHistoryEntity recordEntity : querySunRowsNewList){
                ArrayList<WorksheetRecordListEntity> enties = new ArrayList<>();
                mWorkSheetViewData.generatedEntity(enties, recordEntity, 1, getString(R.string.unnamed), true);
                recordTemplates.addAll(enties);
            }
            mView.addQuerySunRowsSuccess(recordTemplates, null, control, isRenderOldFilled);
        }
    }
    /**
     * Copies the value of the control named by defSource.cid into result, converted to the target
     * control's type. Option values, contacts and relation rows are also gathered into the list
     * arguments. If the source control is missing or has an empty value, it returns without
     * changing anything.
     */
    private void handleEmptyRcidValue(WorksheetTemplateControl control, DefSource defSource, StringBuilder result, ArrayList<Contact> mMultiContacts, ArrayList<String> mRdioCheckBoxValues, ArrayList<WorksheetTemplateControl> controls, ArrayList<WorkSheetRelevanceRowData> relevanceRowData) {
        Gson gson = new Gson();
        WorksheetTemplateControl dControl = WorkSheetControlUtils.getControlById(controls, defSource.cid);
        if (dControl == null || TextUtils.isEmpty(dControl.value))
            return;
        String currentValue = dControl.value;
        String result1 = "";
        dControl.value = result1 = currentValue;
        //按照引用控件的分值，赋值给目标控件
        if (dControl.isOptionControl()){
            double score = WorkSheetControlUtils.getScoreByControl(dControl);
            if (!control.isOptionControl()){
                currentValue = String.valueOf(score);
                result1 = currentValue;
            }
        }
        if (control.isOptionControl()) {
            ArrayList<String> datas = new ArrayList<>();
            if (!TextUtils.isEmpty(result1)) {
                ArrayList<String> values = new ArrayList<>();
                try {
                    // Values that do not parse are logged and treated as no selection, so datas
                    // stays empty.
                    values = gson.fromJson(result1, new TypeToken<List<String>>(){}.getType());
                } catch (Exception e){
                    e.printStackTrace();
                }
                if (values != null)
                    datas.addAll(values);
            }

            // For option targets the values go only into mRdioCheckBoxValues; result is not
            // appended to here.
            mRdioCheckBoxValues.addAll(datas);
            new StringBuilder(gson.toJson(datas));
        } else if (control.mType == 26) { //选择人员相关控件
            ArrayList<Contact> contacts = new ArrayList<>();
            // Contacts already in result are kept, and the new contacts are appended after them.
            // The whole list is then written to the end of result, so result ends up with both the
            // old text and the merged JSON.
            if (!TextUtils.isEmpty(result.toString())){
                contacts = gson.fromJson(result.toString(), new TypeToken<List<Contact>>(){}.getType());
            }
            if (!TextUtils.isEmpty(result1)) {
                // A system field may hold a single contact object instead of an array. If parsing
                // it as one object fails, it falls back to parsing a list.
                if (WorkSheetControlUtils.checkIsSystemFiled(dControl.mControlId)) {
                    try {
                        Contact value = (Contact) gson.fromJson(dControl.value, Contact.class);
                        contacts.add(value);
                    } catch (Exception e) {
                        try {
                            ArrayList<Contact> values = new ArrayList<>();
                            values = gson.fromJson(result1, new TypeToken<List<Contact>>(){}.getType());
                            if (values != null)
                                contacts.addAll(values);
                        } catch (Exception e2){
                            e2.printStackTrace();
                        }
                        e.printStackTrace();
                    }
                } else {
                    ArrayList<Contact> values = new ArrayList<>();
                    values = gson.fromJson(result1, new TypeToken<List<Contact>>(){}.getType());
                    if (values != null)
                        contacts.addAll(values);
                }
            }
            mMultiContacts.clear();
            mMultiContacts.addAll(contacts);
            result.append(gson.toJson(contacts));
        } else if (control.mType == 27) {            //部门
            // A member value feeding a department control also looks up the department of the
            // first contact. That lookup is asynchronous, and it only starts after the raw value
            // has been appended.
            result.append(result1);
            if (dControl.mType == 26){
                if (!TextUtils.isEmpty(result1)){
                    ArrayList<Contact> mContacts = new ArrayList<>();
                    mContacts = gson.fromJson(result1, new TypeToken<List<Contact>>(){}.getType());
                    if (mContacts != null && mContacts.size() > 0){
                        Contact contact = mContacts.get(0);
                        getCurrentUserDepartment(mView.getProjectId(), control, contact.contactId);
                    }
                }
            }
        } else if (control.mType == 48) {            //组织角色
            result.append(result1);
            if (dControl.mType == 26){
                if (!TextUtils.isEmpty(result1)){
                    ArrayList<Contact> mContacts = new ArrayList<>();
                    mContacts = gson.fromJson(result1, new TypeToken<List<Contact>>(){}.getType());
                    if (mContacts != null && mContacts.size() > 0){
                        getCurrentUserRoles(mView.getProjectId(), control, mContacts);
                    }
                }
            }
        } else if (control.mType == 46) {            //时间（引用日期或日期时间控件的值需要转换处理）
            // A date source (15) has no time part, so it becomes midnight. A datetime source (16)
            // keeps the text after the single space, e.g. "2020-01-02 08:30" gives "08:30".
            if (dControl != null && dControl.getType() != 46){
                if (dControl.getType() == 15) {
                    result1 = "00:00:00";
                } else if (dControl.getType() == 16) {
                    try {
                        if (!TextUtils.isEmpty(result1)) {
                            String[] values = result1.split(" ");
                            if (values.length == 2)
                                result1 = values[1];
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // A five-character "HH:mm" value gets seconds appended when the control shows seconds,
            // so "08:30" becomes "08:30:00".
            result.append(control.isTimeControlHourMinSecEnabled() && !TextUtils.isEmpty(result1) && result1.length() == 5 ? (result1 + ":00") : result1);
        } else if (control.mType == 29) {           //关联记录
            try {
                ArrayList<WorkSheetRelevanceRowData> values = new ArrayList<>();
                // If the value does not parse as relation rows, the exception skips the append,
                // and the target is left with no value.
                values = gson.fromJson(result1, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                }.getType());
                if (values != null && values.size() > 0) {
                    relevanceRowData.addAll(values);
                    // Only the first relation row's sourcevalue drives the view's field and
                    // summary update.
                    mView.handleAddRelevanceRowFiledAndSummry(values.get(0).sourcevalue, control, false);
                }
                result.append(result1);
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            // Text targets (types 1 and 2, or originally 1 and 2) get the source's formatted
            // display value, not its raw stored value.
            if (control.mType == 1 || control.mType == 2
                    || control.mOrginType == 1 || control.mOrginType == 2) {
                result1 = WorkSheetControlUtils.formateNormControlValue(dControl, mView.context(), false);
            }
            try {
                if (control.mType != 8 && control.mType != 6) {
                    int type = control.mType;
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

            result.append(result1);
        }
    }
}
