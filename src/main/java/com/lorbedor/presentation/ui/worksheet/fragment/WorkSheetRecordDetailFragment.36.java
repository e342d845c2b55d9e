/*
 * Shows one worksheet record as a list of controls. renderDetail takes the row data passed back
 * through the view interface and applies view-level hiding, permission strings and workflow field
 * properties. It then pulls out the title control, normalizes option, date and relation values,
 * hands the kept controls to the adapter, and asks the injected presenter for derived values such
 * as relation rows, embed values and barcode sources. renderWorkSheetDetail stores the sheet
 * metadata that renderDetail reads later (views, type, template), so view hiding and the fallback
 * title lookup only take effect once that metadata is present. The host is told to refresh its
 * menu and owner item through OnRecordDetailActionListener.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowCommentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * The row last passed to renderDetail; its allowEdit and allowDelete flags are read after the
     * per-control pass.
     */
    private RowDetailData mRowDetailData;

    private IWorkSheetRowCommentView mIWorkSheetRowCommentView;

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * One Gson instance shared by all fragments, used to parse and re-serialize JSON control
     * values.
     */
    private static Gson mGson = new Gson();

    private WorkSheetRecordDetailControlAdapter mAdapter;

    private String mTitleStr;

    private WorksheetTemplateControl mTitleControl;

    String mWorkSheetId;

    String mRowId;

    /**
     * Negative (default -1) means no sub-row position is being updated; renderWorkSheetDetail only
     * requests the draft count while it stays negative.
     */
    int mUpdateSunRowPosition = -1;

    boolean mIsAddSunRelevance;

    String mSunRowTitle;

    private boolean mIsAddRecord;

    private boolean mIsEditRow;

    WorksheetTemplateEntity mWorksheetTemplateEntity;

    public OnRecordDetailActionListener mOnRecordDetailActionListener;

    private boolean mIsFromWorkFlow;

    private boolean mIsFromDraft;

    private boolean mIsFromBin;

    boolean mWorkFlowFinish;

    public ArrayList<WorkflowFormProperties> mWorkflowFormProperties;

    String mAppId;

    /**
     * When true on a sheet whose type is 2, renderDetail makes the whole row and every control
     * editable.
     */
    boolean mHasEditSunRowPermission;

    /**
     * Rebuilt on every renderDetail as clones of the controls that survive removal, so later edits
     * to the live controls do not touch these copies.
     */
    private ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();
    /**
     * Refilled on every render with the kept receive controls, after the title and view-hidden
     * removals.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();

    /**
     * Emptied at the start of each render along with mOrginAllControls.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();

    WorkSheetDetail mWorkSheetDetail;
    private boolean hasDeletePermission;
    private AppDetailData mAppDetailData;
    private String mExterUserAppId;

    @Override
    public void renderDetail(RowDetailData rowDetailData) {
        // The view-hiding pass needs the sheet's view list, so it does nothing until
        // renderWorkSheetDetail has stored mWorkSheetDetail; any failure here is printed and
        // rendering continues.
        try {
            if (!TextUtils.isEmpty(getWorkSheetViewId())) {
                if (mWorkSheetDetail != null && mWorkSheetDetail.mWorkSheetViews != null) {
                    WorkSheetView view = null;
                    for (WorkSheetView sheetView : mWorkSheetDetail.mWorkSheetViews) {
                        if (getWorkSheetViewId().equals(sheetView.viewId)) {
                            view = sheetView;
                            break;
                        }
                    }
                    // The view's hide list is applied only when both its hide list and its
                    // shown-controls list are present.
                    if (view != null && view.mHideControlIds != null && view.showControls != null && !view.mHideControlIds.isEmpty()) {
                        for (String hideControlId : view.mHideControlIds) {
                            for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                                // A hidden control that is the title (attribute 1) is marked for
                                // removal; the title value is still extracted later from the
                                // original control.
                                if (control.mControlId.equals(hideControlId) && control.mAttribute == 1) {
                                    control.needRemove = true;
                                }
                                if (control.mControlId.equals(hideControlId)) {
                                    if (!TextUtils.isEmpty(control.fieldPermission)) {
                                        // The first permission character is forced to 0 and the
                                        // rest is kept, so "111" becomes "011"; an empty
                                        // permission becomes "011".
                                        control.fieldPermission = control.fieldPermission.substring(1, control.fieldPermission.length());
                                        control.fieldPermission = "0" + control.fieldPermission;
                                    } else {
                                        control.fieldPermission = "011";
                                    }
                                    control.isViewHideControl = true;

                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sub-row edit permission on a sheet of type 2 overrides the row: allowEdit is forced on
        // and both permission strings become "111", so the middle-character check below makes
        // every control editable.
        if (mHasEditSunRowPermission && !isWorkSheetNormalType()) {
            rowDetailData.allowEdit = true;
            if (rowDetailData != null && rowDetailData.receiveControls != null) {
                for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                    control.controlPermissions = "111";
                    control.fieldPermission = "111";
                }
            }
        }
        mRowDetailData = rowDetailData;
        mAdapter.setIsUpdateRow(isUpdateRow());
        if (mIsFromWorkFlow) {
            // Workflow entries are not opened by row id, so the id is taken from the returned data
            // before building the "sheetId|rowId" entity key.
            mRowId = rowDetailData.rowId;
        }
        mAdapter.setEntityIdName(mWorkSheetId + "|" + mRowId, mTitleStr);
        mAdapter.setRowDetailData(rowDetailData);
        // New-config rows use allowEdit only when isNewNotifyHasPermission passes; old-config rows
        // use allowEdit unless the workflow is finished.
        if (rowDetailData.isNewConfig) {
            if (rowDetailData.isNewNotifyHasPermission()) {
                mAdapter.setHasPermission(rowDetailData.allowEdit);
            } else {
                mAdapter.setHasPermission(false);
            }
        } else {
            mAdapter.setHasPermission(mWorkFlowFinish ? false : rowDetailData.allowEdit);
        }
        if (rowDetailData.receiveControls.isEmpty()) {
            WorksheetTemplateControl control = new WorksheetTemplateControl();
            control.mType = 103;
            control.value = rowDetailData.titleName;
            isWorkSheetNormalType();
        }
        tempControls = new ArrayList<>();
        for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
            // Editability is decided in layers: a non-editable row locks every control; otherwise
            // the middle character of a three-character controlPermissions decides, e.g. "101"
            // gives false and "110" gives true.
            if (!mRowDetailData.allowEdit) {
                control.mCanEditable = false;
            }
            if (!TextUtils.isEmpty(control.controlPermissions) && control.controlPermissions.length() == 3) {
                control.controlPermissions.charAt(0);
                boolean editable = '1' == control.controlPermissions.charAt(1);
                control.controlPermissions.charAt(2);
                if (mRowDetailData.allowEdit) {
                    control.mCanEditable = editable;
                }
            }
            // Workflow field properties are applied last and can unlock a control even on a locked
            // row. A matching control is reset to editable and not required, then 1 makes it
            // read-only, 2 editable with a blue title, 3 editable, required and blue, and 4
            // read-only and disabled; other values keep the reset.
            if (mWorkflowFormProperties != null && mWorkflowFormProperties.size() > 0) {
                for (WorkflowFormProperties properties : mWorkflowFormProperties) {
                    if (TextUtils.equals(control.mControlId, properties.mId)) {
                        control.mCanEditable = true;
                        control.mRequired = false;
                        switch (properties.mProperty) {
                            case 1:
                                control.mCanEditable = false;
                                break;
                            case 2:
                                control.mCanEditable = true;
                                control.mTitleColor = Color.parseColor("#2196F3");
                                break;
                            case 3:
                                control.mCanEditable = true;
                                control.mRequired = true;
                                control.mTitleColor = Color.parseColor("#2196F3");
                                break;
                            case 4:
                                control.mCanEditable = false;
                                control.mDisable = true;
                                break;
                        }
                        break;
                    }
                }
            }

            // The title control (attribute 1) is cloned as type 103 with its real type kept in
            // mOrginType, and it skips the per-type handling through continue.
            if (control.mAttribute == 1) {
                mTitleControl = control.clone();
                if (mIWorkSheetRowCommentView != null) {
                    mIWorkSheetRowCommentView.setRowName(TextUtils.isEmpty(mTitleControl.value) ? getString(com.lorbedor.R.string.unnamed) : mTitleControl.value);
                }
                // For a relation-type title, the value is a JSON list of related rows and the
                // first row's name becomes the title text; a parse failure leaves the raw value.
                if (control.mType == 29) {
                    try {
                        List<WorkSheetRelevanceRowData> rowRelations = new Gson().fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
                        if (rowRelations != null && rowRelations.size() > 0) {
                            mTitleControl.value = rowRelations.get(0).name;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mTitleControl.mType = 103;
                mTitleControl.mOrginType = control.mType;
                mTitleControl.needRemove = false;
                continue;
            }
            switch (control.mType) {
                case 9:
                case 10:
                case 11:
                    // Deleted options are removed in place; i is stepped back so the element that
                    // shifts into slot i is not skipped.
                    for (int i = 0; i < control.mOptions.size(); i++) {
                        TaskProjectOption option = control.mOptions.get(i);
                        if (option.mIsDelete) {
                            control.mOptions.remove(option);
                            i--;
                        }
                    }
                    break;
                case 29: {
                    // Relation controls send their related row ids to the presenter to be fetched.
                    checkRelevanceRowControlIds(control, false);
                    break;
                }
                case 18: {
                    // The value is a JSON list of start and end strings. Each non-empty entry is
                    // parsed with the full-seconds pattern and re-formatted, and the result always
                    // has two entries, so a one-element list becomes [start, ""].
                    List<String> dateRange = mGson.fromJson(control.value, new TypeToken<List<String>>() {
                    }.getType());
                    List<String> dateList = new ArrayList<>();
                    String startDate = "";
                    String endDate = "";
                    if (dateRange != null && !dateRange.isEmpty()) {
                        if (!TextUtils.isEmpty(dateRange.get(0))) {
                            startDate = DateUtil.getStr(DateUtil.getDateFromAPI(dateRange.get(0), "yyyy-MM-dd HH:mm:ss"));
                        }
                        if (dateRange.size() > 1 && !TextUtils.isEmpty(dateRange.get(1))) {
                            endDate = DateUtil.getStr(DateUtil.getDateFromAPI(dateRange.get(1), "yyyy-MM-dd HH:mm:ss"));
                        }
                    }
                    dateList.add(startDate);
                    dateList.add(endDate);
                    control.value = mGson.toJson(dateList);
                    break;
                }
                case 16: {
                    if (TextUtils.isEmpty(control.value)) {
                        break;
                    }
                    // The value's length selects the pattern: 19 characters for full seconds, 16
                    // for minutes, 10 for date only. Other lengths are left unchanged.
                    switch (control.value.length()) {
                        case 19:
                            control.value = DateUtil.getStr(DateUtil.getDateFromAPI(control.value, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                            break;
                        case 16:
                            control.value = DateUtil.getStr(DateUtil.getDateFromAPI(control.value, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                            break;
                        case 10:
                            control.value = DateUtil.getStr(DateUtil.getDateFromAPI(control.value, "yyyy-MM-dd"), "yyyy-MM-dd");
                            break;
                    }
                    break;
                }
                case 45:
                    // An embed control with no URL whose data source holds a "$" placeholder or
                    // "reportid" is computed by the presenter from all receive controls of this
                    // row.
                    if (TextUtils.isEmpty(control.divEmbledUrl) && (control.mDataSource.contains("$") || control.mDataSource.contains("reportid"))) {
                        mPresenter.calculateDetailDivEmbedValue(control, rowDetailData.receiveControls, mAppDetailData);
                    }
                    break;
                default:
                    break;
            }
        }
        //如果标题控件没有找到，就创建
        if (mTitleControl == null) {
            WorksheetTemplateControl titleControl = new WorksheetTemplateControl();
            if (mWorkSheetDetail != null && mWorkSheetDetail.template != null && mWorkSheetDetail.template.mControls != null) {
                WorksheetTemplateControl control = getTitleControlByWorkSheetDetail(mWorkSheetDetail);
                if (control != null) {
                    titleControl = control.clone();
                    titleControl.mType = 103;
                    titleControl.value = rowDetailData.titleName;
                    titleControl.mOrginType = control.mType;
                }
            }
            isWorkSheetNormalType();
        }
        if (mIsEditRow && mTitleControl != null) {
            int titleControlIndex = rowDetailData.receiveControls.indexOf(mTitleControl);
            if (!rowDetailData.receiveControls.contains(mTitleControl)) {
                isWorkSheetNormalType();
            }
        }

        // Controls marked needRemove are dropped from the row, and each remaining control is
        // cloned into tempControls.
        Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl control = iterator.next();
            if (control.needRemove) {
                iterator.remove();
            }
            if (control != null) {
                tempControls.add(control.clone());
            }
        }
        updateComment();
        try {
            //每次刷新的时候，需要进行移除
            if (mOrginAllControls != null) {
                mOrginAllControls.clear();
            }
            if (mRuleHideControls != null) {
                mRuleHideControls.clear();
            }
            mOrginAllControls.addAll(rowDetailData.receiveControls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        renderControls(rowDetailData.receiveControls, true);
        //处理条形码的问题
        for (WorksheetTemplateControl worksheetTemplateControl : getControlsAndRuleHideControls()) {
            if (worksheetTemplateControl.mType == 30) {
                for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                    if (control.getType() == 47) {
                        //数据源引用了当前控件时，重新获取条码的值
                        if (control.mDataSource.contains(worksheetTemplateControl.mControlId)) {
                            mPresenter.getControlBarCodeDateSource(control, worksheetTemplateControl, mAppDetailData, true);
                        }
                    }
                }
            }
        }
        // Stored before the menu refresh so the rebuilt menu reflects this row's delete
        // permission.
        hasDeletePermission = mRowDetailData.allowDelete;
        invalidateMoreActionMenu();
    }

    /**
     * Returns the first template control with attribute 1, or null when there is none or the
     * lookup throws.
     */
    private WorksheetTemplateControl getTitleControlByWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        try {
            if (workSheetDetail.template.mControls != null && workSheetDetail.template.mControls.size() > 0) {
                for (WorksheetTemplateControl control : workSheetDetail.template.mControls) {
                    if (control.mAttribute == 1) {
                        return control;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * False both when no sheet detail is stored yet and when its type is 2.
     */
    private boolean isWorkSheetNormalType() {
        return mWorkSheetDetail != null && mWorkSheetDetail.type != 2;
    }

    /**
     * Sends the ids of a relation control's linked rows to the presenter. It only does so for
     * type-29 controls that have relation controls and a non-empty JSON value.
     */
    private void checkRelevanceRowControlIds(WorksheetTemplateControl control, boolean needGetMoveValue) {
        if (control.mType != 29)
            return;
        if (control.relationControls == null || control.relationControls.isEmpty())
            return;
        String value = control.value;
        ArrayList<WorkSheetRelevanceRowData> rowRelations = new ArrayList<>();
        try {
            rowRelations = mGson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        if (rowRelations == null || rowRelations.size() <= 0) {
            return;
        }

        String dataSource = control.mDataSource;
        List<String> rowIds = new ArrayList<>();
        for (WorkSheetRelevanceRowData rowRelation : rowRelations) {
            rowIds.add(rowRelation.sid);
        }
        // Joins the ids into a comma list with no spaces, e.g. list ["a", "b"] prints as "[a, b]"
        // and becomes "a,b".
        String rowIdListStr = rowIds.toString().replace("[", "").replace("]", "").replace(" ", "");
        mPresenter.getRowsByIds(dataSource, rowIdListStr, control, needGetMoveValue);
    }

    /**
     * Chooses the title: a sub-row title wins; outside drafts, the title control's formatted value
     * is used, or "unnamed" when it is empty. The activity title is changed only outside edit,
     * workflow and bin modes, while the adapter's entity name is updated in all of them.
     */
    private void refreshRowTitle() {
        try {
            if (!TextUtils.isEmpty(mSunRowTitle)) {
                getActivity().setTitle(mSunRowTitle);
            } else if (!mIsFromDraft) {
                if (mTitleControl != null) {
                    mTitleStr = TextUtils.isEmpty(mTitleControl.value) ? getString(com.lorbedor.R.string.unnamed) : WorkSheetControlUtils.formatControlTitleValue(mTitleControl, getActivity());
                    if (!mIsEditRow && !mIsFromWorkFlow && !mIsFromBin)
                        getActivity().setTitle(mTitleStr);
                    mAdapter.setEntityIdName(mWorkSheetId + "|" + mRowId, mTitleStr);
                }
            }
            if (mIWorkSheetRowCommentView != null) {
                // The comment view receives whatever title the activity shows, which can differ
                // from mTitleStr in the modes that do not set it.
                mIWorkSheetRowCommentView.setRowName(getActivity().getTitle().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks to the host screen; within this fragment only refreshMenu and refreshOwnerItem are
     * invoked.
     */
    public interface OnRecordDetailActionListener {
        void changeToEditMode(boolean showCheckBox);

        void changeToOcrBlackMode(boolean showCheckBox);

        void onLastSunRowClick();

        void onNextSunRowClick();

        void onNextRowClick();

        void refreshOwnerItem();

        void refreshMenu();
    }

    /**
     * Does nothing when no listener is attached.
     */
    private void invalidateMoreActionMenu() {
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.refreshMenu();
        }
    }

    @Override
    public void renderCurrentSheetAppId(WorkSheetDetail result) {
        // Reads the app id from the detail stored by renderWorkSheetDetail, not from the argument.
        mExterUserAppId = mWorkSheetDetail.appId;
    }

    @Override
    public String getWorkSheetId() {
        return mWorkSheetId;
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean getRowById) {
        // Stored first because renderDetail, title lookup and the type check all read this field.
        mWorkSheetDetail = workSheetDetail;
        if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
            // Strips system controls from the template before it may become
            // mWorksheetTemplateEntity.
            WorkSheetControlUtils.removeSystemControls(mWorkSheetDetail.template.mControls);
        }
        handleSheetAdvanceSetting();
        mExterUserAppId = mWorkSheetDetail.appId;
        // Only the first template is kept; a template already set is not replaced.
        if (mWorkSheetDetail.template != null && mWorksheetTemplateEntity == null) {
            mWorksheetTemplateEntity = mWorkSheetDetail.template;
        }
        mAppId = mWorkSheetDetail.appId;
        // Row-specific refreshes run only for existing records: the row is re-fetched when asked
        // and not from a workflow, and the adapter gets the sheet detail only outside workflows.
        if (!isAddRecord()) {
            if (getRowById && !mIsFromWorkFlow) {
                refreshRowDetail();
            }
            refreshButtonInfo();
            if (!mIsFromWorkFlow) {
                mAdapter.setWorkSheetDetail(mWorkSheetDetail);
            }
            updateComment();
            if (mOnRecordDetailActionListener != null) {
                mOnRecordDetailActionListener.refreshOwnerItem();
            }
        }
        // The draft count is fetched only when adding a top-level record, meaning not a sub-row
        // update or sub-relation add, and the sheet has drafts enabled.
        if (mIsAddRecord && mUpdateSunRowPosition < 0 && !mIsAddSunRelevance && workSheetDetail.isOpenDrafts()) {
            mPresenter.getDraftRowsCount(mAppId, mWorkSheetId);
        }
    }

    @Override
    public void renderDetailAdvancedSetting(WorkSheetDetailAdvanceSetting result) {
        // The setting is attached only when sheet detail is already stored, and
        // handleSheetAdvanceSetting is re-run in either case.
        if (mWorkSheetDetail != null) {
            mWorkSheetDetail.mWorkSheetDetailAdvanceSetting = result;
        }
        handleSheetAdvanceSetting();
    }

}
