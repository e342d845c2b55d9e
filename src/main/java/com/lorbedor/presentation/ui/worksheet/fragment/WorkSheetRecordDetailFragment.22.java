/*
 * Prepares a worksheet record form for creating or editing a row. It prunes the template's
 * controls, renders them, fills default values and then recalculates dependent fields in a cascade
 * whenever a control's value changes. Values come from the injected presenter and are written into
 * each control's value field. Changed controls are gathered in mUpdateControls and passed to the
 * adapter through onControlValueUpdated. The cascade walks mControls and then mRuleHideControls,
 * recomputes every control whose defSource names the changed control, and recurses from each
 * recomputed control. initAddRecordData uses mAdapter and both create TextViews without null
 * checks, so they must be set before it runs.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtnWriteControl;
import com.lorbedor.data.model.net.worksheet.ContactProjectRoles;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelCreateExitSelectRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {


    /**
     * Computes formula defaults (getFormaluteCurrentControlValue) and function defaults
     * (getControlFuncDefault) for the controls this fragment passes in.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;


    WorkSheetDetail mWorkSheetDetail;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    private WorkSheetRecordDetailControlAdapter mAdapter;

    /**
     * When true, and together with mUpdateSunRowPosition == -1, initAddRecordData requests
     * function defaults for controls that have one.
     */
    private boolean mIsAddRecord;
    /**
     * When true, formaluteCurrentControlValue calls the presenter only for controls whose button
     * write control has a defSource, and the cascade leaves alone controls without
     * filedPermissionView.
     */
    private boolean mIsBtnEditRow;
    
    private boolean mIsBtnAddRow;

    /**
     * A value of 6 makes formaluteCurrentControlValue return before any cascade, formula-date
     * check or adapter notification.
     */
    int mSheetRecordType;
    boolean mIsAddSunRelevance;
    boolean mUseLastContent;
    String mSourceWorkSheetId;
    public WorksheetRecordListEntity mLongClickEntity;
    public WorkSheetRowBtn mWorkSheetRowBtn;

    //编辑子表关联的子表记录
    String mSunRowId;

    /**
     * -1 means no existing row is being updated. Function defaults and query values need exactly
     * -1, while handleCreateDefaultValue runs for any value up to -1.
     */
    int mUpdateSunRowPosition = -1;

    /**
     * One shared instance serializes department and role lists and parses relevance row JSON.
     */
    private static Gson mGson = new Gson();

    /**
     * The cascade appends to this list only when it already holds entries, so a cascade never
     * starts the list.
     */
    private ArrayList<WorksheetTemplateControl> mUpdateControls = new ArrayList<>();

    /**
     * Working list rendered by the adapter and walked by every cascade pass.
     */
    private ArrayList<WorksheetTemplateControl> mControls;

    //原始的控件信息，比如默认值要清空，重设默认值时，需要用到
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();
    //规则中隐藏的控件，编辑记录时，默认值计算要用到
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();

    /**
     * Read together with mShowContinueCreate: the continue dialog appears only when this is
     * exactly 1.
     */
    public int mAutoCount;
    /**
     * 是否弹出连续扫码弹窗
     */
    public boolean mShowContinueCreate;
    /**
     * 此字段只用于创建扫码
     */
    String mSourceId;
    /**
     * Sent with mSourceId in EventCancelCreateExitSelectRow when the user declines to continue.
     */
    Class mClass;

    /**
     * Both create buttons are enabled in initAddRecordData once the form has been rendered.
     */
    TextView mTvCreateWorksheetRow;
    TextView mTvCreateWorksheetRowThenNext;

    @Override
    public void initAddRecordData() {
        // For a row added under a parent row, removes all type 34 controls, and also type 29
        // controls with mEnumDefault 2 unless their showtype is "1" or "3". A missing setting or
        // empty showtype also removes the control. Removing through the iterator keeps the
        // traversal valid.
        try {
            if (mIsAddSunRelevance && !TextUtils.isEmpty(mSunRowId)) {
                if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null && mWorksheetTemplateEntity.mControls.size() > 0) {
                    Iterator<WorksheetTemplateControl> iterator = mWorksheetTemplateEntity.mControls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl rule = iterator.next();
                        if (rule.mType == 34) {
                            iterator.remove();
                        } else if (rule.mType == 29 && rule.mEnumDefault == 2) {
                            //只保留显示方式为 1 或 3 的多条关联记录
                            if (rule.mWorkSheetRowAdvanceSetting == null || TextUtils.isEmpty(rule.mWorkSheetRowAdvanceSetting.showtype) ||
                                    !"3".equals(rule.mWorkSheetRowAdvanceSetting.showtype) && !"1".equals(rule.mWorkSheetRowAdvanceSetting.showtype)) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Rendering follows the pruning, so removed controls never reach the adapter.
        renderWorkSheetDetail(mWorksheetTemplateEntity);

        mTvCreateWorksheetRow.setEnabled(true);
        mTvCreateWorksheetRowThenNext.setEnabled(true);
        //是更新子表，或者编辑子表，不走下面的方法，原有默认值保留
        if (mUpdateSunRowPosition <= -1) {
            handleCreateDefaultValue(true);
        }


        // Covers rule-hidden controls as well, so hidden fields also receive function defaults.
        if (getControlsAndRuleHideControls() != null) {
            for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                // 获取函数默认值
                //是操作子表，不获取函数默认值
                if (control.hasFunDefaultValue() && mIsAddRecord && mUpdateSunRowPosition == -1) {
                    mPresenter.getControlFuncDefault(control, true, true);
                }
            }
        }
        //是更新子表，或者编辑子表，不走下面的方法，原有默认值保留
        if ((mIsAddRecord || mIsBtnAddRow) && mUpdateSunRowPosition == -1) {
            checkControlQueryValue();
        }


        // Prefills the relevance control named by the button's addRelationControl with the
        // long-clicked row. A failure here is caught so the rest of setup still runs.
        try {
            if (mLongClickEntity != null) {
                handleCurrentEntityRelevanceRow(mControls, mSourceWorkSheetId, mLongClickEntity, null,mWorkSheetRowBtn.addRelationControl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        cloneCreateControls();
        try {
            // Taken after all defaults and prefills, so later resets start from these values.
            // addAll copies references, so the entries are the same control objects held in
            // mControls.
            mOrginAllControls.clear();
            mOrginAllControls.addAll(mControls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.setWorkSheetDetail(mWorkSheetDetail);

        //只有连续扫码且继续弹窗的情况才弹窗
        if (mShowContinueCreate && mAutoCount == 1) {
            new DialogBuilder(getActivity()).positiveText(com.lorbedor.R.string.continue_create).title(com.lorbedor.R.string.isnot_add_next_row).cancelable(false).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    startNextScanInput();
                }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    MDEventBus.getBus().post(new EventCancelCreateExitSelectRow(mSourceId, mClass));
                    finishView();
                }
            }).show();
        } else {
            startNextScanInput();
        }

        try {
            // Runs last so the adapter learns the update mode after all values are in place.
            mAdapter.setIsUpdateRow(isUpdateRow());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only the first type 29 control that matches. Its data source must equal
     * rowDetailData.worksheetId when rowDetailData is given, otherwise sourceWorkId, and its
     * mSourceContrilId must equal controlId. The control is locked and its value set to a
     * one-element JSON array describing the row. Every type 30 control whose mDataSource contains
     * this control's id is then filled from the row's sourcevalue JSON.
     */
    private void handleCurrentEntityRelevanceRow(ArrayList<WorksheetTemplateControl> mControl, String sourceWorkId, WorksheetRecordListEntity entity, RowDetailData rowDetailData, String controlId) {
        for (WorksheetTemplateControl control : mControl) {
            if (control.mType == 29 && (rowDetailData != null ? rowDetailData.worksheetId.equals(control.mDataSource) : sourceWorkId.equals(control.mDataSource)) && TextUtils.equals(control.mSourceContrilId, controlId)) {
                control.mCanEditable = false;
                ArrayList<WorkSheetRelevanceRowData> relevanceRowData = new ArrayList<>();
                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                // Without rowDetailData, name, id and source value are read from mLongClickEntity,
                // not from the entity parameter.
                rowData.name = rowDetailData != null ? rowDetailData.titleName : mLongClickEntity.formatTitle;
                rowData.sid = rowDetailData != null ? rowDetailData.rowId : mLongClickEntity.getRowId();
                rowData.sourcevalue = rowDetailData != null ? WorkSheetControlUtils.convertRowDetailDataToSourceValue(rowDetailData) : mLongClickEntity.sourceValue;
                relevanceRowData.add(rowData);
                control.value = new Gson().toJson(relevanceRowData);
                // Each filled value goes through the same move-default, text-stitching and formula
                // checks as a user edit, so dependent fields update too.
                checkControlMoveDefault(control, false, true);
                checkControlsTextStitching(control);
                checkControlFormulate(control, mControl, true);

                for (WorksheetTemplateControl subControl : mControl) {
                    if (subControl.mType == 30) {
                        if (subControl.mDataSource != null && subControl.mDataSource.contains(control.mControlId)) {
                            try {
                                JsonParser parser = new JsonParser();
                                // An empty sourcevalue leaves the type 30 control unchanged. Parse
                                // errors are caught per control, so the remaining controls are
                                // still filled.
                                if (!TextUtils.isEmpty(rowData.sourcevalue)) {
                                    JsonObject jo = parser.parse(rowData.sourcevalue).getAsJsonObject();
                                    subControl.value = getJsonString(subControl.mSourceContrilId, jo);
                                    checkControlMoveDefault(subControl, false, true);
                                    checkControlsTextStitching(subControl);
                                    checkControlFormulate(subControl, mControl, true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
                // Stops after the first match, so at most one relevance control is prefilled.
                break;
            }
        }
    }


    /**
     * Runs only when the previous record's content is not reused.
     */
    private void handleCreateDefaultValue(boolean needSetData) {
        //新建记录，如果不需要显示上一条内容，按照默认值逻辑，有默认值按照默认值，没有则为空
        if (!mUseLastContent) {
            int writeType = 0;
            if (mWorkSheetRowBtn != null) {
                writeType = mWorkSheetRowBtn.writeType ;
            }
            if (mControls != null) {
                try {
                    for (WorksheetTemplateControl control : mControls) {
                        // Computes a default when there is no button, when its writeType is not 1,
                        // when it lists no write controls, or when this control is among them. For
                        // example, a button with writeType 1 listing only control "x" computes
                        // only x.
                        if (mWorkSheetRowBtn==null || mWorkSheetRowBtn.writeType != 1 || mWorkSheetRowBtn.writeControls == null || mWorkSheetRowBtn.writeControls.size() <= 0
                                || WorkSheetControlUtils.writeControlsContains(mWorkSheetRowBtn.writeControls, control.mControlId)) {
                            formaluteCurrentControlValue(control, mControls, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Called once after the loop, even if an exception ended the loop early.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void formaluteCurrentControlValue(WorksheetTemplateControl currentControl, final ArrayList<WorksheetTemplateControl> mControls, boolean issunrow) {
        // Works on a copy with empty system controls appended, so formulas can reference system
        // fields without mControls changing.
        ArrayList<WorksheetTemplateControl> mNewControls = new ArrayList<>();
        mNewControls.addAll(mControls);
        //加入系统字段
        addEmptySyetemControls(mNewControls);
        if (!mIsBtnEditRow) {
            mPresenter.getFormaluteCurrentControlValue(currentControl, mNewControls, issunrow, false);
        }
        // Sub-row calculations are never recorded in mUpdateControls.
        if (!issunrow) {
            //按钮限定了可填写字段时，只处理其中配置了默认值来源的字段
            if (mWorkSheetRowBtn!=null && mWorkSheetRowBtn.writeType == 1 && mWorkSheetRowBtn.writeControls != null && mWorkSheetRowBtn.writeControls.size() > 0) {
                WorkSheetRowBtnWriteControl writeControl = WorkSheetControlUtils.getWriteControl(mWorkSheetRowBtn.writeControls, currentControl.mControlId);
                if (writeControl != null && !TextUtils.isEmpty(writeControl.defSource)) {
                    if (mIsBtnEditRow) {
                        mPresenter.getFormaluteCurrentControlValue(currentControl, mNewControls, issunrow, false);
                    }
                    addUpdateControls(currentControl);
                }
            } else {
                addUpdateControls(currentControl);
            }
        }
        if (mSheetRecordType == 6) {
            return;
        }
        formaluteControlValueWhenEdited(currentControl, null, null, null, false);
        checkControlFormulaDate(currentControl, false);
        onControlValueUpdated(currentControl, false);
    }

    //更新储存单元里面的部门
    @Override
    public void renderCurrentControlDepartment(final ArrayList<SelectDepartment> selectDepartments, WorksheetTemplateControl currentControl) {
        // Null or empty input stores an empty JSON array, since the new list stays empty.
        ArrayList<SelectDepartment> selectDepartmentsNew = new ArrayList<>();
        if (selectDepartments != null && selectDepartments.size() > 0) {
            //单选的情况下，只保留第一个
            if (currentControl.mEnumDefault == 0) {
                selectDepartmentsNew.add(selectDepartments.get(0));

            } else {
                selectDepartmentsNew.addAll(selectDepartments);
            }
        }

        currentControl.value = mGson.toJson(selectDepartmentsNew);
        onControlValueUpdated(currentControl, true);
    }

    /**
     * 更新人员选择角色的字段
     *
     * @param contactProjectRolesData
     * @param currentControl
     */
    @Override
    public void renderCurrentControlRoles(ContactProjectRolesData contactProjectRolesData, WorksheetTemplateControl currentControl) {
        // Null data leaves the control untouched and triggers no update.
        if (contactProjectRolesData != null) {
            ArrayList<ProjectRole> projectRoles = new ArrayList<>();
            if (contactProjectRolesData.maps != null) {
                for (ContactProjectRoles contactProjectRoles : contactProjectRolesData.maps) {
                    if (contactProjectRoles != null && contactProjectRoles.mProjectRoles != null) {
                        for (ProjectRole pStartRole : contactProjectRoles.mProjectRoles) {
                            // Merges roles from all maps without duplicates, using equals. For
                            // example, maps [A,B] and [B,C] give [A,B,C], and with mEnumDefault 0
                            // only [A] is stored.
                            if (!projectRoles.contains(pStartRole)) {
                                projectRoles.add(pStartRole);
                            }
                        }
                    }
                }
            }
            if (projectRoles.size() > 1 && currentControl.mEnumDefault == 0) {
                ArrayList<ProjectRole> projectRolesNew = new ArrayList<>();
                projectRolesNew.add(projectRoles.get(0));
                currentControl.value = mGson.toJson(projectRolesNew);
            } else {
                currentControl.value = mGson.toJson(projectRoles);
            }

            onControlValueUpdated(currentControl, true);
        }
    }

    /**
     * 每一次，输入值发生变化，都得级联计算所有关联该字段的默认值
     *
     * @param currentControl
     */
    private void formaluteControlValueWhenEdited(WorksheetTemplateControl currentControl, ArrayList<String> pathIds, ArrayList<String> repeatIds, String lastControlId, boolean needSetData) {
        // A ConcurrentModificationException reruns the whole pass once from the start. Any other
        // exception is printed and swallowed.
        try {
            controlValueUpdatedHandle(currentControl, pathIds, repeatIds, lastControlId, needSetData);
        } catch (ConcurrentModificationException e) {
            controlValueUpdatedHandle(currentControl, pathIds, repeatIds, lastControlId, needSetData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void controlValueUpdatedHandle(WorksheetTemplateControl currentControl, ArrayList<String> pathIds, ArrayList<String> repeatIds, String lastControlId, boolean needSetData) {
        // Visible controls are handled first, then rule-hidden ones, so hidden fields stay
        // consistent with the edited value.
        for (WorksheetTemplateControl control : mControls) {
            WorkSheetControlUploadBean workSheetControlUploadBean = null;
            excuteControlValueMoveDefault(currentControl, pathIds, repeatIds, lastControlId, control, workSheetControlUploadBean, mControls, needSetData);
        }

        for (WorksheetTemplateControl control : mRuleHideControls) {
            WorkSheetControlUploadBean workSheetControlUploadBean = null;
            excuteControlValueMoveDefault(currentControl, pathIds, repeatIds, lastControlId, control, workSheetControlUploadBean, mRuleHideControls, needSetData);
        }
    }

    /**
     * 处理默认公式计算，
     */
    private void excuteControlValueMoveDefault(WorksheetTemplateControl currentControl, ArrayList<String> pathIds, ArrayList<String> repeatIds, String lastControlId, WorksheetTemplateControl control, WorkSheetControlUploadBean workSheetControlUploadBean, ArrayList<WorksheetTemplateControl> currentControls, boolean needSetData) {
        // Is -1 when the control is not in currentControls, and then the control is never added to
        // mUpdateControls.
        int currentLeaveControlIndex = currentControls.indexOf(control);

        L.d("lastName:" + (TextUtils.isEmpty(lastControlId) ? "null" : getControlById(lastControlId).mControlName) + "--- controlName:" + control.mControlName);
        //防止循环公式
        if (lastControlId != null && control.mControlId.equals(lastControlId)) {
            L.d("跳出循环");
            return;
        }
        // A cheap substring check on the raw defSource comes first, then the parsed entries
        // confirm an exact reference.
        if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.defSource)) {
            if (control.mWorkSheetRowAdvanceSetting.defSource.contains(currentControl.mControlId)) {

                StringBuilder builder = new StringBuilder();
                control.mWorkSheetRowAdvanceSetting.parse();
                //默认值来源直接引用了当前控件时才重新计算
                boolean isUpdateContorl = false;
                for (DefSource defSource : control.mWorkSheetRowAdvanceSetting.defSourceList) {
                    // Matches an entry whose cid equals the current id with an empty rcid, or
                    // whose rcid equals the current id. For example, with current id "a1", cid
                    // "a1" with empty rcid matches, but cid "a1" with rcid "b2" matches only an
                    // edit of "b2".
                    if (!TextUtils.isEmpty(defSource.cid) && defSource.cid.equals(currentControl.mControlId) && TextUtils.isEmpty(defSource.rcid)
                            || !TextUtils.isEmpty(defSource.rcid) && defSource.rcid.equals(currentControl.mControlId)) {
                        isUpdateContorl = true;
                    }
                }
                if (isUpdateContorl) {
                    if (mIsBtnEditRow && !control.filedPermissionView) {
                        return;
                    }
                    // Always evaluated against mControls, even when walking the rule-hidden list.
                    // relevanceList is cleared so the stale list is not kept.
                    builder.append(mPresenter.getFormaluteCurrentControlValue(control, mControls, false, needSetData));
                    control.relevanceList = null;
                    control.value = builder.toString();
                    handleGradleMaxValue(control);
                    //级联等同于重设默认值操作，操作需要处理下拉选项
                    if (needSetData){
                        checkRelevanceRowControlIds(control, true);
                    }
                    if (workSheetControlUploadBean != null) {
                        workSheetControlUploadBean.value = control.value;
                    }
                    if (currentLeaveControlIndex >= 0) {
                        //编辑和任务隐藏没有当前记录椒盐字段没有跟新字段，必须判空
                        if (mUpdateControls != null && !mUpdateControls.isEmpty() && !mUpdateControls.contains(currentControls.get(currentLeaveControlIndex))) {
                            if (mIsBtnEditRow && !control.filedPermissionView) {
                                return;
                            }
                            mUpdateControls.add(currentControls.get(currentLeaveControlIndex));
                        }
                    }

                    onControlValueUpdatedNotMove(control, needSetData);
                    //场景按钮的默认值内关联记录默认锁定
                    if (mWorkSheetRowBtn!=null && control.mType == currentControl.mType && control.mType == 29 && !currentControl.mCanEditable) {
                        control.mCanEditable = false;
                    }
                    //修改金额数字变汉字
                    handleCapMoney(builder.toString(), control);
                    try {
                        // For type 29 with mEnumDefault 1, the first row's sourcevalue is passed
                        // on to the fields that depend on it.
                        if (control.mType == 29 && control.mEnumDefault == 1 && !TextUtils.isEmpty(control.value)) {
                            List<WorkSheetRelevanceRowData> list = mGson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (list != null && list.size() > 0) {
                                WorkSheetRelevanceRowData rowData = list.get(0);
                                handleRelevanceRowFiledValue(rowData.sourcevalue, control, needSetData);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Recurses with this control as the new source and the current one as
                    // lastControlId. The depth therefore follows the chain of defSource
                    // references.
                    formaluteControlValueWhenEdited(control, pathIds, repeatIds, currentControl.mControlId, needSetData);
                }
            }
        }
    }

    private void handleGradleMaxValue(WorksheetTemplateControl control) {
        // Type 28 values with mEnumDefault 1 or 2 are truncated to an integer and capped at 10.
        // For example, "7.8" becomes "7" and "12.5" becomes "10". A non-numeric value is left
        // unchanged.
        if (control.mType == 28) {
            if (control.mEnumDefault == 1) {
                try {
                    control.value = String.valueOf(Math.min(10, (int) Double.parseDouble(control.value)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (control.mEnumDefault == 2) {
                try {
                    control.value = String.valueOf(Math.min(10, (int) Double.parseDouble(control.value)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns "" for a null or empty path, and also for a one-element path.
     */
    private String getRepeatIdRadom(ArrayList<String> pathIds, String repeatLastID) {
        //得到最后面剩余的ID
        int index = 0;
        if (pathIds == null || pathIds.size() <= 0) {
            return "";
        }
        // The loop runs downward and overwrites index, so the earliest match in positions 1 to
        // size-2 wins. With no match, index stays 0.
        for (int i = pathIds.size() - 2; i >= 1; i--) {
            if (pathIds.get(i).equals(repeatLastID)) {
                index = i;
            }
        }

        StringBuilder builder = new StringBuilder();
        // Joins from index up to but excluding the last id. For example, [a,b,c,b,d] with "b"
        // gives "bcb", and with "z" gives "abcb".
        for (int i = index; i < pathIds.size() - 1; i++) {
            builder.append(pathIds.get(i));
        }
        return builder.toString();
    }


}
