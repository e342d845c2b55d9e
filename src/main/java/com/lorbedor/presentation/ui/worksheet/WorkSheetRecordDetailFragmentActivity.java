/*
 * Shows one worksheet record on screen and lets the user view it, edit it or create a new one. A
 * new record can be made directly, from a row button, or as a sun row of a master record; a record
 * can also be opened from the bin, a workflow or a draft. onCreate reads the worksheet id and row
 * id from the intent. setView then turns mSheetRecordType into mode flags, reads shared data from
 * WeakDataHolder under keys made from the worksheet id, and places a WorkSheetRecordDetailFragment
 * into the frame container; in edit, bin and workflow modes it first wraps that fragment in a
 * WorkSheetRecordDetailTabFragment. The menu, the back key and the edit and OCR styling follow
 * those flags and queries to the detail fragment, which does the checks and the saving. Stepping
 * to another row or sun row changes the current id or position and calls setView again, and
 * further row ids are fetched through mPresenter in pages of 20.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2FragmentContainer;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteSunRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetDetailActivityView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Implements the detail fragment's action listener, through which the fragment reports toolbar,
 * mode and navigation events here. It also implements the activity view interface, whose
 * renderMoreRowIds is where further neighbour row ids arrive.
 */
public class WorkSheetRecordDetailFragmentActivity extends BaseActivityV2 implements WorkSheetRecordDetailFragment.OnRecordDetailActionListener
        , IWorkSheetDetailActivityView {

    /**
     * These four views are set by WorkSheetRecordDetailFragmentActivity$$ViewBinder.bind and set
     * back to null by its unbinder. mFrameContent is fl_drawer_container, the content of the
     * right-hand drawer.
     */
    FrameLayout mFrameContainer;
    DrawerLayout mDrawerLayout;
    Toolbar toolBar;
    FrameLayout mFrameContent;

    String mProjectId;

    boolean mHasEditSunRowPermission;

    AddRowMasterRecord mMasterRecord;

    String mSunRowId;

    String mSharedUrl;

    Class mClass;

    String mWorkSheetId;

    String mRowId;

    String mSourceId;

    /**
     * Defaults to 1. In onCreate, the extraMap path reads it from the getType key, and the
     * fallback path sets it to 3 when only an entityid extra is given. It is passed on unchanged
     * to the fragments and to the presenter calls.
     */
    int mGetType = 1;

    WorksheetTemplateControl mStageViewGroupControl;

    WorksheetTemplateEntity mWorksheetTemplateEntity;

    String mRelevanceWorkSheetId;

    String mRelevanceSourceControlId;

    boolean mIntoCommentActivity;

    String mAppId;

    /**
     * Read only when deciding on the delete-sun-row menu item; false hides that item for an open
     * sun row.
     */
    boolean mIsSunRowCanDeelte;

    WorkSheetView mWorkSheetView;

    String mFilterString;

    String mSortString;

    String mKanbanKey;

    /**
     * When set, the screen fills in a record for a row button. The button's name becomes the
     * title, back closes without asking, and writeType 1 makes save update the row instead of
     * creating one.
     */
    public WorkSheetRowBtn mWorkSheetRowBtn;

    public String mBtnId;

    public String mReverseRelevanceRowId;

    public boolean mShowContinueCreate;

    public int mAutoCount;

    String mSourceWorkSheetId;

    boolean mIsAddSunRelevance;

    boolean mNeedUploadSunRelevance;

    /**
     * True only when the last page of row ids came back full (20 ids). Only then does stepping
     * past the last id fetch another page.
     */
    private boolean mHasMorePage;

    String mMasterRowId;

    String mMasterControlId;

    /**
     * Zero-based index into mSunRowDetails of the open sun row. -1 means no existing sun row is
     * open.
     */
    int mUpdateSunRowPosition = -1;

    boolean mNeedCheckSunRowLock;

    String mSunRowTitle;

    /**
     * Sun rows of the master record. setView reads them from WeakDataHolder, and onNextSunRowClick
     * and onLastSunRowClick step through them.
     */
    private ArrayList<WorkSheetDetail> mSunRowDetails = new ArrayList<>();

    /**
     * Launch mode, which setView turns into one flag: 1 add, 2 edit, 3 bin, 4 workflow, 5 button
     * add, 6 button edit, 7 draft. Any other value sets no flag.
     */
    public int mSheetRecordType;

    boolean isFromHistoryList;

    private boolean mIsEditRow;
    private boolean mIsAddRecord;
    private boolean mIsFromBin;
    private boolean mIsFromWorkFlow;
    private boolean mIsFromDraft;
    private boolean mIsBtnAddRow;
    private boolean mIsBtnEditRow;

    private boolean mIsOcrBlackMode;

    // 是否从相邻记录
     boolean mCanScrollToNextRow;
     /**
      * Ids of neighbouring records, in display order. onNextRowClick steps through the list and
      * renderMoreRowIds appends to it.
      */
     ArrayList<String> mNextRowIds;

    /**
     * Last page of neighbour ids already loaded, at 20 ids per page. setView derives it from the
     * list size, and onNextRowClick raises it before fetching the next page.
     */
    private int mPage = 1;
    long mCalendarTimeInMillis;

    boolean mIsAddSingleRelevance;

    private MenuItem mUpdateMenuItem;
    private MenuItem mMoreActionMenuItem;
    private MenuItem mOwnerMenuItem;

    /**
     * The toolbar's navigation icon as it was before setView replaced it, kept so that leaving OCR
     * mode can put it back.
     */
    private Drawable mDefaultBackIcon;
    private WorkflowProgressV2FragmentContainer mProgressFragmentContainer;
    /**
     * Workflow item whose progress fragment is in the drawer; another click on the same id reuses
     * that fragment.
     */
    private NewWorkflowDetailInfoEntity mLastClickEntity;
    public WorksheetRecordListEntity mLongClickEntity;
    /**
     * Number of saved drafts, set by setDraftRowCount; the draft menu item shows only when this is
     * above zero.
     */
    private int mDraftRowsCount;

    private boolean isMarkAdded;

    public boolean isMarkAdded() {
        return isMarkAdded;
    }

    public void setMarkAdded(boolean markAdded) {
        isMarkAdded = markAdded;
    }

    public String getSunRelevanceControlName() {
        return mSunRelevanceControlName;
    }

    String mSunRelevanceControlName;

    /**
     * Each of these four prefixes is joined with mWorkSheetId to form a WeakDataHolder key, e.g.
     * CONTROLS_TEMPLATE_ENTITY_ID + "ws1" for worksheet ws1. setView reads all four keys, and the
     * sun row navigation writes three of them before calling setView again.
     */
    public static final String CONTROLS_TEMPLATE_ENTITY_ID = "WorkSheetRecordDetailFragmentActivity";
    public static final String WORK_SHEET_DETAIL_ID = "WorkSheetRecordDetailFragmentActivityDetail";
    public static final String LONG_CLICK_ENTITY = "WorkSheetRecordDetailFragmentActivityLongClickEntity";
    public static final String SUN_ROW_DETAILS = "WorkSheetRecordDetailFragmentActivitySunRowDetails";

    /**
     * The detail fragment, made anew on each setView call. Most queries and save actions here go
     * through it, and onBackPressed and the menu handlers use it without a null check.
     */
    IWorkSheetRecordDetailFragmentView mWorkSheetRecordDetailView;
    /**
     * Set only in edit, bin and workflow modes, where it wraps the detail fragment; the methods
     * that use it check for null first.
     */
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordTabDetailView;

    @Inject
    IWorkSheetDetailActivityPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_record_detail_frame_layout;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

    }

    WorkSheetDetail mWorkSheetDetail;
    boolean mUseLastContent;
    /**
     * Passed on unchanged to the detail fragment, together with mUseLastContent.
     */
    int mUseLastContentType = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so ids, app id, view and flags from the intent are set
        // before anything the base onCreate starts. A JSON extraMap takes precedence; the separate
        // extras are read only when extraMap parses to null, for example when that extra is
        // missing.
        if (getIntent() != null) {
            Intent intent = getIntent();
            String title = intent.getStringExtra("title");
            String summary = intent.getStringExtra("summary");
            String extMap = intent.getStringExtra("extraMap");
            Map<String, String> extraMap = new Gson().fromJson(extMap, new TypeToken<Map<String, String>>() {
            }.getType());
            if (extraMap != null) {
                Set<String> keys = extraMap.keySet();
                Iterator<String> iterator = keys.iterator();
                while (iterator.hasNext()) {
                    String s = iterator.next();
                    if (s.equals("entityid")) {
                        String entityids = extraMap.get(s);
                        // entityid holds the worksheet id and the row id joined by a literal pipe:
                        // "ws1|r9" gives mWorkSheetId ws1 and mRowId r9. The value must contain a
                        // pipe, because ids[1] is read.
                        String[] ids = entityids.split("\\|");
                        mWorkSheetId = ids[0];
                        mRowId = ids[1];
                    } else if (s.equals("getType")) {
                        // Integer.parseInt throws NumberFormatException if the getType value is
                        // not a number.
                        mGetType = Integer.parseInt(extraMap.get(s));
                    } else if (s.equals("appId")) {
                        mAppId = extraMap.get(s);
                    } else if (s.equals("viewId")) {
                        mWorkSheetView = new WorkSheetView(extraMap.get(s));
                    } else if (s.equals("intoCommentActivity")) {
                        mIntoCommentActivity = Boolean.parseBoolean(extraMap.get(s));
                    }
                }
            } else {
                // Without extraMap, an entityid extra on its own also forces mGetType to 3 and
                // sets mIntoCommentActivity.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
                    String entityids = getIntent().getStringExtra("entityid");
                    String[] ids = entityids.split("\\|");
                    mWorkSheetId = ids[0];
                    mRowId = ids[1];
                    mGetType = 3;
                    mIntoCommentActivity = true;
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("appId"))) {
                    mAppId = getIntent().getStringExtra("appId");
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("viewId"))) {
                    mWorkSheetView = new WorkSheetView(getIntent().getStringExtra("viewId"));
                }
            }
        }
        super.onCreate(savedInstanceState);
    }

    private boolean isAddRecord() {
        // Button edit (type 6) counts as an add here too, so it gets the create menu and the
        // add-style back handling.
        return mIsAddRecord || mIsBtnAddRow || mIsBtnEditRow;
    }


    @Override
    protected void initToolbar() {
        // Points the inherited mToolbar at the bound toolbar before the base setup runs.
        // hasToolbar returns false, and all later styling in this class goes through mToolbar.
        mToolbar = toolBar;
        super.initToolbar();
    }

    @Override
    protected void setView() {
        // Builds the screen from the current fields. It runs once at start and again each time the
        // row or sun row changes, replacing the fragment in frame_container. The drawer content is
        // 90% of the screen width, e.g. 972 px on a 1080 px screen.
        ViewGroup.LayoutParams params = mFrameContent.getLayoutParams();
        params.width = (int) (DisplayUtil.getScreenWidthPixel() * 0.9);
        mFrameContent.setLayoutParams(params);
        // 初始化左右滑动
        if (mCanScrollToNextRow && mNextRowIds != null && mNextRowIds.size() >= 20) {
            mPage = mNextRowIds.size() % 20 > 0 ? mNextRowIds.size() / 20 + 1 : mNextRowIds.size() / 20;
            mHasMorePage = mNextRowIds.size() % 20 > 0 ? false : true;
        }
        // Flags are only ever set to true here, never cleared, so calling setView again keeps the
        // same mode.
        switch (mSheetRecordType) {
            case 1:
                mIsAddRecord = true;
                break;
            case 2:
                mIsEditRow = true;
                break;
            case 3:
                mIsFromBin = true;
                break;
            case 4:
                mIsFromWorkFlow = true;
                break;
            case 5:
                mIsBtnAddRow = true;
                break;
            case 6:
                mIsBtnEditRow = true;
                break;
            case 7:
                mIsFromDraft = true;
                break;
        }

        // Taken before the sun-relevance icon swap below, so that changeToOcrBlackMode can restore
        // it later.
        mDefaultBackIcon = mToolbar.getNavigationIcon();
        if (mIsAddSunRelevance) {
            mToolbar.setNavigationIcon(R.drawable.ic_exit_record);
        }
        // 新建记录
        if (isAddRecord()) {
            if (mIsAddSunRelevance) {
                // Editing an existing sun row shows its one-based position, e.g. position 2 gives
                // "Name#3".
                if (mUpdateSunRowPosition >= 0) {
                    setTitle(mSunRelevanceControlName + "#" + (mUpdateSunRowPosition + 1));
                } else {
                    setTitle(getString(R.string.create_s, mSunRelevanceControlName));
                }
            } else {
                setTitle(getString(R.string.add_record));
            }
            // A row button's name overrides any title chosen above.
            if (mWorkSheetRowBtn != null) {
                setTitle(mWorkSheetRowBtn.name);
            }
        }

        // Entries are matched by type. A template that is missing or of another type sets
        // mWorksheetTemplateEntity to null, while missing detail or long-click data leaves the
        // earlier values in place.
        Object data = WeakDataHolder.getInstance().getData(CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId);
        Object detailData = WeakDataHolder.getInstance().getData(WORK_SHEET_DETAIL_ID + mWorkSheetId);
        Object longClickData = WeakDataHolder.getInstance().getData(LONG_CLICK_ENTITY + mWorkSheetId);
        Object sunRowDetails = WeakDataHolder.getInstance().getData(SUN_ROW_DETAILS + mWorkSheetId);
        if (detailData != null) {
            try {
                mSunRowDetails = (ArrayList <WorkSheetDetail>) sunRowDetails;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        try {
            if (data != null && data instanceof WorksheetTemplateEntity) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId);
            } else {
                mWorksheetTemplateEntity = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            if (detailData != null && detailData instanceof WorkSheetDetail) {
                mWorkSheetDetail = (WorkSheetDetail) detailData;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            if (longClickData != null && longClickData instanceof WorksheetRecordListEntity) {
                mLongClickEntity = (WorksheetRecordListEntity) longClickData;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Each call builds a fresh detail fragment from the current fields, so a changed mRowId or
        // mUpdateSunRowPosition reaches the new fragment.
        mWorkSheetRecordDetailView = Bundler.workSheetRecordDetailFragment(mWorkSheetId, mGetType, mSheetRecordType)
                .mProjectId(mProjectId)
                .mRowId(mRowId)
                .isFromHistoryList(isFromHistoryList)
                .mWorksheetTemplateEntity(null)
                .mSourceId(mSourceId)
                .mClass(mClass)
                .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                .mRelevanceSourceControlId(mRelevanceSourceControlId)
                .mIntoCommentActivity(mIntoCommentActivity)
                .mAppId(mAppId)
                .mWorkSheetView(mWorkSheetView)
                .mStageViewGroupControl(mStageViewGroupControl)
                .mWorkSheetRowBtn(mWorkSheetRowBtn)
                .mBtnId(mBtnId)
                .mReverseRelevanceRowId(mReverseRelevanceRowId)
                .mShowContinueCreate(mShowContinueCreate)
                .mAutoCount(mAutoCount)
                .mSourceWorkSheetId(mSourceWorkSheetId)
                .mIsAddSunRelevance(mIsAddSunRelevance)
                .mNeedUploadSunRelevance(mNeedUploadSunRelevance)
                .mMasterRowId(mMasterRowId)
                .mMasterControlId(mMasterControlId)
                .mUpdateSunRowPosition(mUpdateSunRowPosition)
                .mSunRowTitle(mSunRowTitle)
                .mHasEditSunRowPermission(mHasEditSunRowPermission)
                .mMasterRecord(mMasterRecord)
                .mSunRowId(mSunRowId)
                .mSharedUrl(mSharedUrl)
                .mCalendarTimeInMillis(mCalendarTimeInMillis)
                .mCanScrollToNextRow(mCanScrollToNextRow)
                .mNextRowIds(mNextRowIds)
                .mNeedHandleCreateSetting(mNeedHandleCreateSetting)
                .mUseLastContent(mUseLastContent)
                .mUseLastContentType(mUseLastContentType)
                .mNeedCheckSunRowLock(mNeedCheckSunRowLock)
                .mIsAddSingleRelevance(mIsAddSingleRelevance)
                .create();
        mWorkSheetRecordDetailView.setToolbar(mToolbar);
        // Edit, bin and workflow modes show the tab fragment, which holds the detail fragment;
        // other modes put the detail fragment straight into frame_container. In both cases replace
        // removes the fragment that was there before.
        if (mIsEditRow || mIsFromBin || mIsFromWorkFlow) {
            mWorkSheetRecordTabDetailView = Bundler.workSheetRecordDetailTabFragment(mWorkSheetId, mGetType, mSheetRecordType)
                    .mProjectId(mProjectId)
                    .mRowId(mRowId)
                    .isFromHistoryList(isFromHistoryList)
                    .mWorksheetTemplateEntity(null)
                    .mSourceId(mSourceId)
                    .mClass(mClass)
                    .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                    .mRelevanceSourceControlId(mRelevanceSourceControlId)
                    .mIntoCommentActivity(mIntoCommentActivity)
                    .mAppId(mAppId)
                    .mWorkSheetView(mWorkSheetView)
                    .mStageViewGroupControl(mStageViewGroupControl)
                    .mWorkSheetRowBtn(mWorkSheetRowBtn)
                    .mBtnId(mBtnId)
                    .mReverseRelevanceRowId(mReverseRelevanceRowId)
                    .mShowContinueCreate(mShowContinueCreate)
                    .mAutoCount(mAutoCount)
                    .mSourceWorkSheetId(mSourceWorkSheetId)
                    .mIsAddSunRelevance(mIsAddSunRelevance)
                    .mNeedUploadSunRelevance(mNeedUploadSunRelevance)
                    .mMasterRowId(mMasterRowId)
                    .mMasterControlId(mMasterControlId)
                    .mUpdateSunRowPosition(mUpdateSunRowPosition)
                    .mSunRowTitle(mSunRowTitle)
                    .mHasEditSunRowPermission(mHasEditSunRowPermission)
                    .mMasterRecord(mMasterRecord)
                    .mSunRowId(mSunRowId)
                    .mSharedUrl(mSharedUrl)
                    .mCalendarTimeInMillis(mCalendarTimeInMillis)
                    .mCanScrollToNextRow(mCanScrollToNextRow)
                    .mNextRowIds(mNextRowIds)
                    .create();
            mWorkSheetRecordTabDetailView.setDetailFragment((WorkSheetRecordDetailFragment) mWorkSheetRecordDetailView);
            FragmentTransaction tabTransaction = getSupportFragmentManager().beginTransaction();
            tabTransaction.replace(R.id.frame_container, mWorkSheetRecordTabDetailView);
            tabTransaction.commit();
            hideShadow();
            mWorkSheetRecordTabDetailView.setOnRecordDetailActionListener(this);
        } else {
            FragmentTransaction tabTransaction = getSupportFragmentManager().beginTransaction();
            tabTransaction.replace(R.id.frame_container, (Fragment) mWorkSheetRecordDetailView);
            tabTransaction.commit();
        }
        // Set on the detail fragment in both branches, so its actions always reach this activity.
        mWorkSheetRecordDetailView.setOnRecordDetailActionListener(this);

        initClick();
    }

    private void initClick() {
        // Locked closed, the drawer cannot be swiped open; it is opened from code in
        // onRowWorkFlowItemClick and closed in clearLastOpen.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the drawer calls gotoFist on the progress container, if one has been
                // made.
                if (mProgressFragmentContainer != null) {
                    mProgressFragmentContainer.gotoFist();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.d("拍照记录详情Activity:onDestroy");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Resets the PiliangRowKey entry on every back press, before any branch runs.
        WeakDataHolder.getInstance().saveData(WeakDataHolder.PiliangRowKey, "");

        // On add-style screens, a row button closes at once. An open sun row closes at once if
        // nothing changed; if it has changes that pass both checks, it is saved and closed, and
        // otherwise the user is asked whether to give them up. A new record first leaves OCR mode,
        // and otherwise asks before discarding.
        if (isAddRecord()) {
            if (mWorkSheetRowBtn != null) {
                // 按钮填写，直接关闭
                super.onBackPressed();
            } else {
                // 增加子表行（详情修改）
                if (mUpdateSunRowPosition >= 0) {
                    if (mWorkSheetRecordDetailView.getUpdatePosLists() != null && mWorkSheetRecordDetailView.getUpdatePosLists().size() > 0) {
                        //有填写内容
                        if (checkMustInput() && checkRange()) {
                            mWorkSheetRecordDetailView.updateSunRow();
                            super.onBackPressed();
                        } else {
                            if (mWorkSheetRecordDetailView != null) {
                                mWorkSheetRecordDetailView.askGiveUpUpdateSunRow();
                            }
                        }
                    } else {
                        // 没有填写内容直接关闭
                        super.onBackPressed();
                    }
                } else {
                    if (mIsOcrBlackMode) {
                        mIsOcrBlackMode = false;
                        mWorkSheetRecordDetailView.closeOcrMode();
                        changeToOcrBlackMode(false);
                    } else {
                        mWorkSheetRecordDetailView.askGiveUpAddRow();
                    }

                }
            }
        } else {
            // For an existing record, edit mode asks before losing changes. Otherwise, if
            // relevance rows or fields changed and controls exist, EventUpdateRow is posted with
            // the row id, the controls, the view id ("" without a view) and the relevance flag,
            // and then the screen closes.
            if (mWorkSheetRecordDetailView.isEditMode()) {
                mWorkSheetRecordDetailView.askGiveUpUpdate();
            } else {
                // 修改过了
                boolean isEditSuc = mWorkSheetRecordDetailView.isChangeRelevanceRow();
                if (isEditSuc || (mWorkSheetRecordDetailView.getUpdatePosLists() != null && mWorkSheetRecordDetailView.getUpdatePosLists().size() > 0)) {
                    if (mWorkSheetRecordDetailView.getControls() != null && !mWorkSheetRecordDetailView.getControls().isEmpty()) {
                        MDEventBus.getBus().post(new EventUpdateRow(mRowId, mWorkSheetRecordDetailView.getControls(), mWorkSheetView != null ? mWorkSheetView.viewId : "", isEditSuc));
                    }
                }
                super.onBackPressed();
            }
        }
    }

    @Override
    public void changeToEditMode(boolean isEditMode) {
        // Draft screens keep their menu and styling as they are.
        if (mIsFromDraft) {
            return;
        }
        // mUpdateMenuItem and mMoreActionMenuItem are null until the update menu has been
        // prepared. The catch absorbs that case. A menu that shows the mode already is not
        // prepared again.
        boolean menuShown = mUpdateMenuItem != null && mUpdateMenuItem.isVisible() == isEditMode;
        try {
            mUpdateMenuItem.setVisible(isEditMode);
            mMoreActionMenuItem.setVisible(!isEditMode);
            // Edit mode uses the blue bar with white icon and title and a matching status bar;
            // otherwise the default toolbar colours come back.
            mToolbar.setBackgroundColor(isEditMode ? ContextCompat.getColor(this, R.color.blue_lorbedor) : ContextCompat.getColor(this, R.color.toolbar_default));
            mToolbar.getNavigationIcon().setColorFilter(isEditMode ? Color.WHITE : ContextCompat.getColor(this, R.color.toolbar_control_default), PorterDuff.Mode.SRC_IN);
            mToolbar.setTitleTextColor(isEditMode ? Color.WHITE : ContextCompat.getColor(this, R.color.text_main));
            StatusBarUtils.setColor(this, isEditMode ? ContextCompat.getColor(this, R.color.blue_lorbedor) : ContextCompat.getColor(this, R.color.toolbar_default));

            // The save title is coloured by a span over its whole length: white in edit mode, gray
            // otherwise.
            SpannableString ss = new SpannableString(getString(R.string.save));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(isEditMode ? Color.WHITE : ContextCompat.getColor(this, R.color.text_gray_3));
            ss.setSpan(colorSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            mUpdateMenuItem.setTitle(ss);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (!menuShown) {
            refreshMenu();
        }
    }

    @Override
    public void changeToOcrBlackMode(boolean isBlackMode) {
        // Stored first because onPrepareOptionsMenu and onBackPressed read it.
        mIsOcrBlackMode = isBlackMode;
        try {
            if (isBlackMode) {
                mToolbar.setNavigationIcon(R.drawable.ic_exit_record);
            } else {
                // Leaving OCR mode restores the saved back icon, except for a sun-relevance add,
                // which keeps the exit icon it got in setView. The fragment's OCR index and list
                // are reset as well.
                if (mDefaultBackIcon != null) {
                    if (mIsAddSunRelevance) {
                        mToolbar.setNavigationIcon(R.drawable.ic_exit_record);
                    } else {
                        mToolbar.setNavigationIcon(mDefaultBackIcon);
                    }
                }
                mWorkSheetRecordDetailView.resetOcrIndexAndList();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // These run outside the try, so the colours and subtitle follow the stored mode even if
        // the icon step failed; the subtitle is cleared when leaving OCR mode.
        mToolbar.setBackgroundColor(mIsOcrBlackMode ? ContextCompat.getColor(this, R.color.text_main) : ContextCompat.getColor(this, R.color.toolbar_default));
        mToolbar.getNavigationIcon().setColorFilter(mIsOcrBlackMode ?
                Color.WHITE : ContextCompat.getColor(this, R.color.toolbar_control_default), PorterDuff.Mode.SRC_IN);
        mToolbar.setTitleTextColor(mIsOcrBlackMode ?
                Color.WHITE : ContextCompat.getColor(this, R.color.text_main));
        mToolbar.setSubtitleTextColor(!mIsOcrBlackMode ?
                ContextCompat.getColor(this, R.color.text_main) : Color.WHITE);
        StatusBarUtils.setColor(this, mIsOcrBlackMode ? ContextCompat.getColor(this, R.color.text_main) : ContextCompat.getColor(this, R.color.toolbar_default));
        mToolbar.setSubtitle(isBlackMode ? res().getString(R.string.create_worksheet_ocr_subtitle) : "");

        // Rebuilds the menu so the OCR icon switches between its white and gray forms.
        refreshMenu();
    }

    @Override
    public void refreshMenu() {
        // invalidateOptionsMenu makes the framework rebuild the menu, which runs
        // onPrepareOptionsMenu again with the current flags.
        invalidateOptionsMenu();
    }

    @Override
    public void toolbarTextClick() {
        mWorkSheetRecordDetailView.onToolBarTextClick();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Add and draft screens get the create menu. Other screens get the update menu, whose
        // items are hidden first and then shown according to edit mode.
        if (isAddRecord() || mIsFromDraft) {
            getMenuInflater().inflate(R.menu.menu_create_worksheet, menu);

            MenuItem ocrItem = menu.findItem(R.id.menu_take_photo);
            MenuItem addShareItem = menu.findItem(R.id.menu_create_share);
            MenuItem saveItem = menu.findItem(R.id.menu_save);
            MenuItem removeSunRow = menu.findItem(R.id.menu_delete_sun_row);
            MenuItem draftItem = menu.findItem(R.id.menu_draft);
            // Share shows only for a plain new record: not in OCR mode, not from the bin, not from
            // a row button and not a sun-relevance add.
            addShareItem.setVisible(!mIsOcrBlackMode && !mIsFromBin && mIsAddRecord && mWorkSheetRowBtn == null && !mIsAddSunRelevance);
            saveItem.setVisible(false);
            removeSunRow.setVisible(false);
            ocrItem.setVisible(true);
            // OCR is hidden for a row button with writeType 1, and while an existing sun row is
            // open.
            if (mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1) {
                ocrItem.setVisible(false);
            } 
            if (mUpdateSunRowPosition >= 0) {
                ocrItem.setVisible(false);
            }

            if (mIsOcrBlackMode) {
                ocrItem.setIcon(R.drawable.ic_ocr_white);
            } else {
                ocrItem.setIcon(R.drawable.ic_ocr_gray);
            }

            // Save shows only for a row button with writeType 1 that has at least one editable
            // control; it stays hidden on every other add screen.
            if (mWorkSheetRowBtn != null) {
                //按钮填写表
                if (mWorkSheetRowBtn.writeType == 1) {
                    if (isAllControlCanNotEditAble()) {
                        saveItem.setVisible(false);
                    } else {
                        saveItem.setVisible(true);
                    }
                } else {
                    saveItem.setVisible(false);
                }
            } else {
                //普通
                saveItem.setVisible(false);
            }
            // Delete shows for an open sun row only with edit permission, and only when that row
            // is neither newly added nor barred by mIsSunRowCanDeelte. If the lookup throws, for
            // example because the position lies past the end of the list, isShow stays true.
            if (mUpdateSunRowPosition >= 0) {
               boolean isShow = true;
               try {
                   if (mSunRowDetails.get(mUpdateSunRowPosition).sunRowData != null &&
                           (mSunRowDetails.get(mUpdateSunRowPosition).sunRowData.isNewAdd ||
                                   !mIsSunRowCanDeelte)) {
                       isShow = false;
                   }
               } catch (Exception exception) {
                   exception.printStackTrace();
               }
                removeSunRow.setVisible(isShow && mHasEditSunRowPermission);
            }

            mMoreActionMenuItem = menu.findItem(R.id.menu_more);
            mMoreActionMenuItem.setVisible(false);
            // Drafts are offered only when adding a plain record and at least one draft exists.
            if (mIsAddRecord) {
                draftItem.setVisible(mDraftRowsCount > 0);
                draftItem.setIcon(mDraftRowsCount > 0 ? R.drawable.ic_drafts_red : R.drawable.ic_drafts);
            } else {
                draftItem.setVisible(false);
            }
        } else {
            getMenuInflater().inflate(R.menu.menu_update, menu);
            mOwnerMenuItem = menu.findItem(R.id.menu_owner);
            mMoreActionMenuItem = menu.findItem(R.id.menu_more);
            mUpdateMenuItem = menu.findItem(R.id.menu_update);
            mOwnerMenuItem.setVisible(false);
            mMoreActionMenuItem.setVisible(false);
            // 根据是否是编辑模式，判断菜单项显示
            if (mWorkSheetRecordDetailView != null) {
                // Outside edit mode, the save item of the update menu stays hidden.
                if (!mWorkSheetRecordDetailView.isEditMode()) {
                    mUpdateMenuItem.setVisible(false);
                } else {
                    // In edit mode this re-applies the edit styling to the menu just made.
                    changeToEditMode(true);
                }
            } else {
                mUpdateMenuItem.setVisible(false);
            }
        }

        // Runs after either branch, so the more item and the owner item get their final visibility
        // last.
        invalidateMoreActionMenu();
        refreshOwnerItem();

        return super.onCreateOptionsMenu(menu);
    }


    private boolean isAllControlCanNotEditAble() {
        // Returns true when there is no template or no controls. Otherwise it is true only if no
        // control has mCanEditable, and the loop stops at the first one that does: three controls
        // with the second editable return false.
        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null && mWorksheetTemplateEntity.mControls.size() > 0) {
            boolean isAllNotEdit = true;
            for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                if (control.mCanEditable) {
                    isAllNotEdit = false;
                    break;
                }
            }
            return isAllNotEdit;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_owner: {
                // The owner screen opens only when the row detail has an owner account; the bin
                // flag is passed along with it.
                if (getRowDetail() != null && getRowDetail().ownerAccount != null) {
                    Contact owner = getRowDetail().ownerAccount;
                    Bundler.workSheetRowOwnerActivity(owner, getWorkSheetDetail(), mRowId, mWorkSheetRecordDetailView.getCurUser(), mAppId, mWorkSheetView != null ? mWorkSheetView.viewId : "")
                            .mFromBin(mIsFromBin)
                            .start(this);
                }
                break;
            }
            case R.id.menu_create_share: {
                mWorkSheetRecordDetailView.publicShare();
                break;
            }
            case R.id.menu_more: {
                mWorkSheetRecordDetailView.showMoreActionDialog();
                break;
            }
            case R.id.menu_save: {
                // Save acts only on add-style screens and only when required fields are filled and
                // values are in range; checkRange is not called when checkMustInput fails.
                if (isAddRecord() && checkMustInput() && checkRange()) {
                    if (mWorkSheetRowBtn != null) {
                        //按钮填写表
                        if (mWorkSheetRowBtn.writeType == 1) {
                            //编辑
                            mWorkSheetRecordDetailView.updateWorkSheetRow();
                        } else {
                            mWorkSheetRecordDetailView.createWorkSheetRow();
                        }
                    } else if (mUpdateSunRowPosition >= 0) {
                        mWorkSheetRecordDetailView.updateSunRow();
                    } else {
                        mWorkSheetRecordDetailView.createWorkSheetRow();
                    }
                }
                break;
            }
            case R.id.menu_update: {
                mWorkSheetRecordDetailView.updateWorkSheetRow();
                break;
            }
            case R.id.menu_delete_sun_row: {
                // Listeners receive the source id and the sun row's index, and then this screen
                // closes.
                MDEventBus.getBus().post(new EventDeleteSunRow(mSourceId, null, mUpdateSunRowPosition));
                finishView();
                break;
            }
            case R.id.menu_take_photo: {
                // OCR photos are allowed only on add and draft screens, the same screens that show
                // the create menu.
                if (isAddRecord() || mIsFromDraft) {
                    mWorkSheetRecordDetailView.takeOCRPhoto();
                }
                break;
            }
            case R.id.menu_draft: {
                // Opens the draft list for this worksheet with the fragment's event bus id and
                // mClass, then clears the fragment's last dropped control.
                String appId = mAppId;
                String worksheetId = mWorkSheetId;
                String eventBusId = mWorkSheetRecordDetailView.getEventBusId();
                Class clazz = mClass;
                String viewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";
                Bundler.workSheetDraftActivity(appId, worksheetId, WorkSheetRecordDetailFragment.class, eventBusId, clazz, viewId)
                        .start(this);
                if (mWorkSheetRecordDetailView != null) {
                    mWorkSheetRecordDetailView.clearLastDropControl();
                }
                break;
            }
        }
        // Every item, handled or not, is also passed to the base handler.
        return super.onOptionsItemSelected(item);
    }

    private boolean checkMustInput() {
        return mWorkSheetRecordDetailView.checkMustInput();
    }

    private boolean checkRange() {
        return mWorkSheetRecordDetailView.checkRange();
    }

    boolean mNeedHandleCreateSetting = false;


    @Override
    public void onNextRowClick() {
        // Steps through mNextRowIds. A following id is shown by calling setView again. At the last
        // id, the next page is requested if more are expected, and renderMoreRowIds calls this
        // method again once ids arrive. An id that is not in the list does nothing. Example: with
        // 20 ids and the current row at index 19, page 2 is fetched.
        if (!mCanScrollToNextRow || mNextRowIds == null) {
            return;
        }
        int position = mNextRowIds.indexOf(mRowId);
        if (position != -1) {
            if (position < mNextRowIds.size() - 1) {
                mRowId = mNextRowIds.get(position + 1);
                setView();
            } else if (position == mNextRowIds.size() - 1) {
                if (mHasMorePage) {
                    mPage++;
                    // Views with viewType 1 fetch through getStageMoreData, passing the stage
                    // control's data source ("" without one); other views fetch plain row ids.
                    if (mWorkSheetView != null && mWorkSheetView.viewType == 1) {
                        mPresenter.getStageMoreData
                                (mWorkSheetId, "", 1, 1, mSortString, mFilterString, false, false, mGetType, mAppId, mWorkSheetView.viewId, null, mWorkSheetView, null, mStageViewGroupControl != null ? mStageViewGroupControl.mDataSource : "", mKanbanKey, mPage);
                    } else {
                        mPresenter.getMoreDataIds
                                (mPage, mGetType, mWorkSheetId, mAppId, mWorkSheetView != null ? mWorkSheetView.viewId : "", mWorkSheetView);
                    }
                } else {
                    showMsg(R.string.no_next_rows);
                }
            }
        }
    }

    @Override
    public void onNextSunRowClick() {
        // Moves on only when a sun row exists after the current one: with 3 rows, position 1 goes
        // to 2, while position 2 or -1 shows the no-next message. The current row is marked edited
        // if it has changes, and the next row's template and detail and the whole list are stored
        // under the keys that setView reads.
        if (mSunRowDetails != null && mSunRowDetails.size() > 0) {
            if (mUpdateSunRowPosition >= 0 && mUpdateSunRowPosition < (mSunRowDetails.size() - 1)) {
                changeToEdit(mUpdateSunRowPosition);

                mUpdateSunRowPosition++;
                WeakDataHolder.getInstance().saveData(CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId, mSunRowDetails.get(mUpdateSunRowPosition).template);
                WeakDataHolder.getInstance().saveData(WORK_SHEET_DETAIL_ID + mWorkSheetId, mSunRowDetails.get(mUpdateSunRowPosition));
                WeakDataHolder.getInstance().saveData(SUN_ROW_DETAILS + mWorkSheetId, mSunRowDetails);

                setView();
            } else {
                showMsg(R.string.no_next_rows);
            }

            // The menu is refreshed whenever there are sun rows, even when no move happened.
            invalidateOptionsMenu();
        }
    }

    private void changeToEdit(int position) {
        // A sun row is marked edited only when the fragment reports at least one changed position.
        if (mWorkSheetRecordDetailView != null && mWorkSheetRecordDetailView.getUpdatePosLists() != null
                && !mWorkSheetRecordDetailView.getUpdatePosLists().isEmpty()) {
            mSunRowDetails.get(position).sunRowData.isEdit = true;
        }
    }

    @Override
    public void onLastSunRowClick() {
        // Moves back only from position 1 or higher within the list: with 3 rows, position 2 goes
        // to 1, while position 0 or -1 shows the no-previous message.
        if (mSunRowDetails != null && mSunRowDetails.size() > 0) {
            if (mUpdateSunRowPosition > 0 && mUpdateSunRowPosition < mSunRowDetails.size()) {

                changeToEdit(mUpdateSunRowPosition);

                mUpdateSunRowPosition--;
                WeakDataHolder.getInstance().saveData(CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId, mSunRowDetails.get(mUpdateSunRowPosition).template);
                WeakDataHolder.getInstance().saveData(WORK_SHEET_DETAIL_ID + mWorkSheetId, mSunRowDetails.get(mUpdateSunRowPosition));
                WeakDataHolder.getInstance().saveData(SUN_ROW_DETAILS + mWorkSheetId, mSunRowDetails);
                setView();
            } else {
                showMsg(R.string.no_last_rows);
            }
        }
    }

    @Override
    public void refreshOwnerItem() {
    }

    private void invalidateMoreActionMenu() {
        // From the bin, the more item shows only with delete permission. For an edit-launched
        // record shown outside edit mode it is made visible. Otherwise it keeps the visibility set
        // in onPrepareOptionsMenu.
        if (mIsFromBin) {
            if (mMoreActionMenuItem != null) {
                mMoreActionMenuItem.setVisible(hasDeletePermission());
            }
        } else {
            if (mIsEditRow) {
                if (!mWorkSheetRecordDetailView.isEditMode()) {
                    mMoreActionMenuItem.setVisible(true);
                }
            }
        }
    }

    /**
     * These three methods read from the detail fragment and rely on it having been created in
     * setView.
     */
    public boolean hasDeletePermission() {
        return mWorkSheetRecordDetailView.isHasDeletePermission();
    }

    public RowDetailData getRowDetail() {
        return mWorkSheetRecordDetailView.getRowDetailData();
    }

    public WorkSheetDetail getWorkSheetDetail() {
        return mWorkSheetRecordDetailView.getWorkSheetDetail();
    }

    @Override
    public void renderMoreRowIds(ArrayList<String> rowIds) {
        // A page of exactly 20 ids means more may follow, and any smaller page is treated as the
        // last. After appending, the step to the next row is tried again. An empty or null result
        // only stops further paging and shows no message.
        if (rowIds != null && rowIds.size() > 0) {
            mNextRowIds.addAll(rowIds);
            mHasMorePage = rowIds.size() == 20 ? true : false;
            onNextRowClick();
        } else {
            mHasMorePage = false;
        }
    }

    public void onRowWorkFlowItemClick(NewWorkflowDetailInfoEntity model, AppDetailData appData) {
        // isCharge is true only for permissionType 100 or 200, and it is passed to the progress
        // container.
        boolean isCharge = appData != null && (appData.permissionType == 100 || appData.permissionType == 200);
        // The drawer fragment is rebuilt only for a different workflow item. Clicking the same
        // item again just reopens the drawer. When the last item's id is empty, the fragment is
        // always rebuilt.
        if (mLastClickEntity == null || TextUtils.isEmpty(mLastClickEntity.mId) || !mLastClickEntity.mId.equals(model.mId)) {
            mProgressFragmentContainer = Bundler.workflowProgressV2FragmentContainer(WorkSheetRecordDetailFragmentActivity.class, null, null, model, true, isCharge, true).create();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_drawer_container, mProgressFragmentContainer).commit();
        }
        // Stored after the check above, so the next click on the same item reuses the fragment;
        // the drawer opens in either case.
        mLastClickEntity = model;
        mDrawerLayout.openDrawer(Gravity.RIGHT);

    }

    public void smoothToRowList() {
        // The tab fragment exists only in edit, bin and workflow modes, so in other modes this
        // does nothing.
        if (mWorkSheetRecordTabDetailView != null) {
            mWorkSheetRecordTabDetailView.smoothToRowList();
        }
    }

    public boolean isEditMode() {
        // False until setView has created the detail fragment.
        return mWorkSheetRecordDetailView != null && mWorkSheetRecordDetailView.isEditMode();
    }

    public void clearLastOpen() {
        // Forgetting the item makes the next workflow click rebuild the drawer fragment.
        mLastClickEntity = null;
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    public void refreshData() {
        // Refreshes the workflow shown in the tab fragment; in modes without one, nothing happens.
        if (mWorkSheetRecordTabDetailView != null) {
            mWorkSheetRecordTabDetailView.refreshWorkFlow();
        }
    }

    public void setDraftRowCount(int length) {
        // Refreshing the menu checks the draft item's visibility and icon again with the new
        // count.
        mDraftRowsCount = length;
        refreshMenu();
    }
}
