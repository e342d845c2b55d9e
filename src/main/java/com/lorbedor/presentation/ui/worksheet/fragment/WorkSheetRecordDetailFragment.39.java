/*
 * Recomputes the text of a worksheet form's stitching controls whenever a control they reference
 * changes. It scans all controls for those whose mDataSource names the changed control's id. Each
 * such source is split on "$" into pieces, and the pieces are rebuilt into display text. System
 * fields come from mRowDetailData, or from the presenter's current user and the current time.
 * Control ids are resolved against mControls plus mRuleHideControls and formatted according to
 * their type. The joined text is written to the stitching control's value. Control then recurses
 * into the two-argument overload, calls checkControlMoveDefault, refreshes the adapter and runs
 * the query-control check, in that order.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetDateTimeFormatUtils;
import com.dalteza.utils.DateUtil;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings({"UnusedParameters", "MismatchedReadAndWriteOfArray", "unchecked"})
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    // One static Gson instance is shared by every fragment instance and parses most control values
    // below; a few branches build their own Gson instead.
    private static Gson mGson = new Gson();


    // Loaded record details; when null, owner and creator names fall back to the presenter's
    // current user and both times fall back to the current time.
    private RowDetailData mRowDetailData;
    // Visible form controls; searched first when a stitched id is resolved, before
    // mRuleHideControls.
    private ArrayList<WorksheetTemplateControl> mControls;

    // Supplies getCurUser(), so it must be injected before stitching runs for a record without
    // loaded details or without owner or creator accounts.
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    // Controls hidden by rules, kept so stitching can still read their values; appended after
    // mControls whenever ids are looked up.
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();


    /**
     * 检查控件文本拼接
     */
    private void checkControlsTextStitching(WorksheetTemplateControl itemControl, boolean isAppend, boolean isFirstComeIn) {
        //检查字段是否需要公式计算
        if (isFirstComeIn) {
            // Formula checking runs only on the first entry, and before any stitched text is
            // rebuilt.
            newCheckControlRuleNeedFormulate(itemControl, isFirstComeIn);
        }

        // The combined list is fetched twice, once for the null test and once for the loop, so
        // both calls must return a non-null list for the loop to run.
        if (getControlsAndRuleHideControls() != null) {
            // Only controls with mType 32 whose mDataSource contains the changed id are rebuilt;
            // contains is a plain substring test, so an id that is a prefix of a longer id also
            // triggers a rebuild.
            for (WorksheetTemplateControl worksheetTemplateControl : getControlsAndRuleHideControls()) {
                // 32: 文本拼接控件
                if (worksheetTemplateControl.mType == 32
                        && worksheetTemplateControl.mDataSource.contains(itemControl.mControlId)) {
                    //ownerid  owner的全名。
                    String ownerName = "";
                    // These four strings are computed once per matching stitching control and
                    // reused both by the replace chain and by the piece-by-piece builder.
                    String createName = "";
                    String cTimeStr = "";
                    String uTimeStr = "";
                    // The owner name comes from the record's ownerAccount; with no record or no
                    // owner account it falls back to the current user's full name.
                    if (mRowDetailData != null && mRowDetailData.ownerAccount != null) {
                        ownerName = mRowDetailData.ownerAccount.fullName;
                    }else {
                        ownerName = mPresenter.getCurUser().fullName;
                    }
                    // Same fallback rule as the owner: no record or no createAccount means the
                    // current user's full name is used.
                    if (mRowDetailData != null && mRowDetailData.createAccount != null) {
                        createName = mRowDetailData.createAccount.fullName;
                    }else {
                        createName = mPresenter.getCurUser().fullName;
                    }
                    // With a record, both times are parsed from the API strings and shown as
                    // "yyyy-MM-dd HH:mm"; without one, both become the current time in the same
                    // format.
                    if (mRowDetailData != null) {
                        cTimeStr = DateUtil.getStr(DateUtil.getDateFromAPI(mRowDetailData.createTime), "yyyy-MM-dd HH:mm");
                        uTimeStr = DateUtil.getStr(DateUtil.getDateFromAPI(mRowDetailData.updateTime), "yyyy-MM-dd HH:mm");
                    }else {
                        //表单默认创建时间 和 当前时间
                        cTimeStr = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm");
                        uTimeStr = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm");
                    }

                    // Splitting happens on the raw source, before the "$" marks are removed below.
                    // Example: "$c1$ by $ownerid$" splits into "", "c1", " by ", "ownerid",
                    // because Java's split drops trailing empty strings. The replace chain then
                    // turns value into "c1 by Owner1" when the owner name is Owner1. In add-record
                    // mode, every system field becomes empty.
                    String[] split = worksheetTemplateControl.mDataSource.split("\\$");
                    //替换系统字段
                    worksheetTemplateControl.value = worksheetTemplateControl.mDataSource.replace("$ownerid$", isAddRecord() ? "" : ownerName).replace("$caid$", isAddRecord() ? "" : createName).replace("$ctime$", isAddRecord() ? "" : cTimeStr).replace("$utime$", isAddRecord() ? "" : uTimeStr)
                            .replace("$", "");
                    // If any step inside throws, for example a malformed JSON value or a
                    // non-numeric grade, the catch only logs it. Value then keeps the intermediate
                    // replace-chain text rather than the builder's result, and the recursion,
                    // adapter refresh and query check still run.
                    try {
                        // Accumulates the final stitched text piece by piece, in the same order as
                        // the pieces appear in mDataSource.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String splitItem : split) {
                            // Empty pieces come from a leading "$" or from two adjacent "$" marks
                            // and contribute nothing.
                            if (TextUtils.isEmpty(splitItem) || "$".equals(splitItem)) {
                                continue;
                            }
                            //判断是否是系统id
                            if (WorkSheetControlUtils.checkIsSystemFiled(splitItem)) {
                                switch (splitItem) {
                                    case "ownerid":
                                        stringBuilder.append(isAddRecord() ? "" : ownerName);
                                        break;
                                    case "caid":
                                        stringBuilder.append(isAddRecord() ? "" : createName);
                                        break;
                                    case "ctime":
                                        stringBuilder.append(isAddRecord() ? "" : cTimeStr);
                                        break;
                                    case "utime":
                                        stringBuilder.append(isAddRecord() ? "" : uTimeStr);
                                        break;
                                }
                                // Skips the control lookup, so a system name is never matched
                                // against a control id.
                                continue;
                            }
                            // The merged list is rebuilt for every piece, with mControls first and
                            // then mRuleHideControls, so the resolved text follows that order.
                            ArrayList<WorksheetTemplateControl> allControlsData = new ArrayList<>();
                            if (mControls != null && mControls.size() > 0) {
                                allControlsData.addAll(mControls);
                            }
                            if (mRuleHideControls != null && mRuleHideControls.size() > 0) {
                                allControlsData.addAll(mRuleHideControls);
                            }

                            // Stays true when no control in either list has this piece as its id;
                            // the piece is then treated as literal text below.
                            boolean controlIsNotHave = true;
                            if (allControlsData.size() > 0) {
                                for (WorksheetTemplateControl templateControl : allControlsData) {
                                    // The loop does not stop at the first match, so an id present
                                    // in both lists has its text appended once per match.
                                    if (splitItem.equals(templateControl.mControlId)) {
                                        controlIsNotHave = false;
                                        int type = 0;
                                        // For a control whose mType is 30, formatting follows its
                                        // mSourceControlType; every other control is formatted by
                                        // its own mType.
                                        if(templateControl.mType == 30){
                                            type = templateControl.mSourceControlType;
                                        }else {
                                            type = templateControl.mType;
                                        }
                                        switch (type) {
                                            case 15:
                                            case 16:
                                                // The shared date-time formatter produces the text
                                                // from the control itself; its result is both
                                                // substituted into value and appended.
                                                String formatDateResultStr = WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(templateControl);
                                                worksheetTemplateControl.value = worksheetTemplateControl.value.replace(templateControl.mControlId, formatDateResultStr);
                                                stringBuilder.append(formatDateResultStr);
                                                break;
                                            case 46:
                                                String value = "";
                                                if (!TextUtils.isEmpty(templateControl.value)) {
                                                    try {
                                                        // The unit picks a cut length: unit 1 keeps at most
                                                        // 5 characters and unit 6 at most 8. Any other unit
                                                        // leaves value empty. Example: "abcdefghij" with
                                                        // unit 1 gives "abcde". An empty control value is
                                                        // never parsed and yields "".
                                                        Integer unit = Integer.valueOf(templateControl.getUnit());
                                                        if ( unit== 1 ){
                                                            if (templateControl.value.length() > 5){
                                                                value = templateControl.value.substring(0 ,5);
                                                            }else {
                                                                value = templateControl.value;
                                                            }
                                                        }else if ( unit == 6) {
                                                            if (templateControl.value.length() > 8){
                                                                value = templateControl.value.substring(0 ,8);
                                                            }else {
                                                                value = templateControl.value;
                                                            }
                                                        }
                                                    }catch (Exception e){
                                                        // A unit that is not an integer falls back to the
                                                        // full, uncut value.
                                                        e.printStackTrace();
                                                        value = templateControl.value;
                                                    }
                                                }
                                                worksheetTemplateControl.value = worksheetTemplateControl.value.replace(templateControl.mControlId, value);
                                                stringBuilder.append(value);
                                                break;
                                            case 27:
                                                String value1 ="";
                                                boolean isEmpty = TextUtils.isEmpty(templateControl.value);
                                                // Empty values and the literal "[]" skip parsing and
                                                // give "". Otherwise only the first department is
                                                // shown, with the department_deleted text used when
                                                // its name is empty.
                                                if (!isEmpty && !templateControl.value.equals("[]")) {
                                                    ArrayList<SelectDepartment> mSelectDepartments = mGson.fromJson(templateControl.value, new TypeToken<List<SelectDepartment>>() {
                                                    }.getType());
                                                    if (mSelectDepartments != null) {
                                                        boolean isFirstNull = TextUtils.isEmpty(mSelectDepartments.get(0).departmentName);
                                                        value1 = isFirstNull ? getString(R.string.department_deleted) : mSelectDepartments.get(0).departmentName;
                                                    }else {
                                                        value1 = "";
                                                    }
                                                }
                                                worksheetTemplateControl.value = worksheetTemplateControl.value.replace(templateControl.mControlId,
                                                        value1);
                                                stringBuilder.append(value1);
                                                break;
                                            case 14://附件拼接文件名称
                                                // Attachment names are joined with ",", so two files
                                                // "a.pdf" and "b.png" give "a.pdf,b.png".
                                                StringBuilder attachmentBuilder = new StringBuilder();
                                                Type type1 = new TypeToken<List<TaskpreviewImagesModel>>(){}.getType();
                                                String attachStr = templateControl.value;

                                                Type WorkSheetComponentType = new TypeToken<List<AttachmentUploadInfo>>(){}.getType();
                                                ArrayList<AttachmentUploadInfo> attachments = null;
                                                try {
                                                    // The value is first read as AttachmentUploadInfo
                                                    // items. If the first item reports isErrorData(),
                                                    // the same JSON is re-read as TaskpreviewImagesModel
                                                    // and converted with RnModelUtil.rn2Java.
                                                    attachments = mGson.fromJson(attachStr, WorkSheetComponentType);
                                                    if (attachments != null && attachments.size() > 0 && attachments.get(0).isErrorData()){
                                                        //如果为rn新数据model，重新转化一遍
                                                        ArrayList<TaskpreviewImagesModel> attachmentJava = mGson.fromJson(attachStr, type1);
                                                        attachments = RnModelUtil.rn2Java(attachmentJava);
                                                        // Side effect on the source control: its value is
                                                        // replaced by the re-serialized
                                                        // TaskpreviewImagesModel list, so later reads of
                                                        // that control see this form.
                                                        templateControl.value = new Gson().toJson(attachmentJava);
                                                    }
                                                }catch (Exception e){
                                                    // If the first parse throws, the JSON is read only
                                                    // as TaskpreviewImagesModel; a failure here is not
                                                    // caught locally and reaches the outer catch.
                                                    ArrayList<TaskpreviewImagesModel> TaskpreviewImagesModel = mGson.fromJson(attachStr, type1);
                                                    attachments = RnModelUtil.rn2Java(TaskpreviewImagesModel);
                                                }
                                                if (attachments != null){
                                                    for (AttachmentUploadInfo attachment :attachments) {
                                                        attachmentBuilder.append(attachment.originalFileName+",");
                                                    }
                                                }
                                                // Removes the trailing comma left by the loop; an
                                                // empty builder is left untouched.
                                                if (attachmentBuilder.length() > 0){
                                                    attachmentBuilder = new StringBuilder(attachmentBuilder.toString().substring(0, attachmentBuilder.length() - 1));
                                                }
                                                worksheetTemplateControl.value = worksheetTemplateControl.value.replace(templateControl.mControlId, attachmentBuilder.toString());
                                                stringBuilder.append(attachmentBuilder.toString());
                                                break;
                                            case 9:
                                            case 10:
                                            case 11:
                                                // Selected options are computed from mOptions and
                                                // the control's value by the utility. They are then
                                                // sorted by their natural ordering and joined with
                                                // "、", with no separator after the last one.
                                                ArrayList selectedOptions = (ArrayList) WorkSheetControlUtils.getOptionSelectIndexBinary(templateControl.mOptions, templateControl);
                                                StringBuilder builder = new StringBuilder();
                                                Collections.sort(selectedOptions);
                                                for (int i = 0; i < selectedOptions.size(); i++) {
                                                    if (i == selectedOptions.size() - 1) {
                                                        builder.append(((SelectOptionValue) selectedOptions.get(i)).mValue);
                                                    } else {
                                                        builder.append(((SelectOptionValue) selectedOptions.get(i)).mValue);
                                                        builder.append("、");
                                                    }
                                                }
                                                value1 = TextUtils.isEmpty(builder.toString()) ? "" : builder.toString();
                                                worksheetTemplateControl.value = worksheetTemplateControl.value.replace(templateControl.mControlId,
                                                        value1);
                                                stringBuilder.append(value1);
                                                break;
                                            case 17:
                                            case 18:
                                                StringBuilder dateSb = new StringBuilder();
                                                Type type2 = new TypeToken<List<String>>() {
                                                }.getType();
                                                // The value is read as a JSON string array of start
                                                // and end. For mType 17 each side is cut to 10
                                                // characters, and for mType 18 to 16. Example: a
                                                // 19-character start and an empty end under mType 18
                                                // give the first 16 characters, then " ~ -".
                                                ArrayList<String> timeArray = mGson.fromJson(templateControl.value, type2);
                                                if (timeArray != null && !timeArray.isEmpty()) {
                                                    if (!TextUtils.isEmpty(timeArray.get(0))) {
                                                        if (templateControl.mType == 17) {
                                                            if (timeArray.get(0).length() >= 10){
                                                                dateSb.append(timeArray.get(0).substring(0,10));
                                                            }else {
                                                                dateSb.append(timeArray.get(0));
                                                            }
                                                        } else if (templateControl.mType == 18) {
                                                            if (timeArray.get(0).length() >= 16) {
                                                                dateSb.append(timeArray.get(0).substring(0, 16));
                                                            }else {
                                                                dateSb.append(timeArray.get(0));
                                                            }
                                                        }
                                                    } else {
                                                        // An empty start is shown as "-" so the range still
                                                        // has two sides.
                                                        dateSb.append("-");
                                                    }
                                                    // The separator is added whenever the array has at
                                                    // least one element, even if the end is missing.
                                                    dateSb.append(" ~ ");
                                                    // A one-element array leaves the range ending in " ~
                                                    // ", with no end text and no "-".
                                                    if (timeArray.size() > 1) {
                                                        if (!TextUtils.isEmpty(timeArray.get(1))) {
                                                            if (templateControl.mType == 17) {
                                                                if (timeArray.get(1).length() >= 10) {
                                                                    dateSb.append(timeArray.get(1).substring(0, 10));
                                                                } else {
                                                                    dateSb.append(timeArray.get(1));
                                                                }

                                                            } else if (templateControl.mType == 18) {
                                                                if (timeArray.get(1).length() >= 16) {
                                                                    dateSb.append(timeArray.get(1).substring(0, 16));
                                                                } else {
                                                                    dateSb.append(timeArray.get(1));
                                                                }
                                                            }
                                                        } else {
                                                            dateSb.append("-");
                                                        }
                                                    }
                                                }
                                                String dateStr = dateSb.toString();
                                                worksheetTemplateControl.value = worksheetTemplateControl.value.replace(templateControl.mControlId,
                                                        dateStr);
                                                stringBuilder.append(dateStr);
                                                break;
                                            case 26:
                                                StringBuilder memberStringBuilder = new StringBuilder();
                                                // Member full names are joined with "、", and the
                                                // trailing separator is cut afterwards; an empty
                                                // value gives "".
                                                if (!TextUtils.isEmpty(templateControl.value)) {
                                                    ArrayList<Contact> members = new Gson().fromJson(templateControl.value, new TypeToken<List<Contact>>() {
                                                    }.getType());
                                                    if (members.size() > 0) {
                                                        for (Contact member : members) {
                                                            memberStringBuilder.append(member.fullName);
                                                            memberStringBuilder.append("、");
                                                        }
                                                    }
                                                }
                                                if (memberStringBuilder.length() > 0){
                                                    memberStringBuilder = new StringBuilder(memberStringBuilder.toString().substring(0, memberStringBuilder.length() - 1));
                                                }
                                                value1 = memberStringBuilder.toString();
                                                worksheetTemplateControl.value = worksheetTemplateControl.value.replace(templateControl.mControlId, value1);
                                                stringBuilder.append(value1);
                                                break;
                                            default:
                                                // Any type without its own case, including ids whose
                                                // type is unhandled, uses the raw value, or "" when
                                                // the value is empty.
                                                String controlValue = TextUtils.isEmpty(templateControl.value) ? "" : templateControl.value;
                                                worksheetTemplateControl.value = worksheetTemplateControl.value.replace(templateControl.mControlId,
                                                        TextUtils.isEmpty(templateControl.value) ? controlValue : templateControl.value);
                                                stringBuilder.append(controlValue);
                                                break;
                                            case 48://项目角色拼接名称
                                                StringBuilder roleBuilder = new StringBuilder();
                                                if (!TextUtils.isEmpty(templateControl.value)){
                                                    try {
                                                        // Role mOrganizeName values are joined with "、". A
                                                        // parse failure is logged and leaves the role text
                                                        // empty instead of reaching the outer catch.
                                                        ArrayList<ProjectRole> projectRoles = new Gson().fromJson(templateControl.value, new TypeToken<List<ProjectRole>>(){}.getType());
                                                        if (projectRoles.size() >0){
                                                            for (ProjectRole role : projectRoles) {
                                                                int i = projectRoles.indexOf(role);
                                                                roleBuilder.append(role.mOrganizeName);
                                                                if (i < projectRoles.size()-1) {
                                                                    roleBuilder.append("、");
                                                                }
                                                            }
                                                        }
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }

                                                }
                                                worksheetTemplateControl.value = worksheetTemplateControl.value.replace(templateControl.mControlId, roleBuilder.toString());
                                                stringBuilder.append(roleBuilder.toString());
                                                break;
                                            case 28:
                                                String enumStr = "";
                                                // mEnumDefault 1 and 2 choose different string
                                                // resources, each formatted with the integer value.
                                                // An empty value or "0" gives "". Any other
                                                // mEnumDefault appends "" and leaves value
                                                // unchanged. A non-numeric value throws to the outer
                                                // catch.
                                                if (templateControl.mEnumDefault == 1) {
                                                    enumStr = TextUtils.isEmpty(templateControl.value)||templateControl.value.equals("0") ? "" : getString(R.string.relation_grade_star, Integer.parseInt(templateControl.value));
                                                    worksheetTemplateControl.value = worksheetTemplateControl.value.replace(templateControl.mControlId, enumStr);
                                                } else if (templateControl.mEnumDefault == 2) {
                                                    enumStr = TextUtils.isEmpty(templateControl.value)||templateControl.value.equals("0") ? "" : getString(R.string.relation_grade_seek_bar, Integer.parseInt(templateControl.value));
                                                    worksheetTemplateControl.value = worksheetTemplateControl.value.replace(templateControl.mControlId, enumStr);
                                                }
                                                stringBuilder.append(enumStr);
                                                break;
                                            case 29:
                                            case 35:
                                                String relevanceName = "";
                                                // Only the first related row is shown. A non-empty
                                                // name has the control's unit text appended, so name
                                                // "R1" with unit "x" gives "R1x". An empty name
                                                // shows the unnamed text without the unit. Parse
                                                // errors are logged locally, leaving relevanceName
                                                // empty.
                                                try {
                                                    String value2 = templateControl.value;
                                                    if (TextUtils.isEmpty(value2)) {
                                                        worksheetTemplateControl.value = worksheetTemplateControl.value.replace(templateControl.mControlId, String.valueOf(""));
                                                    } else {
                                                        ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
                                                        rowDatas = mGson.fromJson(value2, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                                        }.getType());
                                                        if (rowDatas != null && rowDatas.size() > 0) {
                                                            relevanceName = TextUtils.isEmpty(rowDatas.get(0).name) ?
                                                                    getString(R.string.unnamed) : rowDatas.get(0).name + templateControl.getUnit();
                                                            worksheetTemplateControl.value = worksheetTemplateControl.value.replace(templateControl.mControlId, TextUtils.isEmpty(rowDatas.get(0).name) ?
                                                                    getString(R.string.unnamed) : rowDatas.get(0).name + templateControl.getUnit());
                                                        } else {
                                                            worksheetTemplateControl.value = worksheetTemplateControl.value.replace(templateControl.mControlId, String.valueOf(""));
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                stringBuilder.append(relevanceName);
                                                break;
                                        }
                                    }
                                }
                            }

                            if (controlIsNotHave) {
                                try {
                                    // Value had every "$" removed by the replace chain, so this
                                    // test matches only if a substituted control value brought a
                                    // "$" back. Otherwise, literal pieces such as " by " and ids
                                    // found in neither list are appended exactly as written.
                                    if (worksheetTemplateControl.value.contains("$" + splitItem + "$")) {
                                        stringBuilder.append("");
                                    } else {
                                        stringBuilder.append(splitItem);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    stringBuilder.append("");
                                }
                            }
                        }
                        // The builder's text fully replaces value, so the per-id replace calls
                        // above matter only for the test on literal pieces and for the text left
                        // behind when an exception stops the loop. Continuing the earlier example
                        // with c1 holding "Hi", the result is "Hi by Owner1".
                        worksheetTemplateControl.value = stringBuilder.toString();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //递归处理依赖此拼接控件的其他拼接控件
                    checkControlsTextStitching(worksheetTemplateControl,isFirstComeIn);
                    // Runs on the rebuilt stitching control only after its value is final and
                    // after the recursive overload call has returned.
                    checkControlMoveDefault(worksheetTemplateControl, false, true);
                }
            }
        }
        //刷新拼接的控件列表
        refreshAdapter();

        //修改其他控件联动查询控件
        checkQueryNeedByControlUpdated(itemControl, false);
    }
}
