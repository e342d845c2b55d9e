/*
 * Holds the state of a worksheet record screen that can show, create or edit a row. The presenter
 * is injected, and the view references, flags and lookup maps are kept as fields that the rest of
 * the class reads and writes. The date and time picker listeners share mCalendar, mControl,
 * mControls and mUpdateControlPos. Whoever opens a picker must first point mUpdateControlPos at
 * the edited control and load mCalendar, because every callback indexes mControls with it. For a
 * date-time control, the date listener fills in the day and then opens the time picker, and the
 * time listener writes the final string. Each write then runs checkShowUpdate,
 * checkControlFormulaDate and onControlValueUpdated, in that order.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragment;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetLogView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordFileView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowCommentView;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Besides the record-detail view contract, the fragment also receives comment-deleted callbacks
 * through ITaskCommentView.OnTaskCommentDeletedListener.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Callbacks for the hosting screen. An implementation is stored in the public
     * mOnRecordDetailActionListener field, which lets the host react to edit or OCR mode changes,
     * row navigation, and menu or owner refreshes.
     */
    public interface OnRecordDetailActionListener {
        void changeToEditMode(boolean isEditMode);

        void changeToOcrBlackMode(boolean isCurrentOcrBlackModeSelect);

        void onNextRowClick();

        void onNextSunRowClick();

        void onLastSunRowClick();

        void refreshMenu();

        void refreshOwnerItem();
    }

    /**
     * A single static Gson is shared by every instance of the fragment instead of being built per
     * instance.
     */
    private static Gson mGson = new Gson();

    /**
     * Filled by field injection, so it stays null until the injector has run and must not be read
     * before that point.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    String mRowId;
    int mSheetRecordType;
    String mWorkSheetId;
    WorkSheetView mWorkSheetView;
    public int mAutoCount;
    public String mBtnId;

    public WorkSheetRowBtn mWorkSheetRowBtn;
    boolean mHasEditSunRowPermission;

    String mProjectId;

    //子表
    String mSunRowId;
    String mSunRowTitle;

    //工作流消息
    String mInstanceId;
    String mWorkId;
    boolean mWorkFlowFinish;

    // 在关联表中
    String mMasterControlId;
    String mRelevanceSourceControlId;
    String mRelevanceWorkSheetId;

    // 业务流程的sourceId
    String mSourceId;
    String mSourceWorkSheetId;

    String mMasterRowId;
    public String mReverseRelevanceRowId;

    AddRowMasterRecord mMasterRecord;

    /**
     * Starts at 1 for every new fragment instance.
     */
    int mGetType = 1;

    LinearLayout mLlCreateBottom;
    RecyclerView mRecyclerViewCreate;
    RefreshLayout mRefreshLayout;

    RelativeLayout mRlCommentNum;
    TextView mTvCommentNum;
    TextView mTvNegativeNumber;

    LinearLayout mLlFiveRelevance;
    LinearLayout mLlFourRelevance;
    LinearLayout mLlThreeRelevance;
    LinearLayout mLlTwoRelevance;
    LinearLayout mLlOneRelevance;

    RelativeLayout mRlRoot;

    TextView mTvRelevanceMore;
    DrawableBoundsTextView mTvSaveDraft;

    TextView mTvConfirmInput;

    LinearLayout mLlRelevanceRow;
    LinearLayout mLlRelevanceMore;

    TextView mTvOneEntityName;
    TextView mTvOneNum;

    TextView mTvTwoEntityName;
    TextView mTvTwoNum;

    TextView mTvThreeEntityName;
    TextView mTvThreeNum;

    TextView mTvFourEntityName;
    TextView mTvFourNum;

    TextView mTvFiveEntityName;
    TextView mTvFiveNum;

    RelativeLayout mRlInputActionBar;
    RelativeLayout mRlInputDown;
    RelativeLayout mRlInputUp;
    ImageView mIvInputDown;
    ImageView mIvInputUp;

    private LinearLayout mOutCreateBottom;
    private RelativeLayout mOutRlInputActionBar;
    TextView mTvCreateWorksheetRow;
    TextView mTvCreateWorksheetRowThenNext;
    Toolbar mToolbar;

    ImageView mIvBarCode;
    ImageView mIvQrCode;
    ImageView mIvOcr;
    ImageView mIvLocation;
    ImageView mIvMore;
    ImageView mIvCopyBoard;
    LinearLayout mLlNextRowAction;
    ImageView mIvNextRow;
    ImageView mIvLastRow;
    LinearLayout mLlRightAction;
    View mLineTop;
    Unbinder unbinder;
    private int mTopicCount;
    boolean isFromHistoryList;

    private boolean mIsBtnEditRow;
    private boolean mIsBtnAddRow;
    private boolean mIsAutoSubmit;
    private boolean mIsMarkShow;
    private boolean isMarkAdded;
    public boolean mShowContinueCreate;
    private boolean mIsAddRecord;
    private boolean mIsEditRow;
    private boolean hasDeletePermission;
    private boolean mIsOcrBlackMode;
    private boolean mIsKeyBordExpend;
    private boolean mIsFirstScan;
    private boolean mIsDownClick;
    private boolean mIsUpClick;
    private boolean mNextRowClick;
    boolean mCanScrollToNextRow;
    private boolean mIsConfirmInputClick;
    private boolean move;
    private int mIndex;
    private boolean mChangeRelvanceRow;
    private boolean mHasBtnBottom;

    private LinearLayoutManager mLayoutManager;
    private ArrayList<WorksheetTemplateControl> mControls;
    private WorksheetTemplateControl mControl;
    public ArrayList<WorkflowFormProperties> mWorkflowFormProperties;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    private String mTitleStr;
    private WorksheetTemplateControl mTitleControl;

    private LinearLayout mLLBtnListView;
    /**
     * Two arrays declared in one statement; both start as null.
     */
    String[] mDatas,mTitles;

    boolean mNeedCheckSunRowLock;
    // 层级数据
    private ArrayList<WorkSheetDetail> mSunRowDetails;


    private RowDetailData mRowDetailData;
    private AppDetailData mAppDetailData;
    private boolean needRefreshDetail;

    WorkSheetDetail mWorkSheetDetail;
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    // 用于关联子表
    private WorksheetTemplateEntity mRelevanceTemplate;
    ArrayList<WorksheetRecordListEntity> mRecordListEntities;
    // 添加关联时的依赖关系
    private RelevanceControl mAddRelevanceControl;
    private WorkSheetRowBtn mAddRelevanceBtn;

    private boolean mIsFromDraft;
    private boolean mIsFromBin;
    String mAppId;

    LinearLayout mLlQuickInputBar;
    /**
     * Created with the fragment, so code can add to it immediately without creating it first.
     */
    private ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();

    //获取所有的区号
    private ArrayList<CountryCode> mCountryCodes = new ArrayList<>();
    private Company mCurrentCompany;

    /**
     * Starts true, unlike most of the boolean flags here, which default to false.
     */
    private boolean isFirstHandleRelevanceControl = true;

    private static final int RESULT_LOCATION = 1000;

    private boolean mIsEditMode;

    public OnRecordDetailActionListener mOnRecordDetailActionListener;

    private String mArea;
    private String mCity;
    private String mProvince;

    private ArrayList<CountryCode> mAllCountryCodes;

    private String mQueryReasonControlId;

    /**
     * Each fragment instance draws a fresh random UUID, so two open detail screens get different
     * ids. mAddSunRowBatchEventId is drawn the same way but independently, so the two ids differ
     * from each other as well.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private String mAddSunRowBatchEventId = UUID.randomUUID().toString();
    private String mUnHandledBtnEventBusId;
    private ArrayList<WorkSheetRowBtn> mWorkSheetRowBtns = new ArrayList<>();
    private boolean mThumDraging;
    private String mLastCityId;
    private String mCityId;
    private String mProvinceId;
    private String mAreaId;

    boolean mIsAddSingleRelevance , mIsAddSunRelevance;
    boolean mNeedUploadSunRelevance;
    /**
     * Defaults to true, while mIsAddSingleRelevance and mIsAddSunRelevance start false.
     */
    private boolean mIsSingleRelevance = true;

    Class mClass;

    boolean mIntoCommentActivity;
    private boolean hasEditCommentPermission, hasLookCommentPermission;
    /**
     * Starts true, so the first entry into comments can be told apart from later ones.
     */
    private boolean mIsFirstIntoComment = true;

    private boolean mIsUploading;
    private String mUploadingControlId;

    private File mTmpFile;

    private ArrayList<Integer> mIndexs = new ArrayList<>();
    private ArrayList<WorksheetTemplateControl> mReverseControls = new ArrayList<>();
    WorksheetTemplateControl mStageViewGroupControl;

    private boolean mCreateThen;
    private WorksheetTemplateControl mRelevanceRowControl;
    private WorkSheetLocation mGpsLocation;
    private PoiSearch mGpsPoiSearch;
    private PoiSearch poiSearch;
    private String mCityValue;
    EditText mEtReplace;
    private boolean mNeedShowCreateBtn;

    private AMapLocationClient locationClient;

    private String mExterUserAppId;

    private boolean mIsFromWorkFlow;
    private boolean mWorkFlowEventHnadled;

    public WorksheetRecordListEntity mLongClickEntity;
    private String mLongClickRowId;
    private WorkSheetDetail mLongClickWorkSheetDetail;
    private WorkSheetView mLongClickWorkSheetView;

    ArrayList<String> mNextRowIds;
    /**
     * Starts at -1, which is not a valid list position, until a sub-row position is stored.
     */
    int mUpdateSunRowPosition = -1;
    boolean mNeedHandleCreateSetting = false;
    boolean mUseLastContent;
    int mUseLastContentType = 3;

    private int mEditPermissionId;
    private int mSharePermissionId;
    String mSharedUrl;
    private SummaryRole mSummaryRole;

    private IWorkSheetRecordFileView iWorkSheetRecordFileView;
    private IWorkSheetRowCommentView mIWorkSheetRowCommentView;
    private IWorkSheetLogView mWorkSheetLogView;
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    private SelectFileV4Fragment selectFragment;
    private SelectAreaDialogFragment mSelectAreaDialog;
    private SelectDepartmentDialogFragment mSelectDepart;

    private List<WorkSheetQuery> mWorkSheetQueries;

    private Calendar mCalendar;
    long mCalendarTimeInMillis;
    private Calendar mTimeCalendar;

    private EditText mUpdateEditView;
    private int mUpdateRelevanceChildPos;
    private int mUpdateRelevanceParentPos;
    private int mUpdateRelevancePos;
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
    private String mUpdateRelevanceRelevanceRowId;
    private String mUpdateRelevanceRowId;

    /**
     * Three patterns for picker output: minute precision for date values, second precision for
     * date-time values, and time of day alone. Each fragment instance builds its own formatter
     * objects.
     */
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat mSdfHDMSDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat mSdfTimeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Both calendars are set to the current moment when the fragment object is constructed, not
     * when it is shown.
     */
    private Calendar mStartCalendar = Calendar.getInstance();
    private Calendar mEndCalendar = Calendar.getInstance();
    private ArrayList<WorksheetTemplateControl> mRelevanceControls = new ArrayList<>();
    private ArrayList<Integer> mRemoveIndex = new ArrayList<>();
    private ArrayList<RelevanceControl> mRelevanceList = new ArrayList<>();
    private List<Contact> mSubUsers = new ArrayList<>();
    /**
     * A LinkedHashMap keeps its entries in insertion order, so iterating over the error messages
     * or the lock states follows the order in which keys were first added.
     */
    private LinkedHashMap<String, String> mShowErrMsgHasMap = new LinkedHashMap<>();
    private LinkedHashMap<String, Boolean> mLockRowHasMap = new LinkedHashMap<>();
    private ArrayList<String> mPiliangRowIds = new ArrayList<>();
    private ArrayList<String> mGetQeeryValue = new ArrayList<>();
    private HashMap<String, WorksheetTemplateControl> mControlAddOptionMap = new HashMap<>();
    private ArrayList<WorksheetTemplateControl> mUpdateControls = new ArrayList<>();
    /**
     * Starts at -1. The picker listeners call mControls.get with this value, so a callback that
     * fires before a real index is assigned throws IndexOutOfBoundsException.
     */
    private int mUpdateControlPos = -1;

    // Writes the picked time into the control at mUpdateControlPos
    private DatePickerUtil.OnTimeSetListener timePickListener = new DatePickerUtil.OnTimeSetListener() {
        @Override
        public void onTimeSet(int hourOfDay, int minute, int second) {
            // mCalendar already holds the date from the earlier picker step, or from whoever
            // opened the picker, so only hour, minute and second are replaced here. For example,
            // onTimeSet(9, 5, 0) makes the time part read 09:05:00.
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            mCalendar.set(Calendar.SECOND, second);
            WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
            // Date-time values are stored with seconds, such as a value ending in 09:05:00, unlike
            // the minute-precision pattern the date listener uses.
            SimpleDateFormat format = mSdfHDMSDateTime;
            // Runs before the new value is assigned, so checkShowUpdate still sees the control's
            // old value next to the new string.
            checkShowUpdate(mUpdateControlPos, format.format(mCalendar.getTime()));
            mControls.get(mUpdateControlPos).value = format.format(mCalendar.getTime());
            // Formula fields that depend on this date are rechecked after the value is set, and
            // then the general update hook runs. Both calls receive true as their second argument.
            checkControlFormulaDate(mControls.get(mUpdateControlPos), true);
            onControlValueUpdated(mControls.get(mUpdateControlPos), true);
        }

        @Override
        public void onClear() {
        }
    };

    // After the date is picked, opens the time picker for date-time controls
    private DatePickerUtil.DateSetListener dateTimePickListener = new DatePickerUtil.DateSetListener() {
        @Override
        public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
            // Calendar.MONTH is zero-based, so a monthOfYear of 0 means January. The value is
            // passed through exactly as the picker supplies it.
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, monthOfYear);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // The inverted year-month-day-hour flag goes into the time picker along with the
            // hour-minute-second flag, the time listener, and a control list that includes the
            // rule-hidden controls. All of these flags are read from mControl, not from the
            // control at mUpdateControlPos.
            boolean notHourSelect = !mControl.isDateTimeControlYearMonthDayHourSelect();
            // No value is written here. The control changes only when timePickListener.onTimeSet
            // fires, so the date chosen in this step exists only in mCalendar until then.
            DatePickerUtil.timePicker(WorkSheetRecordDetailFragment.this.getActivity().getSupportFragmentManager(),
                    mCalendar, true, mControl.isDateTimeControlHourMinSecEnabled(), timePickListener, mControl,
                    WorkSheetRecordDetailFragment.this.getActivity(), getControlsAndRuleHideControls(),
                    notHourSelect, false);
        }

        @Override
        public void onClear() {
            // Clearing at the date step empties the value through the same update sequence as a
            // pick, with an empty string passed to checkShowUpdate before the value is reset.
            checkShowUpdate(mUpdateControlPos, "");
            mControls.get(mUpdateControlPos).value = "";
            checkControlFormulaDate(mControls.get(mUpdateControlPos), true);
            onControlValueUpdated(mControls.get(mUpdateControlPos), true);
        }
    };

    // Writes the picked date into the control at mUpdateControlPos
    private DatePickerUtil.DateSetListener datePickListener = new DatePickerUtil.DateSetListener() {
        @Override
        public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, monthOfYear);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Plain date controls are saved with the yyyy-MM-dd HH:mm pattern. The hour and minute
            // come from whatever mCalendar held before the pick, because only year, month and day
            // are set here.
            checkShowUpdate(mUpdateControlPos, mSdfDateTime.format(mCalendar.getTime()));
            mControls.get(mUpdateControlPos).value = mSdfDateTime.format(mCalendar.getTime());
            checkControlFormulaDate(mControls.get(mUpdateControlPos), true);
            onControlValueUpdated(mControls.get(mUpdateControlPos), true);
        }

        @Override
        public void onClear() {
            checkShowUpdate(mUpdateControlPos, "");
            // As in the date-time listener, checkShowUpdate runs first, and then the value is
            // cleared and the formula and update hooks run.
            mControls.get(mUpdateControlPos).value = "";
            checkControlFormulaDate(mControls.get(mUpdateControlPos), true);
            onControlValueUpdated(mControls.get(mUpdateControlPos), true);
        }
    };

    private ArrayList<WorksheetTemplateControl> mMultiRelevacenFiledControls = new ArrayList<>();
    /**
     * Starts at the first position; mOcrImageIndex below starts at 0 in the same way.
     */
    private int mScanInputIndex = 0;
    private ArrayList<String> mHandleDefaultIds = new ArrayList<>();
    private List<WorkSheetControlRule> mWorkSheetControlRules = new ArrayList<>();
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();
    private int mOcrImageIndex = 0;

}
