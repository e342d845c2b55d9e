/*
 * Shows one worksheet's views as tabs over a ViewPager, with one child fragment per view, picked
 * by view type, and keeps the toolbar, search box, filter, sort, calendar and batch-edit controls
 * in step with the selected tab. Loading starts in initLazyData: the presenter's worksheet detail
 * comes back through renderWorkSheetDetail, which builds the template copies and then calls
 * renderWorkSheetViews to create the fragments, titles and tabs. Three lists, mWorkSheetViews,
 * mFragments and mTitles, share indices and must always be added to, replaced in or removed from
 * together. Filter and sort state lives here and is pushed into the selected fragment, while
 * event-bus subscribers apply changes made in other screens. Data for the next screen is handed
 * over through WeakDataHolder under string keys just before that screen is started.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.model.IntentSpan;
import com.lorbedor.app.views.ControllableScrollViewPager;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.event.EventEditWorksheetInfo;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCalendarTagGroupSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeWorkSheetPage;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;
import com.lorbedor.presentation.ui.worksheet.event.EventNoScheduledCountLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventNormalFiltersLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQuickSearchTextFiledSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshCalendarTab;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshViewFastFilterPage;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventSortViews;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetRowNumChange;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QuickTextSelectPopWindow;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectCalendarTagGroupPopWindow;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewTabPresenter;
import com.lorbedor.presentation.ui.worksheet.util.PixelShot;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewTabView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGradeViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetStageViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Container fragment for one worksheet. It registers itself on the event bus in initInjector and
 * unregisters in onDestroy, so the subscriber methods only fire between those two calls.
 */
public class NewWorkSheetViewTabFragment extends LazyBaseNoShdowFragment implements INewWorkSheetViewTabView {

    /**
     * Supplied by Dagger in initInjector and returned from bindPresenter, so it must not be used
     * before injection.
     */
    @Inject
    INewWorkSheetViewTabPresenter mPresenter;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ControllableScrollViewPager mViewPager;

    @BindView(R.id.tv_account_fixed_tips)
    TextView mTvFixedAccountTips;
    @BindView(R.id.fl_mask_container)
    LinearLayout mLlFixedTips;
    @BindView(R.id.tv_add_worksheet_record)
    DrawableBoundsTextView mTvAddRecord;
    @BindView(R.id.iv_view_all)
    ImageView mIvViewAll;
    @BindView(R.id.base_action_menu_more)
    ActionMenuView mBaseActionMenuView;
    @BindView(R.id.rl_bottom_action_bar)
    RelativeLayout mRlViewActionBar;
    @BindView(R.id.rl_list_action_bar)
    RelativeLayout mRlListActionBar;
    @BindView(R.id.tv_edit_row)
    TextView mTvEditRow;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    @BindView(R.id.ll_bottom_action_bar)
    LinearLayout mLlBottomActionBar;
    @BindView(R.id.fl_empty)
    LinearLayout mLlEmpty;
    /**
     * These two fields are never bound or assigned in this class and stay null here.
     */
    ImageView mIvEmpty;
    TextView mTvEmpty;

    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.iv_error)
    ImageView mIvError;
    @BindView(R.id.sv_error)
    ScrollView mSvError;
    @BindView(R.id.tv_error_msg)
    TextView mTvErrorMsg;
    @BindView(R.id.tab_layout_shadow)
    View mTabShadow;
    @BindView(R.id.ll_home_tab)
    RelativeLayout mRlTab;
    @BindView(R.id.iv_quiry)
    ImageView mIvSearch;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.toolbar)
    Toolbar myToolbar;
    @BindView(R.id.ll_search_right_content)
    LinearLayout mLlSearchRightContent;
    @BindView(R.id.tv_approval_join)
    TextView mTvApplyJoin;

    @BindView(R.id.ll_quick_search_layout)
    LinearLayout mLlQuickSearchLayout;
    @BindView(R.id.et_search_content)
    EditText mEtSearchContent;
    @BindView(R.id.iv_search_clear)
    ImageView mIvClearSearch;
    @BindView(R.id.tv_record_num)
    TextView mTvRecordNum;
    @BindView(R.id.iv_record_qr_search)
    ImageView mIvQrSearch;//扫码搜索

    @BindView(R.id.ll_left_search_field)
    LinearLayout mLlLeftSearchField;
    @BindView(R.id.iv_drop_down)
    ImageView mIvDropDown;
    @BindView(R.id.tv_calendar_current_year_month)
    TextView mTvCurrentYearMonth;
    @BindView(R.id.iv_calendar_current_day)
    ImageView mIvCurrentDay;
    @BindView(R.id.tv_no_schedule_count)
    TextView mTvNoScheduledCount;
    @BindView(R.id.rl_no_schedule_count)
    RelativeLayout mRlNoScheduled;
    @BindView(R.id.iv_no_schedule_icon)
    ImageView mIvNoScheduled;
    @BindView(R.id.tv_search_field)
    TextView mTvSearechField;


    /**
     * The worksheet's live template. initTmplateControls resets its control list from newControls
     * on every call, and eventUpdateFileTemplate sets it back to null before reloading.
     */
    private WorksheetTemplateEntity mTemplateEntity;
    /**
     * Per-control permissions from the detail load. createRecord drops the controls flagged
     * notAdd, and the list is passed on to every child fragment and to the batch screen.
     */
    private ArrayList<WorkSheetControlPermission> mControlPermissions = new ArrayList<>();
    @BindView(R.id.iv_view_sort)
    ImageView mIvSort;
    /**
     * The view treated as current by sorting, scheduling and comments. It is set to the first view
     * when tabs are built and to the selected view in onPageSelected.
     */
    private WorkSheetView mWorkSheetView;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;

    @BindView(R.id.ll_filter_dialog_root_view)
    LinearLayout mLlScreenShot;
    //入口参数
    String mCurrentViewId;
    public String mChartId;

    //成员变量
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<WorkSheetView> mWorkSheetViews = new ArrayList<>();
    /**
     * Saved filter lists from the presenter. They stay null until renderWorkSheetFilters runs, and
     * the delete and save handlers do nothing while they are null.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;
    private HomePagerAdapter mAdapter;
    private ViewPager.OnPageChangeListener mLastViewPageListener;
    /**
     * Built once by initMoreMenuData, because items are added only while the list is empty, and
     * reused by later menus.
     */
    private List<TitleBottomSheetEntity> mMoreEntityList = new ArrayList<>();
    private List<TitleBottomSheetEntity> mViewMoreItemsList = new ArrayList<>();
    private WorkSheetFilterSortFragment mSortDialogFragment;
    private WorkSheetFilterDialogFragment mFilterDialogFragment;
    /**
     * Query type passed on to record screens and the history request. It starts at 1 and nothing
     * in this class changes it.
     */
    public int mGetType = 1;
    /**
     * Set once an error view is shown. onPrepareOptionsMenu then hides the statistics item, and
     * renderWorkSheetDetail clears it after a successful load.
     */
    private boolean mHasError;
    private String mWorkSheetId;
    String mAppId;
    private WorkSheetDetail mWorkSheetDetailInfo;
    private boolean mIsMy;
    private boolean mIsUnread;
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    /**
     * Current sort control and direction. resetSort copies them from the selected fragment, the
     * sort event sets them, and showSortDialog hands them to the sort dialog.
     */
    public String mSelectControlId = "";
    public Boolean isAsnc = false;
    String mAppSectionId;
    private String mFilterId;
    /**
     * Index of the selected tab. onPageSelected updates it and the add, copy and delete handlers
     * move it, while most fragment lookups go through it.
     */
    private int mCurrentIndex;
    /**
     * Id of a filter created most recently. refreshFilterList passes it to the filter dialog once
     * so it can be highlighted, then clears it to an empty string.
     */
    private String mNewAddFilterListId;
    private MenuItem menuReport;
    private boolean mCheckMode;
    private boolean mIsAllSelected;
    String mAppColor;
    private AppDetailData mAppDetailData;
    boolean mIsAppAdminOrOwner;
    /**
     * Clones of the template controls made once per detail load. initTmplateControls rebuilds
     * mTemplateEntity's list from them every time, so changes made to handed-out copies never leak
     * back.
     */
    private ArrayList<WorksheetTemplateControl> newControls;
    /**
     * A random id made per instance. The QR scanner is started with it, and
     * onEventQrScanInputResult accepts only results carrying the same id, so another open instance
     * of this fragment ignores the scan.
     */
    private String mEventBudId = UUID.randomUUID().toString();
    /**
     * Set from a record-created event when the user chose to keep creating records. createRecord
     * passes it and mAutoCount to the next create screen and then resets both.
     */
    private boolean mIsAutoCreate;
    boolean mIntoComment;
    private int mAutoCount;

    public WorkSheetDetail getWorkSheetDetailInfo() {
        return mWorkSheetDetailInfo;
    }

    public String mShareUrl;
    /**
     * Tab selected before the latest page change. onPageSelected compares it to the new position
     * to decide whether filters must be carried over, and refreshTopRowNum reads the row count
     * from this index.
     */
    private int mLastSelectPos;
    /**
     * Given to record-list fragments: scrolling up hides the bottom view action bar and scrolling
     * down shows it again. Each call acts only when the visibility is not already the target
     * value.
     */
    public OnRecyclerViewScrollListener myScrollListener = new OnRecyclerViewScrollListener() {
        @Override
        public void onScrollUp() {
            if (mRlViewActionBar.getVisibility() == View.VISIBLE) {
                mRlViewActionBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrollDown() {
            if (mRlViewActionBar.getVisibility() == View.GONE) {
                mRlViewActionBar.setVisibility(View.VISIBLE);
            }
        }
    };
    AppWorkSheet mAppWorkSheet;
    /**
     * A record-list entity whose show controls are clones of the template controls, with the
     * system controls appended. It is built in renderWorkSheetDetail, can be replaced by
     * renderFirstEntity, and is handed over before the views list and edit screens open.
     */
    private WorksheetRecordListEntity firstEntity;


    public NewWorkSheetViewTabFragment() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_worksheet_view_tab;
    }

    @Override
    protected void initInjector() {
        // Order matters here: Bundler.inject fills the argument fields, such as mAppWorkSheet,
        // that setView reads right after. Registering on the bus here pairs with the unregister in
        // onDestroy.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        // mAppWorkSheet comes from the entry arguments and must be non-null here. Every later
        // request and event filter uses the worksheet id derived from it.
        mWorkSheetId = mAppWorkSheet.workSheetId;
        refreshTitle();
        refreshTabLayoutStyle();
        initClickListener();
    }

    private void refreshTabLayoutStyle() {
        try {
            // Inside the app detail screen the tabs use the app's icon colour, or mAppColor while
            // app data is not loaded yet. Elsewhere the tabs are white with a grey menu icon. A
            // colour string Color.parseColor cannot parse lands in the catch, so the step is
            // skipped.
            if (getActivity() instanceof AppDetailActivity) {
                mTabLayout.setTabTextColors(res().getColor(R.color.white_alpha70), res().getColor(R.color.white));
                mTabLayout.setBackgroundColor(Color.parseColor(mAppDetailData != null ? mAppDetailData.iconColor : mAppColor));
                mIvViewAll.setBackgroundColor(Color.parseColor(mAppDetailData != null ? mAppDetailData.iconColor : mAppColor));
                mIvViewAll.setImageResource(R.drawable.btn_menu_white);
                mTabLayout.setSelectedTabIndicatorColor(res().getColor(R.color.white));
            } else {
                mTabLayout.setBackgroundColor(Color.WHITE);
                mIvViewAll.setBackgroundColor(Color.WHITE);
                mIvViewAll.setImageResource(R.drawable.btn_menu_gray);
                ImageUtil.changeImageColor(mIvViewAll, Color.parseColor("#7e7e7e"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventEditWorksheetInfo(EventEditWorksheetInfo event) {
        // Applies an edit from the settings screen to both the entry worksheet and the loaded
        // detail, so the two title sources in refreshTitle agree.
        mAppWorkSheet.workSheetName = event.newName;
        mWorkSheetDetailInfo.mName = event.newName;
        mWorkSheetDetailInfo.mDesc = event.newDesc;
        mAppWorkSheet.iconUrl = event.newIcon;
        refreshTitle();
        refreshDesc();
    }

    private void refreshTitle() {
        // Sets the activity title only inside NewWorkSheetViewTabActivity. The detail name is
        // applied second, so it wins over the entry name once the detail has loaded.
        if (mAppWorkSheet != null && !TextUtils.isEmpty(mAppWorkSheet.workSheetName) && getActivity() instanceof NewWorkSheetViewTabActivity) {
            getActivity().setTitle(mAppWorkSheet.workSheetName);
        }
        if (mWorkSheetDetailInfo != null && !TextUtils.isEmpty(mWorkSheetDetailInfo.mName) && getActivity() instanceof NewWorkSheetViewTabActivity) {
            getActivity().setTitle(mWorkSheetDetailInfo.mName);
        }
    }

    @Subscribe
    public void onEventQuickSearchTextFiledSelected(EventQuickSearchTextFiledSelected event) {
        // Acts only when the event is for the view on the current page. A record-list fragment
        // takes the chosen fast-filter field and reloads, and then the search row is redrawn to
        // show the new field name and scan icon.
        if (event.mWorkSheetView != null && event.mWorkSheetView.viewId.equals(getCurrentWroksheetView().viewId)) {
            if (getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment) {
                ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).setCurrentFastTypeItem(event.mWorkSheetFilterItem);
                ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).refreshData();
            }
            refreshQuickSearchShow();
        }
    }

    private void initClickListener() {
        // Wires every click and text listener once per view setup. The handlers read mCurrentIndex
        // or the pager's current item when they fire, so they always act on the tab shown at that
        // time.
        RxViewUtil.clicks(mIvClearSearch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mEtSearchContent.setText("");
                    }
                });
        RxViewUtil.clicks(mIvQrSearch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Search type 2 and mEventBudId are sent to the scanner, and the result
                        // comes back through onEventQrScanInputResult.
                        Bundler.qRCodeScannerActivity().mId(mEventBudId).mClass(NewWorkSheetViewTabFragment.class)
                                .mSearchType(2).start(getActivity());
                    }
                });
        mEtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit pushes the trimmed text to the current record list, and the clear
                // icon is shown only while the text is not blank. A reload happens only on the IME
                // search action below.
                mIvClearSearch.setVisibility(StringUtil.isBlank(s.toString()) ? View.GONE : View.VISIBLE);
                if (getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment) {
                    ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).onSearchContentChange(s.toString().trim());
                }
            }
        });

        mEtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment) {
                        ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).refreshData();
                    }
                    KeyBoardUtils.hideKeyboard(mEtSearchContent);
                }
                // Returning false leaves the editor action to the default handling as well, after
                // the refresh and keyboard hide.
                return false;
            }
        });
        RxViewUtil.clicks(mLlLeftSearchField)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!(getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment)) {
                            return;
                        }
                        // The drop-down arrow is visible only when the view has more than one text
                        // fast filter, as set in refreshQuickSearchShow, so with a single field
                        // the tap does nothing.
                        if (mIvDropDown.getVisibility() == View.VISIBLE) {
                            QuickTextSelectPopWindow quickTextSelectPopWindow = new QuickTextSelectPopWindow(getActivity(), getCurrentWroksheetView().mFastFilterItems, ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).getCurrentFastTypeItem(), getTemplateControls(), getCurrentWroksheetView());
                            quickTextSelectPopWindow.showPop(mLlLeftSearchField, myToolbar.getMeasuredHeight());
                        }
                    }
                });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tvTitle = customView.findViewById(R.id.tv_name);
                    // Custom tab views get white or 70% white text inside the app detail screen,
                    // and blue or sub-text colour elsewhere. The selected tab then drives the
                    // pager.
                    if (isAppDetailParentActivity())
                        tvTitle.setTextColor(res().getColor(R.color.white));
                    else tvTitle.setTextColor(res().getColor(R.color.blue_lorbedor));
                }
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tvTitle = customView.findViewById(R.id.tv_name);
                    if (isAppDetailParentActivity())
                        tvTitle.setTextColor(res().getColor(R.color.white_alpha70));
                    else tvTitle.setTextColor(res().getColor(R.color.text_sub));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        RxViewUtil.clicks(mIvNoScheduled)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetView != null) {
                            // The template is stored under TEMPLATE_ID plus app id plus current
                            // view id before the scheduling screen opens, and that screen is
                            // expected to read it from there.
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.viewId, initTmplateControls());
                            Bundler.workSheetCalendarSchedulingActivity(mAppId, mAppWorkSheet, getCurrentWroksheetView()).start(getActivity());
                        }
                    }
                });
        RxViewUtil.clicks(mIvCurrentDay)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Jumps the calendar to today, but only when the current page is a
                        // calendar container.
                        if (getFragmentByIndex(mViewPager.getCurrentItem()) != null) {
                            if (getFragmentByIndex(mViewPager.getCurrentItem()) instanceof WorkSheetCalendarViewContainerFragment) {
                                ((WorkSheetCalendarViewContainerFragment) getFragmentByIndex(mViewPager.getCurrentItem())).moveCurrentDay();
                            }
                        }
                    }
                });
        RxViewUtil.clicks(mTvEditRow)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Batch edit, delete and custom action all go to the current record-list
                        // fragment. A stale index throws IndexOutOfBoundsException, which is
                        // caught and logged.
                        try {
                            Fragment fragment = mFragments.get(mCurrentIndex);
                            if (fragment instanceof NewWorkSheetViewRecordListFragment) {
                                ((NewWorkSheetViewRecordListFragment) fragment).onEditRowClick();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        RxViewUtil.clicks(mTvDelete)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        try {
                            Fragment fragment = mFragments.get(mCurrentIndex);
                            if (fragment instanceof NewWorkSheetViewRecordListFragment) {
                                ((NewWorkSheetViewRecordListFragment) fragment).onDeleteRowClick();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        RxViewUtil.clicks(mTvAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        try {
                            Fragment fragment = mFragments.get(mCurrentIndex);
                            if (fragment instanceof NewWorkSheetViewRecordListFragment) {
                                ((NewWorkSheetViewRecordListFragment) fragment).onDoActionClick();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page change always brings back the bottom bar that scrolling may have hidden.
                if (mRlViewActionBar.getVisibility() == View.GONE) {
                    mRlViewActionBar.setVisibility(View.VISIBLE);
                }
                // The current view and index are updated first, because the refresh methods called
                // next read them.
                mWorkSheetView = mWorkSheetViews.get(position);
                mCurrentIndex = position;
                refreshCalendarIconShow();
                refreshQuickSearchShow();
                refreshNavGroupShow();
                // Filter state only carries over on a real change of tab. The previous fragment
                // drops its report id, the new one receives the shared my/unread/filter state, and
                // the previous view's fast filters are reset against the latest template controls
                // before an event asks its filter page to redraw.
                if (mLastSelectPos != position) {
                    //这里处理一下要转到新的workseehtview筛选条件还原
                    if (mLastSelectPos < mFragments.size()) {
                        getFragmentByIndex(mLastSelectPos).clearReportId();
                    }
                    if (getFragmentByIndex(mViewPager.getCurrentItem()) != null) {
                        getFragmentByIndex(mViewPager.getCurrentItem()).confirmFilter(mIsMy, mIsUnread
                                , mFilterItems, isDefaultFilter(), mFilterId);
                    }
                    //转到新的表单设置的快速筛选控件默认值-先复原之前的默认值，默认值都依赖最新的字段
                    try {
                        if (mLastSelectPos < mFragments.size()) {
                            WorkSheetCustomFilterUtil.resetFastFilterItems(mWorkSheetViews.get(mLastSelectPos).mFastFilterItems, getTemplateControls());
                            MDEventBus.getBus().post(new EventRefreshViewFastFilterPage(mWorkSheetViews.get(mLastSelectPos).viewId));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Sort is read back from the newly selected fragment rather than pushed to it,
                    // so each view keeps its own sort while filter state is shared.
                    resetSort();
                    refreshFilterIcon();
                    refreshSortIcon(true);
                    INewWorkSheetViewRecordListView fragmentByIndex = getFragmentByIndex(position);
                    if (fragmentByIndex instanceof WorkSheetStageViewRecordListFragment
                            || fragmentByIndex instanceof WorkSheetGradeViewRecordListFragment) {
                        // Stage and grade views move their full-screen icon up when the add button
                        // is showing, so the button does not cover it.
                        if (mTvAddRecord.getVisibility() == View.VISIBLE) {
                            fragmentByIndex.makeFullIconMarginBottom();
                        }
                    }

                }
                // Stored only after the comparison above, so the next change still sees this tab
                // as the previous one.
                mLastSelectPos = position;
                refreshTopRowNum();
                if (getFragmentByIndex(mViewPager.getCurrentItem()) != null) {
                    // On a calendar page the header is refreshed from that calendar's selected
                    // day. With nothing selected the header keeps its text.
                    if (getFragmentByIndex(mViewPager.getCurrentItem()) instanceof WorkSheetCalendarViewContainerFragment) {
                        Calendar calendar = ((WorkSheetCalendarViewContainerFragment) getFragmentByIndex(mViewPager.getCurrentItem())).getSelectCalendar();
                        if (calendar != null) {
                            onCalendarSelect(calendar, false);
                        }
                    }
                }

                // Switching to a record list clears the search box. The text watcher then pushes
                // an empty search to that list.
                if (getFragmentByIndex(position) instanceof NewWorkSheetViewRecordListFragment) {
                    mEtSearchContent.setText("");
                }
                // Posted so the add-button check runs after the current selection work and reads
                // the new page's error state.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshTvAddRecordShow();
                    }
                });

                refreshGunterTopBarShow();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        RxViewUtil.clicks(mIvSearch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mViewPager.getCurrentItem();
                        // Search opens only once the template and detail are loaded. Both are
                        // stored under keys built from the worksheet id for the search screen to
                        // pick up.
                        if (mTemplateEntity != null) {
                            if (mWorkSheetDetailInfo != null) {
                                WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                                WeakDataHolder.getInstance().saveData("WORKSHEET_DETAIL_ID" + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                                Bundler.worksheetRecordSearchActivity(mWorkSheetId, NewWorkSheetViewTabFragment.class, mAppId, null, 1, getCurrentWroksheetView(), mAppId, mIsAppExpire()).start(getActivity());
                            }
                        }
                    }
                });

        RxViewUtil.clicks(mIvFilter)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The quick-filter drawer belongs to the host activity, so the current
                        // view and template controls are given to whichever host this is before
                        // the drawer opens. Any other host ignores the tap.
                        if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                            WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                            ((NewWorkSheetViewTabActivity) getActivity()).setQuickFilterWorkSheetView(getCurrentWroksheetView(), getTemplateControls());
                            ((NewWorkSheetViewTabActivity) getActivity()).openDrawer();
                        } else if (getActivity() instanceof AppDetailActivity) {
                            WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                            ((AppDetailActivity) getActivity()).setQuickFilterWorkSheetView(getCurrentWroksheetView(), getTemplateControls());
                            ((AppDetailActivity) getActivity()).openDrawer();
                        }
                    }
                });

        RxViewUtil.clicks(mIvSort)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showSortDialog();
                    }
                });

        RxViewUtil.clicks(mTvAddRecord)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // No record is created while the app is expired or before the template and
                        // views have loaded.
                        if (mIsAppExpire()) return;
                        if (mTemplateEntity == null || mWorkSheetViews == null || mWorkSheetViews.size() <= 0) {
                            return;
                        }
                        // A calendar view (type 4) with more than one time configuration first
                        // asks which begin/end pair to use. The choice comes back as
                        // EventCalendarTagGroupSelected, which then calls createRecord.
                        if (getCurrentWroksheetView().viewType == 4) {
                            ArrayList<WorkSheetCalendarViewTimeConfig> configs = getCurrentWroksheetView().getCalendarTimeConfigs();
                            if (configs != null && configs.size() > 1) {
                                SelectCalendarTagGroupPopWindow fastTextSelectPopWindow = new SelectCalendarTagGroupPopWindow(getActivity(), getTemplateControls(), getCurrentWroksheetView());
                                fastTextSelectPopWindow.showPop(mTvAddRecord, myToolbar.getMeasuredHeight());
                                return;
                            }
                        }
                        createRecord();
                    }
                });

        RxViewUtil.clicks(mIvViewAll)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Needs both views and template. The sheet items and the template, detail
                        // and history entity are stored first, and the entry worksheet's icon and
                        // name are brought up to date from the detail.
                        if (mWorkSheetView == null || mWorkSheetViews.isEmpty()) return;
                        if (mTemplateEntity == null) return;
                        initMoreMenuData();
                        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
                        WeakDataHolder.getInstance().saveData(OCRScanResultListActivity.WorkSheetDetailKey + mWorkSheetId, mWorkSheetDetailInfo);
                        WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", firstEntity);
                        if (mWorkSheetDetailInfo != null && mAppWorkSheet != null) {
                            mAppWorkSheet.icon = mWorkSheetDetailInfo.iconUrl;
                            mAppWorkSheet.workSheetName = mWorkSheetDetailInfo.mName;
                        }
                        Bundler.workSheetViewsListActivity(mAppId, mWorkSheetId,
                                null, mWorkSheetDetailInfo.mProjectId, mIsAppLock(), mIsAppExpire(), mGetType)
                                .mAppWorkSheet(mAppWorkSheet)
                                .mMoreEntityList((ArrayList<TitleBottomSheetEntity>) mMoreEntityList)
                                .mCurrentPostion(mLastSelectPos)
                                .isAdminOrOnwer(isAdminOrOnwer())
                                .start(getActivity());
                        // A copy of the list is handed over through a static field on the target
                        // activity, after the start call: each screen keeps its own list in step
                        // through the view events.
                        WorkSheetViewsListActivity.mWorkSheetViews = new ArrayList<>(mWorkSheetViews);
                    }
                });

        RxViewUtil.clicks(mIvMore)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Type-2 (grade) views show this icon. It asks the current fragment to
                        // show its photo view.
                        getFragmentByIndex(mViewPager.getCurrentItem()).viewPhoto();
                    }
                });

        RxViewUtil.clicks(mTvApplyJoin)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.addAppApply(mAppId);
                    }
                });
    }

    private void createRecord() {
        // Works on a fresh sorted copy of the template. workSheetControls keeps the unfiltered
        // list, so the permission filter below changes only the copy sent to the create screen.
        WorksheetTemplateEntity tempLateEntity = initTmplateControls();
        ArrayList<WorksheetTemplateControl> workSheetControls = tempLateEntity.mControls;
        if (getFragmentByIndex(mViewPager.getCurrentItem()) != null) {
            //去掉没有新增权限的字段
            if (mControlPermissions != null && mControlPermissions.size() > 0) {
                ArrayList<WorksheetTemplateControl> changeds = new ArrayList<>();
                for (WorksheetTemplateControl control : tempLateEntity.mControls) {
                    WorksheetTemplateControl changedControl = control.clone();
                    boolean isNotAdd = false;
                    for (WorkSheetControlPermission permission : mControlPermissions) {
                        if (permission.notAdd && permission.controlId.equals(changedControl.mControlId)) {
                            isNotAdd = true;
                        }
                    }
                    if (!isNotAdd) {
                        changeds.add(changedControl);
                    }
                }
                tempLateEntity.mControls = changeds;
            }
        }

        WorksheetTemplateControl mStageGroupControl = null;
        //处理分组情况下新建记录时的分组选中值
        if (getCurrentWroksheetView().viewType == 1) {
            mStageGroupControl = new WorksheetTemplateControl();
            mStageGroupControl.mControlId = getCurrentWroksheetView().viewControl;
            WorksheetTemplateControl viewControl = getControlById(mStageGroupControl.mControlId);
            if (viewControl != null) {
                mStageGroupControl.mDataSource = viewControl.mDataSource;
                mStageGroupControl.appId = viewControl.appId;
                mStageGroupControl.viewId = viewControl.viewId;
                mStageGroupControl.mDefault = viewControl.mDefault;
                mStageGroupControl.mWorkSheetRowAdvanceSetting = viewControl.mWorkSheetRowAdvanceSetting;
            }
            try {
                if (getFragmentByIndex(mViewPager.getCurrentItem()) instanceof IWorkSheetStageViewRecordListView) {
                    try {
                        WorkSheetRowStage rowStage = ((IWorkSheetStageViewRecordListView) getFragmentByIndex(mViewPager.getCurrentItem())).getCurrentKanban();
                        mStageGroupControl.mType = rowStage.groupControlType;
                        // The preset default is applied only when the group field can be edited.
                        // Any failure while reading the lane is caught, so the record is still
                        // created without a preset.
                        viewControl.parseFiledPermission(1);
                        if (viewControl.filedPermissionEdit) {//有编辑权限再默认添加
                            if (mStageGroupControl.isOptionControl()) {
                                List<String> strings = new ArrayList<>();
                                strings.add(rowStage.kanBanKey);
                                mStageGroupControl.mDefault = "-1".equals(rowStage.kanBanKey) ? "" : new Gson().toJson(strings);
                            } else {
                                mStageGroupControl.mDefault = "-1".equals(rowStage.kanBanKey) ? "" : rowStage.kanBanKey;
                            }
                            // For type-26 groups the lane's stageName holds a JSON contact. It is
                            // parsed and wrapped in a one-element JSON list, or an empty list when
                            // the name is empty or parses to null.
                            if (mStageGroupControl.mType == 26
                                    && !"-1".equals(rowStage.kanBanKey)) {
                                List<Contact> contacts = new ArrayList<>();
                                if (!TextUtils.isEmpty(rowStage.stageName)) {
                                    Contact contact = new Gson().fromJson(rowStage.stageName, Contact.class);
                                    if (contact != null) {
                                        contacts.add(contact);
                                    }
                                }
                                mStageGroupControl.mDefault = new Gson().toJson(contacts);
                            }
                        }
                        mStageGroupControl.titleName = rowStage.stageName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The filtered template and the detail are stored under keys built from the worksheet id.
        // The create screen receives a null template in its arguments and is expected to read it
        // from there.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetDetailInfo.mWorksheetId, tempLateEntity);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
        //处理日历传创建日期的值
        Calendar calendar = null;
        // On a calendar page the selected day's millis become the new record's date, and 0 is
        // passed when no day is selected.
        if (getFragmentByIndex(mViewPager.getCurrentItem()) != null) {
            if (getFragmentByIndex(mViewPager.getCurrentItem()) instanceof WorkSheetCalendarViewContainerFragment) {
                calendar = ((WorkSheetCalendarViewContainerFragment) getFragmentByIndex(mViewPager.getCurrentItem())).getSelectCalendar();
            }
        }
        Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, mGetType, 1).mWorksheetTemplateEntity(null).mSourceId(getCurrentWroksheetView().viewId)
                .isFromHistoryList(true).mClass(NewWorkSheetViewTabFragment.class).mProjectId(mWorkSheetDetailInfo.mProjectId)
                .mAppId(mAppId).mWorkSheetView(getCurrentWroksheetView()).mStageViewGroupControl(mStageGroupControl)
                .mShowContinueCreate(mIsAutoCreate).mAutoCount(mAutoCount).mCalendarTimeInMillis(calendar != null ? calendar.getTimeInMillis() : 0L)
                .mNeedHandleCreateSetting(true).start(getActivity());
        // Puts the unfiltered sorted control list back on the master template. The auto-create
        // state is cleared so it applies to one launch only.
        mTemplateEntity.setControls(workSheetControls);
        mIsAutoCreate = false;
        mAutoCount = 0;
    }

    @Subscribe
    public void onEventCalendarTagGroupSelected(EventCalendarTagGroupSelected event) {
        // Only the view on screen reacts. The chosen config's begin and end ids are stored on the
        // view before the record is created.
        if (event.mWorkSheetView != null && event.mWorkSheetView.viewId.equals(getCurrentWroksheetView().viewId)) {
            getCurrentWroksheetView().createBeginId = event.mConfig.begin;
            getCurrentWroksheetView().createEndId = event.mConfig.end;
            createRecord();
        }
    }

    private void refreshGunterTopBarShow() {
        // Type-5 views hide the bottom action bar and turn off swipe paging between tabs. All
        // other types restore both.
        if (getCurrentWroksheetView().viewType == 5) {
            mRlViewActionBar.setVisibility(View.GONE);
            mViewPager.setScrollEnabled(false);
        } else {
            mRlViewActionBar.setVisibility(View.VISIBLE);
            mViewPager.setScrollEnabled(true);
        }
    }

    private void refreshNavGroupShow() {
        // A view with a navigation group whose first group control exists in the template hides
        // add, field picker, search, filter, sort and more, and uses a white bar. Otherwise the
        // bar goes back to the chat background, and, when there is no nav group, the add button is
        // re-evaluated.
        if (getCurrentWroksheetView() != null && getCurrentWroksheetView().hasNavGroup() && getCurrentWroksheetView().getFirstViewGroup() != null) {
            WorksheetTemplateControl viewControl = WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, getCurrentWroksheetView().getFirstViewGroup().controlId);
            if (viewControl != null) {
                mTvAddRecord.setVisibility(View.GONE);
                mLlLeftSearchField.setVisibility(View.GONE);
                mEtSearchContent.setHint(R.string.search);
                mIvSearch.setVisibility(View.GONE);
                mIvFilter.setVisibility(View.GONE);
                mIvSort.setVisibility(View.GONE);
                mIvMore.setVisibility(View.GONE);
                mRlViewActionBar.setBackgroundColor(res().getColor(R.color.white));
            } else {
                mRlViewActionBar.setBackgroundColor(res().getColor(R.color.bg_chat));
            }
        } else {
            mRlViewActionBar.setBackgroundColor(res().getColor(R.color.bg_chat));
            refreshTvAddRecordShow();
        }
    }

    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        // Returns a shallow copy of the detail's control list, so callers can reorder or shrink it
        // without touching the detail. The list is empty when the detail or template is missing.
        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.template != null
                && mWorkSheetDetailInfo.template.mControls != null) {
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
        } else {
            return new ArrayList<>();
        }
    }

    private void refreshQuickSearchShow() {
        // Types 0 and 3 show the inline quick-search box instead of the record count. The search
        // icon is shown only for types that are neither quick-search nor calendar, so this call,
        // not refreshCalendarIconShow, settles the search icon when both run.
        boolean showQuickSearch = getCurrentWroksheetView().viewType == 0 || getCurrentWroksheetView().viewType == 3;
        boolean isCalendarType = getCurrentWroksheetView().viewType == 4;

        mLlQuickSearchLayout.setVisibility(showQuickSearch ? View.VISIBLE : View.GONE);
        mTvRecordNum.setVisibility(showQuickSearch ? View.GONE : View.VISIBLE);

        mIvSearch.setVisibility(!showQuickSearch && !isCalendarType ? View.VISIBLE : View.GONE);
        mIvMore.setVisibility(getCurrentWroksheetView().viewType == 2 ? View.VISIBLE : View.GONE);
        mIvMore.setImageResource(R.drawable.ic_take_photo_src_75);

        // For record lists the field picker appears only with text fast filters, and its label is
        // the current fast-filter field or "all". The scan icon is shown only when that field
        // allows scan search.
        if (getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment) {
//快速过滤选择器
            if (getCurrentWroksheetView() != null && getCurrentWroksheetView().hasTextTypeFastFilters()) {
                mLlLeftSearchField.setVisibility(View.VISIBLE);
                if (getCurrentWroksheetView().getTextTypeFastFilterSize() > 1) {
                    mIvDropDown.setVisibility(View.VISIBLE);
                } else {
                    mIvDropDown.setVisibility(View.GONE);
                }
            } else {
                mLlLeftSearchField.setVisibility(View.GONE);
            }

            WorkSheetFilterItem worksheetTemplateControl = ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).getCurrentFastTypeItem();

            mTvSearechField.setText(worksheetTemplateControl == null ? res().getString(R.string.all) : worksheetTemplateControl.mControlName);

//当前快速筛选字段允许扫码时显示扫码搜索
            if (getCurrentWroksheetView() != null) {
                if (worksheetTemplateControl == null) {
                    mIvQrSearch.setVisibility(View.GONE);
                } else if (worksheetTemplateControl.allowSearchScan()) {
                    mIvQrSearch.setVisibility(View.VISIBLE);
                } else {
                    mIvQrSearch.setVisibility(View.GONE);
                }
            }
        }
    }


    private void refreshCalendarIconShow() {
        // Calendar views (type 4) swap search, sort and filter for the month label, today button
        // and unscheduled count, on a white bar. If the calendar fragment is in error, those
        // calendar controls are hidden again and the bar goes back to the chat background.
        boolean isCalendarType = getCurrentWroksheetView().viewType == 4;
        mIvSearch.setVisibility(isCalendarType ? View.GONE : View.VISIBLE);
        mIvSort.setVisibility(isCalendarType ? View.GONE : View.VISIBLE);
        mIvFilter.setVisibility(isCalendarType ? View.GONE : View.VISIBLE);
        mTvCurrentYearMonth.setVisibility(isCalendarType ? View.VISIBLE : View.GONE);
        mIvCurrentDay.setVisibility(isCalendarType ? View.VISIBLE : View.GONE);
        mRlNoScheduled.setVisibility(isCalendarType ? View.VISIBLE : View.GONE);
        if (isCalendarType) {
            mRlViewActionBar.setBackgroundColor(res().getColor(R.color.white));
            if (getFragmentByIndex(mViewPager.getCurrentItem()) instanceof WorkSheetCalendarViewContainerFragment) {
                WorkSheetCalendarViewContainerFragment fragment = ((WorkSheetCalendarViewContainerFragment) getFragmentByIndex(mViewPager.getCurrentItem()));
                mTvNoScheduledCount.setText(String.valueOf(fragment.getNoScheduledCount()));
                if (fragment.isError()) {
                    mTvCurrentYearMonth.setVisibility(View.GONE);
                    mIvCurrentDay.setVisibility(View.GONE);
                    mRlNoScheduled.setVisibility(View.GONE);
                    mRlViewActionBar.setBackgroundColor(res().getColor(R.color.bg_chat));
                }
            }
        } else {
            mRlViewActionBar.setBackgroundColor(res().getColor(R.color.bg_chat));
        }
    }

    @Subscribe
    public void onEventNoScheduledCountLoaded(EventNoScheduledCountLoaded event) {
        // The count is shown only when both the worksheet and the view id match the view in focus.
        if (event.wsId.equals(mWorkSheetId)) {
            if (mWorkSheetView != null && mWorkSheetView.viewId.equals(event.viewId)) {
                mTvNoScheduledCount.setText(String.valueOf(event.count));
            }
        }
    }

    private void refreshTopRowNum() {
        try {
            // Posted to run after layout, reading the fragment at mLastSelectPos. With zero rows
            // the count label is hidden. Otherwise it shows for types other than 0 and 3. The
            // search hint carries the count, for example 12 rows gives the search_num_of_row text
            // with 12, unless the list only fetched the count, which gives the plain hint.
            mTvRecordNum.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Fragment fragment = mFragments.get(mLastSelectPos);
                        if (fragment instanceof NewWorkSheetViewRecordListFragment) {
                            int num = ((NewWorkSheetViewRecordListFragment) fragment).getRowCount();
                            if (num == 0) {
                                mTvRecordNum.setVisibility(View.GONE);
                                boolean hideNum = getCurrentWroksheetView().viewType == 0
                                        || getCurrentWroksheetView().viewType == 3;
                                mTvRecordNum.setText(getString(R.string.num_of_row, num));
                                mEtSearchContent.setHint(getString(R.string.search_num_of_row, num));
                                refreshNavGroupShow();
                            } else {
                                boolean hideNum = getCurrentWroksheetView().viewType == 0
                                        || getCurrentWroksheetView().viewType == 3;
                                mTvRecordNum.setVisibility(hideNum ? View.GONE : View.VISIBLE);
                                mTvRecordNum.setText(getString(R.string.num_of_row, num));
                                mEtSearchContent.setHint(getString(R.string.search_num_of_row, num));
                                refreshNavGroupShow();
                            }
                            if (((NewWorkSheetViewRecordListFragment) fragment).isOnlyGetCount()) {
                                mEtSearchContent.setHint(R.string.search);
                            }
                        } else {
                            mTvRecordNum.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventWorksheetRowNumChange(EventWorksheetRowNumChange event) {
        try {
            // Redraws the count only when the change belongs to the view on the selected tab.
            if (mLastSelectPos < mFragments.size()) {
                Fragment fragment = mFragments.get(mLastSelectPos);
                if (mWorkSheetViews != null && mWorkSheetViews.size() > 0
                        && mWorkSheetViews.get(mLastSelectPos).viewId.equals(event.viewId)) {
                    refreshTopRowNum();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventWorkSheetRecordCreated(EventWorkSheetRecordCreated event) {
        // The event must come from a create screen opened by this class for the current view. On
        // auto-submit the flag and count are set before performClick, so the click path can hand
        // them to the next create screen, and the flag is cleared afterwards.
        if (getCurrentWroksheetView() != null && event.check(NewWorkSheetViewTabFragment.class, getCurrentWroksheetView().viewId)) {
            mIsAutoCreate = event.mIsAutoSubmit;
            if (mIsAutoCreate) {
                mAutoCount = event.mAutoCount;
                mTvAddRecord.performClick();
            }
            mIsAutoCreate = false;
        }
    }


    private boolean isAdminOrOwner() {
        // App-level role check on mAppDetailData.permissionType, values 100 or 200. It is separate
        // from isAdminOrOnwer, which looks at the worksheet detail's mRoleType.
        return mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200;
    }

    private WorksheetTemplateControl getControlById(String controlid) {
        // Linear search over the template controls by id. It returns null for an empty id or no
        // match, and a failure while iterating is logged and also gives null.
        if (!TextUtils.isEmpty(controlid)) {
            try {
                for (WorksheetTemplateControl control : mTemplateEntity.mControls) {
                    if (control.mControlId.equals(controlid)) {
                        return control;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sheet of actions for the current view. The entries come from initViewMoreItem, and each item
     * type maps to one case below. The sheet is dismissed after any item, matched or not.
     */
    private void showViewMoreActionBottomSheet() {
        if (mFragments.isEmpty()) return;
        initViewMoreItem();
        new TitleBottomSheet.Builder(getActivity())
                .setSheetTitle(getCurrentWroksheetView().name)
                .setEntityList(mViewMoreItemsList)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int type, BottomSheetDialog sheetDialog) {
                        switch (type) {
                            case 2: //批量选择记录
                                try {
                                    INewWorkSheetViewRecordListView fragment = getFragmentByIndex(mCurrentIndex);
                                    if (fragment instanceof NewWorkSheetViewRecordListFragment) {
                                        ((NewWorkSheetViewRecordListFragment) fragment).setListCheckMode(true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                                    ((NewWorkSheetViewTabActivity) getActivity()).changeToCheckMode(true);
                                } else if (getActivity() instanceof AppDetailActivity) {
                                    ((AppDetailActivity) getActivity()).changeToCheckMode(true);
                                }
                                break;
                            case 10://编辑视图
                                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
                                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", firstEntity);
                                Bundler.addWorkSheetViewActivity(getCurrentWroksheetView(), null, mWorkSheetDetailInfo.mProjectId, mAppId, mWorkSheetId).start(getActivity());
                                break;
                            case 11://分享视图
                                showShareDialog();
                                break;
                            case 12:// 复制视图
                                mPresenter.copyWorksheetView(getCurrentWroksheetView().viewId, mAppId);
                                break;
                            case 13: //删除视图
                                showConfirmDeleteDialog(getCurrentWroksheetView());
                                break;
                            case 14: //拍照
                                getFragmentByIndex(mViewPager.getCurrentItem()).viewPhoto();
                                break;
                        }
                        sheetDialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData data) {
        // Batch operations need edit or remove permission on the view. With neither, a message is
        // shown and nothing opens. Without view permission data nothing happens at all.
        if (data.mViewPermission != null) {
            boolean canEdit = data.mViewPermission.canEdit;
            boolean canDelete = data.mViewPermission.canRemove;
            if (!canEdit && !canDelete) {
                showMsg(R.string.no_view_edit_delete_permission);
                return;
            }
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
            Bundler.worksheetRecordBatchOperationActivity(mWorkSheetId, NewWorkSheetViewTabFragment.class, "", new WorksheetRecordFilter()
                    , mGetType, mAppId
                    , getCurrentWroksheetView().viewId, null
                    , getCurrentWroksheetView()
                    , mControlPermissions, canEdit, canDelete)
                    .mEntityname(mWorkSheetDetailInfo != null ? mWorkSheetDetailInfo.mEntityname : "")
                    .mProjectId(mWorkSheetDetailInfo.mProjectId)
                    .start(getActivity());
        }
    }

    private void showShareDialog() {
        // Takes a bitmap of the filter root view into a file, then opens the share screen with
        // that image. shareRange 2 is passed as true. A loading dialog covers the capture and is
        // closed on success or failure.
        showLoadingDialog();
        AppUtil.saveViewToBimapCallBack(mLlScreenShot, getActivity()
                , new PixelShot.PixelShotListener() {
                    @Override
                    public void onPixelShotSuccess(String outputFile) {
                        hideLoadingDialog();
                        String worksheetid = mWorkSheetId;
                        int shareRange = mWorkSheetDetailInfo.mShareRange;
                        Bundler.worksheetShareActivity(NewWorkSheetViewTabFragment.class,
                                null, worksheetid,
                                shareRange == 2, mAppId, getCurrentWroksheetView().viewId, mWorkSheetDetailInfo.groupId)
                                .mWorksheetName(getCurrentWroksheetView().name).mImageUrl(outputFile).start(getActivity());
                    }

                    @Override
                    public void onPixelShotFailed() {
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void copyViewSuccess(WorkSheetView worksheetView) {
        // Appends to all three parallel lists, raises the offscreen limit, and selects the new
        // last tab. Custom tab views are rebuilt because the adapter change recreates the tabs.
        if (worksheetView == null) return;
        mWorkSheetViews.add(worksheetView);
        mFragments.add((Fragment) createFragment(worksheetView));
        mTitles.add(handleWorksheetName(worksheetView));
        refreshOffLimit();
        mAdapter.notifyDataSetChanged();
        mCurrentIndex = mFragments.size() - 1;
        mViewPager.setCurrentItem(mCurrentIndex);
        setUpTabBadge();
    }

    private void refreshOffLimit() {
        try {
            // Keeps every view's fragment alive off screen: with 4 views the limit is 4, so
            // switching tabs never recreates a fragment and loses its filter or scroll state.
            mViewPager.setOffscreenPageLimit(mWorkSheetViews.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventCopyViewSuccess(EventCopyViewSuccess event) {
        // Copies made in another screen are added only when they belong to this worksheet.
        if (event.workSheetId.equals(mWorkSheetId)) {
            copyViewSuccess(event.workSheetView);
        }
    }

    private void showConfirmDeleteDialog(final WorkSheetView worksheetView) {
        new DialogBuilder(getActivity())
                .content(R.string.confirm_delete_worksheet_view)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.deleteWorksheetView(worksheetView, mAppId);
                    }
                })
                .show();
    }

    @Override
    public void deleteViewSuccess(WorkSheetView workSheetView) {
        // Finds the view by id and removes the same position from all three lists before
        // refreshing. The tab selection then goes back to the first tab, and the break ends the
        // loop right after the iterator's removal.
        for (Iterator<WorkSheetView> it = mWorkSheetViews.iterator(); it.hasNext(); ) {
            WorkSheetView deletedView = it.next();
            int position = mWorkSheetViews.indexOf(deletedView);
            if (workSheetView.viewId.equals(deletedView.viewId)) {
                it.remove();
                mTitles.remove(position);
                mFragments.remove(position);
                mAdapter.notifyDataSetChanged();
                mCurrentIndex = 0;
                mViewPager.setCurrentItem(mCurrentIndex);
                setUpTabBadge();
                break;
            }
        }
    }

    private void initViewMoreItem() {
        // Rebuilt on every open. Admin entries depend on app lock and expiry: edit and copy need
        // an unlocked, unexpired app, and delete also needs more than one view. Share is skipped
        // for types 1 and 2 and otherwise depends on the worksheet's switch settings.
        mViewMoreItemsList.clear();
        if (mWorkSheetDetailInfo != null) {
            mWorkSheetDetailInfo.parseSwitch();
        }
        if (isAdminOrOnwer()) { //处理更多
            if (!mIsAppLock() && !mIsAppExpire()) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(10, getString(R.string.set_worksheet_view), R.drawable.ic_rename));
            }
            if (getCurrentWroksheetView().viewType != 1 && getCurrentWroksheetView().viewType != 2) {
                if (mWorkSheetDetailInfo.isSwitchEmpty()) {
                    mViewMoreItemsList.add(new TitleBottomSheetEntity(11, getString(R.string.share_worksheet_view), R.drawable.ic_worksheet_row_share_9e));
                } else {
                    if (WorkSheetControlUtils.isViewShareOpen(mWorkSheetDetailInfo, getCurrentWroksheetView())) {
                        mViewMoreItemsList.add(new TitleBottomSheetEntity(11, getString(R.string.share_worksheet_view), R.drawable.ic_worksheet_row_share_9e));
                    }
                }
            }
            if (!mIsAppLock() && !mIsAppExpire()) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(12, getString(R.string.copy_worksheet_view), R.drawable.task_detail_menu_copy));
            }
            if (getFragmentByIndex(mViewPager.getCurrentItem()) instanceof IWorkSheetGradeViewRecordListView) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(14, getString(R.string.view_photo), R.drawable.ic_take_photo_src));
            }
            if (mWorkSheetViews != null && mWorkSheetViews.size() > 1 && !mIsAppLock() && !mIsAppExpire()) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(13, getString(R.string.delete_worksheet_view), R.drawable.ic_delete_red, Color.RED));
            }
        }

        // Table views also get batch select, placed third when the list already has two or more
        // items. For example, [10, 11, 12, 13] becomes [10, 11, 2, 12, 13], while a list of zero
        // or one items gets it appended.
        if (getCurrentWroksheetView().isTable()) {
            if (mViewMoreItemsList.size() > 1) {
                mViewMoreItemsList.add(2, new TitleBottomSheetEntity(2, getString(R.string.batch_select_record), R.drawable.ic_batch));
            } else {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(2, getString(R.string.batch_select_record), R.drawable.ic_batch));
            }
        }
    }

    private void resetSort() {
        // Copies the selected fragment's sort into the shared fields so the sort dialog opens with
        // that view's settings.
        mSelectControlId = getFragmentByIndex(mCurrentIndex).getSortControlId();
        isAsnc = getFragmentByIndex(mCurrentIndex).isAsnc();
    }

    private void showSortDialog() {
        // The template is stored under TEMPLATE_ID plus worksheet id for the sort dialog. The
        // dialog reports back through onEventWorksheetSortSelected, matched on this class.
        if (mTemplateEntity == null || mWorkSheetView == null) return;
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mWorkSheetView.worksheetId, initTmplateControls());
        mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, this.getClass(),
                mSelectControlId, isAsnc, mWorkSheetView).create();
        mSortDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    public void resetFilter() {
        // Pulls the selected fragment's filter state into the shared fields and marks only the
        // matching saved filter as selected.
        mIsMy = getFragmentByIndex(mCurrentIndex).isMy();
        mIsUnread = getFragmentByIndex(mCurrentIndex).isUnread();
        mFilterId = getFragmentByIndex(mCurrentIndex).getFilterId();
        mFilterItems = getFragmentByIndex(mCurrentIndex).getFilterItems();
        if (mWorkSheetFilters != null) {
            for (WorkSheetFilterList list : mWorkSheetFilters) {
                if (list.filterId.equals(mFilterId)) {
                    list.isSelected = true;
                } else {
                    list.isSelected = false;
                }
            }
        }
    }

    public INewWorkSheetViewRecordListView getFragmentByIndex(int position) {
        // Returns null past the end of the list. Callers that chain a method straight onto the
        // result rely on the index being in range.
        if (position < mFragments.size()) {
            return (INewWorkSheetViewRecordListView) mFragments.get(position);
        }
        return null;
    }

    @Override
    protected void initLazyData() {
        L.d("崩溃测试:", "tabactivity:initdata()"
                + ", appid:" + mAppId
                + "  mAppworksheet:" + mAppWorkSheet
        );
        // Starts the load chain: the worksheet detail result arrives in renderWorkSheetDetail,
        // which builds the tabs.
        mPresenter.getWorkSheetDetail(mWorkSheetId);
    }

    public void onlyRefreshViews() {
        // Reloads only the view list. The presenter's result is expected in renderWorkSheetViews,
        // which rebuilds all fragments.
        mPresenter.getWorkSheetViews(mAppId, mWorkSheetId);
    }

    private boolean isAdminOrOnwer() {
        // Worksheet-level role check on mRoleType, 1 or 2. It gates the admin menu entries, the
        // description dialog and the calendar fragment's admin flag.
        return mWorkSheetDetailInfo.mRoleType == 2 || mWorkSheetDetailInfo.mRoleType == 1;
    }

    private boolean checkIsAppFixed() {
        // A fixed app blocks users who are not app admins or owners: a synthetic APIException with
        // code 40088 drives the error view, and the load stops.
        if (!isAdminOrOwner() && mAppDetailData.fixed) {
            mHasError = true;
            APIException exception = new APIException();
            exception.errorCode = 40088;
            showErrorView(exception);
            return true;
        }
        return false;
    }

    public void showErrorView(Throwable throwable) {
        // Hides tabs, pager, action bars and the add button, and shows the error area. The options
        // menu is invalidated so the statistics item disappears through mHasError.
        if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).showErrorView(throwable);
        }
        mLlEmpty.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        mRlTab.setVisibility(View.GONE);
        mTabShadow.setVisibility(View.GONE);
        mRlViewActionBar.setVisibility(View.GONE);
        mTvAddRecord.setVisibility(View.GONE);
        mLlError.setVisibility(View.VISIBLE);
        mSvError.setVisibility(View.VISIBLE);
        mHasError = true;
        // Code 40088 shows the fixed-app state: the fix remark is shown as the message, and the
        // responsible account's name becomes a tappable blue span that opens that contact. The
        // span runs from the first occurrence of the name in the formatted tip to its end.
        if (((APIException) throwable).errorCode == 40088) {
            mIvError.setImageResource(R.drawable.ic_app_fixed_status);
            mTvErrorMsg.setText(mAppDetailData.fixRemark);
            mTvErrorMsg.setGravity(Gravity.LEFT);
            mLlFixedTips.setVisibility(View.VISIBLE);
            if (mAppDetailData.fixAccount != null) {
                String accountName = mAppDetailData.fixAccount.fullName;
                String msg = res().getString(R.string.app_fixed_account_tips, accountName);
                SpannableStringBuilder spanStr = new SpannableStringBuilder(msg);
                int start = msg.indexOf(accountName);
                int end = msg.indexOf(accountName) + accountName.length();
                IntentSpan clickSpan = new IntentSpan(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundler.contactDetailActivity(mAppDetailData.fixAccount.contactId).start(getActivity());
                    }
                });
                spanStr.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(new ForegroundColorSpan(0xFF1F8EE7), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvFixedAccountTips.setText(spanStr);
                mTvFixedAccountTips.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        getActivity().invalidateOptionsMenu();
    }


    @Override
    public void renderWorkSheetDetail(AppDetailDataWorksheetData dataWorksheetData) {
        // Order matters: the detail and app data are stored before the fixed-app check reads them,
        // and mAppId, the template, newControls and mControlPermissions are all set before
        // renderWorkSheetViews, because createFragment and the WeakDataHolder keys use them.
        mWorkSheetDetailInfo = dataWorksheetData.mWorkSheetDetail;
        mAppDetailData = dataWorksheetData.mAppDetailData;
        if (checkIsAppFixed()) {
            return;
        }
        mHasError = false;
        if (getActivity() != null && getActivity() instanceof NewWorkSheetViewTabActivity) {
            ((NewWorkSheetViewTabActivity) getActivity()).loadCompanyWateMark(mWorkSheetDetailInfo.mProjectId);
        }
        // Both show-control lists start as clones of the template controls, and only mShowControls
        // gets the system controls appended.
        WorksheetRecordListEntity historyListEntity = new WorksheetRecordListEntity();
        historyListEntity.mShowControls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
        historyListEntity.mStageShowControls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
        WorkSheetControlUtils.addSystemControls(historyListEntity.mShowControls);
        firstEntity = historyListEntity;
        mWorkSheetDetailInfo.parseSwitch();
        refreshTabLayoutStyle();
        mAppId = mWorkSheetDetailInfo.appId;
        mIvViewAll.setVisibility(View.VISIBLE);
        refreshTvAddRecordShow();

        if (getActivity() instanceof NewWorkSheetViewTabActivity)
            getActivity().setTitle(mWorkSheetDetailInfo.mName);
        mTemplateEntity = mWorkSheetDetailInfo.template;
        // Deep copy taken once per load. Every later initTmplateControls call restores the
        // template from it.
        if (mWorkSheetDetailInfo.template.mControls != null) {
            newControls = new ArrayList<>();
            for (WorksheetTemplateControl control : mWorkSheetDetailInfo.template.mControls) {
                newControls.add(control.clone());
            }
        }
        refreshDesc();

        mControlPermissions = dataWorksheetData.controlPermissions;

        renderWorkSheetViews(mWorkSheetDetailInfo.mWorkSheetViews);

        // When the entry named a view, the pager jumps to it. This runs after
        // renderWorkSheetViews, so it overrides the tab restored from preferences.
        if (!TextUtils.isEmpty(mCurrentViewId)) {
            for (WorkSheetView view : mWorkSheetViews) {
                if (view.viewId.equals(mCurrentViewId)) {
                    mCurrentIndex = mWorkSheetViews.indexOf(view);
                    mViewPager.setCurrentItem(mWorkSheetViews.indexOf(view));
                    break;
                }
            }
        }
        mTvAddRecord.setText(mWorkSheetDetailInfo.mEntityname);

        // Entering with mIntoComment set opens the comment screen as soon as the detail is there.
        if (this.mIntoComment && mWorkSheetDetailInfo != null) {
            intoCommentActivity();
        }

        //拉取最近浏览
        mPresenter.getWorkSheetRecordHistory(
                mAppWorkSheet.workSheetId,
                "",
                mIsMy ? 2 : 1,
                1,
                WorkSheetControlUtils.getDefaultSortJsonString(),
                "", mIsUnread,
                false, mGetType, mAppId, "", null, null,
                mTemplateEntity);

    }

    public void refreshTvAddRecordShow() {
        boolean isErrorView = false;
        // The add button shows only when the worksheet allows adding, the create-row switch is on
        // (or no switches are configured), and the current view is not in an error state.
        if (getFragmentByIndex(mViewPager.getCurrentItem()) != null) {
            isErrorView = getFragmentByIndex(mViewPager.getCurrentItem()).isViewError();
        }
        if (mWorkSheetDetailInfo.isSwitchEmpty()) {
            mTvAddRecord.setVisibility(!mWorkSheetDetailInfo.allowAdd || isErrorView ? View.GONE : View.VISIBLE);
        } else {
            mTvAddRecord.setVisibility(!mWorkSheetDetailInfo.allowAdd || !mWorkSheetDetailInfo.mSwitchCreateRowOpen || isErrorView ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initInjector, so events stop reaching a destroyed fragment.
        MDEventBus.getBus().unregister(this);
    }

    public String handleWorksheetName(WorkSheetView worksheetView) {
        // Returns the view name as a new string. It throws when the name is null.
        return new StringBuilder(worksheetView.name).toString();
    }

    @Override
    public void renderWorkSheetViews(ArrayList<WorkSheetView> workSheetViews) {
        // Hidden views are removed in place from the incoming list, which then becomes
        // mWorkSheetViews. The fragment and title lists are rebuilt from scratch to match it index
        // for index.
        mFragments.clear();
        mTitles.clear();
        if (workSheetViews != null) {
            for (Iterator<WorkSheetView> iterator = workSheetViews.iterator(); iterator.hasNext(); ) {
                if (!iterator.next().isViewShowHide()) {
                    iterator.remove();
                }
            }
        }
        this.mWorkSheetViews = workSheetViews;

        WorkSheetControlUtils.handleWorksheetViewFilterNames(this.mWorkSheetViews, mWorkSheetDetailInfo, getActivity());

        // With no visible views the bottom bar is hidden, a message is shown, and an empty list is
        // kept so later lookups see size 0 instead of null.
        if (mWorkSheetViews == null || mWorkSheetViews.isEmpty()) {
            mLlBottomActionBar.setVisibility(View.GONE);
            showMsg(R.string.no_worksheet_views);
            this.mWorkSheetViews = new ArrayList<>();
            return;
        }
        // The last viewed tab is stored in preferences per worksheet id, saved by the page
        // listener added below.
        String lastViewId = util().preferenceManager().uGet(mWorkSheetId, "");
        int lastViewPosition = 0;
        for (WorkSheetView worksheetView : workSheetViews) {
            if (!worksheetView.isViewShowHide()) continue;
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
            // mWorkSheetView is set before the first fragment is created, because createFragment
            // builds storage keys from mWorkSheetView's view id.
            if (workSheetViews.indexOf(worksheetView) == 0) {
                mWorkSheetView = worksheetView;
                mFragments.add((Fragment) createFragment(worksheetView));
            } else {
                mFragments.add((Fragment) createFragment(worksheetView));
            }
            mTitles.add(handleWorksheetName(worksheetView));
            try {
                if (!TextUtils.isEmpty(lastViewId) && worksheetView.viewId.equals(lastViewId)) {
                    lastViewPosition = workSheetViews.indexOf(worksheetView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mAdapter = new HomePagerAdapter(getActivity(), getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(workSheetViews.size());
        mTabLayout.setupWithViewPager(mViewPager);
        setUpTabBadge();

        // The stored index is applied first. A remembered view that is not the first one then
        // overrides it. Position 0 means "no override", so a remembered first tab changes nothing.
        try {
            if (mCurrentIndex < mWorkSheetViews.size()) {
                mViewPager.setCurrentItem(mCurrentIndex);
            }
            if (lastViewPosition != 0) {
                mCurrentIndex = lastViewPosition;
                mViewPager.setCurrentItem(lastViewPosition);
                refreshOffLimit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replaces the listener of the previous render and runs in addition to the listener from
        // initClickListener. It records the selected view id per worksheet so the next visit
        // reopens that tab.
        if (mLastViewPageListener != null) {
            mViewPager.removeOnPageChangeListener(mLastViewPageListener);
        }
        mLastViewPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                util().preferenceManager().uPut(mWorkSheetId, mWorkSheetViews.get(position).viewId);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        mViewPager.addOnPageChangeListener(mLastViewPageListener);

        // Brings all bar controls in line with the initial tab. The calendar call with null
        // returns at once, leaving the month label unchanged.
        refreshTopRowNum();
        refreshCalendarIconShow();
        refreshQuickSearchShow();
        refreshNavGroupShow();
        refreshGunterTopBarShow();
        onCalendarSelect(null, false);

    }

    @Subscribe
    public void onEventRefreshCalendarTab(EventRefreshCalendarTab event) {
        // Redraws the bar controls after a calendar tab reports a change for this worksheet.
        if (event.worksheetId.equals(mWorkSheetId)) {
            refreshCalendarIconShow();
            refreshQuickSearchShow();
            refreshNavGroupShow();
        }
    }

    private void setUpTabBadge() {
        // Each tab gets a freshly inflated custom view. An old custom view is first detached from
        // its parent, since a view can only have one parent.
        for (int i = 0; i < mFragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    ViewParent parent = customView.getParent();
                    if (parent != null)
                        ((ViewGroup) parent).removeView(customView);
                }
                tab.setCustomView(getCustomView(i));
            }
        }
    }

    public View getCustomView(int i) {
        // Tab title colour depends on whether tab i is the pager's current item, using white tones
        // inside the app detail screen and blue/sub-text elsewhere.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.custom_worksheet_tab, null);

        TextView tvTitle = v.findViewById(R.id.tv_name);
        if (isAppDetailParentActivity()) {
            tvTitle.setTextColor(mViewPager.getCurrentItem() == i ? res().getColor(R.color.white) : res().getColor(R.color.white_alpha70));
        } else {
            tvTitle.setTextColor(mViewPager.getCurrentItem() == i ? res().getColor(R.color.blue_lorbedor) : res().getColor(R.color.text_sub));
        }
        tvTitle.setText(mTitles.get(i));

        return v;
    }

    private boolean isAppDetailParentActivity() {
        return getActivity() instanceof AppDetailActivity;
    }

    private WorksheetTemplateEntity initTmplateControls() {
        // Resets the master template's control list from newControls, then returns a new entity
        // with fresh clones (sub-rows emptied) sorted by the controls' natural order plus the
        // template id, name, source and version. Each call gives an independent copy, and
        // mTemplateEntity must be loaded.
        mTemplateEntity.mControls = newControls != null ? (ArrayList<WorksheetTemplateControl>) newControls.clone() : new ArrayList<>();
        WorksheetTemplateEntity mWorksheetTemplateEntity = new WorksheetTemplateEntity();
        mWorksheetTemplateEntity.mControls = new ArrayList<>();
        if (mTemplateEntity.mControls != null && !mTemplateEntity.mControls.isEmpty()) {
            for (WorksheetTemplateControl template : mTemplateEntity.mControls) {
                WorksheetTemplateControl control = template.clone();
                control.mSunRows = new ArrayList<>();
                mWorksheetTemplateEntity.mControls.add(control);
            }
        }
        Collections.sort(mWorksheetTemplateEntity.mControls);
        mWorksheetTemplateEntity.mTemplateId = mTemplateEntity.mTemplateId;
        mWorksheetTemplateEntity.mTemplateName = mTemplateEntity.mTemplateName;
        mWorksheetTemplateEntity.mSourceId = mTemplateEntity.mSourceId;
        mWorksheetTemplateEntity.mVersion = mTemplateEntity.mVersion;
        return mWorksheetTemplateEntity;
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> filterData) {
        mWorkSheetFilters = filterData;
    }

    @Override
    public void showFilterDialog() {
        if (mTemplateEntity == null)
            return;
        // A dialog still attached is removed first, so only one filter dialog exists at a time.
        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
        }

        if (mWorkSheetDetailInfo != null) {
            WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
            // The dialog receives the saved filter lists, the current filter state and the current
            // user's contact id. Its confirm comes back as EventConfirmWorkSheetFilter matched on
            // this class.
            mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(mWorkSheetId, null,
                    mWorkSheetFilters, mIsUnread, mIsMy, mFilterId, this.getClass(), mPresenter.getCurUser().contactId
                    , mFilterItems).mAppId(mAppId).mProjectId(mWorkSheetDetailInfo.mProjectId).mPermissionType(mWorkSheetDetailInfo.mRoleType).create();
            mFilterDialogFragment.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    @Override
    public void refreshFilterList() {
        if (mFilterDialogFragment != null) {
            // Passes the new filter id once so the dialog can highlight it, then clears it.
            mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
            mNewAddFilterListId = "";
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu is inflated only outside batch check mode. The more item is always hidden, and
        // statistics is hidden after an error.
        if (!mCheckMode) {
            getActivity().getMenuInflater().inflate(R.menu.menu_new_worksheet_tab, menu);
            menuReport = menu.findItem(R.id.work_sheet_statistic);
            MenuItem menuMore = menu.findItem(R.id.menu_more);
            if (getActivity() instanceof AppDetailActivity) {
                menuReport.setIcon(R.drawable.ic_statistical_white);
            }
            menuMore.setVisible(false);
            if (mHasError) {
                menuReport.setVisible(false);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.work_sheet_statistic:
                // The template is stored under the report key before the statistics screen opens.
                // The call falls through to the superclass for every item.
                if (mWorkSheetDetailInfo != null) {
                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                    Bundler.workSheetStatisticActivity(mWorkSheetId, mAppId, null).mProjectId(mWorkSheetDetailInfo.mProjectId).start(getActivity());
                }
                break;
            case R.id.menu_more:
                showMoreBottomSheet();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void handleAllSelectDatas() {
        // Pushes the all-selected flag to the current record list.
        if (mFragments.get(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment) {
            ((NewWorkSheetViewRecordListFragment) mFragments.get(mCurrentIndex)).changeAllSelected(mIsAllSelected);
        }
    }

    private void initMoreMenuData() {
        if (mWorkSheetDetailInfo == null) {
            return;
        }
        mWorkSheetDetailInfo.parseSwitch();
        // Items are added only on the first build. Type 9 is labelled comment and log, comment
        // only, or log only, according to the two switches, and is left out when both are off.
        if (mMoreEntityList.isEmpty()) {
            if (isAdminOrOnwer()) {
                mMoreEntityList.add(new TitleBottomSheetEntity(8, getString(R.string.worksheet_setting), R.drawable.ic_rename));
            }
            if (mWorkSheetDetailInfo.mSwitchWorkSheetCommentOpen
                    && mWorkSheetDetailInfo.mSwitchWorkSheetLogOpen) {
                mMoreEntityList.add(new TitleBottomSheetEntity(9, getString(R.string.view_comment_log), R.drawable.ic_task_comment_9e));
            } else if (mWorkSheetDetailInfo.mSwitchWorkSheetCommentOpen) {
                mMoreEntityList.add(new TitleBottomSheetEntity(9, getString(R.string.view_comment), R.drawable.ic_task_comment_9e));
            } else if (mWorkSheetDetailInfo.mSwitchWorkSheetLogOpen) {
                mMoreEntityList.add(new TitleBottomSheetEntity(9, getString(R.string.view_log), R.drawable.ic_task_comment_9e));
            }
            if (isAdminOrOnwer()) {
                mMoreEntityList.add(new TitleBottomSheetEntity(6, getString(R.string.recycle_bin), R.drawable.ic_recycle_bin));
            }
        }
    }


    public void refreshDesc() {
        // Adds a details icon to the right of the title when a description exists, only inside
        // NewWorkSheetViewTabActivity. The bounds are set by hand because setCompoundDrawables
        // uses the drawable's own bounds.
        if (!TextUtils.isEmpty(mWorkSheetDetailInfo.mDesc) && getActivity() instanceof NewWorkSheetViewTabActivity) {
            if (getActivity() instanceof BaseActivityNoShadowV2) {
                if (((BaseActivityNoShadowV2) getActivity()).barTitleView != null) {
                    Drawable drawable = res().getDrawable(R.drawable.ic_details);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawablePadding(DisplayUtil.dp2Px(4.0F));
                    ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawables(null, null, drawable, null);
                }
            } else if (getActivity() instanceof BaseActivityV2) {
                if (((BaseActivityV2) getActivity()).barTitleView != null) {
                    Drawable drawable = res().getDrawable(R.drawable.ic_details);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawablePadding(DisplayUtil.dp2Px(4.0F));
                    ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawables(null, null, drawable, null);
                }
            }
        }
    }

    public void toolbarTextClick() {
        // Opens the description dialog only when there is a description. Admins get the edit
        // option through the role flag.
        if (mWorkSheetDetailInfo != null && !TextUtils.isEmpty(mWorkSheetDetailInfo.mDesc)) {
            Bundler.workSheetDescrptionDialogFragment(mWorkSheetDetailInfo.mDesc, isAdminOrOnwer(), 0).create().show(getActivity().getSupportFragmentManager());
        }
    }


    @Override
    public void intoErrorActivity(int error) {
        // Shows the error screen for this worksheet and closes this view.
        Bundler.workSheetRowErrorActivity(error).mWorksheetId(mWorkSheetId).start(getActivity());
        finishView();
    }

    @Override
    public void showJoinAppView() {
        // Hides the content for users without access. With a share URL, a dialog offers to open
        // the worksheet in a web view and then closes this view.
        mViewPager.setVisibility(View.GONE);
        mLlError.setVisibility(View.VISIBLE);
        mSvError.setVisibility(View.VISIBLE);
        mTvAddRecord.setVisibility(View.GONE);
        mLlBottomActionBar.setVisibility(View.GONE);
        if (menuReport != null) {
            menuReport.setVisible(false);
        }
        if (!TextUtils.isEmpty(mShareUrl)) {
            new DialogBuilder(getActivity())
                    .title(R.string.no_permission_worksheet_ask_title)
                    .positiveText(R.string.view_by_web)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Bundler.webViewActivity(mShareUrl, NewWorkSheetViewTabFragment.class, null).mNoParseUrlLoad(true).start(getActivity());
                            finishView();
                        }
                    })
                    .show();
        }
    }

    @Subscribe
    public void onEditDesc(EventEditWorkSheetDesc event) {
        // The saved description comes back in renderDescResult, which keeps it only on success.
        mPresenter.editDesc(mWorkSheetId, event.mDesc);
    }

    @Override
    public void renderDescResult(boolean isSuccess, String desc) {
        if (isSuccess) {
            mWorkSheetDetailInfo.mDesc = desc;
        }
    }


    private void showMoreBottomSheet() {
        initMoreMenuData();
        if (mWorkSheetDetailInfo == null) {
            return;
        }
        new TitleBottomSheet.Builder(getActivity())
                .setSheetTitle(mWorkSheetDetailInfo.mName)
                .setEntityList(mMoreEntityList)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int type, BottomSheetDialog sheetDialog) {
                        // Recycle bin and settings store the template, and settings also stores
                        // the detail, under worksheet-id keys before opening.
                        switch (type) {
                            case 6: // 回收站
                                WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                                Bundler.worksheetRecycleBinActivity(mWorkSheetId
                                        , WorkSheetRecordHistoryListActivity.class, null, new WorksheetRecordFilter()
                                        , mWorkSheetDetailInfo.mRoleType, mGetType
                                        , mWorkSheetDetailInfo.mEntityname, null, mAppId, mWorkSheetView).start(getActivity());
                                break;
                            case 8:// 表单设置
                                if (mWorkSheetDetailInfo != null) {
                                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                                    WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                                    Bundler.workSheetSettingActivity(mAppWorkSheet, null, mAppId, null, mWorkSheetDetailInfo.groupId, mIsAppLock(), mIsAppExpire()).start(getActivity());
                                }
                                break;
                            case 9://打开评论log
                                if (mWorkSheetDetailInfo != null) {
                                    intoCommentActivity();
                                }
                                break;
                        }
                        sheetDialog.dismiss();
                    }
                }).show();
    }

    private boolean mIsAppExpire() {
        // Both checks return false until app data has loaded, so the locked or expired limits do
        // not apply during the first load.
        if (mAppDetailData != null) {
            return mAppDetailData.isExpire();
        }
        return false;
    }

    private boolean mIsAppLock() {
        if (mAppDetailData != null) {
            return mAppDetailData.isLock();
        }
        return false;
    }

    private void intoCommentActivity() {
        // The comment screen gets the app, current view (empty when none) and worksheet ids as one
        // JSON string.
        WorkSheetModularIds worksheetModularIds = new WorkSheetModularIds();
        worksheetModularIds.appId = mAppId;
        worksheetModularIds.viewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";
        worksheetModularIds.sheetId = mWorkSheetDetailInfo.mWorksheetId;
        Bundler.workSheetCommentActivity(mWorkSheetDetailInfo, new Gson().toJson(worksheetModularIds)).start(getActivity());
    }

    public WorkSheetView getCurrentWroksheetView() {
        try {
            // Uses the pager's current item, not mCurrentIndex. An out-of-range index is caught
            // and gives null, as does a null list.
            return mWorkSheetViews != null ? mWorkSheetViews.get(mViewPager.getCurrentItem()) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event) {
        // Remembers the new filter id so the refreshed dialog list can highlight it, then reloads
        // the filter list.
        if (event.mWorkSheetFilterList != null) {
            mNewAddFilterListId = event.mWorkSheetFilterList.filterId;
        }
        refreshFiltersList(true);
    }

    public void refreshFiltersList(boolean update) {
        mPresenter.getWorkSheetFilters(mWorkSheetId, false, update);
    }

    @Subscribe
    public void onEventSaveCustomFilter(EventSaveCustomFilter event) {
        // Only saves requested by this class create a filter. The presenter reports back in
        // createFilterSuccess.
        if (event.mClass.equals(this.getClass()))
            mPresenter.createFilter(event.name, event.mWorkSheetFilterItems, event.type, event.workSheetId, mAppId, mWorkSheetDetailInfo);
    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList item) {
        // The new filter becomes the active one: its items and id replace the shared filter state
        // before the icon and list refresh.
        mNewAddFilterListId = item.filterId;
        mFilterItems = item.items;
        mFilterId = item.filterId;

        refreshFilterIcon();
        refreshFiltersList(true);
    }

    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter event) {
        // Confirms from other classes are ignored. An open filter dialog is removed, the shared
        // state is replaced, and the current fragment reloads with it.
        if (!event.mClass.equals(this.getClass()))
            return;
        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
        }

        mIsUnread = event.isUnread;
        mIsMy = event.isMy;
        mFilterItems = event.mCustomFilterItems;
        mFilterId = event.mFilterId;

        if (getFragmentByIndex(mViewPager.getCurrentItem()) != null) {
            getFragmentByIndex(mViewPager.getCurrentItem()).confirmFilter(mIsMy, mIsUnread
                    , mFilterItems, isDefaultFilter(), mFilterId);
        }

        refreshFilterIcon();
    }

    private void refreshFilterIcon() {
        // Grey icon for the default filter, blue when a filter is active.
        if (isDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    private boolean isDefaultFilter() {
        // Record lists answer with their newer default-filter check, and other fragment types with
        // the older one.
        return getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment ? ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).isNewDefaultFilter() : getFragmentByIndex(mCurrentIndex).isDefaultFilter();
    }

    private boolean isNewDefaultFilter() {
        return getFragmentByIndex(mCurrentIndex).isNewDefaultFilter();
    }

    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected event) {
        // Only sorts chosen for this class apply. The current fragment re-sorts, and the icon
        // turns blue unless the fragment reports the default sort.
        if (!this.getClass().equals(event.mClass))
            return;
        mSelectControlId = event.mSelectControlId;
        isAsnc = event.mNewAsnc;
        if (getFragmentByIndex(mViewPager.getCurrentItem()) != null) {
            getFragmentByIndex(mViewPager.getCurrentItem()).confirmSort(isAsnc, mSelectControlId, isDefaultFilter());
        }
        refreshSortIcon(event.mIsReset);
    }

    @Subscribe
    public void onEventDeleteFilter(EventDeleteFilter event) {
        if (mWorkSheetFilters == null)
            return;
        // Removes the filter by equals on the list element. Unknown filters are ignored.
        if (mWorkSheetFilters.indexOf(event.mWorkSheetFilterList) != -1) {
            mWorkSheetFilters.remove(event.mWorkSheetFilterList);
        }
    }

    @Subscribe
    public void onEventSaveFilterSuccess(EventSaveFilterSuccess event) {
        if (mWorkSheetFilters == null)
            return;
        // Replaces a saved filter in place, so the list order stays the same.
        int index = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
        if (index != -1) {
            mWorkSheetFilters.remove(index);
            mWorkSheetFilters.add(index, event.mWorkSheetFilterList);
        }
    }

    private void refreshSortIcon(boolean isReset) {
        if (getFragmentByIndex(mCurrentIndex).isDefaultSort()) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray_75);
        } else {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
        }
    }

    @Subscribe
    public void onEventDeleteWorksheet(EventDeleteWorksheet event) {
        // Closes only the standalone activity host. Inside the app detail screen the fragment
        // stays.
        if (event.mWorksheetId.equals(mWorkSheetId) && getActivity() instanceof NewWorkSheetViewTabActivity) {
            finishView();
        }
    }

    @Subscribe
    public void onEventSortViews(EventSortViews event) {
        if (event.workSheetId.equals(mWorkSheetId)) {
            // A reorder elsewhere rebuilds the tabs from a fresh view list.
            onlyRefreshViews();
        }
    }

    @Subscribe
    public void onEventDeleteWorksheetView(EventDeleteWorksheetView event) {
        if (event.workSheetId.equals(mWorkSheetId)) {
            // Removes the deleted view's position from all three lists, then refreshes the adapter
            // and jumps to the first tab. An unknown id still refreshes and resets to tab 0.
            for (Iterator<WorkSheetView> it = mWorkSheetViews.iterator(); it.hasNext(); ) {
                WorkSheetView deletedView = it.next();
                int position = mWorkSheetViews.indexOf(deletedView);
                if (event.viewId.equals(deletedView.viewId)) {
                    it.remove();
                    mTitles.remove(position);
                    mFragments.remove(position);
                    mCurrentIndex = 0;
                    refreshOffLimit();
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(0);
            setUpTabBadge();
        }
    }

    @Subscribe
    public void onEventAddWorksheetViewSuccess(EventAddWorksheetViewSuccess event) {
        // Views added elsewhere for this app and worksheet are appended as the last tab and
        // selected.
        if (event.mAppId.equals(mAppId) && event.mWorkSheetId.equals(mWorkSheetId) && event.mWorkSheetView != null) {
            mWorkSheetViews.add(event.mWorkSheetView);
            mTitles.add(handleWorksheetName(event.mWorkSheetView));
            mFragments.add((Fragment) createFragment(event.mWorkSheetView));
            refreshOffLimit();
            mAdapter.notifyDataSetChanged();
            mCurrentIndex = mFragments.size() - 1;
            mViewPager.setCurrentItem(mCurrentIndex);
            setUpTabBadge();
        }
    }

    public void changeToCheckMode(final boolean isCheckMode) {
        // Check mode turns off swiping, tab touches, the views button and the add button. Each tab
        // view's touch listener returns isCheckMode, which swallows touches while checking and
        // lets them through otherwise.
        mCheckMode = isCheckMode;
        getActivity().invalidateOptionsMenu();
        mViewPager.setScrollEnabled(!isCheckMode);
        mTabLayout.setEnabled(!isCheckMode);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            View tabView = mTabLayout.getTabAt(i).view;
            if (tabView != null) {
                tabView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return isCheckMode;
                    }
                });
            }
        }
        mRlListActionBar.setVisibility(isCheckMode ? View.VISIBLE : View.GONE);
        mIvViewAll.setEnabled(!isCheckMode);
        mTvAddRecord.setEnabled(!isCheckMode);
        mLlBottomActionBar.setVisibility(isCheckMode ? View.GONE : View.VISIBLE);
        // Visibility is first set from what is known locally, then a permission request refreshes
        // edit and delete through renderNewViewPermissionIntoBatch.
        if (isCheckMode) { //打开选择模式
            mTvAction.setVisibility(!isBtnEmpty() && canPiliangBtnAction() ? View.VISIBLE : View.GONE);
            mTvEditRow.setVisibility(canPiliangEdit() ? View.VISIBLE : View.GONE);
            mTvDelete.setVisibility(canPiliangDelete() ? View.VISIBLE : View.GONE);
        }
        if (isCheckMode) {
            refershBottomActionBarShow();
        }
        // Leaving check mode also ends the record list's selection mode.
        if (!isCheckMode) {
            if (mFragments.get(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment) {
                ((NewWorkSheetViewRecordListFragment) mFragments.get(mCurrentIndex)).exitChangeMode();
            }
        }
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    private void refershBottomActionBarShow() {
        mPresenter.getNewViewPermission(mAppId, mWorkSheetId, getCurrentWroksheetView().viewId);
    }

    @Override
    public void renderNewViewPermissionIntoBatch(WorkSheetViewPermissionData data) {
        if (data.mViewPermission != null) {
            boolean canEdit = data.mViewPermission.canEdit;
            boolean canDelete = data.mViewPermission.canRemove;
            // Re-checks batch edit and delete visibility once view permission data is back.
            // Without that data the buttons keep their state.
            mTvEditRow.setVisibility(canEdit && canPiliangEdit() ? View.VISIBLE : View.GONE);
            mTvDelete.setVisibility(canDelete && canPiliangDelete() ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isBtnEmpty() {
        // Only record lists can report custom buttons. Other types count as not empty.
        return getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment ? ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).isBtnEmpty() : false;
    }

    public boolean canPiliangEdit() {
        // Batch edit needs the worksheet switch on. An empty or null view-id list allows every
        // view, otherwise the current view id must be listed (or be empty). For example, ids [a,
        // b] with current view c give false. The record list must also allow it, and other
        // fragment types always give false.
        boolean isViewInEditIds = false;
        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangEdit) {
            if (mWorkSheetDetailInfo.mPiliangEditViewIds == null || mWorkSheetDetailInfo.mPiliangEditViewIds.isEmpty()) {
                isViewInEditIds = true;
            } else {
                try {
                    String currentViewId = getCurrentWroksheetView().viewId;
                    if (TextUtils.isEmpty(currentViewId) || mWorkSheetDetailInfo.mPiliangEditViewIds.contains(currentViewId))
                        isViewInEditIds = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment ? (isViewInEditIds && ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).canPiliangEdit()) : false;
    }

    public boolean canPiliangDelete() {
        // Same rule as batch edit, but using the delete switch and the delete view-id list.
        boolean isViewInDeleteIds = false;
        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangDelete) {
            if (mWorkSheetDetailInfo.mPiliangDeleteViewIds == null || mWorkSheetDetailInfo.mPiliangDeleteViewIds.isEmpty()) {
                isViewInDeleteIds = true;
            } else {
                try {
                    String currentViewId = getCurrentWroksheetView().viewId;
                    if (TextUtils.isEmpty(currentViewId) || mWorkSheetDetailInfo.mPiliangDeleteViewIds.contains(currentViewId))
                        isViewInDeleteIds = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment ? (isViewInDeleteIds && ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).canPiliangDelete()) : false;
    }

    public boolean canPiliangBtnAction() {
        // Custom-button batch actions follow the same view-id rule, without asking the fragment.
        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangCustomBtn) {
            if (mWorkSheetDetailInfo.mPiliangCustomBtnViewIds == null || mWorkSheetDetailInfo.mPiliangCustomBtnViewIds.isEmpty()) {
                return true;
            }
            try {
                String currentViewId = getCurrentWroksheetView().viewId;
                if (TextUtils.isEmpty(currentViewId) || mWorkSheetDetailInfo.mPiliangCustomBtnViewIds.contains(currentViewId))
                    return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    public void updateBtnStatus(int rows) {
        // More than 1000 selected rows greys the edit and action text: 1001 rows gives the
        // disabled colour, 1000 keeps the normal colour.
        mTvEditRow.setTextColor(rows > 1000 ? res().getColor(R.color.mdtp_date_picker_text_disabled) : res().getColor(R.color.text_main));
        mTvAction.setTextColor(rows > 1000 ? res().getColor(R.color.mdtp_date_picker_text_disabled) : res().getColor(R.color.text_main));
    }

    public WorksheetRecordListEntity getFirstEntity() {
        return firstEntity;
    }

    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Returns at once for null, so only a real selected day changes the month label.
        if (calendar == null) return;
        java.util.Calendar today = java.util.Calendar.getInstance();
        if (calendar == null) {
            int month = today.get(java.util.Calendar.MONTH);
            mTvCurrentYearMonth.setText(DateUtil.chineseNumber[month] + res().getString(R.string.month));
            return;
        }
        // A day in the current year shows the Chinese month numeral, with getMonth() taken as
        // 1-based, hence the minus one for the array index. Other years show the year number, the
        // year label, the month number and the month label.
        if (calendar.getYear() == today.get(java.util.Calendar.YEAR)) {
            mTvCurrentYearMonth.setText(DateUtil.chineseNumber[calendar.getMonth() - 1] + res().getString(R.string.month));
        } else {
            mTvCurrentYearMonth.setText(calendar.getYear() + res().getString(R.string.year) + calendar.getMonth() + res().getString(R.string.month));
        }
    }

    public void refreshFastFilterData() {
        // Re-reads my, filter id and custom items from the current view's settings, updates the
        // icon and reloads the current fragment.
        mIsMy = WorkSheetCustomFilterUtil.parseIsMy(mWorkSheetView);
        mFilterId = WorkSheetCustomFilterUtil.parseNormFilterSelected(mWorkSheetView);
        mFilterItems = WorkSheetCustomFilterUtil.parseCustomFilterItems(mWorkSheetView);
        newRefreshFilterIcon();
        getFragmentByIndex(mCurrentIndex).refreshData();
    }

    private void newRefreshFilterIcon() {
        // Uses the current fragment's newer default-filter check to pick the grey or blue filter
        // icon.
        if (isNewDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    public INewWorkSheetViewRecordListView createFragment(WorkSheetView worksheetView) {
        // Only the view named at entry gets the entry chart id. Every other view gets an empty
        // string.
        String chartId = "";
        if (!TextUtils.isEmpty(mCurrentViewId) && worksheetView.viewId.equals(mCurrentViewId)) {
            chartId = mChartId;
        }
        // Types 0 and 3 and unknown types get a record list, 2 a grade view, 1 a stage view, 4 a
        // calendar and 5 the gunter fragment. The record-list cases read mWorkSheetView's view id
        // for the storage key, so mWorkSheetView must be set before they run.
        switch (worksheetView.viewType) {
            case 0:
            case 3:
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.viewId, initTmplateControls());
                WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                NewWorkSheetViewRecordListFragment sheetViewRecordListFragment = Bundler.newWorkSheetViewRecordListFragment(mAppId
                        , mAppWorkSheet, null, mControlPermissions, mIsAppExpire()).mChartId(chartId).create();
                sheetViewRecordListFragment.setWorkSheetView(worksheetView);
                sheetViewRecordListFragment.setWorksheetInfo(mWorkSheetDetailInfo);
                sheetViewRecordListFragment.setOnRecyclerScrollListener(myScrollListener);
                sheetViewRecordListFragment.setContainerView(this);
                return sheetViewRecordListFragment;
            case 2:
                WeakDataHolder.getInstance().saveData(WorkSheetGradeViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.viewId, initTmplateControls());
                // Grade and stage fragments are told whether more than one view exists, along with
                // the app's lock and expiry state.
                WorkSheetGradeViewRecordListFragment workSheetGradeViewRecordListFragment =
                        Bundler.workSheetGradeViewRecordListFragment(mAppId, mAppWorkSheet, worksheetView, mControlPermissions, mWorkSheetViews.size() > 1, mIsAppLock(), mIsAppExpire()).create();
                workSheetGradeViewRecordListFragment.setWorksheetInfo(mWorkSheetDetailInfo);
                workSheetGradeViewRecordListFragment.setContainerView(this);
                return workSheetGradeViewRecordListFragment;
            case 1:
                WorkSheetStageViewRecordListFragment fragment = Bundler.workSheetStageViewRecordListFragment(mAppId, mAppWorkSheet, worksheetView, mControlPermissions, mWorkSheetViews.size() > 1, mIsAppLock(), mIsAppExpire()).mChartId(chartId).create();
                fragment.setContainerView(this);
                return fragment;
            case 4:
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + worksheetView.viewId, initTmplateControls());
                WorkSheetCalendarViewContainerFragment workSheetCalendarViewContainerFragment =
                        Bundler.workSheetCalendarViewContainerFragment(mAppId, mAppWorkSheet, worksheetView, isAdminOrOnwer(), mWorkSheetDetailInfo.mProjectId).mChartId(chartId).create();
                workSheetCalendarViewContainerFragment.setContainerView(this);
                return workSheetCalendarViewContainerFragment;
            case 5:
                return Bundler.workSheetGunterViewFragment(mAppId, mWorkSheetId, worksheetView.viewId, false, mControlPermissions).create();
            default:
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.viewId, initTmplateControls());
                return Bundler.newWorkSheetViewRecordListFragment(mAppId
                        , mAppWorkSheet, null, mControlPermissions, mIsAppExpire()).mChartId(chartId).create()
                        .setWorkSheetView(worksheetView);
        }
    }

    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView event) {
        // Replaces the edited view at the same position in all three lists and rebuilds the tabs.
        // The break ends the loop right after the list is modified.
        if (event.mAppId.equals(mAppId) && event.mWorkSheetId.equals(mWorkSheetId) && event.mWorkSheetView != null) {
            for (Iterator<WorkSheetView> it = mWorkSheetViews.iterator(); it.hasNext(); ) {
                WorkSheetView worksheetView = it.next();
                int position = mWorkSheetViews.indexOf(worksheetView);
                if (worksheetView.viewId.equals(event.mWorkSheetView.viewId)) {
                    mWorkSheetViews.remove(worksheetView);
                    mWorkSheetViews.add(position, event.mWorkSheetView);
                    mTitles.remove(position);
                    mTitles.add(position, handleWorksheetName(event.mWorkSheetView));
                    mFragments.remove(position);
                    mFragments.add(position, (Fragment) createFragment(event.mWorkSheetView));
                    refreshOffLimit();
                    mAdapter.notifyDataSetChanged();
                    setUpTabBadge();
                    break;
                }
            }
        }
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        // A template change elsewhere clears the template and starts a full reload.
        mTemplateEntity = null;
        initData();
    }

    public boolean isMenuShowing() {
        try {
            // Asks the current fragment whether its menu is open. A bad index is caught and
            // treated as closed.
            return mFragments.get(mCurrentIndex) instanceof INewWorkSheetViewRecordListView ?
                    ((INewWorkSheetViewRecordListView) mFragments.get(mCurrentIndex)).isMenuShowing()
                    : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Callback from record lists to this container, used by myScrollListener to hide or show the
     * bottom action bar.
     */
    public interface OnRecyclerViewScrollListener {
        void onScrollUp();

        void onScrollDown();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Binds the views after the base class inflates the layout. The binding is released in
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void renderFirstEntity(WorksheetRecordListEntity data) {
        firstEntity = data;
    }

    @Override
    public void refreshDetailTitle(WorkSheetDetail detail) {
        // Replaces the detail and keeps the earlier app id when the new detail has none, then
        // redraws the title.
        mWorkSheetDetailInfo = detail;
        if (!TextUtils.isEmpty(detail.appId)) {
            mAppId = detail.appId;
        }
        refreshTitle();
    }

    @Override
    public String getAppId() {
        return mAppId;
    }

    @Override
    public String getWorkSheetId() {
        return mWorkSheetId;
    }

    @Override
    public void setApplyDisabled() {
        mTvApplyJoin.setEnabled(false);
    }

    @Subscribe
    public void onEventQrScanInputResult(final EventQrScanInputResult event) {
        // Only results for this class and this instance's id apply, and they run on the UI thread.
        // A non-empty result fills the search box, pushes the trimmed text and reloads the current
        // record list.
        if (event.check(NewWorkSheetViewTabFragment.class, mEventBudId)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(event.content)) {
                        mEtSearchContent.setText(event.content);
                        if (getFragmentByIndex(mCurrentIndex) instanceof NewWorkSheetViewRecordListFragment) {
                            ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).onSearchContentChange(mEtSearchContent.getText().toString().trim());
                            ((NewWorkSheetViewRecordListFragment) getFragmentByIndex(mCurrentIndex)).refreshData();
                        }
                    }
                }
            });
        }
    }

    @Subscribe
    public void onEventNormalFiltersLoaded(EventNormalFiltersLoaded event) {
        // Shared normal filters fill in only views that have none yet, so a view's own filters are
        // kept.
        if (event.sheetId.equals(mWorkSheetId) && mWorkSheetViews != null) {
            for (WorkSheetView view : mWorkSheetViews) {
                if (view.mNormalFilters == null || view.mNormalFilters.isEmpty())
                    view.mNormalFilters = event.mNormalFilters;
            }
        }
    }

    @Subscribe
    public void onEventChangeWorkSheetPage(EventChangeWorkSheetPage event) {
        try {
            // Switches to the tab showing the given view for this worksheet. Unknown ids change
            // nothing, and any failure is logged.
            if (event.worksheetId.equals(mWorkSheetId)) {
                if (mWorkSheetViews != null) {
                    for (WorkSheetView view : mWorkSheetViews) {
                        if (view.viewId.equals(event.viewId)) {
                            mViewPager.setCurrentItem(mWorkSheetViews.indexOf(view));
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
