package com.lorbedor.presentation.ui.worksheet.presenter.impl;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Presenter for the record-detail fragment; works out a control's default or computed value from
 * its advanced settings, writes it into the control and returns it.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * 处理计算数值字段
     */
    @Override
    public String getFormaluteCurrentControlValue(WorksheetTemplateControl currentControl, ArrayList<WorksheetTemplateControl>
            mControls, boolean isSunRow,
                                                  boolean needSetData) {
        // Date formulas tied to today ignore defSource and are recomputed against the current date
        // on every call.
        if (currentControl.isFormaluateDataStaticWithToday()) {
            return formulateStaticDateBetweenToday(currentControl, "");
        }

        // Controls with no defSource skip all default handling and return their current value
        // unchanged.
        if (currentControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(currentControl.mWorkSheetRowAdvanceSetting
                .defSource)) {
            // parse() fills defSourceList from the defSource string, so it has to run before the
            // list is read.
            currentControl.mWorkSheetRowAdvanceSetting.parse();
            StringBuilder resultValue = new StringBuilder();
            // A defSource that parses to an empty list leaves the value as it is.
            if (currentControl.mWorkSheetRowAdvanceSetting.defSourceList == null || currentControl.mWorkSheetRowAdvanceSetting
                    .defSourceList.size()
                    == 0) {
                return currentControl.value;
            }

            // These accumulators are shared across every DefSource entry. After the loop, options,
            // contacts and relation rows are serialised from them rather than from resultValue.
            ArrayList<Contact> contacts = new ArrayList<>();
            ArrayList<String> optionStrings = new ArrayList<>();
            ArrayList<WorkSheetRelevanceRowData> mRelevanceLists = new ArrayList<>(); // 关联多行筛选
            // Declared but never filled or read in this method.
            ArrayList<Contact> departments = new ArrayList<>(); // 组织角色和部门 专属
            ArrayList<ProjectRole> mProjectRoles = new ArrayList<>(); // 组织角色和部门 专属
            Gson gson = new Gson();
            for (DefSource defsource :
                    currentControl.mWorkSheetRowAdvanceSetting.defSourceList) { //处理返回value
                // An empty cid marks a static default. Its staticValue is copied into mDefault
                // before the type switch reads it.
                if (TextUtils.isEmpty(defsource.cid)) {//静态值
                    currentControl.mDefault = defsource.staticValue;
                    // Static defaults apply only when there is no row button, or when its
                    // writeType is 1 or 2. Other write types skip the entry and append nothing to
                    // resultValue.
                    if (((T) mView).getWorkSheetRowBtn() == null || ((T) mView).getWorkSheetRowBtn().writeType == 2 || (((T) mView))
                            .getWorkSheetRowBtn
                                    ().writeType == 1) {
                        // 按照后台返回
                        switch (currentControl.mType) {
                            case 46: {
                                // A default of "2" for type 46 means the current time, formatted
                                // as HH:mm:ss. For example, 14:05:09.
                                if ("2".equals(currentControl.mDefault)) {  //时间
                                    currentControl.value = DateUtil.getStr(new Date(), "HH:mm:ss");
                                } else {
                                    currentControl.value = currentControl.mDefault;
                                }
                            }
                            break;
                            case 29: {
                                try {
                                    String realData = defsource.staticValue;
                                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                                    // staticValue holds a JSON array of strings, and only the
                                    // first string is used. That string is itself a serialised
                                    // record.
                                    ArrayList<String> newValue = gson.fromJson(realData, new TypeToken<List<String>>() {
                                    }.getType());
                                    if (newValue != null && newValue.size() > 0) {
                                        if (!TextUtils.isEmpty(newValue.get(0))) {
                                            WorksheetRecordListEntity recordListEntity = gson.fromJson(newValue.get(0),
                                                    WorksheetRecordListEntity.class);
                                            rowData.sourcevalue = newValue.get(0);
                                            rowData.sid = recordListEntity.getRowId();
                                            // The display name comes from relateControl when that
                                            // is present, and otherwise from the record title.
                                            rowData.name = recordListEntity.relateControl != null ? recordListEntity.relateControl
                                                    .name : recordListEntity.getTitle();
                                            mRelevanceLists.add(rowData);
                                            // The value is set here, but for type 29 it is rebuilt
                                            // from mRelevanceLists after the loop.
                                            currentControl.value = gson.toJson(mRelevanceLists);
                                            // 处理关联后填充
                                            ((T) mView).handleAddRelevanceRowFiledAndSummry(rowData.sourcevalue,
                                                    currentControl, needSetData); //处理关联对象填充子表
                                        }
                                    }
                                } catch (Exception e) {
                                    // Malformed JSON is logged and the entry is skipped, so the
                                    // control keeps whatever value it had before.
                                    e.printStackTrace();
                                }

                            }
                            break;
                            case 30: {
                            }
                            break;
                            case 34: { //处理添加子表初始值
                                if (!TextUtils.isEmpty(defsource.staticValue)) {
                                    WorkSheetRecordHistoryEntity historyEntity = new WorkSheetRecordHistoryEntity();
                                    historyEntity.mTemplates = new WorksheetTemplateEntity();
                                    // The clone is shallow. The list is new, but the control
                                    // objects inside it are shared with relationControls.
                                    historyEntity.mTemplates.mControls = (ArrayList<WorksheetTemplateControl>) currentControl
                                            .relationControls.clone();
                                    JsonParser parser = new JsonParser();
                                    try {
                                        JsonArray jsonElements = parser.parse(defsource.staticValue).getAsJsonArray();

                                        // The JSON array must be non-empty before anything is
                                        // created. Each element must be an object, or
                                        // getAsJsonObject throws and the catch below ends the
                                        // whole entry.
                                        if (!jsonElements.isJsonNull() && jsonElements.size() > 0) { //过滤异常数据
                                            String[] mDatas = new String[jsonElements.size()];
                                            // The list is created lazily, and later entries keep
                                            // appending child rows to it.
                                            if (currentControl.controlBeans == null) {
                                                currentControl.controlBeans = new ArrayList<>(); //初始化
                                            }
                                            for (int i = 0; i < jsonElements.size(); i++) {
                                                JsonObject jsonObject = jsonElements.get(i).getAsJsonObject();
                                                mDatas[i] = jsonObject.toString();
                                                // This is a shallow clone, so setting control.value
                                                // below writes into the shared relationControls
                                                // objects. Each row overwrites the values left by
                                                // the previous one.
                                                ArrayList<WorksheetTemplateControl> templateControls = (ArrayList<WorksheetTemplateControl>)
                                                        currentControl.relationControls.clone(); //初始化子表模板
                                                for (WorksheetTemplateControl control : templateControls) {
                                                    // Only keys that match a child control id are copied
                                                    // across. Unknown keys in the row are ignored.
                                                    if (jsonObject.has(control.mControlId)) { //保存控件对应的值
                                                        control.value = jsonObject.get(control.mControlId).getAsString();
                                                    }
                                                }
                                                ArrayList<WorkSheetControlUploadBean> ChildbeanJsons = handleCreateJsons
                                                        (templateControls, true);
                                                currentControl.controlBeans.add(ChildbeanJsons);

                                            }
                                            // Each element of mDatas holds one row's raw JSON, in
                                            // the same order as the array.
                                            historyEntity.mDatas = mDatas; //保存历史数据
                                            ArrayList<WorkSheetRecordHistoryEntity> historyEntities = new ArrayList<>();
                                            historyEntities.add(historyEntity);
                                            // Every default row goes in at once as a single
                                            // history entry.
                                            addQuerySunRows(historyEntities, currentControl, null, true); //处理子表数据添加
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            break;
                            case 26: { //人员，新建记录时添加到已有人员中
                                // Default members are added only when a new record is being
                                // created. On an existing record the entry adds nothing.
                                if (((T) mView).isAddRecord()) {
                                    try {
                                        ArrayList<Contact> tempContacts = new ArrayList<>();
                                        // resultValue would hold earlier contacts here, but every
                                        // path resets it after use, so in practice this usually
                                        // starts from an empty list.
                                        if (!TextUtils.isEmpty(resultValue.toString())) {
                                            tempContacts = gson.fromJson(resultValue.toString(), new TypeToken<List<Contact>>() {
                                            }.getType());
                                        }
                                        Contact contact = gson.fromJson(defsource.staticValue, Contact.class);
                                        if (tempContacts == null) {
                                            tempContacts = new ArrayList<>();
                                        }
                                        // A placeholder id string resource stands for the current
                                        // user. It is swapped for the real account id, name and
                                        // avatar. contactId must not be null, or the exception is
                                        // caught and the entry is skipped.
                                        if (contact.contactId.equals(util().res()
                                                .getString(com.lorbedor.R.string.user_self_id))
                                                && getCurUser() != null) { //当前用户
                                            contact.contactId = getCurUserAccountId();
                                            contact.fullName = getCurUser().fullName;
                                            contact.avatar = getCurUser().avatar;
                                        }
                                        // Duplicates are skipped according to Contact.equals.
                                        // Controls that select external users never take a static
                                        // contact.
                                        if (!tempContacts.contains(contact) && !currentControl.isExternalUserSelect()) {
                                            tempContacts.add(contact);
                                        }
                                        resultValue = new StringBuilder(gson.toJson(tempContacts));
                                        currentControl.value = resultValue.toString();
                                        resultValue = new StringBuilder();
                                        // The contacts accumulator is replaced rather than
                                        // appended to, so after the loop the value is taken from
                                        // this list.
                                        contacts = tempContacts;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            break;
                            case 27: { //部门
                                SelectDepartment department = gson.fromJson(defsource.staticValue, SelectDepartment.class);
                                // The current-department marker clears the value and hands the
                                // lookup off to getCurrentUserDepartment, which fills the value in
                                // elsewhere.
                                if (WorkSheetControlUtils.CURRENT_DEPARTMENT_ID.equals(department.departmentId)) { //当前用户部门
                                    currentControl.value = "";
                                    getCurrentUserDepartment(((T) mView).getProjectId(), currentControl, getCurUser().contactId);
                                } else {
                                    ArrayList<SelectDepartment> tempDepartments = new ArrayList<>();
                                    if (!TextUtils.isEmpty(resultValue.toString())) {
                                        tempDepartments = gson.fromJson(resultValue.toString(), new TypeToken<List<SelectDepartment>>() {
                                        }.getType());
                                    }
                                    // A single existing department is kept without adding another
                                    // only when mEnumDefault is 0. If tempDepartments is null, the
                                    // add throws; this case has no catch.
                                    if (currentControl.mEnumDefault != 0 || tempDepartments == null || tempDepartments.size() != 1) {
                                        tempDepartments.add(gson.fromJson(defsource.staticValue, SelectDepartment.class));
                                    }
                                    // The value is replaced with the full list, and resultValue is
                                    // cleared, so nothing carries over into the next entry.
                                    currentControl.value = new StringBuilder(gson.toJson(tempDepartments)).toString();
                                    resultValue = new StringBuilder();
                                }
                            }
                            break;
                            case 48: {  //角色
                                try {
                                    ProjectRole projectRole = gson.fromJson(defsource.staticValue, ProjectRole.class);
                                    if (projectRole != null
                                            && WorkSheetControlUtils.CURRENT_PROJECT_ROLE_ID.equals(projectRole.mOrganizeId)) { //当前组织角色
                                        currentControl.value = "";
                                        ArrayList<Contact> curUsers = new ArrayList<>();
                                        curUsers.add(getCurUser());
                                        getCurrentUserRoles(((T) mView).getProjectId(), currentControl, curUsers);
                                    } else {
                                        ArrayList<ProjectRole> tempRoles = new ArrayList<>();
                                        if (!TextUtils.isEmpty(resultValue.toString())) {
                                            tempRoles = gson.fromJson(resultValue.toString(), new TypeToken<List<ProjectRole>>() {
                                            }.getType());
                                        }
                                        // Same single-value rule as for departments. A null list
                                        // throws here, but the catch below handles it.
                                        if (currentControl.mEnumDefault != 0 || tempRoles == null || tempRoles.size() != 1) {
                                            tempRoles.add(projectRole);
                                        }
                                        resultValue = new StringBuilder(gson.toJson(tempRoles));
                                        currentControl.value = resultValue.toString();
                                        resultValue = new StringBuilder();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                            case 9:
                            case 10:
                            case 11: {
                                // A default of "0" is treated as no default and never written to
                                // the value.
                                if (!TextUtils.isEmpty(currentControl.mDefault) && !currentControl.mDefault.equals("0")) {
                                    currentControl.value = currentControl.mDefault;
                                }
                                // A staticValue containing "[" is read as a JSON array of option
                                // ids. Anything else counts as one id, even when it is empty.
                                if (!TextUtils.isEmpty(defsource.staticValue) && defsource.staticValue.contains("[") ) {
                                    ArrayList<String> newIds = gson.fromJson(defsource.staticValue, new TypeToken<List<String>>() {
                                    }.getType());
                                    if (newIds != null && newIds.size() > 0) {
                                        optionStrings.addAll(newIds);
                                    }
                                } else {
                                    optionStrings.add(defsource.staticValue);
                                }

                                // Deleted options are pruned in place. The index is stepped back
                                // so the element that shifts into the slot is still checked.
                                for (int i = 0; i < currentControl.mOptions.size(); i++) {
                                    TaskProjectOption mOption = currentControl.mOptions.get(i);
                                    if (mOption.mIsDelete) {
                                        currentControl.mOptions.remove(mOption);
                                        i--;
                                    }
                                }
                            }

                            break;
                            default: {
                                switch (currentControl.mType) {
                                    case 15: //日期
                                    case 16: {
                                        Calendar calendar = Calendar.getInstance();
                                        try {
                                            if (!TextUtils.isEmpty(defsource.staticValue)) {
                                                // A value containing "-" is taken to be a literal
                                                // date and handled as mode 4. Otherwise it is a
                                                // numeric mode. Non-numeric text keeps the previous
                                                // mEnumDefault.
                                                if (defsource.staticValue.contains("-")) {
                                                    currentControl.mEnumDefault = 4;
                                                } else {
                                                    currentControl.mEnumDefault = Integer.parseInt(defsource.staticValue);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        String value = "";
                                        // Mode 2 means now and mode 3 means the same time
                                        // tomorrow, both formatted as yyyy-MM-dd HH:mm:ss. Any
                                        // other mode gives an empty value.
                                        if (currentControl.mEnumDefault == 2) // 今天
                                        {
                                            value = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        } else if (currentControl.mEnumDefault == 3) //明天
                                        {
                                            calendar.add(Calendar.DATE, 1);
                                            value = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        } else if (currentControl.mEnumDefault == 4) // 用时间(需要获取时间)
                                        {
                                            // Type 15 uses mDefault as it stands. Type 16
                                            // reformats it from the API date format.
                                            if (currentControl.mType == 15) { //日期默认时间年月日
                                                value = currentControl.mDefault;
                                            } else if (!TextUtils.isEmpty(currentControl.mDefault)) {
                                                value = DateUtil.getDateStrFromAPI(currentControl.mDefault, "yyyy-MM-dd HH:mm:ss");
                                            }
                                        }
                                        currentControl.value = value;
                                        ((T) mView).checkControlFormulaDate(currentControl, needSetData);
                                    }
                                    break;
                                    case 17://时间段
                                    case 18: {
                                        try {
                                            if (!TextUtils.isEmpty(defsource.staticValue)) {
                                                // Same mode parsing as for dates. Any mode not
                                                // handled below leaves the value empty.
                                                if (defsource.staticValue.contains("-")) {
                                                    currentControl.mEnumDefault = 4;
                                                } else {
                                                    currentControl.mEnumDefault = Integer.parseInt(defsource.staticValue);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        String value = "";
                                        Calendar calendar_start = Calendar.getInstance();
                                        Calendar calendar_end = Calendar.getInstance();
                                        ArrayList<String> dateRanges = new ArrayList<>();
                                        // By default the range runs from 00:00:00 today to
                                        // 23:59:00 today. Seconds at the end are set to 0, not 59.
                                        calendar_start.set(Calendar.HOUR_OF_DAY, 0); //处理开始时间问题
                                        calendar_start.set(Calendar.MINUTE, 0);
                                        calendar_start.set(Calendar.SECOND, 0);
                                        calendar_start.set(Calendar.MILLISECOND, 0);
                                        calendar_end.set(Calendar.HOUR_OF_DAY, 23); //处理结束时间问题
                                        calendar_end.set(Calendar.MINUTE, 59);
                                        calendar_end.set(Calendar.SECOND, 0);
                                        calendar_end.set(Calendar.MILLISECOND, 0);
                                        // Mode 6 is today from 09:00 to 18:00, stored as a JSON
                                        // array of two strings.
                                        if (currentControl.mEnumDefault == 6) //工作日(需要获取时间)
                                        {
                                            calendar_start.set(Calendar.HOUR_OF_DAY, 9); //早上九点到下午6点
                                            calendar_start.set(Calendar.MINUTE, 0);
                                            calendar_end.set(Calendar.HOUR_OF_DAY, 18);
                                            calendar_end.set(Calendar.MINUTE, 0);
                                            String startValue = null;
                                            String endValue = null;
                                            startValue = DateUtil.getStr(calendar_start.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            endValue = DateUtil.getStr(calendar_end.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            dateRanges.add(startValue);
                                            dateRanges.add(endValue);
                                            value = gson.toJson(dateRanges);
                                        } else if (currentControl.mEnumDefault == 2) // 本周 上一个周一
                                        {
                                            // The day is converted to a Monday-first index, so
                                            // Sunday becomes 7 instead of 0. On a Wednesday (index
                                            // 3) the start moves back 2 days to Monday and the end
                                            // moves forward 4 days to Sunday.
                                            int day_week = calendar_start.get(Calendar.DAY_OF_WEEK) - 1;
                                            if (day_week == 0) {
                                                day_week = 7;
                                            }
                                            String startValue = null;
                                            String endValue = null;
                                            calendar_start.add(Calendar.DATE, -day_week + 1);
                                            day_week = calendar_end.get(Calendar.DAY_OF_WEEK) - 1;
                                            if (day_week == 0) {
                                                day_week = 7;
                                            }
                                            calendar_end.add(Calendar.DATE, -day_week + 7);
                                            startValue = DateUtil.getStr(calendar_start.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            endValue = DateUtil.getStr(calendar_end.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            dateRanges.add(startValue);
                                            dateRanges.add(endValue);
                                            value = gson.toJson(dateRanges);
                                        } else if (currentControl.mEnumDefault == 3) // 上周
                                        {
                                            // Mode 3 takes the seven days ending yesterday,
                                            // counted back from today, not the previous calendar
                                            // week. For example, on the 10th the range is the 3rd
                                            // at 00:00 to the 9th at 23:59.
                                            calendar_start.add(Calendar.DATE, -7);
                                            calendar_end.add(Calendar.DATE, -1);
                                            String startValue = DateUtil.getStr(calendar_start.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            String endValue = DateUtil.getStr(calendar_end.getTime(), "yyyy-MM-dd HH:mm:ss");

                                            dateRanges.add(startValue);
                                            dateRanges.add(endValue);
                                            value = gson.toJson(dateRanges);
                                        } else if (currentControl.mEnumDefault == 4) //当月
                                        {
                                            String startValue = null;
                                            String endValue = null;
                                            // Mode 4 runs from the 1st of the month to its actual
                                            // last day, so for example February in a leap year
                                            // ends on the 29th.
                                            calendar_start.set(Calendar.DAY_OF_MONTH, 1);
                                            calendar_end.set((Calendar.DATE), calendar_end.getActualMaximum
                                                    (Calendar.DATE));
                                            startValue = DateUtil.getStr(calendar_start.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            endValue = DateUtil.getStr(calendar_end.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            dateRanges.add(startValue);
                                            dateRanges.add(endValue);
                                            value = gson.toJson(dateRanges);
                                        } else if (currentControl.mEnumDefault
                                                == 5) //特定段(格式化)
                                        {
                                            // Mode 5 uses mDefault as it stands, which is expected
                                            // to be the stored range.
                                            value = currentControl.mDefault;
                                        }
                                        currentControl.value = value;
                                    }
                                    break;
                                    default: {
                                        // A non-zero mDot rounds the static default to that many
                                        // decimal places.
                                        if (currentControl.mDot != 0) { //保留相同小数位数
                                            currentControl.value = getResultStringByDot(currentControl.mDefault, currentControl.mDot);
                                        } else {
                                            currentControl.value = currentControl.mDefault;
                                        }
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                        // Each static entry appends to resultValue, so several entries are joined
                        // with no separator for plain types.
                        resultValue.append(currentControl.value);
                    }
                } else if (TextUtils.isEmpty(defsource.rcid)) { //没有关联控件id
                    handleEmptyRcidValue(currentControl, defsource, resultValue, contacts, optionStrings, mControls,
                            mRelevanceLists);
                } else { // 处理关联字段
                    WorksheetTemplateControl relatedControl = null;
                    // On a sub-table row, the related control is looked up in the row's own
                    // control list rather than through the view.
                    if (!isSunRow) {
                        relatedControl = ((T) mView).getControlById(defsource.rcid);
                    } else {
                        relatedControl = WorkSheetControlUtils.getControlById(mControls, defsource.rcid);
                    }
                    if (relatedControl != null) {
                        ArrayList<WorkSheetRelevanceRowData> mRowDatas = new ArrayList<>();
                        // A reverse relevance list is used directly when present. Otherwise the
                        // related control's value is parsed as a list of rows.
                        if (relatedControl.reverseRelevanceList != null) {
                            mRowDatas = relatedControl.reverseRelevanceList;
                        } else {
                            try {
                                mRowDatas = new Gson().fromJson(relatedControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>
                                        () {
                                }.getType());
                            } catch (Exception e) {
                                com.dalteza.assist.L.e(e);
                            }
                        }
                        // With no related rows there is nothing to copy, so this entry adds
                        // nothing at all.
                        if (mRowDatas == null || mRowDatas.size() <= 0) {  //无关联行
                            continue;
                        }
                        WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
                        templateEntity.mControls = relatedControl.relationControls;
                        WorksheetTemplateControl control = null;
                        String realData = "";
                        WorksheetTemplateControl targetControl = null;
                        // Only the first related row is read. If it has no source JSON, the last
                        // non-empty local relation control that matches cid supplies the data.
                        if (TextUtils.isEmpty(mRowDatas.get(0).sourcevalue)) { //关联为空的时候，选择本地关联控件里面的属性
                            if (relatedControl.relationControls != null && relatedControl.relationControls.size() > 0) {
                                int size = relatedControl.relationControls.size();
                                for (int i = 0; i < size; i++) { //获取目标控件
                                    WorksheetTemplateControl control1 = relatedControl.relationControls.get(i);
                                    if (control1.mControlId.equals(defsource.cid) && !TextUtils.isEmpty(control1.value)) {
                                        targetControl = control1;
                                        realData = control1.value;
                                    }
                                }

                            }

                        } else {
                            JsonParser parser = new JsonParser();
                            JsonObject jsonElement = parser.parse(mRowDatas.get(0).sourcevalue).getAsJsonObject();
                            realData = WorkSheetControlUtils.getJsonString(defsource.cid, jsonElement);
                        }
                        if (relatedControl.relationControls != null) {

                            ArrayList<WorksheetTemplateControl> mControls1 = (ArrayList<WorksheetTemplateControl>) relatedControl
                                    .relationControls
                                    .clone();

                            // System controls are added to the copy so that a cid pointing at a
                            // built-in field can still be matched.
                            WorkSheetControlUtils.addSystemControls(mControls1);
                            for (WorksheetTemplateControl mControl : mControls1) {
                                if (mControl.mControlId.equals(defsource.cid)) {
                                    // Clones are used so that setting the value below does not
                                    // change the related control's template.
                                    control = mControl.clone();
                                    targetControl = control.clone();
                                    control.value = realData;

                                    // 分数 转换
                                    // control里的value是选项id。且支持分数
                                    if (control.isOptionControl()) {
                                        double score = WorkSheetControlUtils.getScoreByControl(control);
                                        // An option value copied into a control that is not an
                                        // option becomes the option's score as text, for example
                                        // "3.0".
                                        if (!currentControl.isOptionControl()) {
                                            realData = String.valueOf(score);
                                        }
                                    }

                                    break;
                                }
                            }

                        }
                        if (control != null) {
                            // For an option target, the source data must be a JSON array of ids.
                            // Parse failures give an empty list.
                            if (currentControl.isOptionControl()) { // 当前控件为选项
                                ArrayList<String> optionIds = new ArrayList<>();
                                if (!TextUtils.isEmpty(realData)) {
                                    ArrayList<String> newValue = new ArrayList<>();
                                    try {
                                        newValue = gson.fromJson(realData, new TypeToken<List<String>>() {
                                        }.getType());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (newValue != null) {
                                        optionIds.addAll(newValue);
                                    }
                                }
                                optionStrings.addAll(optionIds);
                                // resultValue is replaced, not appended to, but the final option
                                // value comes from optionStrings.
                                resultValue = new StringBuilder(gson.toJson(optionIds));
                            } else {
                                // Types 1 and 2, whether the current type or the original type,
                                // take the formatted display text of the source control.
                                if (currentControl.mType == 1 || currentControl.mType == 2 ||
                                        currentControl.mOrginType == 1 || currentControl.mOrginType == 2) {
                                    String value = WorkSheetControlUtils.formateNormControlValue(control,
                                            ((T) mView).context(), false);
                                    resultValue.append(value);
                                } else if (currentControl.mType == 26) { //联系人
                                    if (!TextUtils.isEmpty(realData)) {
                                        ArrayList<Contact> newValus = new ArrayList<>();
                                        try {
                                            newValus = gson.fromJson(realData, new TypeToken<List<Contact>>() {
                                            }.getType());
                                        } catch (Exception e) {
                                            // If the data is not a contact array, it is tried as a
                                            // single contact object before giving up.
                                            try {
                                                newValus.add(gson.fromJson(realData, Contact.class));
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                            e.printStackTrace();
                                        }
                                        contacts.addAll(newValus);
                                    }
                                    resultValue.append(realData);
                                } else if (currentControl.mType == 27) { // 部门
                                    // A member source is resolved to that first member's
                                    // department through a lookup. Nothing is appended in that
                                    // case.
                                    if (targetControl != null && targetControl.getType() == 26) { //联系人
                                        ArrayList<SelectDepartment> newValus = new ArrayList<>();
                                        ArrayList<Contact> newContacts = gson.fromJson(realData, new TypeToken<List<Contact>>() {
                                        }.getType());
                                        if (newContacts != null && newContacts.size() > 0) {
                                            getCurrentUserDepartment(((T) mView).getProjectId(), currentControl, newContacts.get(0)
                                                    .contactId);
                                        }
                                    } else {
                                        resultValue.append(realData);
                                    }
                                } else if (currentControl.mType == 48) { // 角色
                                    resultValue.append(realData);
                                    // A member source also triggers a role lookup for those
                                    // members, after the raw data has been appended.
                                    if (targetControl != null && targetControl.getType() == 26) { //联系人
                                        if (!TextUtils.isEmpty(realData)) {
                                            ArrayList<Contact> newValus = new ArrayList<>();
                                            newValus = gson.fromJson(realData, new TypeToken<List<Contact>>() {
                                            }.getType());
                                            if (newValus != null && newValus.size() > 0) {
                                                getCurrentUserRoles(((T) mView).getProjectId(), currentControl, newValus);
                                            }
                                        }
                                    }
                                } else if (currentControl.mType == 29) {// 关联记录
                                    try {
                                        ArrayList<WorkSheetRelevanceRowData> recordsBeans = new ArrayList<>();
                                        recordsBeans = gson.fromJson(realData, new TypeToken<List<WorkSheetRelevanceRowData>>
                                                () {
                                        }.getType());
                                        // Only the first related record drives the fill-in of
                                        // related fields and summaries.
                                        if (recordsBeans != null && recordsBeans.size() > 0) {
                                            mRelevanceLists.addAll(recordsBeans);
                                            ((T) mView).handleAddRelevanceRowFiledAndSummry(recordsBeans.get(0).sourcevalue,
                                                    currentControl, needSetData);
                                        }
                                        resultValue.append(realData);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else { //其他情况
                                    resultValue.append(realData);
                                }
                            }
                        }
                    } else { //找不到关联控件
                        handleEmptyRcidValue(currentControl, defsource, resultValue, contacts, optionStrings, mControls,
                                mRelevanceLists);
                    }
                }
            }
            // The final value is taken from the accumulator that matches the control type. Plain
            // resultValue is used only for all other types.
            if (currentControl.isOptionControl()) { // 当前控件为选项
                currentControl.value = gson.toJson(optionStrings);
            } else if (currentControl.mType == 26) { //联系人
                currentControl.value = gson.toJson(contacts);
            } else if (currentControl.mType == 29) { //关联多行
                currentControl.value = gson.toJson(mRelevanceLists);
            } else {
                currentControl.value = resultValue.toString();
            }
            return currentControl.value;
        }

        // The return value is discarded. The control is returned unchanged.
        currentControl.getType();
        return currentControl.value;
    }

}
