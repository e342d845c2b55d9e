/*
 * Validates and submits the field values of a worksheet record form, either as a new row, a new
 * sun row, or an update to an existing sun row. Range checks walk mControls; on the first failure
 * they scroll to that control, set its mShowRangeError flag and refresh mAdapter. The three submit
 * paths each post work to the UI thread. Each one stops while files are uploading or have failed,
 * then prunes or appends relation controls in mControls before handing the list to mPresenter.
 * createSunRowLocalSuccess is the view callback for a saved sun row: it posts an
 * EventWorkSheetRecordCreated, then either finishes the view or tells the host to move to the
 * previous or next sun row.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import com.google.gson.Gson;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import javax.inject.Inject;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * One shared instance, used only to turn the one-element relation row list into a JSON control
     * value.
     */
    private static Gson mGson = new Gson();

    //选中了需要编辑的关联Item position
    int mUpdateSunRowPosition = -1;
    /**
     * Receives every submit request from this fragment, so it must be injected before any create
     * method runs.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * May be null; each use below checks for null first.
     */
    public OnRecordDetailActionListener mOnRecordDetailActionListener;

    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * mIvLastRow and mIvNextRow are compared by identity with the view passed back into
     * createSunRowLocalSuccess, to decide which navigation callback fires.
     */
    ImageView mIvLastRow;
    ImageView mIvNextRow;

    private boolean mIsEditMode;
    String mAppId;
    String mWorkSheetId;
    /**
     * Sent in the created-record event as mAutoCount + 1, never as the raw value.
     */
    public int mAutoCount;
    private boolean mIsFromDraft;

    String mRowId;
    boolean mIsAddSunRelevance;
    String mProjectId;
    Class mClass;
    String mSourceId;
    /**
     * A non-empty id switches the submit paths from removing the relation source control to
     * appending cloned reverse relation controls.
     */
    public String mBtnId;
    public WorkSheetRowBtn mWorkSheetRowBtn;
    WorkSheetView mWorkSheetView;

    /**
     *  发布子表记录自动填控件关联表单数据
     */
    String mRelevanceWorkSheetId;
    /**
     * Control id matched against mControls (for removal) and against mReverseControls (for
     * cloning).
     */
    String mRelevanceSourceControlId;
    /**
     * Becomes the sid of the appended relation value, and it is the row id sent to the presenter
     * whenever mRowId is empty.
     */
    public String mReverseRelevanceRowId;
    AddRowMasterRecord mMasterRecord;
    String mMasterRowId;
    String mMasterControlId;

    /**
     * Not initialised here. The submit paths change this list in place, by removing entries and
     * appending clones or hidden controls, and range checks use its indexes as scroll positions.
     */
    private ArrayList<WorksheetTemplateControl> mControls ;
    private ArrayList<WorksheetTemplateControl> mReverseControls = new ArrayList<>();
    /**
     * 规则隐藏的控件列表
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();
    /**
     * When true, range checks only look at controls whose filedPermissionView is set.
     */
    private boolean mIsBtnEditRow;

    /**
     * Checks the weekday first, then the optional allowtime window "HH:mm-HH:mm" against the hour
     * and minute of the value. Example: allowtime "09:30-18:00" parses to 9, 30, 18 and 0, so
     * 09:30 passes while 09:29 and 18:00 fail, because the start is inclusive and the end
     * exclusive. If parsing throws, the exception is printed and the control passes.
     */
    private boolean checkDateTimeInRange(WorksheetTemplateControl control){
        boolean isWeekNormal = checkDateInRange(control);
        if(!isWeekNormal){
            return false;
        }
        if(control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.allowtime)){
            String allowTime = control.mWorkSheetRowAdvanceSetting.allowtime;
            // The window is only applied when splitting on "-" gives exactly two parts; otherwise
            // only the weekday rule counts.
            String []times = allowTime.split("-");
            if(times != null && times.length == 2){
                try {
                    Date selectDate = DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm");
                    Calendar weekCalendar = Calendar.getInstance();
                    weekCalendar.setTime(selectDate);
                    int hour = weekCalendar.get(Calendar.HOUR_OF_DAY);
                    int min = weekCalendar.get(Calendar.MINUTE);

                    String timeFrom = times[0];
                    String timeTo = times[1];
                    String[] timeFroms = timeFrom.split(":");
                    String timeFromHour = timeFroms[0].trim();
                    String timeFromMin = timeFroms[1].trim();

                    String[] timeTos = timeTo.split(":");
                    String timeToHour = timeTos[0].trim();
                    String timeToMin = timeTos[1].trim();

                    // Drops one leading zero from each part, so "09" becomes "9" and "00" becomes
                    // "0", which still parses.
                    if(timeFromHour.startsWith("0")){
                        timeFromHour = timeFromHour.substring(1,timeFromHour.length());
                    }
                    if(timeFromMin.startsWith("0")){
                        timeFromMin = timeFromMin.substring(1,timeFromMin.length());
                    }

                    if(timeToHour.startsWith("0")){
                        timeToHour = timeToHour.substring(1,timeToHour.length());
                    }
                    if(timeToMin.startsWith("0")){
                        timeToMin = timeToMin.substring(1,timeToMin.length());
                    }

                    int timeFromHourInt = Integer.parseInt(timeFromHour.trim());
                    int timeFromMinInt = Integer.parseInt(timeFromMin.trim());

                    int timeToHourInt = Integer.parseInt(timeToHour.trim());
                    int timeToMinInt = Integer.parseInt(timeToMin.trim());

                    // Before the start: an earlier hour, or the same hour with fewer minutes.
                    boolean isWeekHourNotOk = (hour < timeFromHourInt) || (hour == timeFromHourInt && min < timeFromMinInt);
                    // At or after the end: reaching the end minute itself is already out of range.
                    boolean isWeekHourNotOk2 = (hour > timeToHourInt) || (hour == timeToHourInt && min >= timeToMinInt);
                    if(isWeekHourNotOk || isWeekHourNotOk2){
                        moveToPosition(mControls.indexOf(control));
                        control.mShowRangeError = true;
                        mAdapter.notifyDataSetChanged();
                        return false;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    /**
     * Calendar numbers Sunday as 1, so subtracting 1 gives Monday as 1 through Saturday as 6, and
     * Sunday's 0 is remapped to 7. allowweek is matched with a substring test, so "1,2,3,4,5"
     * rejects a Saturday (6) and a Sunday (7). Passes when there is no setting or allowweek is
     * empty.
     */
    private boolean checkDateInRange(WorksheetTemplateControl control){
        if(control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.allowweek)){
            Date selectDate = DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm");
            Calendar weekCalendar = Calendar.getInstance();
            weekCalendar.setTime(selectDate);
            int week = weekCalendar.get(Calendar.DAY_OF_WEEK) - 1;
            if(week == 0){
                week = 7;
            }
            if(!control.mWorkSheetRowAdvanceSetting.allowweek.contains(String.valueOf(week))){
                moveToPosition(mControls.indexOf(control));
                control.mShowRangeError = true;
                mAdapter.notifyDataSetChanged();
            }
            // The same contains test is repeated for the result; the error flag is only set on
            // failure and is never cleared here.
            return control.mWorkSheetRowAdvanceSetting.allowweek.contains(String.valueOf(week));
        }
        return true;
    }

    /**
     * Position -1 checks every control; any other value checks only that index, for example 3
     * loops over i = 3 alone. It stops at the first failing control and returns false. Controls
     * that pass have their range error flag cleared, and an empty or null list passes.
     */
    private boolean checkOneAllRange(int position){
        if(mControls != null && mControls.size() > 0){
            int start = 0;
            int end = mControls.size();
            if(position != -1){
                start = position;
                end = position + 1;
            }
            for (int i = start; i < end; i++) {
                if(mControls.get(i).needCheckRange()){
                    // In button edit mode, controls without field view permission are skipped
                    // entirely.
                    if(!mIsBtnEditRow || (mControls.get(i).filedPermissionView)){
                        Boolean isWeekRangeNormal = invalidateControlRange(i);
                        if(!isWeekRangeNormal){
                            return false;
                        }else {
                            mControls.get(i).mShowRangeError = false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Types 1, 2, 6 and 8 are checked by value through checkRangePass, and type 10 by the number
     * of selected option indexes. Every other type passes. A failure scrolls to the control, flags
     * it and refreshes the whole adapter.
     */
    private Boolean invalidateControlRange(int position){
        WorksheetTemplateControl control = mControls.get(position);
        switch (control.mType) {
            case 1:
            case 2:
            case 6:
            case 8:
                if(!WorkSheetControlUtils.checkRangePass(control, control.value)){
                    moveToPosition(position);
                    control.mShowRangeError = true;
                    mAdapter.notifyDataSetChanged();
                    return false;
                }
                break;
            case 10:
                if(!WorkSheetControlUtils.checkCheckBoxRange(control, control.getOptionSelectIndexBinary().size())){
                    moveToPosition(position);
                    control.mShowRangeError = true;
                    mAdapter.notifyDataSetChanged();
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Callbacks to the hosting screen for menu refresh, mode switches and row navigation.
     */
    public interface OnRecordDetailActionListener {
        void refreshMenu();
        void refreshOwnerItem();
        void changeToEditMode(boolean editMode);
        void changeToOcrBlackMode(boolean show);
        void onNextSunRowClick();
        void onLastSunRowClick();
        void onNextRowClick();

    }

    /**
     * Always returns false, so a caller can return its result directly. Only the affected item is
     * refreshed.
     */
    private boolean showMustInput(int firstMustInput,WorksheetTemplateControl temp){
        moveToPosition(firstMustInput);
        temp.mShowMustInputError = true;
        mAdapter.notifyItemChanged(firstMustInput);
        return false;
    }

    @Override
    public void createWorkSheetRow() {
        createWorkSheetRow(false, null, mIsFromDraft);
    }

    @Override
    public void updateSunRow() {
        createSunRelevanceRowNoUpload(false,false, null, false);
    }

    /**
     * Must-input checks run only in edit mode or when a real sun row update is pending.
     * Rule-hidden controls are appended to mControls itself before the list goes to the presenter.
     * The view and flags travel unchanged to createSunRowLocalSuccess.
     */
    public void createSunRelevanceRowNoUpload(final boolean isCreateNewSunRow, final boolean continueAfterSubmit, final View view, final boolean isAutoSubmit){

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An upload still in progress makes the method return with no dialog; a failed
                // upload shows the error dialog first.
                if(checkFileUploading()){
                    return;
                }

                if(checkFileUploadError()) {
                    showFileUploadErrorDialog();
                    return;
                }

                if(mIsEditMode || isTrueUpdateSunrow()){
                    boolean noNeedFillInput = checkMustInput();
                    if(!noNeedFillInput){
                        return;
                    }
                }

                try {
                    // With no button context, the relation source control is removed when its
                    // mEnumDefault is 2. The iterator's own remove avoids a
                    // ConcurrentModificationException. Any exception is printed and submission
                    // carries on.
                    if(TextUtils.isEmpty(mBtnId) && mWorkSheetRowBtn == null && mControls != null){
                        Iterator<WorksheetTemplateControl> it = mControls.iterator();
                        while (it.hasNext()){
                            WorksheetTemplateControl controlTemp = it.next();
                            if(!TextUtils.isEmpty(mRelevanceSourceControlId) && controlTemp.mControlId.equals(mRelevanceSourceControlId) && controlTemp.mEnumDefault == 2){
                                it.remove();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // With a button, each reverse control whose id matches is cloned, and its value is
                // replaced by a JSON list holding one row whose sid is mReverseRelevanceRowId. The
                // original in mReverseControls is left untouched.
                if (!TextUtils.isEmpty(mBtnId)) {
                    if ((!TextUtils.isEmpty(mReverseRelevanceRowId)) && (mReverseControls != null && (!mReverseControls.isEmpty()))) {
                        for (WorksheetTemplateControl controlTemp : mReverseControls) {
                            if (controlTemp.mControlId.equals(mRelevanceSourceControlId)) {
                                WorksheetTemplateControl worksheetTemplateControl = controlTemp.clone();
                                ArrayList<WorkSheetRelevanceRowData> list = new ArrayList<>();
                                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                                rowData.sid = mReverseRelevanceRowId;
                                list.add(rowData);

                                worksheetTemplateControl.value = mGson.toJson(list);
                                mControls.add(worksheetTemplateControl);
                            }
                        }
                    }
                }

                // Controls hidden by rules are appended so their values are still submitted.
                if(mControls != null && mRuleHideControls != null) {
                    mControls.addAll(mRuleHideControls);
                }
                mPresenter.handleCreateSunRelevanceData(mControls, isCreateNewSunRow, continueAfterSubmit, view, isAutoSubmit);
            }
        });

    }

    /**
     * True only when a position has been selected (0 or more) and getUpdatePosLists returns a
     * non-empty list.
     */
    private boolean isTrueUpdateSunrow() {
        if(mUpdateSunRowPosition < 0 || getUpdatePosLists() == null || getUpdatePosLists().size() <= 0){
            return false;
        }
        return true;
    }

    @Override
    public void createSunRowLocalSuccess(ArrayList<WorkSheetControlUploadBean> controlUploadBeans, String rowId, boolean isCreateNewSunRow, boolean continueAfterSubmit, View view, boolean isAutoSubmit) {

        // 发送event刷新记录列表
        if(view == null || (mUpdateSunRowPosition >= 0 && getUpdatePosLists() != null && getUpdatePosLists().size() > 0)) {
            L.d("子表更改");
            WorkSheetRecordHistoryEntity worksheetRowEntity =
                    WorkSheetControlUtils.convertControlBeansToHistroyEntity(controlUploadBeans, mControls, false);
            // The event carries the selected position and the changed control ids, so a receiver
            // can tell an update from a create.
            MDEventBus.getBus().post(new EventWorkSheetRecordCreated(worksheetRowEntity,mClass,
                    mSourceId,mBtnId,isAutoSubmit,mAutoCount + 1,mIsAddSunRelevance,
                    controlUploadBeans,
                    isCreateNewSunRow, continueAfterSubmit, mUpdateSunRowPosition, getUpdateControlsIds()));
        }

        // 没有触发的View时直接关闭
        if(view == null){
            // There is no return here, but a null view cannot equal either arrow image, so no
            // navigation callback follows.
            finishView();
        }
        if(view == mIvNextRow) {
            if(mOnRecordDetailActionListener != null) {
                mOnRecordDetailActionListener.onNextSunRowClick();
            }
        } else if(view == mIvLastRow) {
            if(mOnRecordDetailActionListener != null) {
                mOnRecordDetailActionListener.onLastSunRowClick();
            }
        }
    }

    /**
     * Uses ArrayList.toString, so ids c1 and c2 give "[c1, c2]" and an empty list gives "[]".
     */
    private String getUpdateControlsIds() {
        ArrayList<String> controlIds = new ArrayList<>();
        ArrayList<WorksheetTemplateControl> controls = getUpdatePosLists();
        for (WorksheetTemplateControl control : controls) {
            controlIds.add(control.mControlId);
        }
        return controlIds.toString();
    }

    /**
     * Same upload checks and relation pruning as the other paths, but with no must-input check and
     * no rule-hidden controls. It also sends the relevance worksheet id and the master row and
     * control ids. The view id is "" when no view is set.
     */
    public void createWorkSheetSunRow(final boolean continueAfterSubmit, boolean isAutoSubmit){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(checkFileUploading()){
                    return;
                }

                if(checkFileUploadError()) {
                    showFileUploadErrorDialog();
                    return;
                }
                try {
                    if (TextUtils.isEmpty(mBtnId) && mWorkSheetRowBtn == null && mControls != null) {
                        Iterator<WorksheetTemplateControl> it = mControls.iterator();
                        while (it.hasNext()) {
                            WorksheetTemplateControl controlTemp = it.next();
                            if (!TextUtils.isEmpty(mRelevanceSourceControlId) && controlTemp.mControlId.equals(mRelevanceSourceControlId) && controlTemp.mEnumDefault == 2) {
                                it.remove();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(mBtnId)) {
                    if ((!TextUtils.isEmpty(mReverseRelevanceRowId)) && (mReverseControls != null && (!mReverseControls.isEmpty()))) {
                        for (WorksheetTemplateControl controlTemp : mReverseControls) {
                            if (controlTemp.mControlId.equals(mRelevanceSourceControlId)) {
                                WorksheetTemplateControl worksheetTemplateControl = controlTemp.clone();
                                ArrayList<WorkSheetRelevanceRowData> list = new ArrayList<>();
                                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                                rowData.sid = mReverseRelevanceRowId;
                                list.add(rowData);

                                worksheetTemplateControl.value = mGson.toJson(list);
                                mControls.add(worksheetTemplateControl);
                            }
                        }
                    }
                }
                // The local copy only mirrors mWorkSheetRowBtn, so the presenter gets the button
                // or null.
                WorkSheetRowBtn workSheetRowBtn = null;
                if (mWorkSheetRowBtn != null) {
                    workSheetRowBtn = mWorkSheetRowBtn;
                }
                mPresenter.createWorkSheetSunRow(mWorkSheetId, mControls, mProjectId, mAppId,
                        mWorkSheetView == null ? "" : getWorkSheetViewId(), workSheetRowBtn==null?null:mWorkSheetRowBtn, TextUtils.isEmpty(mRowId) ? mReverseRelevanceRowId : mRowId,
                        mRelevanceWorkSheetId, mMasterRowId, mMasterControlId, continueAfterSubmit, isAutoSubmit);

            }
        });
    }

    /**
     * Unlike createSunRelevanceRowNoUpload, this builds a fresh list for the hidden controls, so
     * mControls does not gain them across repeated submits. The relation pruning and appending
     * still change mControls in place.
     */
    public void createWorkSheetRow(final boolean continueAfterSubmit, final View submitButton, boolean isFromDraft){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(checkFileUploading()){
                    return;
                }

                if(checkFileUploadError()) {
                    showFileUploadErrorDialog();
                    return;
                }
                try {
                    if(TextUtils.isEmpty(mBtnId) && mWorkSheetRowBtn == null && mControls != null){
                        Iterator<WorksheetTemplateControl> it = mControls.iterator();
                        while (it.hasNext()){
                            WorksheetTemplateControl controlTemp = it.next();
                            if(!TextUtils.isEmpty(mRelevanceSourceControlId) && controlTemp.mControlId.equals(mRelevanceSourceControlId) && controlTemp.mEnumDefault == 2){
                                it.remove();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(mBtnId) ) {
                    if ((!TextUtils.isEmpty(mReverseRelevanceRowId)) && (mReverseControls != null && (!mReverseControls.isEmpty()) )) {
                        for (WorksheetTemplateControl controlTemp : mReverseControls) {
                            if (controlTemp.mControlId.equals(mRelevanceSourceControlId)) {
                                WorksheetTemplateControl worksheetTemplateControl = controlTemp.clone();
                                ArrayList<WorkSheetRelevanceRowData> list = new ArrayList<>();
                                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                                rowData.sid = mReverseRelevanceRowId;
                                list.add(rowData);
                                worksheetTemplateControl.value = mGson.toJson(list);
                                mControls.add(worksheetTemplateControl);
                            }
                        }
                    }
                }
                WorkSheetRowBtn workSheetRowBtn = null;
                if (mWorkSheetRowBtn != null) {
                    workSheetRowBtn = mWorkSheetRowBtn;
                }
                // Visible controls come first, followed by the rule-hidden ones.
                ArrayList<WorksheetTemplateControl> allControls = new ArrayList<>();
                allControls.addAll(mControls);
                allControls.addAll(mRuleHideControls);
                // The row id falls back to mReverseRelevanceRowId when mRowId is empty, and
                // mMasterRecord and the submit button go along with it.
                mPresenter.createWorkSheetRow(mWorkSheetId, allControls, mProjectId, mAppId,
                        mWorkSheetView == null ? "" : getWorkSheetViewId(), workSheetRowBtn==null?null:mWorkSheetRowBtn, TextUtils.isEmpty(mRowId) ? mReverseRelevanceRowId : mRowId, continueAfterSubmit, mMasterRecord, submitButton, mIsFromDraft);
            }
        });
    }

}
