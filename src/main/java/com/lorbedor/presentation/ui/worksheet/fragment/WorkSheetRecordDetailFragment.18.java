/*
 * Shows a worksheet record's detail form and keeps it in step with the presenter: startInitData
 * picks one load path (add-record queries, workflow detail or worksheet info), and the presenter's
 * results come back through the view callbacks below, which store the company, sub-users, queries
 * and rules in fields. Control rules are indexed onto the controls they depend on by rule id.
 * After that, locking, permission parsing, the tab fragment update and the adapter refresh run in
 * a fixed order. Edit checks work per adapter position; for some control types they open a
 * read-only viewer activity instead. Activities started from here are given mEventBusId.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetRuleItem;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.customview.Watermark;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {

    String mAppId;
    String mSharedUrl;
    String mInstanceId;
    String mWorkId;
    String mWorkSheetId;
    String mRowId;
    String mProjectId;
    /**
     * Defaults to 1 and is passed unchanged as the fetch type to getBtnEditRowById.
     */
    int mGetType = 1;
    public WorkSheetRowBtn mWorkSheetRowBtn; //行按钮
    Class mClass;
    WorkSheetView mWorkSheetView;
    WorksheetTemplateControl mStageViewGroupControl;
    /**
     * When true, checkHasEditPermission reports every control as not editable, and checkLockRow
     * may lock all controls.
     */
    private boolean mIsFromBin; // 是否是从回收站进入的工作表回


    /**
     * Passed to getWorkFlowDetail when the record is opened from a workflow instead of directly
     * from a worksheet.
     */
    public ArrayList<WorkflowFormProperties> mWorkflowFormProperties;

    private WorkSheetRecordDetailControlAdapter mAdapter;

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * The controls given to the adapter; positions passed to checkHasEditPermission index into
     * this list.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Passed to the tab fragment after rules are applied, and locked together with mControls in
     * checkLockRow.
     */
    private ArrayList<WorksheetTemplateControl> mRelevanceControls = new ArrayList<>();
    /**
     * Cleared before the worksheet info is requested again in startInitData, so entries from an
     * earlier load do not carry over.
     */
    private ArrayList<Integer> mRemoveIndex = new ArrayList<>();

    /**
     * When present with allowEdit false, every control is read-only, whatever its own field
     * permission says.
     */
    private RowDetailData mRowDetailData;
    /**
     * The last control the user acted on; clearLastDropControl drops it only when its type is 29.
     */
    private WorksheetTemplateControl mControl;
    private boolean mIsFromWorkFlow;
    private boolean mIsEditRow;
    private boolean mIsBtnEditRow;
    private boolean mIsBtnAddRow;
    private AppDetailData mAppDetailData;
    private Company mCurrentCompany;
    private List<Contact> mSubUsers = new ArrayList<>();
    /**
     * Non-empty means several rows are targeted; handleInitAddRecordData then loads rules instead
     * of fetching the single row mRowId.
     */
    private ArrayList<String> mPiliangRowIds = new ArrayList<>();
    /**
     * Set after the first watermark check, so renderAppDetail asks the presenter for it at most
     * once per fragment.
     */
    private boolean mIsMarkShow;

    /**
     * One shared Gson instance, used to parse and re-serialise attachment JSON held in control
     * values.
     */
    private static Gson mGson = new Gson();
    private List<WorkSheetQuery> mWorkSheetQueries;

    /**
     * A random id for each fragment instance; it is handed to the activities started here and
     * returned by getEventBusId.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private String mAddSunRowBatchEventId = UUID.randomUUID().toString();//批量添加的时候的下一页的事件ID
    /**
     * Replaced as a whole whenever renderControlRules receives a non-null list; a null list keeps
     * the previous rules.
     */
    private List<WorkSheetControlRule> mWorkSheetControlRules = new ArrayList<>();

    /**
     * The full set of controls; rule items flagged isAll are expanded into one entry per control
     * in this list.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();
    /**
     * Controls hidden by rules; checkLockRow locks them along with the visible and relevance
     * controls.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    /**
     * Template whose controls receive row values in place in refreshBtnEditRow.
     */
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    /**
     * 判断当前字段是否不可编辑
     *
     * @param position
     * @param showMsg 无权限时是否提示并以只读方式打开
     * @return true 表示不可编辑
     */
    private boolean checkHasEditPermission(int position, boolean showMsg) {
        if (mIsFromBin) { //回收站内部没有编辑权限
            return true;
        }
        // Row-level permission overrides field permissions: a row with allowEdit false makes every
        // position read-only.
        if (mRowDetailData != null && !mRowDetailData.allowEdit) {
            return true;
        }
        // An empty list or a position past the end falls through to the final return true, so an
        // unknown position counts as not editable.
        if (mControls != null && !mControls.isEmpty()) {
            if (position < mControls.size()) {
                WorksheetTemplateControl currentControl = mControls.get(position);
                // Called before mCanEditable is read below, with the current update-row mode
                // passed in.
                currentControl.parseFiledPermission(isUpdateRow());
                // Type 30 controls always count as not editable. showMsg only decides whether a
                // viewer is opened first, and the result is true either way.
                if (currentControl.mType == 30) {
                    if (showMsg) {
                        if (specialControlNoPermission(mControls.get(position))) {
                            return true;
                        }
                    }
                    return true;
                }
                // The no_permission message is shown before any viewer opens. The result is still
                // !mCanEditable: for example, a read-only type 14 control with showMsg true shows
                // the message, opens the attachment viewer and returns true.
                if (!currentControl.mCanEditable && showMsg) {
                    showMsg(com.lorbedor.R.string.no_permission);
                    if (specialControlNoPermission(currentControl)) {
                        return true;
                    }
                }
                return !currentControl.mCanEditable;
            }
        }
        return true;
    }

    /**
     * Returns true when it started a read-only viewer for the control, and false when the value is
     * empty or the type has no viewer. Type 30 controls branch on mSourceControlType, so a type 30
     * control whose source type is 41 takes the type 41 branch.
     */
    private boolean specialControlNoPermission(WorksheetTemplateControl currentControl) {
        int currentControlType = currentControl.mType;
        if (currentControl.mType == 30) {
            currentControlType = currentControl.mSourceControlType;
        }
        // This branch checks value for emptiness but hands the editor mDataSource as its content,
        // opened with mIntoEditMode false.
        if (currentControlType == 10010) {
            if (TextUtils.isEmpty(currentControl.value)) {
                return false;
            }
            Bundler.richTextEditorActivity(WorkSheetRecordDetailFragment.class, mEventBusId, false)
                    .mContent(currentControl.mDataSource)
                    .mControlId(currentControl.mControlId)
                    .mControlName(currentControl.mControlName)
                    .mIntoEditMode(false)
                    .start(getActivity());
            return true;
        }
        // Here the control's value itself is the content shown in the rich text editor, again not
        // in edit mode.
        if (currentControlType == 41) {
            if (TextUtils.isEmpty(currentControl.value)) {
                return false;
            }
            Bundler.richTextEditorActivity(WorkSheetRecordDetailFragment.class, mEventBusId, false)
                    .mContent(currentControl.value)
                    .mControlId(currentControl.mControlId)
                    .mControlName(currentControl.mControlName)
                    .mIntoEditMode(false)
                    .start(getActivity());
            return true;
        } else if (currentControlType == 14) {
            // An empty value or the literal "[]" means there are no attachments, so nothing is
            // opened and the caller gets false.
            if (TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value)) {
                return false;
            }
            Type type = new TypeToken<List<AttachmentUploadInfo>>() {
            }.getType();
            String data = currentControl.value;
            List<AttachmentUploadInfo> attachmentUploadInfos = mGson.fromJson(data, type);
            // Only the first entry is checked. If it is error data, the whole value is parsed
            // again as TaskpreviewImagesModel, converted through RnModelUtil.rn2Java and written
            // back to currentControl.value, so later reads see the converted list.
            if (attachmentUploadInfos != null && attachmentUploadInfos.size() > 0) {
                //工作表附件字段错误
                if (attachmentUploadInfos.get(0).isErrorData()) {
                    Type type1 = new TypeToken<List<TaskpreviewImagesModel>>() {
                    }.getType();
                    ArrayList<TaskpreviewImagesModel> rn2Java = mGson.fromJson(data, type1);
                    attachmentUploadInfos = RnModelUtil.rn2Java(rn2Java);
                    currentControl.value = mGson.toJson(attachmentUploadInfos);
                }
            }
            // Delete permission comes from the main check with showMsg false, so no message or
            // viewer is triggered here; checkOtherFileUpload returning true then forces it to
            // false.
            boolean hasEditPermission = !checkHasEditPermission(mControls.indexOf(currentControl), false);
            if (checkOtherFileUpload(mControls.indexOf(currentControl))) {
                hasEditPermission = false;
            }
            // The viewer always opens with mCanEdit false; the only separate permission granted is
            // deletion, through mHasDeleteControlPermission.
            Bundler.attachmentUploadActivity(true, false)
                    //已经上传了的
                    .mUploadedList((ArrayList) attachmentUploadInfos)
                    .mControlId(currentControl.mControlId)
                    .mType(3)
                    .mClass(WorkSheetRecordDetailFragment.class)
                    .mTaskId(mEventBusId)
                    .mIsTaskUpload(true)
                    .mCanEdit(false)
                    .mCanDownload(isWorkSheetDetailDownload())
                    .mControl(currentControl)
                    .mHasDeleteControlPermission(hasEditPermission)
                    .start(getActivity());
            return true;
        } else if (currentControl.mType == 26 || currentControl.mOrginType == 26) {
            if (TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value)) {
                return false;
            }
            // When mEnumDefault is 1, the full member list activity opens. Otherwise a
            // single-member bottom sheet appears, only if the list has entries. In both cases the
            // contacts are parsed from mControl's value.
            if (currentControl.mEnumDefault == 1) {
                ArrayList<Contact> contactArrayList = new ArrayList<>();
                if (!TextUtils.isEmpty(mControl.value)) {
                    contactArrayList = new Gson().fromJson(mControl.value, new TypeToken<List<Contact>>() {
                    }.getType());
                }
                Bundler.workSheetControlMembersListActivity(
                        contactArrayList
                        , false
                        , WorkSheetRecordDetailFragment.class
                        , mRowId)
                        .mAppId(mAppId)
                        .start(getActivity());
            } else {
                ArrayList<Contact> contactArrayList = new Gson().fromJson(mControl.value, new TypeToken<List<Contact>>() {
                }.getType());
                if (contactArrayList.size() > 0) {
                    showSingleMemberSelectBottomSheet(contactArrayList, false, mControl);
                }
            }
            return true;
        }
        // Types with no viewer return false, so callers go on to their own handling.
        return false;

    }

    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
        if (appDetailData != null) {
            mPresenter.getCompanyById(appDetailData.projectId);
        }
        if (appDetailData != null) {
            mPresenter.getCompanySubUser(mAppDetailData.projectId);
        }
        if (appDetailData != null && !mIsMarkShow) {
            mPresenter.checkProjectEanbledWaterMark(appDetailData.projectId);
            mIsMarkShow = true;
        }
    }

    @Override
    public void onBeforeInitData() {
        mPresenter.getWorkSheetInfo(mWorkSheetId, mAppId, false, null, true);
        super.onBeforeInitData();
    }

    @Override
    public void initAddData() {
        startInitData();
    }

    @Override
    public String getEventBusId() {
        return mEventBusId;
    }

    @Override
    public String getAddSunRowBatchEventId() {
        return mAddSunRowBatchEventId;
    }

    @Override
    public void loadCurrentCompany(Company company) {
        mCurrentCompany = company;
    }

    @Override
    public void renderSubUsers(List<Contact> contacts) {
        mSubUsers = contacts;
    }

    @Override
    public void renderCompanyWaterMartShow(Company company) {
        if (company != null && company.enabled_watermark) {
            if (getActivity() instanceof WorkSheetRecordDetailFragmentActivity) {
                if (((WorkSheetRecordDetailFragmentActivity) getActivity()).isMarkAdded()) {
                    return;
                }
                ((WorkSheetRecordDetailFragmentActivity) getActivity()).setMarkAdded(true);
            }
            Watermark.getInstance()
                    .setText(mPresenter.getUserWaterMark())
                    .setTextColor(Watermark.mDefaultColor)
                    .setTextSize(16)
                    .show(getActivity());
        }
    }

    /**
     * Project-level requests go out only when mProjectId is set. Then exactly one load path runs:
     * queries for a new record, workflow detail, or worksheet info. initCountryCode runs in every
     * case.
     */
    private void startInitData() {
        if (!TextUtils.isEmpty(mProjectId)) {
            mPresenter.getCompanyById(mProjectId);
            mPresenter.getCompanySubUser(mProjectId);
            mPresenter.checkProjectEanbledWaterMark(mProjectId);
        }
        if (isAddRecord()) {
            mPresenter.getQueryBySheetId(mWorkSheetId);
        } else {
            if (mIsFromWorkFlow) {
                mPresenter.getWorkFlowDetail(mInstanceId, mWorkId, mWorkflowFormProperties);
            } else {
                if (mRemoveIndex != null) {
                    mRemoveIndex.clear();
                }
                mPresenter.getWorkSheetInfo(mWorkSheetId, mAppId, true, null, false);
            }
        }
        initCountryCode();
    }

    @Override
    public void renderDraftCount(int draftRowCount) {
        if (getActivity() != null && getActivity() instanceof WorkSheetRecordDetailFragmentActivity) {
            ((WorkSheetRecordDetailFragmentActivity) getActivity()).setDraftRowCount(draftRowCount);
        }
    }

    @Override
    public void clearLastDropControl() {
        if (mControl != null && mControl.getType() == 29) {
            // 重置工作表选择按钮
            mControl = null;
        }
    }

    @Override
    public void showJoinAppView() {
        if (!TextUtils.isEmpty(mSharedUrl)) {
            new DialogBuilder(getActivity())
                    .title(com.lorbedor.R.string.no_permission_worksheet_ask_title)
                    .positiveText(com.lorbedor.R.string.view_by_web)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            Bundler.webViewActivity(mSharedUrl, WorkSheetRecordDetailFragment.class, null).mNoParseUrlLoad(true).start(getActivity());
                            finishView();
                        }
                    }).show();
        }
    }

    @Override
    public void showDraftsCountOver() {
        new DialogBuilder(getActivity())
                .negativeColor(res().getColor(com.lorbedor.R.color.blue_lorbedor))
                .positiveColor(res().getColor(com.lorbedor.R.color.blue_lorbedor))
                .title(com.lorbedor.R.string.row_drafts_count_over_title)
                .content(com.lorbedor.R.string.row_drafts_count_over_content)
                .positiveText(com.lorbedor.R.string.look_drafts)
                .negativeText(com.lorbedor.R.string.i_know)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Bundler.workSheetDraftActivity(mAppId,
                                mWorkSheetId, WorkSheetRecordDetailFragment.class, mEventBusId, mClass,
                                mWorkSheetView != null ? mWorkSheetView.viewId : "")
                                .start(getActivity());
                        clearLastDropControl();
                    }
                }).show();
    }

    @Override
    public void renderWorkSheetQuery(List<WorkSheetQuery> workSheetQueries) {
        mWorkSheetQueries = workSheetQueries;
    }

    @Override
    public void handleInitAddRecordData() {
        mPresenter.getCurrentSheetAppId(mWorkSheetId);
        if (mStageViewGroupControl != null && (mStageViewGroupControl.mType == 29 || mStageViewGroupControl.mType == 35)) {
            if (TextUtils.isEmpty(mStageViewGroupControl.mDefault)) {
                initAddRecordData();
            } else {
                //阶段字段有默认值
                mPresenter.getStageRelevanceRowById(mStageViewGroupControl);
            }
        } else if (mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 2) {//无需处理
            mPresenter.getControlRules(mWorkSheetId, true);
        } else if (mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1) {
            if (!TextUtils.isEmpty(mRowId) && (mPiliangRowIds == null || mPiliangRowIds.size() == 0)) {
                mPresenter.getBtnEditRowById(mWorkSheetId, mRowId, mGetType, mAppId, "", mIsFromWorkFlow, null, mIsBtnEditRow || mIsBtnAddRow);
            } else {
                mPresenter.getControlRules(mWorkSheetId, true);
            }
        } else {
            mPresenter.getControlRules(mWorkSheetId, true);
        }
    }

    @Override
    public void refreshBtnEditRow(RowDetailData rowDetailData) {
        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null && rowDetailData != null && rowDetailData.receiveControls != null) {
            ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
            for (WorksheetTemplateControl templateControl : mWorksheetTemplateEntity.mControls) {
                WorksheetTemplateControl worksheetTemplateControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, templateControl.mControlId);
                if (worksheetTemplateControl != null) {
                    templateControl.value = worksheetTemplateControl.value;
                }
            }
        }

    }

    @Override
    public void renderSunrelevanceControlRules(WorksheetTemplateControl sunControl, List<WorkSheetControlRule> workSheetControlRules) {
        sunControl.rules = workSheetControlRules;
        for (WorkSheetControlRule workSheetControlRule : workSheetControlRules) {
            workSheetControlRule.sunRowControl = sunControl;
            if (workSheetControlRule.disabled) {
                continue;
            }
            if (workSheetControlRule.mFilters != null) {
                for (WorkSheetFilterItem workSheetFilterItem : workSheetControlRule.mFilters) {
                    if (workSheetFilterItem != null && !TextUtils.isEmpty(workSheetFilterItem.controlId) && sunControl.relationControls != null) {
                        WorksheetTemplateControl templateControl = WorkSheetControlUtils.getControlById(sunControl.relationControls, workSheetFilterItem.controlId);
                        if (templateControl != null) {
                            if (templateControl.mRuleIds == null) {
                                templateControl.mRuleIds = new ArrayList<>();
                            }
                            // The contains check keeps a rule id from being added twice when the
                            // same control appears in several filters of one rule.
                            if (!templateControl.mRuleIds.contains(workSheetControlRule.mRuleId)) {
                                templateControl.mRuleIds.add(workSheetControlRule.mRuleId);
                            }
                        }
                        if (workSheetFilterItem.mDefSources != null) {
                            for (DefSource defSource : workSheetFilterItem.mDefSources) {
                                if (!TextUtils.isEmpty(defSource.cid)) {
                                    WorksheetTemplateControl fdTemplateControl = getControlById(defSource.cid);
                                    if (fdTemplateControl != null) {
                                        if (fdTemplateControl.mRuleIds == null) {
                                            fdTemplateControl.mRuleIds = new ArrayList<>();
                                        }
                                        if (!fdTemplateControl.mRuleIds.contains(workSheetControlRule.mRuleId)) {
                                            fdTemplateControl.mRuleIds.add(workSheetControlRule.mRuleId);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // Evaluates only these sub-row rules, then refreshes the whole adapter, because any row
        // may have changed.
        handleAllRules(workSheetControlRules);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderControlRules(List<WorkSheetControlRule> workSheetControlRules, boolean isFromInit) {
        if (isFromInit) {
            initAddRecordData();
        }
        if (workSheetControlRules != null) {
            this.mWorkSheetControlRules = workSheetControlRules;
            for (WorkSheetControlRule workSheetControlRule : workSheetControlRules) {
                if (workSheetControlRule.disabled) {
                    continue;
                }
                if (workSheetControlRule.mFilters != null) {
                    for (WorkSheetFilterItem workSheetFilterItem : workSheetControlRule.mFilters) {
                        // A filter with its own controlId is indexed directly. A group filter
                        // without one is expanded one level into its group filters.
                        if (workSheetFilterItem != null && !TextUtils.isEmpty(workSheetFilterItem.controlId)) {
                            handleRuleIdAdd(workSheetControlRule, workSheetFilterItem);
                        } else if (workSheetFilterItem.mIsGroup && workSheetFilterItem.mGroupFilters != null) {
                            for (WorkSheetFilterItem filterItem : workSheetFilterItem.mGroupFilters) {
                                if (filterItem != null && !TextUtils.isEmpty(filterItem.controlId)) {
                                    handleRuleIdAdd(workSheetControlRule, filterItem);
                                }
                            }
                        }
                    }
                }
                if (workSheetControlRule.mRuleItems != null) {
                    for (WorkSheetRuleItem workSheetRuleItem : workSheetControlRule.mRuleItems) {
                        // An isAll item is expanded by appending one ControlsBean per control in
                        // mOrginAllControls; with three original controls, three entries are
                        // added.
                        if (workSheetRuleItem.isAll) {
                            if (mOrginAllControls != null) {
                                for (WorksheetTemplateControl control : mOrginAllControls) {
                                    WorkSheetRuleItem.ControlsBean controlsBean = new WorkSheetRuleItem.ControlsBean();
                                    controlsBean.controlId = control.mControlId;
                                    workSheetRuleItem.controls.add(controlsBean);
                                }
                            }

                        }
                    }
                }
            }
            // Evaluated only when a rule list arrived; the steps below still run when the list is
            // null.
            handleAllRules();
        }
        // The order matters here: visibility logging, locking, then permission parsing, so that
        // the permissions are computed after locking. The tab fragment update is wrapped in a
        // catch so an exception there cannot stop the adapter from receiving mControls.
        logControlShowOrHide();
        checkLockRow();
        parseControlPermission();

        try {
            if (mWorkSheetRecordDetailTabFragment != null) {
                mWorkSheetRecordDetailTabFragment.updateRelevanceControls(mRelevanceControls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.setDataList(mControls);
    }

    /**
     * Indexes a rule on the filter's own control and on every default-source control. Both lookups
     * go through this fragment's getControlById, unlike the sub-row version, which uses
     * relationControls for the filter control.
     */
    private void handleRuleIdAdd(WorkSheetControlRule workSheetControlRule, WorkSheetFilterItem workSheetFilterItem) {
        WorksheetTemplateControl templateControl = getControlById(workSheetFilterItem.controlId);
        if (templateControl != null) {
            if (templateControl.mRuleIds == null) {
                templateControl.mRuleIds = new ArrayList<>();
            }
            if (!templateControl.mRuleIds.contains(workSheetControlRule.mRuleId)) {
                templateControl.mRuleIds.add(workSheetControlRule.mRuleId);
            }
        }
        if (workSheetFilterItem.mDefSources != null) {
            for (DefSource defSource : workSheetFilterItem.mDefSources) {
                if (!TextUtils.isEmpty(defSource.cid)) {
                    WorksheetTemplateControl tarControl = getControlById(defSource.cid);
                    if (tarControl != null) {
                        if (tarControl.mRuleIds == null) {
                            tarControl.mRuleIds = new ArrayList<>();
                        }
                        if (!tarControl.mRuleIds.contains(workSheetControlRule.mRuleId)) {
                            tarControl.mRuleIds.add(workSheetControlRule.mRuleId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Locking needs isLockRow() to be true plus one of three conditions: edit mode, recycle bin,
     * or checkCurrentRowNeedLock. For example, mIsEditRow true with isLockRow false locks nothing.
     * When it applies, it covers the visible, relevance and rule-hidden controls alike.
     */
    private void checkLockRow() {
        boolean needLock = (mIsEditRow || mIsFromBin || checkCurrentRowNeedLock()) && isLockRow();
        if (needLock) {
            for (WorksheetTemplateControl control : mControls) {
                WorkSheetControlUtils.lockRow(control, needLock);
            }
            for (WorksheetTemplateControl control : mRelevanceControls) {
                WorkSheetControlUtils.lockRow(control, needLock);
            }
            for (WorksheetTemplateControl control : mRuleHideControls) {
                WorkSheetControlUtils.lockRow(control, needLock);
            }
        }
    }
}
