package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;
import android.view.View;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import rx.Subscriber;

public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    private WorksheetViewData mWorkSheetViewData;
    private KnowledgeViewData mKnowledgeViewData;
    private CompanyViewData mCompanyViewData;

    /**
     * Converts a day count into the control's unit. Unit "4" divides by 30 and "5" divides by 365,
     * using integer division, so 400 days become 13 or 1. Any other unit, an empty unit, or one
     * that does not parse leaves the value unchanged.
     */
    private int formateUnit(int value,WorksheetTemplateControl ctl){
        int result=value;
        if(!TextUtils.isEmpty(ctl.mUnit)){
            try {
                int unit=Integer.parseInt(ctl.mUnit);
                switch (unit){
                    // months
                    case 4:
                        result=value/30;
                        break;
                    // years
                    case 5:
                        result=value/365;
                        break;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return result;
    }

    @Override
    public void checkSelectFileOver(final long size, final String projectId, final ArrayList<ImageFile> imageFiles, final ImageSelectResultEvent imageSelectResultEvent, final FileSelectResultEvent fileSelectResultEvent, final NodeSelectResultEvent nodeSelectResultEvent, final EventVideoRecordEnd videoRecordEvent, final LinkFileEvent linkFileEvent, final List<AttachmentUploadInfo> models) {
        // Checks the attachment quota before opening the upload screen. The upload only proceeds
        // when current usage plus the selected size stays within the limit. For example, a usage
        // of 90 and a size of 20 against a limit of 100 shows the over-limit dialog.
        mKnowledgeViewData.getAccountUsage(projectId,9)
                .compose(RxUtil.<KcAccountUsage>commonWithDialogDelay(mView))
                .compose(this.<KcAccountUsage>bindToDestroyEvent())
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof APIException){
                            // Error code 430017 is treated the same as going over the quota. Other
                            // errors are ignored silently.
                            if(((APIException) e).errorCode == 430017){
                                mView.showAttachmentOverDialog(projectId);
                            }
                        }
                    }

                    @Override
                    public void onNext(KcAccountUsage kcAccountUsage) {
                        // A null usage result does nothing, so neither the dialog nor the upload
                        // screen appears.
                        if(kcAccountUsage != null){
                            if(kcAccountUsage.usage >= kcAccountUsage.limit){
                                mView.showAttachmentOverDialog(projectId);
                            }else {
                                if(kcAccountUsage.usage + size > kcAccountUsage.limit){
                                    mView.showAttachmentOverDialog(projectId);
                                }else{
                                    mView.intoAttachmentUploadActivity(imageFiles, imageSelectResultEvent,
                                            fileSelectResultEvent, nodeSelectResultEvent, videoRecordEvent,
                                            linkFileEvent, models);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void getCompayAndShowAttachmentDialog(final String projectId) {
        mCompanyViewData.getCompaniesFromNet()
                .compose(RxUtil.<List<Company>>commonWithDialogDelay(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companys) {
                        // Shows the dialog for every company whose id matches projectId. A null
                        // companyId would throw here.
                        for(Company c : companys){
                            if(c.companyId.equals(projectId)){
                                mView.showAttachmentOverDialogByCompany(c);
                            }
                        }

                    }
                });
    }

    @Override
    public void refreshSummary(String workSheetId, String rowId, String controlId, final View clickView, final int position) {
        mWorkSheetViewData.refreshSummary(workSheetId, rowId, controlId)
                .compose(RxUtil.<String>common(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Both completion and error restore the clicked view, clearing its
                        // animation and enabling it again, so it never stays locked after a
                        // refresh.
                        if (clickView.getAnimation() != null) {
                            clickView.clearAnimation();
                        }
                        clickView.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (clickView.getAnimation() != null) {
                            clickView.clearAnimation();
                        }
                        clickView.setEnabled(true);
                    }

                    @Override
                    public void onNext(String s) {
                        mView.refreshSummary(s, position);
                    }
                });
    }

    @Override
    public void startOcr(String workSheetId, String controlId, String url, final QiNiuUploadInfo qiNiuUploadInfo) {
        mWorkSheetViewData.getOcrControl(workSheetId, controlId, url)
                .compose(RxUtil.<WorkSheetOcrOutData>commonWithDialogDelay(mView))
                .compose(this.<WorkSheetOcrOutData>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetOcrOutData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetOcrOutData workSheetOcrOutData) {
                        mView.getOcrControlBack(workSheetOcrOutData, qiNiuUploadInfo);
                    }
                });
    }

    @Override
    public void checkProjectEanbledWaterMark(String projectId) {
        mCompanyViewData.getLocalCompanyById(projectId)
                .compose(RxUtil.<Company>common(mView))
                .compose(this.<Company>bindToDestroyEvent())
                .subscribe(new Subscriber<Company>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Company company) {
                        if (company != null) {
                            mView.renderCompanyWaterMartShow(company);
                        }
                    }
                });
    }

    @Override
    public String getUserWaterMark() {
        if (getCurUser() != null) {
            return mCompanyViewData.getUserWaterMark(getCurUser());
        }
        // Returns an empty string, not null, when there is no current user.
        return "";
    }

    @Override
    public void getQueryBySheetId(final String workSheetId) {
        mWorkSheetViewData.getQueryByWorkSheetId(workSheetId)
                .compose(RxUtil.<List<WorkSheetQuery>>commonDelay(mView))
                .compose(this.<List<WorkSheetQuery>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorkSheetQuery>>() {
                    @Override
                    public void onCompleted() {
                        // Initial data for a new record is loaded after the queries finish or
                        // fail, so it runs on either path.
                        if (mView.isAddRecord()) {
                            mView.handleInitAddRecordData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isAddRecord()) {
                            mView.handleInitAddRecordData();
                        }
                    }

                    @Override
                    public void onNext(List<WorkSheetQuery> workSheetQueries) {

                        if(workSheetQueries!=null){
                            // System controls are added to each query's first template. Any
                            // failure is swallowed so the queries still get rendered.
                            try{
                                for (WorkSheetQuery w : workSheetQueries) {
                                    if (w.templates != null && w.templates.size() > 0 && w.templates.get(0).mControls != null) {
                                        WorkSheetControlUtils.addSystemControls(w.templates.get(0).mControls);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                            // This runs even when workSheetQueries is null, so the view must
                            // accept null.
                            mView.renderWorkSheetQuery(workSheetQueries);
                    }
                });
    }

    /**
     * Resolves each filter item's values in place. Items with no default sources only have
     * member-style JSON values reduced to ids. Items with sources get their values rebuilt from
     * the current form's controls. An item whose control cannot be found is left untouched.
     */
    private void handleItemValues(WorkSheetQuery query){
        if(query.items != null){
            for (WorkSheetFilterItem item : query.items){
                if(item.mDefSources == null || item.mDefSources.isEmpty()){
                    WorksheetTemplateControl control = null;
                    if (query.templates != null && query.templates.size() > 0) {
                        control = WorkSheetControlUtils.getControlById(query.templates.get(0).mControls, item.controlId);
                    }
                    if(control == null)
                        continue;
                    int controlType = control.mType;
                    // Type 30 wraps another control, so the filter logic follows the type of the
                    // control it mirrors.
                    if (controlType == 30) {
                        controlType = control.mSourceControlType;
                    }
                    switch (controlType) {
                        case 19:
                        case 29:
                        case 35:
                        case 23:
                        case 24:
                        case 26:
                        case 27:
                            // stored values are member JSON objects; keep only their contact ids
                            try {
                                Gson gson = new Gson();
                                ArrayList<String> resultUser = new ArrayList<>();
                                if(item.values != null && item.values.size() > 0){
                                    for(String v : item.values){
                                        WorkSheetFilterMember worksheetMember = gson.fromJson(v, WorkSheetFilterMember.class);
                                        resultUser.add(worksheetMember.contactId);
                                    }
                                }
                                // This replaces values even when the list was null or empty, so
                                // such items end up with an empty list instead of null. If any
                                // entry fails to parse, the exception skips this assignment and
                                // the original values stay as they were.
                                item.values = resultUser;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                    }
                }else{
                    if(query.templates != null){
                        WorksheetTemplateControl control = getControlByQueryTemplate(item.controlId, query);

                        if(control != null){
                            // This can never be true here, because this branch is only reached
                            // when mDefSources is non-null and non-empty.
                            if(item.mDefSources == null)
                                continue;
                            //所有value 组合起来
                            ArrayList<String> allValues = new ArrayList<>();
                            // Only the last non-empty source of a type 6, 15 or 16 control is kept
                            // here, because later sources overwrite earlier ones.
                            String mControlValueForDate = "";
                            for (DefSource source : item.mDefSources){
                                if(!TextUtils.isEmpty(source.cid)){
                                    ArrayList<String> values = getValueByControlId(source.cid, control, source.rcid);

                                    if ((control.mType == 6 || control.mType == 15 || control.mType == 16)
                                            && values != null && values.size() > 0) {
                                        mControlValueForDate = values.get(0);
                                    }

                                    if(values != null && values.size() > 0){
                                        allValues.addAll(values);
                                    }
                                }
                            }
                            item.values = allValues ;
                            // these types filter on a single value instead of a value list
                            if((control.mType == 6 || control.mType == 15 || control.mType == 16) && !TextUtils.isEmpty(mControlValueForDate)){
                                if(control.mType == 15 || control.mType == 16){
                                    // Date filters with an explicit value reset dateRange to 0, so
                                    // the single value is used instead of a preset range.
                                    item.dateRange = 0;
                                }

                                item.value = mControlValueForDate;
                                // This must run after the assignment to item.values above, because
                                // it clears the same list that was just built.
                                item.values.clear();
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Looks up controlId among the form's controls, including rule-hidden ones, and formats the
     * first match. When rcid is "parent", a control whose first reverse relation points back at it
     * can supply the value from the parent record's JSON. Any exception and any miss return an
     * empty list, never null.
     */
    private ArrayList<String> getValueByControlId(String controlId, WorksheetTemplateControl queryConfigControl, String rcid){
        if(mView.getControlsAndRuleHideControls() != null){
            for (WorksheetTemplateControl control : mView.getControlsAndRuleHideControls() ){
                if(control.mControlId.equals(controlId)){
                    return getFormattedControlValue(control, queryConfigControl);
                } else if (rcid != null && "parent".equals(rcid)) {
                    // read the value from the parent record referenced by the reverse relation
                    try {
                        if (control.reverseRelevanceList != null && control.reverseRelevanceList.size() > 0) {
                            WorkSheetRelevanceRowData parentData = control.reverseRelevanceList.get(0);

                            JsonParser jsonParser = new JsonParser();
                            if (!TextUtils.isEmpty(parentData.sourcevalue)) {
                                JsonObject sourcevalueObj = jsonParser.parse(parentData.sourcevalue).getAsJsonObject();
                                // The parent's sourcevalue must carry a "wsid" equal to this
                                // control's id before its fields are trusted as this relation's
                                // parent.
                                if (sourcevalueObj.has("wsid") && sourcevalueObj.get("wsid").getAsString().equals(control.mControlId)) {
                                    WorksheetTemplateControl oldTemplateControl = WorkSheetControlUtils.getControlById(control.relationControls, controlId);
                                    if (oldTemplateControl != null) {
                                        // The template is cloned, so writing the parent's value
                                        // does not alter the shared template in relationControls.
                                        WorksheetTemplateControl parentTemplateControlNew = oldTemplateControl.clone();
                                        if (sourcevalueObj.has(controlId)) {
                                            parentTemplateControlNew.value = sourcevalueObj.get(controlId).getAsString();
                                            return getFormattedControlValue(parentTemplateControlNew, queryConfigControl);
                                        }
                                    }
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return new ArrayList<>();
                    }
                }
            }
        }
        return new ArrayList<>();

    }


    /**
     * Converts a control's stored value into the strings a filter expects, based on the control's
     * type. Relation types give ids or names depending on the filter control's type. Option types
     * give option keys, and date filters keep only the date part. Returns an empty list when there
     * is no value and no reverse relation, and also when parsing fails.
     */
    private ArrayList<String> getFormattedControlValue(WorksheetTemplateControl control, WorksheetTemplateControl queryConfigControl) {
        Gson gson = new Gson();
        ArrayList<String> formattedValues = new ArrayList<>();
        // A relation control can have an empty value but still hold reverse relations, so it is
        // not rejected here.
        if (TextUtils.isEmpty(control.value) && (control.reverseRelevanceList == null || control.reverseRelevanceList.isEmpty())) {
            return formattedValues;
        }
        try {
            int controlType = control.mType;
            switch (controlType) {
                case 3:
                    if(!TextUtils.isEmpty(control.value)){
                        String formattedTexts = control.value.replace(" ", "");//去掉空所有空格
                        formattedValues.add(formattedTexts);
                    }
                    break;
                case 29:
                    if (TextUtils.isEmpty(control.value) && control.reverseRelevanceList == null) {
                        return formattedValues;
                    }
                    try {
                        ArrayList<WorkSheetRelevanceRowData> datas;
                        // Reverse relations already loaded on the control take priority over
                        // parsing the JSON value.
                        if (control.reverseRelevanceList != null) {
                            datas = control.reverseRelevanceList;
                        } else {
                            Type workSheetRelates = new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType();
                            datas = gson.fromJson(control.value, workSheetRelates);
                        }
                        if (datas != null && datas.size() > 0) {
                            for (WorkSheetRelevanceRowData data : datas) {
                                // Relation filters (types 29 and 35) match by row id; any other
                                // filter type matches by the row's display name.
                                if(queryConfigControl.mType == 29 ||queryConfigControl.mType == 35){
                                    formattedValues.add(data.sid);
                                }else{
                                    formattedValues.add(data.name);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 35:

                    if (!TextUtils.isEmpty(control.value) ) {
                        try {
                            Type workSheetRelates = new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType();
                            ArrayList<WorkSheetRelevanceRowData> datas = gson.fromJson(control.value, workSheetRelates);
                            if (datas != null && datas.size() > 0) {
                                for (WorkSheetRelevanceRowData data : datas) {
                                    if(queryConfigControl.mType == 29 ||queryConfigControl.mType == 35){
                                        formattedValues.add(data.sid);
                                    }else{
                                        formattedValues.add(data.name);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 9:
                case 10:
                case 11:
                    // The selected options are decoded from the control's value and then mapped to
                    // the filter control's option keys by matching value. Selections with no
                    // matching option are dropped.
                    List<SelectOptionValue> selectOptionValues = WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions,control);
                    if (queryConfigControl != null && queryConfigControl.mOptions != null && queryConfigControl.mOptions.size() > 0 && selectOptionValues != null && selectOptionValues.size() > 0) {
                        for (SelectOptionValue v : selectOptionValues) {
                            for (TaskProjectOption o : queryConfigControl.mOptions) {
                                if (v.mValue.equals(o.value)) {
                                    formattedValues.add(o.key);
                                }
                            }
                        }
                    }
                    break;
                case 26:
                    // members
                    try {
                        // A literal "[]" means no members, so it is returned early without
                        // parsing.
                        if (TextUtils.equals("[]", control.value)) {
                            return formattedValues;
                        }

                        Type contacts = new TypeToken<List<Contact>>() {
                        }.getType();
                        List<Contact> allMembers = gson.fromJson(control.value, contacts);
                        if (allMembers != null && allMembers.size() > 0) {
                            for (Contact member : allMembers) {
                                formattedValues.add(member.contactId);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    break;
                case 40:
                    try {
                        if (TextUtils.isEmpty(control.value)) {
                            return formattedValues;
                        }
                        WorkSheetLocation location = gson.fromJson(control.value, WorkSheetLocation.class);
                        if (location != null) {
                            // Location values are flattened to "title address" with a single space
                            // between them.
                            formattedValues.add(location.title + " " + location.address);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 27:
                    // departments
                    try {
                        if (TextUtils.equals("[]", control.value)) {
                            return formattedValues;
                        }

                        Type department = new TypeToken<List<SelectDepartment>>() {}.getType();
                        List<SelectDepartment> allDepartment = gson.fromJson(control.value, department);
                        if (allDepartment != null && allDepartment.size() > 0) {
                            for (SelectDepartment group : allDepartment) {
                                formattedValues.add(group.departmentId);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    break;
                default:
                    if(queryConfigControl.mType == 9 || queryConfigControl.mType == 11|| queryConfigControl.mType == 10){
                        if (queryConfigControl != null && queryConfigControl.mOptions != null && queryConfigControl.mOptions.size() > 0) {
                            for (TaskProjectOption o : queryConfigControl.mOptions) {
                                    // control.value can be empty here, for example on a relation
                                    // with only reverse rows. The outer catch then returns
                                    // whatever was collected so far.
                                    if (control.value.equals(o.value)) {
                                        formattedValues.add(o.key);
                                    }
                            }
                        }
                    }else if (queryConfigControl.mType == 15){
                        // keep only the date part
                        if (!TextUtils.isEmpty(control.value) && control.value.length() >= 10) {
                            // Keeps the first 10 characters, so "2020-01-31 08:00" becomes
                            // "2020-01-31". Shorter values are added unchanged below.
                            formattedValues.add(control.value.substring(0,10));
                            break;
                        }
                        formattedValues.add(control.value);
                    }else if (queryConfigControl.mType == 16){
                        formattedValues.add(control.value);
                    }else{
                        formattedValues.add(control.value);
                    }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedValues;
    }

    /**
     * Finds a control by id in the query's first template, then falls back to the built-in system
     * controls. Without a usable first template, only system controls are searched. Returns null
     * if nothing matches.
     */
    private WorksheetTemplateControl getControlByQueryTemplate(String controlId, WorkSheetQuery query) {
        if (query == null || query.templates == null || query.templates.size() <= 0 || query.templates.get(0) == null) {
            List<WorksheetTemplateControl> systemControlList = new ArrayList<>();
            WorkSheetControlUtils.addSystemControls(systemControlList);
            for (WorksheetTemplateControl control : systemControlList) {
                if (controlId.equals(control.mControlId)) {
                    return control;
                }
            }
            return null;
        }

        // Only the first template is searched, matching how the other query code reads
        // templates.get(0).
        for (WorksheetTemplateControl control : query.templates.get(0).mControls) {
            if (controlId.equals(control.mControlId)) {
                return control;
            }
        }
        List<WorksheetTemplateControl> systemControlList = new ArrayList<>();
        WorkSheetControlUtils.addSystemControls(systemControlList);
        for (WorksheetTemplateControl control : systemControlList) {
            if (controlId.equals(control.mControlId)) {
                return control;
            }
        }
        return null;
    }
}
