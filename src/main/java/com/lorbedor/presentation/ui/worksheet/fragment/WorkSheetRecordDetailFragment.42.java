/*
 * Shows one worksheet record as a list of template controls in mAdapter and keeps those controls
 * current as EventBus messages arrive. Attachment progress, task status changes and workflow
 * pushes update control values in mControls, and the adapter is refreshed after each change.
 * Upload and upload-state events are matched to this instance through mEventBusId. Date-formula
 * controls (type 38) are recomputed here or handed to mPresenter, which calls back through the
 * view interface. Every handler reads mControls and mAdapter, so both must be filled before any
 * event is delivered.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.event.EventTaskStatusChanged;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetUploading;
import com.lorbedor.presentation.ui.worksheet.event.EventUploadWorksheetFileResult;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view and receives task-comment deletions. Control values are JSON or
 * date strings that the handlers below rewrite in place on the shared WorksheetTemplateControl
 * objects.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One static Gson instance is shared by all instances; it is used here both to parse control
     * values and to write them back.
     */
    private static Gson mGson = new Gson();

    /**
     * The anchor view for the workflow snackbar in startProcessResult.
     */
    RelativeLayout mRlRoot;
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    /**
     * Renders mControls; any code that changes a control's value must notify it, or the list shows
     * stale data.
     */
    private WorkSheetRecordDetailControlAdapter mAdapter;
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;

    /**
     * Each fragment instance gets its own random id, so an upload event carrying a row id reaches
     * only the fragment whose id matches.
     */
    private String mEventBusId = UUID.randomUUID().toString();//EventBus通信UUID，用于匹配附件上传产生的通信消息
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Index into mControls of the relation control read by onEventTaskStatusChanged.
     */
    private int mUpdateRelevanceParentPos;//记录关联任务的父位置
    /**
     * Index into the parsed RelevanceControl list of that control's value; it must be within that
     * list's bounds.
     */
    private int mUpdateRelevanceChildPos;//记录选择关联任务的子位置
    private String mUploadingControlId;//正在上传的附件控件Id
    /**
     * Set while some non-knowledge attachment of mUploadingControlId is neither finished (status
     * 1) nor failed (status 3), and cleared once every one has reached one of those states.
     */
    private boolean mIsUploading;//是否附件正在上传
    private boolean mChangeRelvanceRow;
    private boolean mIsBtnEditRow;//是否是从按钮编辑带入的数据
    private boolean mIsBtnAddRow;
    /**
     * Together with mIsBtnAddRow, makes updateUniqueValueToast check filedPermissionAdd.
     */
    private boolean mIsAddRecord;//除了按钮添加外的添加记录
    private boolean mIsOcrBlackMode;
    private ArrayList<WorkSheetRowBtn> mWorkSheetRowBtns = new ArrayList<>();

    /**
     * A second id whose workflow pushes are also handled, in addition to mEventBusId.
     */
    private String mUnHandledBtnEventBusId;
    /**
     * Set to true only when a push arrives while the app is in the foreground.
     */
    private boolean mWorkFlowEventHnadled;//是否已经处理过工作流按钮的通知事件

    public void setDetailTabFragment(WorkSheetRecordDetailTabFragment workSheetRecordDetailTabFragment) {
        mWorkSheetRecordDetailTabFragment = workSheetRecordDetailTabFragment;
    }


    /**
     * Clears both the local flag and the adapter's flag, so the two cannot disagree.
     */
    @Override
    public void closeOcrMode() {
        mIsOcrBlackMode = false;
        mAdapter.setOcrBlackMode(false);
    }

    /**
     * Updates the relation control at mUpdateRelevanceParentPos only when it is type 21. Its JSON
     * value is parsed into a list, the entry at mUpdateRelevanceChildPos gets the new task status
     * in ext1 if that entry's type is 1, and the list is written back as JSON. For example, a task
     * status of 2 makes ext1 equal "2".
     */
    @Subscribe
    public void onEventTaskStatusChanged(EventTaskStatusChanged eventBusModel) {
        if (mControls.get(mUpdateRelevanceParentPos).mType == 21) {//关联任务
            WorksheetTemplateControl worksheetTemplateControl = mControls.get(mUpdateRelevanceParentPos);
            ArrayList<RelevanceControl> datas = new ArrayList<>();
            Type type = new TypeToken<List<RelevanceControl>>() {
            }.getType();
            datas = mGson.fromJson(worksheetTemplateControl.value,
                    type);
            RelevanceControl relevanceControl = datas.get(mUpdateRelevanceChildPos);
            if (relevanceControl.type == 1) {
                relevanceControl.ext1 = String.valueOf(eventBusModel.mTask.task_status);
                worksheetTemplateControl.value = mGson.toJson(datas);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * With no project id, a PriceDialog is shown directly; otherwise the presenter is asked to
     * load the company for that project.
     */
    @Override
    public void addRowNumError() {
        if (TextUtils.isEmpty(getProjectId())) {
            new PriceDialog(getActivity(), 10).show();
        } else {
            mPresenter.getCompanyByIdAndShowDialog(getProjectId());
        }
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        WorkSheetControlUtils.showRowNumOverDialog(company, getActivity());
    }

    /**
     * Marks the controls named in ids with showUnique, scrolls to the first one found and
     * refreshes the list. The "no editable control" toast appears when any id matches only
     * non-editable controls, and also when an id matches no control at all, because canEdit then
     * stays false.
     */
    @Override
    public void updateUniqueValueToast(ArrayList<String> ids) {
        if (CollectionUtil.isEmpty(ids)) {
            return;
        }
        int finalPos = -1;
        ArrayList<Integer> posIds = new ArrayList<>();
        boolean hasNoEditUniqueControl = false;
        for (String id : ids) {
            boolean canEdit = false;
            for (WorksheetTemplateControl control : mControls) {
                // Every control is reset on each pass over ids, so showUnique survives only on the
                // controls matched during the last id's pass.
                control.showUnique = false;
                if (control.mControlId.equals(id)) {
                    control.showUnique = true;

                    // While adding a record, either as a normal add or through a button, a field
                    // without add permission counts as not editable.
                    if ((mIsAddRecord || mIsBtnAddRow) && !control.filedPermissionAdd) {//新建记录时没有新增权限，不可编辑
                        canEdit = false;
                    } else {
                        canEdit = true;
                    }

                    finalPos = mControls.indexOf(control);
                    posIds.add(finalPos);
                }
            }
            if (!canEdit) {
                hasNoEditUniqueControl = true;
            }
        }
        // posIds follows the order of ids and then the order of controls, so the scroll goes to
        // the first id's first match.
        if (posIds.size() > 0) {
            moveToPosition(posIds.get(0));
        }
        mAdapter.notifyDataSetChanged();
        if (hasNoEditUniqueControl) {
            util().toastor().showToast(R.string.no_control_find_value_unique);
        }
    }

    /**
     * Merges upload progress into an attachment control's JSON value, refreshes its row and tracks
     * whether uploads are still running.
     */
    @Subscribe
    public void onEventUploadWorksheetFileResult(EventUploadWorksheetFileResult eventBusModel) {
        // An event with a row id must carry this fragment's mEventBusId; an event without one is
        // accepted only while adding a record.
        if (!TextUtils.isEmpty(eventBusModel.mRowId) ? eventBusModel.mRowId.equals(mEventBusId) : isAddRecord()) {
            if (eventBusModel.mIsPaus) {
                return;
            }
            WorksheetTemplateControl control = null;
            // The lookup uses getControlsAndRuleHideControls, so attachment controls hidden by
            // rules still receive progress.
            if (!TextUtils.isEmpty(eventBusModel.mControlId) && getControlsAndRuleHideControls() != null) {
                control = WorkSheetControlUtils.getControlById(getControlsAndRuleHideControls(), eventBusModel.mControlId);
            }
            if (control == null) {
                return;
            }
            ArrayList<AttachmentUploadInfo> datas = new ArrayList<>();
            // If the value is empty or fails to parse, datas stays an empty list, nothing is
            // merged and the value is written back as "[]".
            try {
                if (!TextUtils.isEmpty(control.value)) {
                    datas = mGson.fromJson(control.value,
                            new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                            }.getType());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Entries are matched to event entries by uploadUUID. Knowledge entries and entries
            // with no UUID are never touched.
            for (AttachmentUploadInfo uploadInfo : datas) {
                for (AttachmentUploadInfo attachmentUploadInfo : eventBusModel.mUploadInfos) {

                    if (uploadInfo.isKnowledge) {
                        continue;
                    }
                    if (TextUtils.isEmpty(uploadInfo.uploadUUID) || !uploadInfo.uploadUUID.equals(attachmentUploadInfo.uploadUUID)) {
                        continue;
                    }
                    uploadInfo.percent = attachmentUploadInfo.percent;
                    uploadInfo.status = attachmentUploadInfo.status;
                    uploadInfo.server = attachmentUploadInfo.server;
                    uploadInfo.key = attachmentUploadInfo.key;
                    uploadInfo.size = attachmentUploadInfo.size;
                    uploadInfo.key = attachmentUploadInfo.key;
                    // The extension comes from the event when the event has one. Otherwise, for a
                    // status other than 1, it is taken from the stored key's file extension.
                    if (!TextUtils.isEmpty(attachmentUploadInfo.ext)) {
                        uploadInfo.ext = attachmentUploadInfo.ext;
                    } else if (attachmentUploadInfo.status != 1 && !TextUtils.isEmpty(uploadInfo.key)) {
                        uploadInfo.ext = FileUtil.getFileExt(uploadInfo.key);
                    }
                }
            }
            String updateData = mGson.toJson(datas);
            // addUpdateControls and checkShowUpdate run before control.value is overwritten, so
            // checkShowUpdate still sees the old value on the control while receiving the new JSON
            // as its argument.
            addUpdateControls(control);
            if (mControls != null) {
                checkShowUpdate(mControls.indexOf(control), updateData);
            }
            control.value = updateData;
            control.mFileUploadCompleteNum = eventBusModel.mCompleteNum;
            control.mFileUploadPercent = eventBusModel.percent;
            try {
                // Only a control that is in mControls has an adapter row; a rule-hidden control is
                // updated without a notify call.
                if (mControls != null && mControls.contains(control))
                    mAdapter.notifyItemChanged(mControls.indexOf(control));
            } catch (Exception ignored) {
            }
            // isAllFailed becomes true as soon as any entry, including a knowledge entry, has
            // status 3. Only non-knowledge entries count toward the three totals.
            boolean isAllFailed = false;
            int uploadSucessNum = 0, uploadFailedNum = 0, uploadTotal = 0;
            for (AttachmentUploadInfo uploadInfo : datas) {
                if (uploadInfo.status == 1 && !uploadInfo.isKnowledge) {
                    uploadSucessNum++;
                }
                if (!uploadInfo.isKnowledge) {
                    uploadTotal++;
                    if (uploadInfo.status == 3) {
                        uploadFailedNum++;
                    }
                }

                if (uploadInfo.status == 3) {
                    isAllFailed = true;
                }
            }
            control.hasUploadFileError = isAllFailed;
            // Example: three non-knowledge files with one done, one failed and one pending give 1
            // + 1 < 3, so the upload is still running. When the last file finishes, 3 = 3, and
            // text stitching and default-move checks run for this control.
            if (uploadSucessNum + uploadFailedNum < uploadTotal) {
                mIsUploading = true;
                mUploadingControlId = eventBusModel.mControlId;
            } else {
                mIsUploading = false;
                mUploadingControlId = "";
                checkControlsTextStitching(control);
                checkControlMoveDefault(control, false, true);
            }
        }
    }

    /**
     * Computes a date by starting from the control named in mSourceContrilId (with $ removed) and
     * applying the +/- terms in mDataSource after each $id$ reference has been replaced by that
     * control's value.
     */
    private void formulaOneDate(WorksheetTemplateControl buttonControl) {
        String formulateControlId = buttonControl.mSourceContrilId.replace("$", "");
        WorksheetTemplateControl controlFormulate = mControls.get(getPositionByControlId(formulateControlId));
        String strDate = controlFormulate.value;
        int sourceControlDateType = mControls.get(getPositionByControlId(formulateControlId)).mType;
        // A value of 10 characters (yyyy-MM-dd) gets midnight appended, and a longer value is cut
        // to 16 characters, so every parse uses the same yyyy-MM-dd HH:mm pattern.
        if (strDate.length() == 10) {//日期型只有日期
            strDate += " 00:00";
        }
        if (strDate.length() > 16) {
            strDate = strDate.substring(0, 16);
        }
        Calendar centerCalendar = Calendar.getInstance();
        centerCalendar.setTime(DateUtil.getDate(strDate, "yyyy-MM-dd HH:mm"));
        DateUtil.getStr(centerCalendar.getTime());
        String formula = new String(buttonControl.mDataSource);
        for (WorksheetTemplateControl control : mControls) {
            // contains is a plain substring test, so an id that is a substring of another
            // referenced id also matches.
            if (!buttonControl.mDataSource.contains(control.mControlId)) {
                continue;
            }
            if (TextUtils.isEmpty(control.value)) {
                buttonControl.cantCalculate = true;
                // The loop stops at the first referenced control with an empty value, which leaves
                // cantCalculate true.
                break;
            }
            buttonControl.cantCalculate = false;
            formula = formula.replace("$" + control.mControlId + "$", control.value);
        }
        //按+和-把公式分段
        if (buttonControl.cantCalculate) {
            buttonControl.value = getString(R.string.cannot_be_calculated);
        } else {
            com.jaeger.library.L.d("calculateFromLocal:" + buttonControl.mDataSource);
            int start = 0;
            // Each + or - begins a segment that runs to the next operator or to the end of the
            // string. Any text before the first operator is never read.
            for (int i = 0; i < formula.length(); i++) {
                char c = formula.charAt(i);
                if (c == '+' || c == '-') {
                    start = i;
                    int end = formula.length() > i + 1 ? formula.length() : 0;
                    for (int j = i + 1; j < formula.length(); j++) {
                        char cc = formula.charAt(j);
                        if (cc == '+' || cc == '-') {
                            end = j;
                            break;
                        }
                    }
                    if (end == 0) {
                        end = formula.length();
                    }

                    String temp = formula.substring(start, end);
                    // The last character of a segment picks the Calendar field through
                    // getDateFiledByChar; a result of 0 skips the segment.
                    int calculateType = getDateFiledByChar(temp.charAt(temp.length() - 1));
                    if (calculateType == 0) {
                        continue;
                    }
                    int calculateNum = 0;
                    try {
                        // The number keeps its sign and is truncated to an int, so "+1.9" followed
                        // by a unit character adds 1. If parsing fails, 0 is added.
                        String numStr = temp.substring(0, temp.length() - 1);
                        double numDouble = Double.parseDouble(numStr);
                        calculateNum = (int) numDouble;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    centerCalendar.add(calculateType, calculateNum);
                }
            }
            // A source control of type 15 produces a date only; every other source type keeps the
            // time.
            if (sourceControlDateType == 15) {
                buttonControl.value = DateUtil.getStr(centerCalendar.getTime(), "yyyy-MM-dd");
            } else {
                buttonControl.value = DateUtil.getStr(centerCalendar.getTime(), "yyyy-MM-dd HH:mm");
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isChangeRelevanceRow() {
        return mChangeRelvanceRow;
    }

    @Override
    public boolean mIsBtnEditRow() {
        return mIsBtnEditRow;
    }

    /**
     * For each type 38 control whose source id or data source contains templateControl's id,
     * chooses the calculation by mEnumDefault. A value of 3 is sent to the presenter for a
     * difference to today, and only when templateControl has a value. A value of 1 is a date
     * difference computed here, and 2 is sent to the presenter's formulaOneDate. Any other value
     * does nothing.
     */
    @Override
    public void checkControlFormulaDate(WorksheetTemplateControl templateControl, boolean needSetData) {
        for (WorksheetTemplateControl control : mControls) {
            if (control.mType != 38) {
                continue;
            }
            String sourceId = !TextUtils.isEmpty(control.mSourceContrilId) && control.mSourceContrilId.contains("$") ?
                    control.mSourceContrilId.replace("$", "") : "";
            if (!control.mSourceContrilId.contains(templateControl.mControlId)
                    && !control.mDataSource.contains(templateControl.mControlId)) {
                continue;
            }
            int sourceType = 0;
            if (control.mEnumDefault == 3) {
                sourceType = 3;
            } else if (control.mEnumDefault == 1) {
                sourceType = 1;
            } else if (control.mEnumDefault == 2) {
                sourceType = 2;
            }
            if (sourceType == 3) {
                if (!TextUtils.isEmpty(templateControl.value)) {
                    mPresenter.formulateStaticDateBetweenToday(control, templateControl.value);
                }
            } else if (sourceType == 1) {

                try {
                    String result = "";
                    String dateStart, dateEnd;
                    // A $-wrapped id points to another control. Any other string is treated as a
                    // static date and formatted with formateDateStaticValue.
                    WorksheetTemplateControl sourceControl = !TextUtils.isEmpty(control.mSourceContrilId) && control.mSourceContrilId.contains("$") ?
                            getControlById(control.mSourceContrilId.replace("$", "")) : null;
                    WorksheetTemplateControl controlDataSource = !TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains("$") ?
                            getControlById(control.mDataSource.replace("$", "")) : null;
                    dateStart = sourceControl != null ? sourceControl.value : WorkSheetControlUtils.formateDateStaticValue(control.mSourceContrilId);
                    dateEnd = controlDataSource != null ? controlDataSource.value : WorkSheetControlUtils.formateDateStaticValue(control.mDataSource);
                    try {//系统字段创建时间
                        // When the value is empty and sourceId is a system field, the current time
                        // is used and a synthetic create-time control stands in for the missing
                        // one.
                        if (TextUtils.isEmpty(dateStart) && WorkSheetControlUtils.checkIsSystemFiled(sourceId)) {
                            dateStart = DateUtil.getStr(new Date(), "yyyy/MM/dd HH:mm");
                            sourceControl = WorkSheetControlUtils.createCtimeControl(dateStart);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {//系统字段创建时间
                        if (TextUtils.isEmpty(dateEnd) && WorkSheetControlUtils.checkIsSystemFiled(sourceId)) {
                            dateEnd = DateUtil.getStr(new Date(), "yyyy/MM/dd HH:mm");
                            controlDataSource = WorkSheetControlUtils.createCtimeControl(dateEnd);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Both ends are required; if either is still empty, this control is skipped
                    // and keeps its old value.
                    if (TextUtils.isEmpty(dateStart) || TextUtils.isEmpty(dateEnd)) {
                        continue;
                    }
                    // A date-type (15) value is cut to its first 10 characters, which drops any
                    // time part.
                    if (sourceControl != null && sourceControl.mType == 15 && !TextUtils.isEmpty(dateStart) && dateStart.length() >= 10) {
                        dateStart = dateStart.substring(0, 10);
                    }
                    if (controlDataSource != null && controlDataSource.mType == 15 && !TextUtils.isEmpty(dateEnd) && dateEnd.length() >= 10) {
                        dateEnd = dateEnd.substring(0, 10);
                    }
                    // Time-only controls (type 46) carry no date. When both ends are times,
                    // today's date is prefixed to each. When only one is, it borrows the other
                    // end's first 10 characters; for example, a start of 09:30 with an end of
                    // yyyy-MM-dd 18:00 gives a start of yyyy-MM-dd 09:30.
                    if (sourceControl != null && sourceControl.getType() == 46
                            && controlDataSource != null && controlDataSource.getType() == 46) {//时间
                        String today = DateUtil.getStr(new Date(), "yyyy-MM-dd");
                        dateStart = today + ' ' + dateStart;
                        dateEnd = today + ' ' + dateEnd;
                    } else if (sourceControl != null && sourceControl.getType() == 46) {//时间
                        String sourceTime = dateEnd.substring(0, 10);
                        dateStart = sourceTime + " " + dateStart;
                    } else if (controlDataSource != null && controlDataSource.getType() == 46) {
                        String sourceTime = dateStart.substring(0, 10);
                        dateEnd = sourceTime + " " + dateEnd;
                    }
                    if (dateStart.length() == 10) {
                        dateStart += " 00:00";
                    }
                    if (dateStart.length() > 16) {
                        dateStart = dateStart.substring(0, 16);
                    }
                    if (dateEnd.length() == 10) {
                        // With strDefault "1", a date-only end gets " 24:00" appended, so the end
                        // day is included. With an empty strDefault or "0" it gets " 00:00". Any
                        // other strDefault leaves the end at 10 characters.
                        if (!TextUtils.isEmpty(control.strDefault) && control.strDefault.equals("1")) {//包含边界
                            dateEnd += " 24:00";
                        } else if (TextUtils.isEmpty(control.strDefault) || "0".equals(control.strDefault)) {
                            dateEnd += " 00:00";
                        }
                    }
                    if (dateEnd.length() > 16) {
                        dateEnd = dateEnd.substring(0, 16);
                    }
                    Calendar start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    Date dateS = DateUtil.getDate(dateStart, "yyyy-MM-dd HH:mm");
                    Date dateE = DateUtil.getDate(dateEnd, "yyyy-MM-dd HH:mm");
                    start.setTime(dateS);
                    end.setTime(dateE);
                    // With mEnumDefault2 == 1, the end is moved into the start's year and pushed
                    // one year later if that puts it before the start. For example, a start on 10
                    // December and an end on 5 January yield 5 January of the following year.
                    if (control.mEnumDefault2 == 1) {//同自然年
                        end.set(Calendar.YEAR, start.get(Calendar.YEAR));
                        if (end.getTimeInMillis() < start.getTimeInMillis()) {
                            end.add(Calendar.YEAR, 1);
                        }
                    }
                    end.getTimeInMillis();
                    start.getTimeInMillis();
                    // mDot sets the decimal places of the result. The weekday setting is passed
                    // only to the minute, hour and day calculations.
                    int dot = control.mDot;
                    String weekday = "";
                    if (control.mWorkSheetRowAdvanceSetting != null) {
                        weekday = control.mWorkSheetRowAdvanceSetting.weekday;
                    }
                    if (!TextUtils.isEmpty(control.mUnit)) {
                        // Units 1 to 5 choose minutes, hours, days, months or years, and any other
                        // number leaves the result empty. A non-numeric mUnit throws, and the
                        // outer catch then skips this control.
                        int calculateType = Integer.parseInt(control.mUnit);
                        switch (calculateType) {
                            case 1: {
                                result = DateUtil.getNewMinuteBetween(start, end, dot, weekday);
                                break;
                            }
                            case 2: {
                                result = DateUtil.getNewHoursBetween(start, end, dot, weekday);
                                break;
                            }
                            case 3: {
                                result = DateUtil.getNewDaysBetween(start, end, dot, weekday);
                                break;
                            }
                            case 4: {
                                result = DateUtil.getNewMonthBetween(start, end, dot);
                                break;
                            }
                            case 5: {
                                result = DateUtil.getNewYearBetween(start, end, dot);
                                break;
                            }
                        }
                    }
                    control.value = result;
                    // onControlValueUpdated runs before the list refresh, so controls that depend
                    // on this result can react to the new value.
                    onControlValueUpdated(control, false);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (sourceType == 2) {
                mPresenter.formulaOneDate(mControls, control, true, false);
            }
        }
    }

    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
        // The list is stored by reference and is not copied.
        mWorkSheetRowBtns = workSheetRowBtns;
    }

    /**
     * On success, shows a short snackbar naming the button, with a loading icon inserted at index
     * 0 of the content layout so the icon sits before the text. The cast assumes the snackbar's
     * first child is a SnackbarContentLayout.
     */
    @Override
    public void startProcessResult(Boolean aBoolean, WorkSheetRowBtn mBtn) {
        if (aBoolean) {
            String content = getString(R.string.start_workflow_process_tips, mBtn.name);
            Snackbar snackbar = Snackbar.make(mRlRoot, content, Snackbar.LENGTH_SHORT);
            ViewGroup group = (ViewGroup) snackbar.getView();
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) group.getChildAt(0);
            View imageView = LayoutInflater.from(group.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
            ((ImageView) imageView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.ic_process_loading_button);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            contentLayout.addView(imageView, 0, params);
            snackbar.show();
        }
    }

    /**
     * sticky = true means EventBus also delivers the last posted push when this subscriber
     * registers. The push is handled only while the app is in the foreground, first for this
     * instance's id and then for the pending button id if there is one.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        if (LorbedorApp.getInstance().isRunForegroundRunning()) {
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, WorkSheetRecordDetailFragment.class, getActivity(), mEventBusId);
            if (!TextUtils.isEmpty(mUnHandledBtnEventBusId)) {
                WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, WorkSheetRecordDetailFragment.class, getActivity(), mUnHandledBtnEventBusId);
            }
            mWorkFlowEventHnadled = true;
        }
    }

    /**
     * Uses the same routing rule as upload results and only marks the control as uploading.
     * onEventUploadWorksheetFileResult clears the flag once every file has finished.
     */
    @Subscribe
    public void onEventUpdateWorkSheetUploading(EventUpdateWorkSheetUploading event) {
        if (!TextUtils.isEmpty(event.rowId) ? event.rowId.equals(mEventBusId) : isAddRecord()) {
            mIsUploading = true;
            mUploadingControlId = event.mControlId;
        }
    }
}
