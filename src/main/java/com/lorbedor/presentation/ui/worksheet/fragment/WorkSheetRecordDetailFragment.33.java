/*
 * Shows a worksheet record's fields in a RecyclerView, checks them before a save, and reacts to
 * save results and event-bus notices about the same row. Validation runs in two calls.
 * checkMustInput covers required fields and phone, email and ID formats. checkRange covers numeric
 * and date ranges, regex rules and collected error messages. Each check scrolls to the first
 * failing control and sets a flag on it, and the adapter reads that flag. After the presenter
 * reports a save, updateRowSuccess broadcasts the edited fields and merges the returned values. It
 * then re-renders from the original control snapshot, reloads type-34 relation lists and may
 * advance to the next row. mControls, mUpdateControls and mOrginAllControls are shared by all of
 * these paths.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowBtnEdited;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Passed as the get-type argument of checkRowIsViewData; starts at 1.
     */
    int mGetType = 1;
    RecyclerView mRecyclerViewCreate;
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    /**
     * Validation loops index into this list, and the index of a failing control is what
     * moveToPosition receives.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * 保存需要更新的字段
     */
    private ArrayList<WorksheetTemplateControl> mUpdateControls = new ArrayList<>();
    /**
     * -1 means no control position is pending; updateRowSuccess resets it to -1.
     */
    private int mUpdateControlPos = -1;
    private ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();
    private WorkSheetRecordDetailControlAdapter mAdapter;
    private boolean mIsEditRow;
    private boolean mIsAddRecord;
    private boolean mIsFromDraft;
    private boolean mIsBtnAddRow;
    private boolean mIsFromWorkFlow;
    private boolean hasDeletePermission;
    private WorksheetTemplateControl mControl;
    private static Gson mGson = new Gson();
    private ArrayList<CountryCode> mAllCountryCodes;
    private boolean mNextRowClick;
    private boolean mWorkFlowEventHnadled;
    /**
     * Random per fragment instance. It is sent as the task id to the attachment screen and carried
     * on EventWorkSheetRowBtnEdited, so posts from this instance can be told apart.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * When non-empty, the screen closes only after updateCurentMoreRowRelevanceSuccess has been
     * called as many times as this list has entries.
     */
    private ArrayList<Integer> mIndexs = new ArrayList<>();
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;

    String mWorkSheetId;
    String mRowId;
    String mAppId;
    WorkSheetDetail mWorkSheetDetail; // 用来更新详情页
    public WorkSheetRowBtn mWorkSheetRowBtn;
    String mSourceId;
    Class mClass;

    /**
     * Cloned into mRowDetailData.receiveControls before each re-render after a save.
     * ArrayList.clone gives a new list that holds the same control objects.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();
    private RowDetailData mRowDetailData;
    /**
     * Holds the event-bus id of the last EventWorkSheetRowBtnEdited whose mHandled was false.
     */
    private String mUnHandledBtnEventBusId;

    /**
     * A second row id that also triggers a refresh in onEventWorkSheetRowBtnEdited; it is cleared
     * to "" after one match.
     */
    private String mUpdateRelevanceRowId;
    /**
     * Counts relation-update callbacks and is compared with mIndexs.size().
     */
    private int successCount;

    /**
     * Parses the control's JSON value as attachment info and opens the upload screen in mode 3.
     * This class and mEventBusId are passed along so results can be routed back here.
     */
    private void intoAttachmentUploadActivity(WorksheetTemplateControl control) {
        Type type2 = new TypeToken<List<AttachmentUploadInfo>>() {
        }.getType();
        List<AttachmentUploadInfo> infos = mGson.fromJson(control.value, type2);
        // Only the first entry is tested. A null or empty list skips conversion, and so does a
        // first entry that is not error data.
        if (infos != null && infos.size() > 0 && infos.get(0).isErrorData()) {// 格式不对的数据按 rn 的数据格式解析后再转换
            Type typeTask = new TypeToken<List<TaskpreviewImagesModel>>() {
            }.getType();
            ArrayList<TaskpreviewImagesModel> taskImages = mGson.fromJson(control.value, typeTask);
            infos = (List) RnModelUtil.rn2Java(taskImages);
            // The converted list is written back into control.value, so later reads of this
            // control see the normalized format.
            control.value = mGson.toJson(infos);
        }
        Bundler.attachmentUploadActivity(true, false)
                .mUploadedList((ArrayList<AttachmentUploadInfo>) infos)
                .mControlId(control.mControlId)
                .mType(3)
                .mClass(WorkSheetRecordDetailFragment.class)
                .mTaskId(mEventBusId)
                .mIsTaskUpload(true)
                .mControl(control)
                .mCanDownload(isWorkSheetDetailDownload())
                .mHasDeleteControlPermission(hasDeletePermission)
                .start(getActivity());
    }

    /**
     * A LinkedHashMap keeps insertion order, so checkShowError lists messages in the order they
     * were stored.
     */
    private LinkedHashMap<String, String> mShowErrMsgHasMap = new LinkedHashMap<>();

    /**
     * Called by the presenter after a save. The order is: broadcast, merge, stitch text, close or
     * re-render, reload relations, advance row, recheck view membership.
     */
    @Override
    public void updateRowSuccess(ArrayList<WorksheetTemplateControl> tempControls, String rowId, ArrayList<WorksheetTemplateControl> changeControls) {

        // Only when opened from a relation source. The posted list is a copy of mUpdateControls;
        // the tempControls argument is not read by getChangedControls.
        if (!TextUtils.isEmpty(mSourceId)) { // 更新关联字段
            MDEventBus.getBus().post(new EventRelevanceRowChanged(mSourceId, mClass, getChangedControls(tempControls), rowId));
        }

        // 进行数据override
        if (tempControls != null && tempControls.size() > 0) {
            // Each control returned by the server replaces the local control that has the same id.
            for (WorksheetTemplateControl control : tempControls) {
                overrideTemplateControlById(control);
            }
        }

        if(changeControls!=null&&changeControls.size()>0){
            for (WorksheetTemplateControl key : changeControls) {
                // Stitched text fields are recomputed for every control the user changed, with the
                // false flag.
                checkControlsTextStitching(key,false);//处理文本拼接字段, 这里遍历自己改的所有字段
            }
        }

        // When started from a row button, both branches post the same event and close the view.
        // Execution still continues with the steps below.
        if (mWorkSheetRowBtn != null) {
            if (mIndexs.isEmpty()) {// 单条记录
                MDEventBus.getBus().post(new EventWorkSheetRowBtnEdited(mRowId, mEventBusId, mWorkFlowEventHnadled));
                finishView();
            } else {
                MDEventBus.getBus().post(new EventWorkSheetRowBtnEdited(mRowId, mEventBusId, mWorkFlowEventHnadled));
                finishView();
            }
        }

        changeToEditMode(false);
        mUpdateControlPos = -1;

        // Renders again from the original snapshot, so the detail shows the saved state rather
        // than leftover edit-mode data.
        if (mRowDetailData != null) {
            mRowDetailData.receiveControls = (ArrayList) mOrginAllControls.clone();
            renderDetail(mRowDetailData);
        }

        // Reloads relation rows for every type-34 control. Any exception, such as mControls being
        // null, is printed and swallowed so the later steps still run.
        try {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mType == 34) {
                    mPresenter.getRowRelationRows(mWorkSheetId, mRowId, control.mControlId, true, control, false, null, mIsFromDraft);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mNextRowClick is used once and then reset, so a later save does not advance rows again.
        if (mNextRowClick) {
            if (mWorkSheetRecordDetailTabFragment != null) {
                mWorkSheetRecordDetailTabFragment.onNextRowClick();
            }
        }
        mNextRowClick = false;

        // Outside workflows, the presenter rechecks whether the saved row still belongs to the
        // current view.
        if (!mIsFromWorkFlow) {// 工作流中不做这个验证
            mPresenter.checkRowIsViewData(mWorkSheetId, mRowId, mAppId, mGetType, getWorkSheetViewId());
        }
    }

    @Subscribe
    public void onEventUpdateRow(EventUpdateRow event) {
        // Reacts only to updates for this row, and only outside workflows.
        if(event.mRowId.equals(mRowId) && !mIsFromWorkFlow){
            mPresenter.checkRowIsViewData(mWorkSheetId, mRowId, mAppId, mGetType, getWorkSheetViewId());
        }
    }

    @Override
    public void updateCurentMoreRowRelevanceSuccess() {
        // With mIndexs holding 3 entries, the third callback posts the edited event and closes.
        // Because the test is ==, a fourth callback does not post again.
        successCount++;
        if (successCount == mIndexs.size()) {
            MDEventBus.getBus().post(new EventWorkSheetRowBtnEdited(mRowId, mEventBusId, mWorkFlowEventHnadled));
            finishView();
        }
    }

    /**
     * 收到记录被修改的通知后刷新数据
     */
    @Subscribe
    public void onEventWorkSheetRowBtnEdited(EventWorkSheetRowBtnEdited event) {
        // Remembers which poster still needs handling.
        if (!event.mHandled) {
            mUnHandledBtnEventBusId = event.mEventBusId;
        }
        // Null ids are replaced with "" so the equals calls below cannot throw.
        if (mRowId == null) {
            mRowId = "";
        }
        if (mUpdateRelevanceRowId == null) {
            mUpdateRelevanceRowId = "";
        }
        // Matches either the current row or the pending relevance row. With no cached detail it
        // reloads everything; otherwise it re-renders the cached mWorkSheetDetail.
        if (mRowId.equals(event.rowId) || mUpdateRelevanceRowId.equals(event.rowId)) {
            if (mWorkSheetDetail == null) {
                initData();
            } else {
                renderWorkSheetDetail(mWorkSheetDetail, true);
            }
            mUpdateRelevanceRowId = "";
        }
    }

    @Subscribe
    public void onEventRelevanceRowChanged(EventRelevanceRowChanged event) {
        // Ignored unless event.check accepts this class and the current row id.
        if (!event.check(WorkSheetRecordDetailFragment.class, mRowId)) {
            return;
        }
        // While in edit mode the notice is dropped, so the user's unsaved input is not overwritten
        // by a reload.
        if (!isEditMode()) {
            initData();
        }
    }

    /**
     * Ignores its argument and returns a new list with the current contents of mUpdateControls;
     * the list is empty when nothing was edited.
     */
    public ArrayList<WorksheetTemplateControl> getChangedControls(ArrayList<WorksheetTemplateControl> tempControls) {
        ArrayList<WorksheetTemplateControl> result = new ArrayList<>();
        if (mUpdateControls != null && mUpdateControls.size() > 0) {
            result.addAll(mUpdateControls);
        }
        return result;
    }

    @Override
    public boolean checkMustInput() {
        // -1 selects every control.
        return checkOneAllMustInput(-1);
    }

    /**
     * pos -1 checks the whole list. Any other value checks only that index; for example, pos 4
     * gives start 4 and end 5. It returns false at the first failure.
     */
    private boolean checkOneAllMustInput(int pos) {
        if (mControls != null && mControls.size() > 0) {
            int start = 0, end;
            if (pos == -1) {
                end = mControls.size();
            } else {
                start = pos;
                end = pos + 1;
            }
            for (int i = start; i < end; i++) {
                WorksheetTemplateControl control = mControls.get(i);
                // Permission flags must be parsed before the skip test below reads them.
                control.parseFiledPermission(isUpdateRow());
                // Skipped when: adding a record without view permission; adding by record or
                // button without add permission; type 103; or, outside workflows, a permission
                // entry forbids editing (when editing) or adding (otherwise) on a required field.
                if (mIsAddRecord && !control.filedPermissionView ||
                        (mIsAddRecord || mIsBtnAddRow) && !control.filedPermissionAdd ||
                        control.mType == 103 ||
                        getPermissionById(control.mControlId) != null
                                && !mIsFromWorkFlow && (mIsEditRow ? (getPermissionById(control.mControlId).notEdit && control.isRequiredResult()) : (getPermissionById(control.mControlId).notAdd && control.isRequiredResult()))) {// 字段必填且无相应权限，跳过检查
                    continue;
                }
                if (!TextUtils.isEmpty(control.fieldPermission)) {
                    control.parseFiledPermission(isUpdateRow());
                }
                // Checked only when the field is visible, editable when editing or adding by
                // button, and mCanEditable when adding a record.
                if (control.filedPermissionView &&
                        (!(mIsEditRow || mIsBtnAddRow) || control.filedPermissionEdit) &&
                        (!mIsAddRecord || control.mCanEditable)) {
                    if (control.mType == 28) {
                        // For types 28 and 36, "0" counts as empty, as does an empty string.
                        if (control.isRequiredResult() && (TextUtils.isEmpty(control.value) || "0".equals(control.value))) {
                            moveToPosition(i);
                            control.mShowMustInputError = true;
                            mAdapter.notifyDataSetChanged();
                            return false;
                        }
                    } else if (control.mType == 21) {
                        // An empty JSON array "[]" counts as no value.
                        if (control.isRequiredResult() && (TextUtils.isEmpty(control.value) || "[]".equals(control.value))) {// 非必填不展示错误
                            moveToPosition(i);
                            control.mShowMustInputError = true;
                            mAdapter.notifyDataSetChanged();
                            return false;
                        }
                    } else if (control.mType == 18 ||
                            control.mType == 17) {
                        // Types 17 and 18 also count a pair of blank strings as empty.
                        if (control.isRequiredResult() && (TextUtils.isEmpty(control.value) || "[]".equals(control.value) || "[\"\",\"\"]".equals(control.value))) {
                            moveToPosition(i);
                            control.mShowMustInputError = true;
                            mAdapter.notifyDataSetChanged();
                            return false;
                        }
                    } else if (control.mType == 26) {
                        if (control.isRequiredResult() && (TextUtils.isEmpty(control.value) || "[]".equals(control.value))) {// 必填需要判断空
                            return showMustInput(i, control);
                        }
                    } else if (control.mType == 36) {
                        if (control.isRequiredResult() && (TextUtils.isEmpty(control.value) || "0".equals(control.value))) {
                            return showMustInput(i, control);
                        }
                    } else if (control.mType == 101) {
                        // Type 101 shows a message instead of scrolling to the control and
                        // flagging it.
                        if (control.isRequiredResult() && TextUtils.isEmpty(control.value)) {
                            showMsg(getString(R.string.please_enter) + control.mControlName);
                            return false;
                        }
                    } else if (control.mType == 29 || control.mType == 34) {
                        // A non-empty reverse relevance list satisfies the requirement. Only when
                        // that list is empty is the value itself tested for "" or "[]".
                        if (control.isRequiredResult() && (control.reverseRelevanceList == null || control.reverseRelevanceList.isEmpty())) {

                            if (TextUtils.isEmpty(control.value) || "[]".equals(control.value)) {
                                return showMustInput(i, control);// 必填需要判断空
                            }
                        }

                    } else if (control.mType == 9 ||
                            control.mType == 10 || control.mType == 11) {
                        // 多选默认值是[] 转成java数组,确认是不是都取消了选择
                        if (control.isRequiredResult()) {
                            // The value is decoded into selected option indexes. A non-empty
                            // string that selects no option still counts as missing.
                            boolean hasSelected = false;
                            if (!TextUtils.isEmpty(control.value)) {
                                ArrayList<Integer> indexs = (ArrayList<Integer>) WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions, control);
                                Collections.sort(indexs);
                                hasSelected = !indexs.isEmpty();
                            }
                            if (!hasSelected) {
                                moveToPosition(i);
                                control.mShowMustInputError = true;
                                mAdapter.notifyDataSetChanged();
                                return false;
                            }
                        }
                    } else if (control.mType == 14) {
                        if (control.isRequiredResult() && (TextUtils.isEmpty(control.value) || "[]".equals(control.value))) {
                            moveToPosition(i);
                            control.mShowMustInputError = true;
                            mAdapter.notifyDataSetChanged();
                            return false;
                        }
                    } else if (control.isRequiredResult() && TextUtils.isEmpty(control.value)) {
                        moveToPosition(i);
                        control.mShowMustInputError = true;
                        mAdapter.notifyDataSetChanged();
                        return false;
                    }

                    // Blank values skip the format checks, so optional empty fields pass. Note
                    // that the phone check below reads the untrimmed control.value.
                    String value = control.value == null ? "" : control.value.trim();
                    if (TextUtils.isEmpty(value))
                        continue;

                    boolean isRight;
                    if (control.mType == 3) {
                        // With "+", the country and number are split out of the value. An empty
                        // number part is accepted; otherwise the number is validated against that
                        // country's code.
                        if (control.value.contains("+")) {//支持国际电话
                            CountryCode countryCode = PhoneNumUtils.getCountryByPhone(mAllCountryCodes, control.value);
                            String num = PhoneNumUtils.getPhoneFromCountryCodePhone(mAllCountryCodes, control.value);
                            if (TextUtils.isEmpty(num)) {
                                isRight = true;
                            } else {
                                isRight = PhoneNumUtils.isCorrectPhoneNumber(countryCode.code + "", num);
                            }
                        } else {//默认国内手机号
                            // Without "+", the value is validated with country code 86.
                            isRight = PhoneNumUtils.isCorrectPhoneNumber(86 + "", control.value);
                        }
                    } else if (control.mType == 4) {
                        isRight = PatternUtils.patternLandLine(value);
                    } else if (control.mType == 5) {
                        isRight = PatternUtils.patternEmail(value);
                    } else if (control.mType == 7) {
                        // mEnumDefault picks the validator: 1 is an ID number, 2 a passport, 3 and
                        // 4 share patternHKMT, and any other value is accepted.
                        switch (control.mEnumDefault) {
                            case 1:
                                isRight = PatternUtils.patternIDnum(value);
                                break;
                            case 2:
                                isRight = PatternUtils.patternPassport(value);
                                break;
                            case 3:
                            case 4:
                                isRight = PatternUtils.patternHKMT(value);
                                break;
                            default:
                                isRight = true;
                                break;
                        }
                    } else if (control.isOptionControl() && !TextUtils.isEmpty(control.value) &&
                            control.isOtherInfoRequired()) {

                        // For option controls that require extra text, the text is checked only
                        // when the "other" option is selected, and it must then be non-empty.
                        ArrayList<Integer> indexs = (ArrayList<Integer>) WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions, control);
                        Collections.sort(indexs);

                        boolean isOther = WorkSheetControlUtils.isSelectOptionOther(control.mOptions, control);
                        if (isOther) {
                            String value2 = WorkSheetControlUtils.getOptionOtherInfo(control);
                            isRight = !TextUtils.isEmpty(value2);
                        } else {
                            isRight = true;
                        }

                    } else {
                        isRight = true;
                    }
                    // A failure sets mShowErrorInput and stops. A pass clears the flag, so a field
                    // flagged on an earlier attempt is unmarked once it is fixed.
                    if (!isRight) {
                        moveToPosition(i);
                        control.mShowErrorInput = true;
                        refreshAdapter();
                        return false;
                    } else {
                        control.mShowErrorInput = false;
                        refreshAdapter();
                    }
                }
            }
        }
        // Also true when mControls is null or empty.
        return true;
    }

    @Override
    public void refreshAdapter() {
        // Does nothing before the RecyclerView exists. Otherwise the adapter refresh is queued on
        // the view, so it runs on the UI thread.
        if (mRecyclerViewCreate != null) {
            try {
                mRecyclerViewCreate.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean checkRange() {
        // Short-circuit order: numeric range, date range, regex, then collected messages. The
        // first failure stops the chain, so the message dialog appears only after the first three
        // checks pass.
        return checkOneAllRange(-1) && checkDateTimeRange() && checkOneAllRegex(-1) && checkShowError();
    }

    /**
     * 错误信息统一在一个弹窗中提示
     */
    private boolean checkShowError() {
        // In workflow mode with no edited fields, any stored messages are ignored.
        if (mIsFromWorkFlow) {
            if (mUpdateControls == null || mUpdateControls.size() == 0) {//当前没有编辑字段都时候直接判断true；否则走下面的逻辑
                return true;
            }
        }
        if (mControls != null && mControls.size() > 0) {
            ArrayList<String> errMsgs = new ArrayList<>();
            String errMsg;
            // Gathers non-empty messages in map order; a null map or empty values add nothing.
            if (mShowErrMsgHasMap != null && !mShowErrMsgHasMap.isEmpty()) {
                for (Map.Entry<String, String> errMsgEntry : mShowErrMsgHasMap.entrySet()) {
                    errMsgEntry.getKey();
                    errMsg = errMsgEntry.getValue();
                    if (!TextUtils.isEmpty(errMsg)) {
                        errMsgs.add(errMsg);
                    }
                }
            }

            // Any message opens one dialog listing them all and blocks the save.
            if (!errMsgs.isEmpty()) {
                showErrMsgDialog(errMsgs);
                return false;
            }
        }
        return true;
    }

    private void showErrMsgDialog(ArrayList<String> errMsgs) {
        StringBuilder errMsg = new StringBuilder();
        for (String s : errMsgs) {
            errMsg.append(s);
            // Entries are joined with line breaks, so a single message has no trailing newline.
            if (errMsgs.indexOf(s) < errMsgs.size() - 1) {// 不是最后一项才加换行
                errMsg.append("\n");
            }
        }

        // A single confirm button that only dismisses the dialog; it returns no choice to the
        // caller.
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .showPositiveButton(true)
                .contentColor(res().getColor(R.color.text_main))
                .title(R.string.worksheet_rule_err_tips)
                .positiveText(R.string.confirm)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .content(errMsg.toString())
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                }).show();
        L.d("错误提示:" + errMsgs.toString());
    }

    /**
     * 检测处理字段填写格式的错误逻辑
     */
    private boolean checkOneAllRegex(int pos) {
        // Same pos convention as checkOneAllMustInput. Controls that need regex validation are
        // checked in order, and the first failure stops the loop.
        if (mControls != null && mControls.size() > 0) {
            int start = 0, end;
            if (pos == -1) {
                end = mControls.size();
            } else {
                start = pos;
                end = pos + 1;
            }
            for (int i = start; i < end; i++) {
                if (mControls.get(i).needValidRegex()) {//检测的是填写不对的情况
                    if (!invalidateControlRegex(i))
                        return false;
                    // A control that passes has its regex error flag cleared.
                    mControls.get(i).mShowRegexError = false;
                }
            }
        }
        return true;
    }

    private Boolean invalidateControlRegex(int i) {
        WorksheetTemplateControl control = mControls.get(i);
        // Only types 1 and 2 are matched against their regex, using the raw value; every other
        // type passes.
        if (control.mType == 1 ||
                control.mType == 2) {
            boolean patternResult = WorkSheetControlUtils.checkRegexPass(control, control.value);
            if (!patternResult) {
                moveToPosition(i);
                control.mShowRegexError = true;
                mAdapter.notifyDataSetChanged();
                return false;
            }
        }
        return true;
    }

    public boolean checkDateTimeRange() {
        // Only non-empty type 15 and 16 values are checked. Type 15 uses checkDateInRange and type
        // 16 uses checkDateTimeInRange, and the first out-of-range value returns false.
        if (mControls != null && mControls.size() > 0) {
            for (WorksheetTemplateControl control : mControls) {
                if (TextUtils.isEmpty(control.value))
                    continue;
                if (control.mType != 15 &&
                        control.mType != 16) {
                    continue;
                }
                if (control.mType == 15) {
                    if (!checkDateInRange(control)) {
                        return false;
                    }
                } else {
                    if (!checkDateTimeInRange(control)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

}
