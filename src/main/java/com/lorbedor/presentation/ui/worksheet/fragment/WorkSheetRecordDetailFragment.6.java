/*
 * Holds a worksheet record's form state: the control list in mControls, the focused position in
 * mUpdateControlPos and a per-instance event-bus id. Its main path is allowAddSunRelevance. It
 * builds a WorkSheetDetail for every sun row that is not deleted, and a template that carries an
 * extra type 29 control pointing back at this record. It saves these into WeakDataHolder under
 * keys built from the control's data source, then starts another WorkSheetRecordDetailFragment
 * screen through Bundler. Event-bus handlers write a new value into the focused control and rerun
 * the stitching and default-move checks. refreshBottomInputBarShow keeps the keyboard bar's arrows
 * and sign toggle in step with that focus.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelCreateExitSelectRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteFileUpload;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetImagePreviewDelete;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter calls back through the IWorkSheetRecordDetailFragmentView methods, such as
 * allowAddSunRelevance and getCurrentRowId, so these run with whatever form state the fragment
 * holds at that moment.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {
    String mSourceId;
    @Inject IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * Forwarded unchanged to each sun-row screen this fragment starts, and set back to 0 by
     * onEventCancelCreateExitSelectRow.
     */
    public int mAutoCount;

    private RowDetailData mRowDetailData;

    LinearLayout mLlQuickInputBar;
    boolean mIsAddSunRelevance;
    boolean mNeedUploadSunRelevance;
    boolean mHasEditSunRowPermission;
    boolean mNeedCheckSunRowLock;
    String mAppId;
    String mSunRowId;
    /**
     * Static, so every instance of the fragment shares one Gson; it turns the preview file list
     * into the JSON string stored as a control value.
     */
    private static Gson mGson = new Gson();

    public boolean mShowContinueCreate;

    private WorkSheetRecordDetailControlAdapter mAdapter;
    Class mClass;
    private WorksheetTemplateControl mControl;
    private ArrayList<WorksheetTemplateControl> mControls;
    private boolean mIsFromWorkFlow;
    String mProjectId;
    String mRelevanceSourceControlId;
    private WorksheetTemplateEntity mRelevanceTemplate;
    String mRelevanceWorkSheetId;
    String mRowId;
    TextView mTvNegativeNumber;
    WorkSheetDetail mWorkSheetDetail;
    public WorkSheetRowBtn mWorkSheetRowBtn;
    WorkSheetView mWorkSheetView;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    /**
     * -1 means no control is focused; the handlers below call mControls.get with it, so at -1 get
     * throws and the surrounding catch drops the event.
     */
    private int mUpdateControlPos = -1;

    /**
     * Builds the sun-row editing context and starts the next screen. When detail is null it is a
     * new sun row, built from a shallow clone of relationControls. Otherwise the row at
     * updateControlPos gets the given detail and every other live row gets a fresh detail around
     * its own control list. All of them are collected in allDetails, which is saved for the
     * started screen.
     */
    @Override
    public void allowAddSunRelevance(WorksheetTemplateControl control, WorkSheetDetail detail, int updateControlPos, boolean hasEditSunRowPermission, String currentRowId, SunRowData currentRowData) {
        ArrayList<WorkSheetDetail> allDetails = new ArrayList<>();
        if (detail != null) {
            // Example: rows [A deleted, B, C] with updateControlPos 1. A is skipped, B (index 1)
            // receives detail, and C gets a new WorkSheetDetail, so allDetails holds [B, C].
            // Deleted rows are still counted by indexOf, which returns the first element equal to
            // sunRowData.
            for (SunRowData sunRowData : control.mSunRows) {
                if (!sunRowData.isDelete) {
                    if (updateControlPos == control.mSunRows.indexOf(sunRowData)) {
                        detail.sunRowData = sunRowData;
                        //current
                        handleSunRowDetails(detail, control, updateControlPos, hasEditSunRowPermission);
                        allDetails.add(detail);

                    } else {
                        //others
                        WorkSheetDetail workSheetDetail = new WorkSheetDetail();
                        workSheetDetail.sunRowData = sunRowData;
                        // The new template reuses the row's own mControls list rather than a copy,
                        // so edits that handleSunRowDetails makes to those controls reach the row
                        // too.
                        workSheetDetail.template = new WorksheetTemplateEntity();
                        workSheetDetail.template.mControls = sunRowData.mControls;
                        handleSunRowDetails(workSheetDetail, control, updateControlPos, hasEditSunRowPermission);
                        allDetails.add(workSheetDetail);
                    }
                }
            }
        } else {
            detail = new WorkSheetDetail();
            detail.template = new WorksheetTemplateEntity();
            // ArrayList.clone is shallow: the controls are shared, but adding the type 29 control
            // below leaves relationControls itself unchanged.
            detail.template.mControls = (ArrayList<WorksheetTemplateControl>) control.relationControls.clone();
        }
        try {
            // Options registered in mControlAddOptionMap replace a matching control's mOptions by
            // control id; a missing or null entry keeps the control's own options.
            if (detail.template != null && detail.template.mControls != null && mControlAddOptionMap != null && !mControlAddOptionMap.isEmpty()) {
                for (WorksheetTemplateControl tempControl : detail.template.mControls) {
                    if (mControlAddOptionMap.containsKey(tempControl.mControlId) && mControlAddOptionMap.get(tempControl.mControlId) != null) {
                        tempControl.mOptions = mControlAddOptionMap.get(tempControl.mControlId).mOptions;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (detail != null) {
            // mRelevanceTemplate gets its own list of cloned controls, filled before the type 29
            // control is appended, so it never holds that control. It also replaces whatever
            // handleSunRowDetails assigned during the loop.
            ArrayList allControls = new ArrayList<>();
            for (WorksheetTemplateControl tempControl : detail.template.mControls) {
                allControls.add(tempControl.clone());
            }
            mRelevanceTemplate = new WorksheetTemplateEntity();
            mRelevanceTemplate.mTemplateId = detail.template.getTemplateId();
            mRelevanceTemplate.mControls = new ArrayList<>();
            mRelevanceTemplate.mControls.addAll(allControls);
            control.relevanceWorkSheetDetail = detail;
        }

        try {
            // Synthetic type 29 control standing for this record. Its id and data source are this
            // worksheet's id, and its source is the relevance control. Any equal control already
            // in the list is removed first, so one copy always ends up last.
            WorksheetTemplateControl currentControl = new WorksheetTemplateControl();
            currentControl.mType = 29;
            currentControl.mControlId = mWorkSheetId;
            currentControl.mDataSource = mWorkSheetId;
            currentControl.mSourceContrilId = control.mControlId;
            currentControl.relationControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
            try {
                if (detail.template.mControls.contains(currentControl)) {
                    detail.template.mControls.remove(currentControl);
                }
                detail.template.mControls.add(currentControl);
            } catch (Exception e) {
                e.printStackTrace();
            }

            RowDetailData rowDetailData = new RowDetailData();
            // The title comes from the first control with mAttribute 1. An empty or "unnamed"
            // value falls back to relevance_current_row with the entity name, and with no such
            // control the title stays empty.
            String currentRowTitle = "";
            for (WorksheetTemplateControl tempControl : mControls) {
                if (tempControl.mAttribute == 1) {
                    currentRowTitle = WorkSheetControlUtils.formatControlTitleValue(tempControl, getActivity());
                    if (TextUtils.isEmpty(currentRowTitle) || getString(com.lorbedor.R.string.unnamed).equals(currentRowTitle)) {
                        currentRowTitle = getString(com.lorbedor.R.string.relevance_current_row, mWorkSheetDetail.mEntityname);
                    }
                    break;
                }
            }
            rowDetailData.rowId = getCurrentRowId();
            rowDetailData.titleName = currentRowTitle;
            rowDetailData.receiveControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
            // An existing record keeps its stored accounts and times; a new one uses the current
            // user and the present time as "yyyy-MM-dd HH:mm:ss" for both create and update.
            if (mRowDetailData != null) {
                rowDetailData.createAccount = mRowDetailData.createAccount;
                rowDetailData.ownerAccount = mRowDetailData.ownerAccount;
                rowDetailData.updateTime = mRowDetailData.updateTime;
                rowDetailData.createTime = mRowDetailData.createTime;
            } else {
                rowDetailData.createAccount = mPresenter.getCurUser();
                rowDetailData.ownerAccount = mPresenter.getCurUser();
                rowDetailData.updateTime = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss");
                rowDetailData.createTime = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss");
            }
            WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(detail.template, mWorkSheetId, rowDetailData, control.mControlId, true);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The last argument is true only when detail.type is 1.
        WorkSheetControlUtils.handleSunRelevanceShowControls(control, detail.template, updateControlPos, detail.type == 1);
        try {
            WorkSheetControlUtils.makeControlCanView(detail.template.mControls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The started screen reads the template, the current detail and the sun-row list back by
        // these three keys, all ending in control.mDataSource, so any change to a prefix must be
        // made on both sides.
        String key = "WorkSheetRecordDetailFragmentActivity" + control.mDataSource;
        WeakDataHolder.getInstance().saveData(key, detail.template);

        try {
            // The snapshot's list is a shallow clone taken before removeSunRowRelevanceRowControls
            // and handleSunrowRuleShowFileds run on detail.template.mControls, so it still
            // contains the controls those calls may take out.
            control.sunRelevanceDetail = new WorkSheetDetail();
            control.sunRelevanceDetail.template = new WorksheetTemplateEntity();
            control.sunRelevanceDetail.appId = detail.appId;
            control.sunRelevanceDetail.mWorksheetId = detail.mWorksheetId;
            control.sunRelevanceDetail.mWorkSheetViews = detail.mWorkSheetViews;
            control.sunRelevanceDetail.mProjectId = detail.mProjectId;
            control.sunRelevanceDetail.mEntityname = detail.mEntityname;
            control.sunRelevanceDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) detail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WorkSheetControlUtils.removeSunRowRelevanceRowControls(detail.template.mControls);
        WorkSheetControlUtils.handleSunrowRuleShowFileds(control, detail.template.mControls);
        String keySunRow = "WorkSheetRecordDetailFragmentActivity" + "Detail" + control.mDataSource;
        WeakDataHolder.getInstance().saveData(keySunRow, detail);

        String keyDetails = "WorkSheetRecordDetailFragmentActivity" + "SunRowDetails" + control.mDataSource;
        WeakDataHolder.getInstance().saveData(keyDetails, allDetails);
        // This local hides the field of the same name, which stays unchanged; the value depends
        // only on mIsAddRecord and mIsBtnAddRow.
        boolean mNeedCheckSunRowLock = isNeedCheckSunRowLock(currentRowData);
        // mEventBusId goes out as mSourceId and this class as mClass, the same pair
        // onEventCancelCreateExitSelectRow checks events against. The template is passed as null
        // because it travels through WeakDataHolder, and the view id comes from the field
        // mControl, not the control argument.
        Bundler.workSheetRecordDetailFragmentActivity(control.mDataSource, 1, 1)
                .mSourceId(mEventBusId)
                .mProjectId(detail.mProjectId)
                .mClass(WorkSheetRecordDetailFragment.class)
                .mRelevanceWorkSheetId(this.mWorkSheetId)
                .mRelevanceSourceControlId(control.mSourceContrilId)
                .mAppId(this.mAppId)
                .mWorkSheetView(new WorkSheetView(mControl.viewId))
                .mIsAddSunRelevance(true)
                .mSunRowId(currentRowId)
                .mSunRelevanceControlName(control.mControlName)
                .mNeedUploadSunRelevance(false)
                .mUpdateSunRowPosition(updateControlPos)
                .mIsSunRowCanDeelte(control.isSunRowCanDeelte())
                .mHasEditSunRowPermission(hasEditSunRowPermission)
                .mNeedCheckSunRowLock(mNeedCheckSunRowLock)
                .mShowContinueCreate(true)
                .mAutoCount(mAutoCount)
                .mWorksheetTemplateEntity(null)
                .start(getActivity());
    }

    @Subscribe
    public void onEventCancelCreateExitSelectRow(EventCancelCreateExitSelectRow event) {
        // Only an event carrying this instance's bus id and class resets the count; events for
        // other screens leave it alone.
        if (event.check(mEventBusId, WorkSheetRecordDetailFragment.class)) {
            mAutoCount = 0;
        }
    }

    /**
     * The result is passed to the started sun-row screen as mNeedCheckSunRowLock.
     */
    private boolean isNeedCheckSunRowLock(SunRowData currentRowData) {
        //新建和点击新建行 都不需要判断锁
        if (mIsAddRecord || mIsBtnAddRow) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The first call, while mRelevanceTemplate or relevanceWorkSheetDetail is still null, makes
     * this detail the relevance source. Each call then applies visibility, and editability by
     * permission. It ends by replacing control.sunRelevanceDetail, so after the loop that field
     * reflects the last row handled until allowAddSunRelevance replaces it again.
     */
    private void handleSunRowDetails(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, int updateControlPos, boolean hasEditSunRowPermission) {
        if (workSheetDetail != null && (mRelevanceTemplate == null || control.relevanceWorkSheetDetail == null)) {
            mRelevanceTemplate = workSheetDetail.template;
            control.relevanceWorkSheetDetail = workSheetDetail;
        }

        WorkSheetControlUtils.handleSunRelevanceShowControls(control, workSheetDetail.template, updateControlPos, workSheetDetail.type == 1);
        //控制可见性
        try {
            WorkSheetControlUtils.makeControlCanView(workSheetDetail.template.mControls);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //无权限编辑
        if (!hasEditSunRowPermission) {
            try {
                WorkSheetControlUtils.makeControlCannotEditable(workSheetDetail.template.mControls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                WorkSheetControlUtils.makeControlPermissionEditable(workSheetDetail.template.mControls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            control.sunRelevanceDetail = new WorkSheetDetail();
            control.sunRelevanceDetail.template = new WorksheetTemplateEntity();
            control.sunRelevanceDetail.appId = workSheetDetail.appId;
            control.sunRelevanceDetail.mWorksheetId = workSheetDetail.mWorksheetId;
            control.sunRelevanceDetail.mWorkSheetViews = workSheetDetail.mWorkSheetViews;
            control.sunRelevanceDetail.mProjectId = workSheetDetail.mProjectId;
            control.sunRelevanceDetail.mEntityname = workSheetDetail.mEntityname;
            // Shallow copy: the snapshot's list is separate, but its controls are the ones just
            // marked visible or editable above.
            control.sunRelevanceDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) workSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String mWorkSheetId;
    int mUpdateSunRowPosition = -1;
    /**
     * A new random id per fragment instance; handlers compare incoming events with it, so events
     * aimed at another open record screen are ignored.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Maps a control id to the control whose options overwrite that id's options in sun-row
     * templates; while empty, no override happens.
     */
    private HashMap<String, WorksheetTemplateControl> mControlAddOptionMap = new HashMap<>();

    /**
     * Scrolls to the focused control, then posts the adapter refresh and flag reset to the
     * RecyclerView. Posting means they run after the current call on the UI thread has returned.
     */
    private void setAdapterUpdatePosition(){
        moveToPosition(mUpdateControlPos);
        mRecyclerViewCreate.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.setUpdateControlPosition(mUpdateControlPos);
                mAdapter.notifyDataSetChanged();
                mIsUpClick = false;
                mIsDownClick = false;
                mIsConfirmInputClick = false;
            }
        });
    }
    /**
     * These three click flags are always cleared together in the posted runnable of
     * setAdapterUpdatePosition.
     */
    private boolean mIsUpClick;
    private boolean mIsDownClick;
    private boolean mIsConfirmInputClick;
    private boolean mIsEditRow;
    private boolean mIsAddRecord;
    private boolean mIsBtnAddRow;


    /**
     * currentPosition must index mControls; an empty list returns early. Example: controls
     * [editable text, read-only text, current]. Scanning back, index 1 fails on mCanEditable and
     * index 0 passes, so up is enabled; with nothing after, down is disabled.
     */
    private void refreshBottomInputBarShow(int currentPosition) {
        if (mControls == null || mControls.size() <= 0) {
            return;
        }
        WorksheetTemplateControl currentControl = mControls.get(currentPosition);
        boolean showUp = false;
        if (currentPosition > 0) {
            // parseTextStrDefault runs on each scanned control before it is tested, and the scan
            // stops at the first control that qualifies.
            for (int i = currentPosition - 1; i >= 0; i--) {
                mControls.get(i).parseTextStrDefault();
                // A control counts when its number progress is hidden or mShowInput is set, and it
                // is an editable text input with scan input off.
                if (!mControls.get(i).isNumberProgressShow()|| mControls.get(i).mShowInput) {
                   if  (mControls.get(i).isTextInputType()
                        && mControls.get(i).mCanEditable&&
                        !mControls.get(i).mTextOpenScanInput) {
                       showUp = true;
                       break;
                   }
                }
            }
        }

        mIvInputUp.setEnabled(showUp);
        mRlInputUp.setEnabled(showUp);
        boolean showDown = false;
        if (currentPosition >= 0) {
            for (int i = currentPosition + 1; i < mControls.size(); i++) {
                mControls.get(i).parseTextStrDefault();
                if (!mControls.get(i).isNumberProgressShow() || mControls.get(i).mShowInput) {
                    if  (mControls.get(i).isTextInputType()
                            && mControls.get(i).mCanEditable&&
                            !mControls.get(i).mTextOpenScanInput) {
                        showDown = true;
                        break;
                    }
                }
            }
        }

        mIvInputDown.setEnabled(showDown);
        mRlInputDown.setEnabled(showDown);
        // Numeric controls swap the quick input bar for a sign toggle. A range with min at or
        // above 0 only offers set_positive, and a max at or below 0 only offers set_negative.
        // Example: min "-5", max "10" fits neither, so the current value decides. A min or max
        // that is not a number makes parseDouble throw here, with no catch.
        if (currentControl.isTextInputNumberType()) {
            mLlQuickInputBar.setVisibility(View.GONE);
            mTvNegativeNumber.setVisibility(View.VISIBLE);
            if (currentControl.needCheckRange()) {
                if (!TextUtils.isEmpty(currentControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(currentControl.mWorkSheetRowAdvanceSetting.max)) {
                    double minNum = Double.parseDouble(currentControl.mWorkSheetRowAdvanceSetting.min);
                    double maxNum = Double.parseDouble(currentControl.mWorkSheetRowAdvanceSetting.max);
                    if (minNum >= 0) {
                        mTvNegativeNumber.setText(com.lorbedor.R.string.set_positive);
                    } else if (maxNum <= 0) {
                        mTvNegativeNumber.setText(com.lorbedor.R.string.set_negative);
                    } else {
                        setNegativeTextByValue(currentControl);
                    }
                } else if (!TextUtils.isEmpty(currentControl.mWorkSheetRowAdvanceSetting.min)) {
                    double minNum = Double.parseDouble(currentControl.mWorkSheetRowAdvanceSetting.min);
                    if (minNum >= 0) {
                        mTvNegativeNumber.setText(com.lorbedor.R.string.set_positive);
                    } else {
                        setNegativeTextByValue(currentControl);
                    }
                } else if (!TextUtils.isEmpty(currentControl.mWorkSheetRowAdvanceSetting.max)) {
                    double maxNum = Double.parseDouble(currentControl.mWorkSheetRowAdvanceSetting.max);
                    if (maxNum <= 0) {
                        mTvNegativeNumber.setText(com.lorbedor.R.string.set_negative);
                    } else {
                        setNegativeTextByValue(currentControl);
                    }
                } else {
                    setNegativeTextByValue(currentControl);
                }
            } else {
                setNegativeTextByValue(currentControl);
            }
        } else {
            mLlQuickInputBar.setVisibility(View.VISIBLE);
            mTvNegativeNumber.setVisibility(View.GONE);
        }
    }

    /**
     * The label offers the opposite sign: "-3" shows set_positive, while an empty value or "3"
     * shows set_negative. A "-" anywhere in the value counts, not only at the start.
     */
    private void setNegativeTextByValue(WorksheetTemplateControl currentControl) {
        if (!TextUtils.isEmpty(currentControl.value) && currentControl.value.contains("-")) {
            mTvNegativeNumber.setText(com.lorbedor.R.string.set_positive);
        } else {
            mTvNegativeNumber.setText(com.lorbedor.R.string.set_negative);
        }
    }
    RecyclerView mRecyclerViewCreate;
    ImageView mIvInputUp;
    ImageView mIvInputDown;
    RelativeLayout mRlInputUp;
    RelativeLayout mRlInputDown;
    @Subscribe
    public void onEventUpdateWorkSheetImagePreviewDelete(EventUpdateWorkSheetImagePreviewDelete event) {
        if (event.eventBusId.equals(mEventBusId)) {
            try {
                ArrayList value = (ArrayList) WeakDataHolder.getInstance().getData("preview_all_files");
                String urls = mGson.toJson(value);
                checkShowUpdate(mUpdateControlPos, urls);
                mControls.get(mUpdateControlPos).value = urls;
                checkControlsTextStitching(mControls.get(mUpdateControlPos));
                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                try {
                    if (event.mDeleteInfo != null) {
                        MDEventBus.getBus().post(new EventDeleteFileUpload(mEventBusId == null ? "" : mEventBusId, mControls.get(mUpdateControlPos).mControlId, event.mDeleteInfo));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Used by PhoneNumUtils to find the country prefix already on a phone value.
     */
    private ArrayList<CountryCode> mAllCountryCodes;
    @Subscribe
    public void eventCountSelected(SelectCountryEvent event) {
        try {
            WorksheetTemplateControl currentControl = mControls.get(mUpdateControlPos);
            String startCountry = "";
            if (currentControl.value.startsWith("+")) {
                PhoneNumUtils.getCountryByPhone(mAllCountryCodes, currentControl.value);
                String countryCodePhone = PhoneNumUtils.getPhoneFromCountryCodePhone(mAllCountryCodes, currentControl.value);
                startCountry = "+"+ ((CountryCode) event.getCountryCodeVM().getData()).code + countryCodePhone;
            } else {
                startCountry = "+"+ ((CountryCode) event.getCountryCodeVM().getData()).code + currentControl.value;
            }
            checkShowUpdate(mUpdateControlPos, startCountry);
            mControls.get(mUpdateControlPos).value = startCountry;
            checkControlsTextStitching(mControls.get(mUpdateControlPos));
            checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCurrentRowId() {
        if (mIsEditRow || mIsFromWorkFlow) {
            return !TextUtils.isEmpty(mRowId) ? mRowId : "";
        }
        if (mWorkSheetRowBtn == null || mWorkSheetRowBtn.writeType != 1 || TextUtils.isEmpty(mRowId)) {
            return "";
        }
        return mRowId;
    }

}
