/*
 * Keeps the edit state of one worksheet record as a list of template controls (mControls) that the
 * adapter shows, with mUpdateControlPos marking the control being edited. Deleting a sub-table row
 * arrives as an EventDeleteSunRow tagged with this instance's mEventBusId. The matching control's
 * SunRowData entries get flagged, then re-serialized as WorkSheetRelevanceRowData JSON into that
 * control's value before the list is redrawn. The up/down helpers walk mControls from
 * mUpdateControlPos and apply one shared visibility and editability rule to find the next text
 * input. getRowDetailDataDymanic builds a snapshot of all controls, rule-hidden ones and the
 * system fields caid, ownerid, ctime and utime, and the comment launcher packs ids and member
 * controls for the comment screen.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteSunRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * Index into mControls of the control being edited; -1 means none, which makes the delete
     * event a no-op and starts the downward search at index 0.
     */
    private int mUpdateControlPos = -1;
    /**
     * Read together with mIsAddRecord in deleteSunRows to decide whether deleted sub rows still go
     * into the serialized value.
     */
    boolean mIsAddSunRelevance;


    private WorkSheetRecordDetailControlAdapter mAdapter;
    private RowDetailData mRowDetailData;
    private ArrayList<WorkSheetDetail> mSunRowDetails;
    private ArrayList<WorksheetTemplateControl> mControls;
    private WorksheetTemplateControl mTitleControl;
    public WorkSheetRowBtn mWorkSheetRowBtn;
    private static Gson mGson = new Gson();
    /**
     * Sub-table control that deleteSunRows works on; onEventDeleteSunRow sets it just before the
     * call, so the two must stay in that order.
     */
    private WorksheetTemplateControl mControl;
    private boolean mIsAddRecord;
    private boolean mIsEditRow;
    private boolean mIsFromWorkFlow;
    /**
     * Cleared after the first launch of the comment screen.
     */
    private boolean mIsFirstIntoComment = true;
    /**
     * A random id per fragment instance, so events posted for another open record screen fail the
     * equals check in onEventDeleteSunRow.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Appended after mControls in every snapshot built by getRowDetailDataDymanic.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();
    String mAppId;
    Class mClass;
    boolean mIntoCommentActivity;
    String mRowId;
    int mSheetRecordType;
    TextView mTvNegativeNumber;
    WorkSheetDetail mWorkSheetDetail;
    String mWorkSheetId;
    WorkSheetView mWorkSheetView;

    /**
     * The position counts only rows not yet deleted, not the raw index: with rows [A deleted, B,
     * C] and position 1, the filtered list is [B, C] and C gets flagged.
     */
    private void deleteSunRows(int mSunRowPosition) {
        try{
            ArrayList<SunRowData> filList = new ArrayList<>();
            for (SunRowData sunRowData:mControl.mSunRows){
                if(!sunRowData.isDelete){
                    filList.add(sunRowData);
                }
            }
            // A position past the end of the live rows flags nothing, but the value is still
            // rebuilt and the adapter refreshed below.
            if(filList.size() > mSunRowPosition){
                SunRowData sunRowData = filList.get(mSunRowPosition);
                sunRowData.isDelete = true;
                // Clearing the new and edit flags leaves delete as the only state serialized for
                // this row.
                sunRowData.isNewAdd = false;
                sunRowData.isEdit = false;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        try{
            // controlBeans is indexed by the same position directly, with no filtering of deleted
            // entries.
            if(mControl.controlBeans != null && mControl.controlBeans.size() > mSunRowPosition){
                mControl.controlBeans.remove(mSunRowPosition);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        ArrayList<WorkSheetRelevanceRowData> sunRowIds = new ArrayList<>();
        for(SunRowData sunRowData:mControl.mSunRows){
            WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
            workSheetRelevanceRowData.sid = sunRowData.mRowId;
            workSheetRelevanceRowData.isNewAdd = sunRowData.isNewAdd;
            workSheetRelevanceRowData.isEdit = sunRowData.isEdit;
            workSheetRelevanceRowData.isDelete = sunRowData.isDelete;
            workSheetRelevanceRowData.isDefaultSunRow = sunRowData.isDefaultSunRow;
            // For a new record without mIsAddSunRelevance, deleted rows are left out. Example:
            // rows B and C deleted give JSON holding only B. In every other case each row goes in
            // with its flags.
            if(mIsAddRecord && !mIsAddSunRelevance){
                if(!sunRowData.isDelete){
                    sunRowIds.add(workSheetRelevanceRowData);
                }
            }
            else {
                sunRowIds.add(workSheetRelevanceRowData);
            }
        }

        // checkShowUpdate gets the new JSON while mControls still holds the old value, since the
        // assignment comes two lines later.
        checkShowUpdate(mUpdateControlPos, mGson.toJson(sunRowIds));
        addUpdateControl(mUpdateControlPos);
        // When reached from onEventDeleteSunRow, this element is the same object as mControl.
        mControls.get(mUpdateControlPos).value = mGson.toJson(sunRowIds);
        handleAddRelevanceRowFiledAndSummry("", mControl, true);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 校验子表唯一性
     */
    private boolean checkSunRowIsUnique() {
        // True when there are no sub-row details. Otherwise it is false at the first clash, after
        // flagging that control, scrolling to it and refreshing.
        boolean checkUnique = true;
        if(mSunRowDetails == null || mSunRowDetails.isEmpty()){
            return checkUnique;
        }
        if(mControls != null && mControls.size()>0){
            for (WorksheetTemplateControl control : mControls) {
                int pos = mControls.indexOf(control);
                if(control.isUnique){
                    for (WorkSheetDetail workSheetDetail : mSunRowDetails) {
                        if (workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
                            for (WorksheetTemplateControl worksheetTemplateControl : workSheetDetail.template.mControls) {
                                // A clash is the same control id with equal values in any sub-row
                                // template. TextUtils.equals treats two null values as equal, so
                                // two empty fields also clash.
                                if (control.mControlId.equals(worksheetTemplateControl.mControlId) && TextUtils.equals(control.value, worksheetTemplateControl.value)) {
                                    control.showUnique = true;
                                    checkUnique = false;
                                    moveToPosition(pos);
                                    mAdapter.notifyDataSetChanged();
                                    return checkUnique;
                                }
                            }
                        }
                    }
                }
            }
        }
        return checkUnique;
    }




    /**
     * Acts only on events carrying this fragment's id while a control is selected and that control
     * is type 34. Any exception, such as a stale index, is printed and swallowed.
     */
    @Subscribe
    public void onEventDeleteSunRow(EventDeleteSunRow eventDeleteSunRow) {
        if (eventDeleteSunRow.eventBusId.equals(mEventBusId)) {
            if (mUpdateControlPos != -1) {
                try {
                    // 34: sub-table (sun row) relevance control
                    if (mControls.get(mUpdateControlPos).mType == 34) {
                        mControl = mControls.get(mUpdateControlPos);
                        deleteSunRows(eventDeleteSunRow.mDeletePos);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


    /**
     * Removes every "-" in the value, e.g. "-12.5" becomes "12.5". An empty or already positive
     * value does nothing.
     */
    private void tvNegativeNumberPostiveClick(WorksheetTemplateControl control) {
        if (!TextUtils.isEmpty(control.value)) {
            if (control.value.contains("-")) {
                checkShowUpdate(mUpdateControlPos, control.value.replace("-", ""));
                control.value = control.value.replace("-", "");
                onControlValueUpdated(control, true);
                setAdapterUpdatePosition();
            }
        }
    }

    /**
     * Prefixes a single "-" only when none is present, e.g. "12.5" becomes "-12.5".
     */
    private void tvNegativeNumberNegativeClick(WorksheetTemplateControl control) {
        if (!TextUtils.isEmpty(control.value)) {
            if (!control.value.contains("-")) {
                checkShowUpdate(mUpdateControlPos, "-" + control.value);
                control.value = "-" + control.value;
                onControlValueUpdated(control, true);
                setAdapterUpdatePosition();
            }
        }
    }


    /**
     * Toggles the sign. The button label then names the opposite action: after making the value
     * positive it shows set_negative, after making it negative it shows set_positive.
     */
    private void tvNegativeClickNoRange(WorksheetTemplateControl control) {
        if (!TextUtils.isEmpty(control.value)) {
            if (control.value.contains("-")) {
                checkShowUpdate(mUpdateControlPos, control.value.replace("-", ""));
                control.value = control.value.replace("-", "");
                onControlValueUpdated(control, true);
                mTvNegativeNumber.setText(R.string.set_negative);
            } else {
                checkShowUpdate(mUpdateControlPos, "-" + control.value);
                control.value = "-" + control.value;
                onControlValueUpdated(control, true);
                mTvNegativeNumber.setText(R.string.set_positive);
            }
            // Runs for both branches with the control's own index, then the adapter refresh
            // follows.
            onTextChangeConfirmHandle(mControls.indexOf(control));
            setAdapterUpdatePosition();
        }
    }

    /**
     * Finds the next editable text input control below the current one, or -1.
     */
    private int getDownInputTextControlPosition() {
        try {
            // The bound is >= -1, so with nothing selected the scan starts at the first control.
            if (mUpdateControlPos >= -1) {
                for (int i = mUpdateControlPos + 1; i < mControls.size(); i++) {
                    WorksheetTemplateControl control = mControls.get(i);
                    mAdapter.isAllEdit();
                    // Field permissions are parsed again only when editing an existing row outside
                    // a workflow.
                    if (mIsEditRow && !mIsFromWorkFlow && !TextUtils.isEmpty(control.controlPermissions)) {
                        control.parseFiledPermission(mSheetRecordType);
                    }
                    boolean hidden = false;
                    // A control is a candidate only if the row button has writeType 1, the field
                    // has view permission, or its type is 103. For new records outside a workflow,
                    // lacking add permission hides it in both the writeType 2/no-button case and
                    // the writeType 1 case. All other passing controls stay visible.
                    if ((mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1) || control.filedPermissionView || control.mType == 103) {
                        if (mIsAddRecord && (mWorkSheetRowBtn == null || mWorkSheetRowBtn.writeType == 2) && !mIsFromWorkFlow) {
                            hidden = !control.filedPermissionAdd;
                        } else if (mIsAddRecord && mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1 && !mIsFromWorkFlow && !control.filedPermissionAdd) {
                            hidden = true;
                        }
                    } else {
                        hidden = true;
                    }
                    // It must also be visible, a text input type and editable. A number-progress
                    // control counts only when its input box is shown.
                    if (!hidden && (!control.isNumberProgressShow() || control.mShowInput) && control.isTextInputType() && control.mCanEditable) {
                        control.parseTextStrDefault();
                        if (control.mWorkSheetRowAdvanceSetting != null) {
                            control.mWorkSheetRowAdvanceSetting.parse();
                            // The scan-input flag is read after parse and only when advance
                            // settings exist. Such controls are skipped, and the loop moves on.
                            if (control.mTextOpenScanInput) {
                                continue;
                            }
                        }
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Finds the previous editable text input control above the current one, or -1.
     */
    private int getUpInputTextControlPosition() {
        try {
            // At position 0 or with nothing selected, there is no control above, so the result is
            // -1.
            if (mUpdateControlPos > 0) {
                for (int i = mUpdateControlPos - 1; i >= 0; i--) {
                    WorksheetTemplateControl control = mControls.get(i);
                    mAdapter.isAllEdit();
                    if (mIsEditRow && !mIsFromWorkFlow && !TextUtils.isEmpty(control.controlPermissions)) {
                        control.parseFiledPermission(mSheetRecordType);
                    }
                    boolean hidden = false;
                    if ((mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1) || control.filedPermissionView || control.mType == 103) {
                        if (mIsAddRecord && (mWorkSheetRowBtn == null || mWorkSheetRowBtn.writeType == 2) && !mIsFromWorkFlow) {
                            hidden = !control.filedPermissionAdd;
                        } else if (mIsAddRecord && mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1 && !mIsFromWorkFlow && !control.filedPermissionAdd) {
                            hidden = true;
                        }
                    } else {
                        hidden = true;
                    }
                    if (!hidden && (!control.isNumberProgressShow() || control.mShowInput) && control.isTextInputType() && control.mCanEditable) {
                        control.parseTextStrDefault();
                        if (control.mWorkSheetRowAdvanceSetting != null) {
                            control.mWorkSheetRowAdvanceSetting.parse();
                            if (control.mTextOpenScanInput) {
                                continue;
                            }
                        }
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public RowDetailData getRowDetailDataDymanic() {
        RowDetailData rowDetailData = new RowDetailData();
        if (mRowDetailData != null) {
            rowDetailData.rowId = mRowDetailData.rowId;
            if (!TextUtils.isEmpty(mRowDetailData.worksheetId)) {
                rowDetailData.worksheetId = mRowDetailData.worksheetId;
            }
        }
        try {
            String titleName = "";
            if (mControls != null && mControls.size() > 0) {
                for (WorksheetTemplateControl control : mControls) {
                    // mAttribute 1 marks the title control
                    if (control.mAttribute == 1) {
                        titleName = WorkSheetControlUtils.formatControlTitleValue(control.clone(), getActivity());
                        break;
                    }
                }
            }
            rowDetailData.titleName = titleName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mControls != null) {
            // ArrayList.clone makes a new list sharing the same control objects. Added entries do
            // not reach mControls, but value changes on shared controls do.
            rowDetailData.receiveControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
            addRowDetailSystemFileds(rowDetailData);
            // System fields are added before the rule-hidden controls are appended, so the lookups
            // by id in addRowDetailSystemFileds see only mControls and the system controls.
            if (mRuleHideControls != null) {
                rowDetailData.receiveControls.addAll((ArrayList<WorksheetTemplateControl>) mRuleHideControls.clone());
            }
            return rowDetailData;
        }
        // With no controls loaded, the snapshot holds only the system controls.
        rowDetailData.receiveControls = new ArrayList<>();
        addRowDetailSystemFileds(rowDetailData);
        return rowDetailData;
    }

    @Override
    public void addRowDetailSystemFileds(RowDetailData rowDetailData) {
        try{
            if (mRowDetailData != null) {
                WorkSheetControlUtils.addCreateUsedSystemControls(rowDetailData.receiveControls);
                WorksheetTemplateControl caidControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, "caid");
                if (caidControl != null) {
                    ArrayList<Object> users = new ArrayList<>();
                    users.add(mRowDetailData.createAccount);
                    caidControl.value = mGson.toJson(users);
                }
                WorksheetTemplateControl ownerControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, "ownerid");
                if (ownerControl != null) {
                    ArrayList<Object> users = new ArrayList<>();
                    users.add(mRowDetailData.ownerAccount);
                    ownerControl.value = mGson.toJson(users);
                }
                WorksheetTemplateControl ctimeControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, "ctime");
                if (ctimeControl != null) {
                    ctimeControl.value = mRowDetailData.createTime;
                }
                WorksheetTemplateControl utimeControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, "utime");
                if (utimeControl != null) {
                    utimeControl.value = mRowDetailData.updateTime;
                }
                rowDetailData.createAccount = mRowDetailData.createAccount;
                rowDetailData.ownerAccount = mRowDetailData.ownerAccount;
                rowDetailData.updateTime = mRowDetailData.updateTime;
                rowDetailData.createTime = mRowDetailData.createTime;
            } else {
                addEmptySyetemControls(rowDetailData.receiveControls);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Used for records not loaded yet. Creator and owner are both the current user, and both
     * timestamps are the present local time formatted as yyyy-MM-dd HH:mm:ss.
     */
    private void addEmptySyetemControls(ArrayList<WorksheetTemplateControl> controls) {
        WorkSheetControlUtils.addCreateUsedSystemControls(controls);
        WorksheetTemplateControl caidControl = WorkSheetControlUtils.getControlById(controls, "caid");
        if (caidControl != null) {
            ArrayList<Object> users = new ArrayList<>();
            users.add(mPresenter.getCurUser());
            caidControl.value = mGson.toJson(users);
        }
        WorksheetTemplateControl ownerControl = WorkSheetControlUtils.getControlById(controls, "ownerid");
        if (ownerControl != null) {
            ArrayList<Object> users = new ArrayList<>();
            users.add(mPresenter.getCurUser());
            ownerControl.value = mGson.toJson(users);
        }
        WorksheetTemplateControl ctimeControl = WorkSheetControlUtils.getControlById(controls, "ctime");
        if (ctimeControl != null) {
            ctimeControl.value = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss");
        }
        WorksheetTemplateControl utimeControl = WorkSheetControlUtils.getControlById(controls, "utime");
        if (utimeControl != null) {
            utimeControl.value = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss");
        }

    }

    @Override
    public WorkSheetRowBtn getWorkSheetRowBtn() {
        return mWorkSheetRowBtn;
    }

    @Override
    public String getProjectId() {
        // Sheet detail wins over the row data. The empty string is returned only when both are
        // null or an exception occurs.
        try {
            if (mWorkSheetDetail != null) {
                return mWorkSheetDetail.mProjectId;
            } else if (mRowDetailData != null) {
                return mRowDetailData.mProjectId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String getWorkSheetViewId() {
        // An empty string stands in for a missing view, here and in the comment launch ids.
        return mWorkSheetView == null ? "" : mWorkSheetView.viewId;
    }

    private void goToCommentActivity() {
        // Does nothing until row data has loaded, since the title names and the flags passed below
        // depend on it.
        if (mRowDetailData == null) {
            return;
        }
        String title = "";
        if (mTitleControl != null) {
            // Title stays empty without a title control. An empty title value shows the unnamed
            // string, and any other value is formatted.
            title = TextUtils.isEmpty(mTitleControl.value) ? getString(R.string.unnamed) : WorkSheetControlUtils.formatControlTitleValue(mTitleControl, getActivity());
        }
        WorkSheetModularIds workSheetModularIds = new WorkSheetModularIds();
        workSheetModularIds.appId = mAppId;
        workSheetModularIds.viewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";
        workSheetModularIds.sheetId = mWorkSheetId;
        workSheetModularIds.recordId = mRowId;
        // Whether comments and logs are open is worked out from the sheet detail and the current
        // view id.
        Bundler.workSheetCommentFileActivity(mWorkSheetId, mRowId, title, mClass, mRowDetailData.titleName, false, mRowDetailData.titleName, new Gson().toJson(workSheetModularIds)
                , WorkSheetControlUtils.isRowCommentOpen(mWorkSheetDetail, getWorkSheetViewId()), WorkSheetControlUtils.isRowLogOpen(mWorkSheetDetail, getWorkSheetViewId()), mIntoCommentActivity)
                .mMemberJson(getAllMemberJson()).mProjectId(getProjectId()).start(getActivity());
        mIsFirstIntoComment = false;
    }

    private ArrayList<WorkSheetMemberControl> getAllMemberJson() {
        ArrayList<WorkSheetMemberControl> workSheetMemberControls = new ArrayList<>();
        if (mControls != null) {
            for (WorksheetTemplateControl control : mControls) {
                // 26: member control
                if (control.mType == 26) {
                    // Only type 26 controls with a value other than empty or "[]" are passed on,
                    // each with its name, id and raw JSON value.
                    if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
                        WorkSheetMemberControl workSheetMemberControl = new WorkSheetMemberControl();
                        workSheetMemberControl.controlName = control.mControlName;
                        workSheetMemberControl.controlId = control.mControlId;
                        workSheetMemberControl.value = control.value;
                        workSheetMemberControls.add(workSheetMemberControl);
                    }
                }
            }
        }

        return workSheetMemberControls;
    }
}
