/*
 * Searches the records of one worksheet by keyword and shows them in a refreshable list, with
 * filter, sort, QR-scan input and per-row custom buttons. Every search goes through searchData,
 * which reads the shared keyword, filter and sort fields and hands them to the injected presenter.
 * The presenter answers through the IWorksheetRecordListView callbacks such as loadData,
 * renderFilterItems and the relevance render methods. Other screens talk back over MDEventBus, and
 * mEventBusId or the activity class tells this instance's events apart. When opened with
 * mButtonBtn the screen runs a fixed search instead: the top bar and search box are hidden and the
 * keyword is sent as a filter item.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetFilterItemData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordSearchAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyRowsSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordConfirmEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.ResetRecordSortEvent;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class WorksheetRecordSearchActivity extends BaseActivityNoShadowV2 implements IWorksheetRecordListView {

    /**
     * Filled from the content view by ButterKnife.bind in onCreate; the view binder's unbind sets
     * every one of these back to null, so they must not be used after unbinding.
     */
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.tv_record_size)
    TextView mTvRecordSize;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.swipe_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.cl_root)
    LinearLayout mClRoot;
    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.fl_drawer_container)
    FrameLayout mFlDrawerContainer;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    /**
     * Injected by the Dagger component in initInjector and returned by bindPresenter; every
     * search, filter and relevance request goes through it.
     */
    @Inject
    IWorksheetRecordListPresenter mPresenter;
    /**
     * Key prefix under which a WorkSheetDetail may be left in WeakDataHolder; setView appends
     * mWorksheetId and, when data is found, it replaces the passed-in mWorkSheetDetailInfo.
     */
    public static final String WORKSHEET_DETAIL_ID = "WORKSHEET_DETAIL_ID";

    @Arg
    String mId;
    @Arg
    Class mClass;
    @Arg
    String mAppId;
    /**
     * Passed unchanged to the presenter, the record detail screen and the row-edit helpers.
     */
    @Arg
    int mGetType = 1;
    @Arg
    WorksheetTemplateEntity mTemplateEntity;
    @Arg
    WorkSheetDetail mWorkSheetDetailInfo;
    /**
     * Current search text. The text watcher keeps it in step with the search box; in button mode
     * it is the fixed value that setView turns into a filter item.
     */
    @Arg
    String mKeyWords;
    /**
     * 应用是否已过期
     */
    @Arg
    boolean isAppExpire = false;
    @Arg
    String mWorksheetId;
    /**
     * Non-null puts the screen in button mode: a toolbar is shown, the top bar and search box are
     * hidden, and initData searches at once.
     */
    @Arg
    ComponentButton.ButtonListBean mButtonBtn;
    /**
     * May be null; when present it supplies the view id, the default sort and filters, and the
     * control order applied in loadData.
     */
    @Arg
    WorkSheetView mWorkSheetView;

    /**
     * Reset to false and 0 at the start of each edit or relevance flow started from a row button.
     */
    private boolean mIsAutoSubmit;
    private int mAutoCount;
    /**
     * Row detail that arrived with the latest button click event; when set, its receiveControls
     * are used in place of the long-clicked entity's controls.
     */
    private RowDetailData mLongClickRowDetail;
    private WorkSheetRowBtn mAddRelevanceBtn;
    private boolean mIsSingleRelevance;
    private WorksheetTemplateControl mRelevanceRowControl;
    /**
     * Index of the button's relation control within the row's controls, taken from
     * getPositionById, so 0 also covers a control that was not found.
     */
    private int mSingleRelevancePos;
    /**
     * Target of the related-row update flow, set in renderMultipleRelevanceWorkSheetDetail or
     * renderRelevanceRow. mUpdateRelevanceRelevanceRowId is what getRelevanceRowId returns when
     * the clicked button does not write to the current row.
     */
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
    private String mUpdateRelevanceRelevanceRowId;
    private String mUpdateRelevanceRowId;
    private String mReverserRowId;


    private WorksheetRecordSearchAdapter mAdapter;
    /**
     * Only reset, together with the filter and sort, when the search box is emptied.
     */
    private WorksheetRecordFilter mFilter = new WorksheetRecordFilter();

    /**
     * Grouping control of a stage view, looked up in setView from the view's viewControl; its
     * mDataSource goes with each search, or an empty string when this is null.
     */
    private WorksheetTemplateControl mViewGroupControl;

    /**
     * 是否可以筛选
     */
    private boolean mCanFilter = false;
    /**
     * 筛选控件
     */
    private WorkSheetFilterDialogFragment mFilterDialogFragment;

    private WorkSheetFilterSortFragment mSortDialogFragment;
    /**
     * Saved filters of the worksheet. Null means they were never loaded, and the filter icon then
     * fetches them instead of opening the dialog.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;
    /**
     * Active custom filter conditions. A confirm event or createFilterSuccess replaces the list
     * and a reset clears it; when non-empty it is sent instead of the view's own filter items.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();

    /**
     * Id of the saved filter currently applied, handed to the filter dialog; set to an empty
     * string on reset.
     */
    private String mFilterId;
    //由与筛选列表返回时候会带回新创建的
    private String mNewAddFilterListId;
    /**
     * Chosen sort control and direction. An empty id makes getSortJsonString use the view's own
     * sort; resetSort restores the starting values and sort events overwrite them.
     */
    public String mSelectControlId = "";
    public Boolean isAsnc = false;

    /**
     * Created lazily by the sort and filter JSON builders.
     */
    private Gson mGson;

    //用户是否确认只看未读
    private boolean mIsUnread;
    //用户是否确认只看我的
    private boolean mIsMy;
    //这里用来处理功能按钮单选关联点击
    private WorkSheetRowBtn mClickBtn;
    //长按点击条目
    private WorksheetRecordListEntity mLongClickEntity;
    //标识流程是否在执行中
    private boolean mOneFlowStarting;

    /**
     * Random per instance and passed to the button list and workflow calls, so the events they
     * post can be matched to this screen rather than another open instance.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    /**
     * A toolbar is shown only in button mode, where setView hides the top bar and search row.
     */
    @Override
    protected boolean hasToolbar() {
        return mButtonBtn != null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_search_layout;
    }

    @Override
    protected void setView() {
        // Button mode hides the top bar and search row, so the list gets 16 dp of top padding
        // instead.
        if (mButtonBtn != null) {
            mRlTop.setVisibility(View.GONE);
            mLlSearch.setVisibility(View.GONE);
            mRecyclerView.setPadding(0, DisplayUtil.dip2px(this, 16), 0, 0);
        }
        // Data left in WeakDataHolder under these keys wins over the @Arg values. A value of the
        // wrong type throws ClassCastException, which is printed and leaves the remaining fields
        // as passed.
        Object object = WeakDataHolder.getInstance().getData("report_fragment" + mWorksheetId);
        Object objectDetail = WeakDataHolder.getInstance().getData(WORKSHEET_DETAIL_ID + mWorksheetId);
        try {
            if (object != null) {
                mTemplateEntity = (WorksheetTemplateEntity) object;
            }
            if (objectDetail != null) {
                mWorkSheetDetailInfo = (WorkSheetDetail) objectDetail;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (mButtonBtn != null) {
            // The button's searchId names the control to search on, and the keyword becomes one
            // filter item on that control, which is why searchData then sends an empty keyword.
            // Nothing is added when the template or the control is missing.
            if (!TextUtils.isEmpty(mButtonBtn.searchId) && mTemplateEntity != null && mTemplateEntity.mControls != null) {
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, mButtonBtn.searchId);
                if (control != null) {
                    WorkSheetFilterItem filterItem = new WorkSheetFilterItem();
                    filterItem.spliceType = 1;
                    filterItem.controlId = mButtonBtn.searchId;
                    filterItem.dataType = control.getType();
                    filterItem.values = new ArrayList<>();
                    // The control's rule type picks the item's shape: for example rule type 6 with
                    // keyword "A1" gives filterType 24 and values ["A1"], while rule type 5 puts
                    // the keyword in value with filterType 17 and dateRange 18.
                    switch (control.getFilterRuleTypeByType()) {
                        case 2:
                        case 4:
                            filterItem.filterType = 2;
                            filterItem.value = mKeyWords;
                            break;
                        case 5:
                            filterItem.filterType = 17;
                            filterItem.dateRange = 18;
                            filterItem.value = mKeyWords;
                            break;
                        case 6:
                        case 7:
                            filterItem.filterType = 24;
                            filterItem.values.add(mKeyWords);
                            break;
                        default:
                            filterItem.filterType = 2;
                            filterItem.values.add(mKeyWords);
                            break;
                    }
                    if (mFilterItems == null) {
                        mFilterItems = new ArrayList<>();
                    }
                    mFilterItems.add(filterItem);
                }
            }
        }
        if (mWorkSheetView != null && mWorkSheetView.isStage() && !TextUtils.isEmpty(mWorkSheetView.viewControl) && mWorkSheetDetailInfo.template != null) {
            mViewGroupControl = WorkSheetControlUtils.getControlById(mWorkSheetDetailInfo.template.mControls, mWorkSheetView.viewControl);
        }
        // Locked closed so the drawer cannot be swiped open; onBackPressed still closes it if it
        // is opened in code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //低版本系统下为状态栏留出顶部间距
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            // KITKAT_WATCH is API 20, so this padding applies on API 20 and below. The height
            // comes from the platform's status bar dimen; any failure is only logged and leaves no
            // padding.
            try {
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int result = getResources().getDimensionPixelSize(resourceId);
                mClRoot.setPadding(0, result, 0, 0);
                mFlDrawerContainer.setPadding(0, result, 0, 0);
            } catch (Exception e) {
                L.e(e);
            }
        }

        // Pull to refresh repeats the current search from the first page; with an empty keyword
        // there is nothing to search, so the spinner is simply stopped.
        mRefreshLayout.setOnRefreshListener(() -> {
            if (!TextUtils.isEmpty(mKeyWords)) {
                searchData(false);
            } else {
                hideLoading();
            }
        });
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.bg_chat));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initSearchView();
        // Load-more starts disabled; loadData turns it on only when the presenter reports more
        // records.
        mAdapter = new WorksheetRecordSearchAdapter(this, mWorkSheetView, mAppId);
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                // The template travels through WeakDataHolder keyed by this worksheet id, while
                // the detail screen is started with a null template argument.
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorksheetId, mTemplateEntity);
                Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 2)
                    .mWorksheetTemplateEntity(null)
                    .mRowId(mAdapter.getItem(position).mRowId)
                    .mWorkSheetView(mWorkSheetView)
                    .start(WorksheetRecordSearchActivity.this);
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {
                // A position at or past getItemCount has no entity, so the press is ignored.
                if (position >= mAdapter.getItemCount()) {
                    return;
                }
                mLongClickEntity = mAdapter.getItem(position);
                // The row's controls go through WeakDataHolder under LongClickControls plus the
                // row id. mEventBusId travels with the button list, so its EventWorkSheetBtnClick
                // comes back to onEventWorkSheetBtnClick here.
                WeakDataHolder.getInstance().saveData(WorkSheetBtnListActivity.LongClickControls + mLongClickEntity.mRowId, mLongClickEntity.mAllControls);
                Bundler.workSheetBtnListActivity(mAppId, mWorksheetId, mWorkSheetView, mLongClickEntity.mRowId, mLongClickEntity.formatTitle, WorksheetRecordSearchActivity.class, mEventBusId, false)
                        .mAllowEditRow(mLongClickEntity.mAllowedit)
                        .mProjectId(mWorkSheetDetailInfo.mProjectId)
                        .mHidePiliang(true)
                        .enterAnimRes(R.anim.window_enter_from_bottom)
                        .exitAnimRes(R.anim.window_exit_to_bottom)
                        .start(WorksheetRecordSearchActivity.this);
            }

            @Override
            public void loadMore() {
                // Reaching the end asks for the next page only once at least 20 records are shown;
                // a shorter list does not load more.
                if (mAdapter.getDataList().size() >= 20) {
                    searchData(true);
                }
            }

            @Override
            public void footViewClick() {
                // A footer tap retries the next page with no size check.
                searchData(true);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mDrawerLayout.setFocusableInTouchMode(false);
        initFilterFragment();
        initClick();
    }

    /**
     * Inserts a copied row next to its source row. The copy gets this sheet's template, the source
     * row's index is looked up, and that index is passed to addRecord. A source row that is not in
     * the list is ignored, and with duplicate ids the last match counts.
     */
    @Subscribe
    public void onEventCopyRowsSuccess(EventCopyRowsSuccess event) {
        if (event.worksheetId.equals(mWorksheetId)) {
            event.mWorkSheetRecordHistoryEntity.mTemplates = mWorkSheetDetailInfo.template;
            int position = -1;
            try {
                if (mAdapter.getDataList() != null) {
                    for (WorksheetRecordListEntity worksheetRecordListEntity : mAdapter.getDataList()) {
                        if (worksheetRecordListEntity.mRowId.equals(event.rowId)) {
                            position = mAdapter.getDataList().indexOf(worksheetRecordListEntity);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (position >= 0) {
                mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, mWorkSheetView, null, position);
            }
        }
    }

    @Subscribe
    public void onEventQrScanInputResult(final EventQrScanInputResult event) {
        // Only results for this class and mId are applied, and empty content is ignored. The work
        // is posted to the UI thread because the event may be delivered on another thread. setText
        // fires the text watcher, which sets mKeyWords before searchData reads it.
        if(event.check(WorksheetRecordSearchActivity.class, mId)){

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(!TextUtils.isEmpty(event.content)){
                        mEtSearch.setText(event.content);
                        mEtSearch.setSelection(mEtSearch.getText().toString().length());
                        searchData(false);
                    }
                }
            });

        }
    }

    private void initClick() {
        RxViewUtil.clicks(mIvFilter)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The first tap fetches the saved filters instead of opening the dialog;
                        // later taps open it directly with the cached list.
                        if(mWorkSheetFilters == null){
                            mPresenter.getWorkSheetFilters(mWorksheetId, true);
                        }else{
                            showFilterDialog();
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
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Calls the superclass onBackPressed, skipping this class's drawer check.
                        WorksheetRecordSearchActivity.super.onBackPressed();
                    }
                });
        RxViewUtil.clicks(mIvClearSearch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Emptying the text makes the watcher reset the results, filters and sort.
                        mEtSearch.setText("");
                    }
                });
        RxViewUtil.clicks(mIvQrcode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The scanner gets mId and this class, so its EventQrScanInputResult
                        // passes the check in onEventQrScanInputResult.
                        Bundler.qRCodeScannerActivity().mId(mId).mClass(WorksheetRecordSearchActivity.class)
                                .mSearchType(2).start(WorksheetRecordSearchActivity.this);
                    }
                });
    }

    /**
     * Does nothing until the template is known. The template is left in WeakDataHolder under
     * TEMPLATE_ID plus the view's worksheet id, or an empty suffix without a view, before the sort
     * fragment is created with the current selection.
     */
    private void showSortDialog() {
        if(mTemplateEntity != null){
            WeakDataHolder.getInstance()
                    .saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + (mWorkSheetView != null ? mWorkSheetView.worksheetId : ""),
                            mTemplateEntity);
            mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, getClass(), mSelectControlId, isAsnc, mWorkSheetView)
                    .create();
            mSortDialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected eventWorksheetSortSelected) {
        // Sort events carry the class that opened the dialog; choices made for other screens are
        // ignored.
        if (!getClass().equals(eventWorksheetSortSelected.mClass)) {
            return;
        }
        mSelectControlId = eventWorksheetSortSelected.mSelectControlId;
        isAsnc = eventWorksheetSortSelected.mNewAsnc;
        refreshSortIcon();
        searchData(false);
    }

    /**
     * Picks the gray or blue sort icon. No selection is always gray. With a selection, gray is
     * kept only when the view has exactly one sort item that matches it in control and direction,
     * and the view's sortType is 2 for ascending or 1 otherwise. For example, item ("ctime", asc)
     * with selection "ctime", isAsnc true and sortType 2 stays gray. With no view or no sort items
     * the icon is left as it was.
     */
    private void refreshSortIcon() {
        if (TextUtils.isEmpty(mSelectControlId)) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray);
        } else {
            if (mWorkSheetView != null) {
                if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                    int length = mWorkSheetView.moreSortItems.size();
                    String controlId = null;
                    boolean isAsc = false;
                    if (length == 1) {
                        controlId = mWorkSheetView.moreSortItems.get(0).controlId;
                        isAsc = mWorkSheetView.moreSortItems.get(0).isAsc;
                        if (mSelectControlId.equals(controlId) && Boolean.valueOf(isAsc).equals(isAsnc) && mWorkSheetView.sortType == (isAsc ? 2 : 1)) {
                            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray);
                        } else {
                            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
                        }
                    } else {
                        mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
                    }
                }
            }
        }
    }

    /**
     * Searches at start only in button mode with a keyword. When the button's config asks for a
     * filter and names a filterId, the presenter's getFilterByIdAndSearch is used instead of a
     * direct search.
     */
    @Override
    protected void initData() {
        if (mButtonBtn != null && !TextUtils.isEmpty(mKeyWords)) {
            if (mButtonBtn.config.isFilter && !TextUtils.isEmpty(mButtonBtn.filterId)) {
                mPresenter.getFilterByIdAndSearch(mButtonBtn);
            } else {
                searchData(false);
            }
        }
    }

    private void initSearchView() {

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon and the QR icon take turns: the clear icon is visible only while
                // the box has text, the QR icon only while it is empty.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvClearSearch.setVisibility(View.GONE);
                    mIvQrcode.setVisibility(View.VISIBLE);
                } else {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                    mIvQrcode.setVisibility(View.GONE);
                }
                mKeyWords = s.toString();
                // Clearing the box is the reset point: results, filters and sort go back to their
                // starting state, so the next search starts clean.
                if (TextUtils.isEmpty(mKeyWords)) {
                    resetSearchInitStatus();
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search, and only with at least one
                // character. False is returned either way, so the action is never marked as
                // handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchtext = mEtSearch.getText().toString();
                    if (searchtext.length() < 1) {
                        return false;
                    }
                    mKeyWords = mEtSearch.getText().toString();
                    searchData(false);
                }
                return false;
            }
        });
    }

    /**
     * A confirm aimed at this class goes through onBackPressed, which closes the end drawer if it
     * is open or otherwise finishes the screen.
     */
    @Subscribe
    public void eventSortConfirm(RecordConfirmEvent event) {
        String fragmentClassName = "";
        if (event.check(WorksheetRecordSearchActivity.class, fragmentClassName)) {
            onBackPressed();
        }
    }

    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            if (TextUtils.equals(entity.mRowId, event.mRowId)) {
                break;
            }
        }
    }

    /**
     * Runs on the main thread because it changes the adapter. The first row with the deleted id is
     * removed and the count refreshed; if no rows remain, showError(null) switches to the empty
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(EventDeleteRow event) {
        if (mAdapter == null) return;
        for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            if (TextUtils.equals(entity.mRowId, event.rowId)) {
                int position = mAdapter.getDataList().indexOf(entity);
                mAdapter.getDataList().remove(position);
                mAdapter.notifyItemRemoved(position);
                refreshTopNum();
                break;
            }
        }
        if (mAdapter.getDataList().isEmpty()) {
            showError(null);
        }
    }

    /**
     * Every search, first page or next, is built here from the shared state. It sends the keyword,
     * which is empty in button mode with a searchId because setView put the keyword in a filter
     * item. It also sends 2 when only mine is chosen and 1 otherwise, the sort and filter JSON,
     * the unread flag, the view id and the grouping control's data source. loadMore asks for the
     * next page instead of a fresh first page.
     */
    private void searchData(boolean loadMore) {
        mPresenter.getWorkSheetRecordHistory(mWorksheetId,
                mButtonBtn != null && !TextUtils.isEmpty(mButtonBtn.searchId) ? "" : mKeyWords,
                mIsMy ? 2 : 1,
                1,
                getSortJsonString(),
                getFilterControlItemsJson(),
                mIsUnread,
                loadMore,
                mGetType,
                mAppId,
                mWorkSheetView != null ? mWorkSheetView.viewId : "",
                mWorkSheetView,
                mTemplateEntity,
                mViewGroupControl != null ? mViewGroupControl.mDataSource : "");
    }

    /**
     * Returns a JSON array of sort beans. Without a user choice but with a view, the view's own
     * sorts are used: all moreSortItems in order, or else the single sortCid, flagged true unless
     * sortType is 1. In every other case the single entry is the chosen control and isAsnc; for
     * example "ctime" with isAsnc false gives one bean for ctime with false. With no choice, no
     * view sorts and no sortCid, that entry holds the empty control id.
     */
    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (TextUtils.isEmpty(mSelectControlId) && mWorkSheetView != null) {
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> sorts = new ArrayList<>();
                for (WorkSheetFilterItem sort : mWorkSheetView.moreSortItems) {
                    WorkSheetSortBean bean = new WorkSheetSortBean(sort.controlId, sort.isAsc);
                    sorts.add(bean);
                }
                if (sorts.size() > 0) {
                    return new Gson().toJson(sorts);
                }
            } else {
                if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                    ArrayList<WorkSheetSortBean> sorts = new ArrayList<>();
                    WorkSheetSortBean bean = new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType != 1);
                    sorts.add(bean);
                    return new Gson().toJson(sorts);
                }
            }
        }
        ArrayList<WorkSheetSortBean> sorts = new ArrayList<>();
        WorkSheetSortBean bean = new WorkSheetSortBean(mSelectControlId, isAsnc);
        sorts.add(bean);
        return mGson.toJson(sorts);
    }

    /**
     * Appends the fetched filter items to any already present, such as the one setView built from
     * the button's searchId, and searches. Null data or null items leave everything unchanged and
     * start no search.
     */
    @Override
    public void renderFilterItems(WorkSheetFilterItemData data) {
        if (data != null && data.items != null) {
            if (mFilterItems == null) {
                mFilterItems = new ArrayList<>();
            }
            mFilterItems.addAll(data.items);
            searchData(false);
        }
    }

    /**
     * Sends the user's filter items when there are any, else the view's own filter items, else an
     * empty string, so the view's filters are never combined with custom ones. Both lists pass
     * through handleWorkSheetFilterItems with a copy of the template controls.
     */
    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> filterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
            return mGson.toJson(filterItems);
        }
        if (mWorkSheetView != null && mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> filterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());
            return mGson.toJson(filterItems);
        }
        return "";
    }

    /**
     * Returns a shallow clone of the sheet's control list. A missing detail, template or list
     * throws inside the try and yields null.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Besides the base handling, any error clears the list and shows the empty state.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        showNoSearchResult();
    }

    /**
     * True shows the reload text in the footer; false shows the no-more-data footer.
     */
    @Override
    public void showLoadMoreError(boolean error) {
        if (error) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.showNoData();
        }
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> data) {
    }

    /**
     * Inserts new records at position + 1, so -1 puts them at the top and scrolls there; a copy of
     * the row at index 3 lands at index 4. Load-more is turned off when the list was empty before,
     * and empty data changes nothing.
     */
    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> data, int position) {
        if (data.isEmpty()) {
            return;
        }
        if (mAdapter != null) {
            setMoreItemVisible(2, true);
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            if (mAdapter.getDataList() == null || mAdapter.getDataList().isEmpty()) {
                mAdapter.setLoadMoreEnable(false);
            }
            mAdapter.addData(data, position + 1);
            if (position == -1) {
                mRecyclerView.scrollToPosition(0);
            }
            refreshTopNum();
        }
    }

    /**
     * Unregisters from the bus, matching initInjector, and empties the adapter's list; the filter
     * icon is recoloured with a fixed colour.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        if (mAdapter != null) {
            mAdapter.getDataList().clear();
        }
        mTemplateEntity = null;
        ImageUtil.changeImageColor(mIvFilter, Color.parseColor("#757575"));
    }

    /**
     * Accepts only clicks that carry this instance's mEventBusId and class and that belong to the
     * row last long-clicked. The row detail from the event is kept for handleCustomBtnClick to
     * use.
     */
    @Subscribe
    public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event) {
        if (event.check(mEventBusId, getClass())) {
            if (mLongClickEntity!= null && mLongClickEntity.mRowId.equals(event.mRowId)) {
                mLongClickRowDetail = event.mRowDetailData;
                handleCustomBtnClick(event.mBtn, mLongClickEntity);
            }
        }

    }

    /**
     * Starts the button's workflow for this one row; the button is marked disabled first, and
     * mEventBusId goes with the request.
     */
    private void doWorkFlowBtn(WorkSheetRowBtn btn, WorksheetRecordListEntity entity) {
        ArrayList<String> rowsIds = new ArrayList<>();
        rowsIds.add(entity.mRowId);
        //把button置灰
        btn.disable = true;
        mOneFlowStarting = true;
        mPresenter.startProcess(mWorksheetId, rowsIds, btn, false, mEventBusId);
    }


    /**
     * On success shows a short Snackbar naming the button, with a loading icon inserted as the
     * first child of the Snackbar content so it sits before the message text. A false result shows
     * nothing.
     */
    @Override
    public void startProcessResult(Boolean result, WorkSheetRowBtn mBtn) {
        //提示流程已启动
        if (result) {
            String text = getString(R.string.start_workflow_process_tips, mBtn.name);
            Snackbar snackbar = Snackbar.make(getRootView(), text, Snackbar.LENGTH_SHORT);

            ViewGroup contentLay = (ViewGroup) snackbar.getView();
            SnackbarContentLayout mLayout = (SnackbarContentLayout) contentLay.getChildAt(0);

            LayoutInflater inflater = LayoutInflater.from(contentLay.getContext());
            View progressView = inflater.inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);

            ImageView iv = (ImageView) progressView.findViewById(R.id.iv_icon);
            iv.setImageResource(R.drawable.ic_process_loading_button);


            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            mLayout.addView(progressView, 0, params);
            snackbar.show();
        }
    }

    /**
     * Sticky, so a push posted before registration is still delivered. It is handed to the shared
     * helper, with this class and mEventBusId, only while LorbedorApp.isRunForegroundRunning is
     * true.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        if(LorbedorApp.getInstance().isRunForegroundRunning()){
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(
                    event,
                    WorksheetRecordSearchActivity.class,
                    this,
                    mEventBusId);
        }
    }



    /**
     * Waits 500 ms on the list's message queue, then reports progress only for this worksheet. The
     * sticky event is removed only after it was shown here, so an event for another worksheet
     * stays for other subscribers. Any exception in the delayed work is printed and dropped.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowProcessSocket(final EventWorkFlowProcessSocket event) {
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(mWorksheetId)) {
                        WorkFlowProcessSocket bean = event.mSocketData;
                        if (event.mSocketData.mWorksheetId.equals(mWorksheetId)) {
                            int res = R.drawable.ic_work_filter_ok_gray;
                            String text = "";
                            // Status selects the string and icon: 0 gives
                            // workflow_process_not_start, 1 depends on type (3, 4 and 0 have their
                            // own strings, other types workflow_process_success), 2 gives
                            // workflow_process_success, and 3 and 4 give workflow_process_failed.
                            // Any other status leaves the text empty and the icon 0.
                            switch (bean.status) {
                                case 0:
                                    text = getString(R.string.workflow_process_not_start, bean.title);
                                    res = R.drawable.ic_details_gray;
                                    break;
                                case 1:
                                    if (bean.type == 3) {
                                        text = getString(R.string.workflow_process_wait_input, bean.title);
                                        res = R.drawable.ic_workflow_socket_edit_approval_button;
                                    } else if (bean.type == 4) {
                                        text = getString(R.string.workflow_process_wait_approval, bean.title);
                                        res = R.drawable.ic_workflow_socket_edit_approval_button;
                                    } else if (bean.type == 0) {
                                        text = getString(R.string.workflow_process_start, bean.title);
                                        res = R.drawable.ic_workflow_socket_edit_approval_button;
                                    } else {
                                        text = getString(R.string.workflow_process_success, bean.title);
                                    }
                                    break;
                                case 2:
                                    L.d("工作流执行完成Complete");
                                    text = getString(R.string.workflow_process_success, bean.title);
                                    res = R.drawable.ic_work_filter_ok_gray;
                                    break;
                                case 3:
                                case 4:
                                    text = getString(R.string.workflow_process_failed, bean.title);
                                    res = R.drawable.ic_details_gray;
                                    break;
                                default:
                                    res = 0;
                            }

                            Snackbar snackbar = Snackbar.make(getRootView(), text, Snackbar.LENGTH_SHORT);

                            ViewGroup contentLay = (ViewGroup) snackbar.getView();
                            SnackbarContentLayout mLayout = (SnackbarContentLayout) contentLay.getChildAt(0);

                            LayoutInflater inflater = LayoutInflater.from(contentLay.getContext());
                            View progressView = inflater.inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);

                            ImageView iv = (ImageView) progressView.findViewById(R.id.iv_icon);
                            iv.setImageResource(res);


                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.CENTER_VERTICAL;
                            mLayout.addView(progressView, 0, params);
                            snackbar.show();
                            MDEventBus.getBus().removeStickyEvent(event);
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        },500);

    }

    /**
     * Asks with the button's own message and labels; only the positive action starts the workflow.
     */
    private void showConfirmWorkFlowDialog(final WorkSheetRowBtn btn, final WorksheetRecordListEntity entity) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.title(btn.confirmMsg)
                .positiveText(btn.sureName)
                .negativeText(btn.cancelName)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        doWorkFlowBtn(btn, entity);
                    }
                })
                .show();
    }

    /**
     * 获取指定Id在模版list中对应的位置
     */
    private int getPositionById(ArrayList<WorksheetTemplateControl> controls, String id) {
        // Returns the first match's index. It returns 0 both for a control at index 0 and for a
        // null or empty list or an id that is not found.
        if (controls != null && !controls.isEmpty()) {
            for (WorksheetTemplateControl control : controls) {
                if (control.mControlId.equals(id)) {
                    return controls.indexOf(control);
                }
            }
        }
        return 0;
    }


    /**
     * Relation control remembered when a button writes to a related row;
     * renderRelevanceWorkSheetDetail then takes its data source for rows that are not the current
     * one.
     */
    private WorksheetTemplateControl mControl;


    private void getRelevanceWorkSheetDetailInfo(String mDataSource, WorksheetTemplateControl control, WorkSheetRowBtn btn) {
        mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn, true, null);
    }

    /**
     * Receives the related sheet for an add-relation button and hands everything to
     * WorkSheetControlUtils. It records the button and control, marks a single relation when
     * mEnumDefault is 1, and resets mIsAutoSubmit and mAutoCount. The data source is this
     * worksheet for the current row and mControl's source otherwise; the row id comes from
     * getRelevanceRowId.
     */
    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn btn, boolean currentRow, RowDetailData rowDetailData) {
        mAddRelevanceBtn = btn;
        mIsSingleRelevance = control.mEnumDefault == 1;
        mRelevanceRowControl = control;
        mIsAutoSubmit = false;
        mAutoCount = 0;

        if (workSheetDetail != null && workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            // handleCurrentEntityRelevanceRow runs first over the related template's controls,
            // with the long-clicked entity and row detail, and only when that template has
            // controls.
            WorkSheetControlUtils.handleCurrentEntityRelevanceRow(workSheetDetail.template.mControls, mWorksheetId, mLongClickEntity, rowDetailData, btn.addRelationControl);
        }
        String dataSource = mWorksheetId;
        if (!currentRow && mControl != null) {
            dataSource = mControl.mDataSource;
        }
        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(control, workSheetDetail,mWorkSheetDetailInfo, dataSource, mAppId, btn, getRelevanceRowId(), this, null, WorksheetRecordSearchActivity.class, mLongClickEntity, mWorksheetId, currentRow, rowDetailData);
    }


    /**
     * Without a clicked button the id is empty. A button writing to the current row gives the
     * long-clicked row's id; any other gives the related row id saved by the related-row flow.
     */
    private String getRelevanceRowId() {
        String relevanceRowId = "";
        if (mClickBtn != null) {
            if (isCurrentRow()) {
                if (mLongClickEntity != null) {
                    relevanceRowId = mLongClickEntity.mRowId;
                }
            } else {
                relevanceRowId = mUpdateRelevanceRelevanceRowId;
            }
        }
        return relevanceRowId;
    }

    /**
     * mClickBtn must be set first, as handleCustomBtnClick does.
     */
    private boolean isCurrentRow() {
        return mClickBtn.writeObject == 1;
    }

    /**
     * Dispatches a row button by clickType: 1 starts its workflow at once, 2 asks first, 3 writes
     * data. For 3, writeObject 1 acts on this row (writeType 1 edits its fields, 2 adds a
     * relation). writeObject 2 acts on the row linked through relationControl (writeType 1 edits
     * that row, 2 relates it further). Other values do nothing. The entity and button are
     * remembered for the presenter callbacks that follow.
     */
    private void handleCustomBtnClick(final WorkSheetRowBtn btn, final WorksheetRecordListEntity entity) {
        if (btn == null) {
            return;
        }
        mLongClickEntity = entity;
        mClickBtn = btn;
        if (btn.clickType == 1) {
            doWorkFlowBtn(btn, entity);
        } else if (btn.clickType == 2) {
            showConfirmWorkFlowDialog(btn, entity);
        } else if (btn.clickType == 3) {
            if (btn.writeObject == 1) {
                if (btn.writeType == 1) {
                    mIsAutoSubmit = false;
                    mAutoCount = 0;
                    WorkSheetControlUtils.editCurrentRowFiled(btn, entity.mAllControls, mWorkSheetDetailInfo, mAppId, mWorksheetId, entity.getRowId(), mGetType, mWorkSheetView, WorksheetRecordSearchActivity.class, this,mLongClickRowDetail, null);
                } else if (btn.writeType == 2) {
                    //应用过期时不可操作
                    if (isAppExpire) {
                        return;
                    }
                    // Controls come from the fetched row detail when the click event carried one,
                    // else from the list entity.
                    ArrayList<WorksheetTemplateControl> templateControls = mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : entity.mAllControls;
                    WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(templateControls, btn.addRelationControl);
                    if (control != null) {
                        mSingleRelevancePos = getPositionById(mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : entity.mAllControls, btn.addRelationControl);
                        // A single relation may be added only while the control holds nothing,
                        // where an empty string, "[]" or "[{}]" counts as empty; anything else
                        // shows a dialog instead. Multi-relation controls always go ahead.
                        if (control.mEnumDefault == 1) {
                            if (TextUtils.isEmpty(control.value) || "[]".equals(control.value) || "[{}]".equals(control.value)) {
                                getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn);
                            } else {
                                new DialogBuilder(WorksheetRecordSearchActivity.this)
                                        .showNegativeButton(false)
                                        .showPositiveButton(true)
                                        .titleColor(res().getColor(R.color.red))
                                        .title(getString(R.string.cannot_excute_btn_name, btn.name))
                                        .content(getString(R.string.control_has_already_relevance, control.mControlName))
                                        .show();
                            }
                        } else {
                            getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn);
                        }
                    } else {
                        showFiledHideOrDeleted(btn);
                    }
                }
            } else if (btn.writeObject == 2) {
                ArrayList<WorksheetTemplateControl> templateControls = mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : entity.mAllControls;
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(templateControls, btn.relationControl);
                if (control != null) {
                    // A related-row button needs a linked row. An empty control value, "[]" or
                    // "[{}]", stops with a dialog naming the control.
                    if (TextUtils.isEmpty(control.value) || "[]".equals(control.value) || "[{}]".equals(control.value)) {
                        new DialogBuilder(WorksheetRecordSearchActivity.this)
                                .showNegativeButton(false)
                                .showPositiveButton(true)
                                .titleColor(res().getColor(R.color.red))
                                .title(getString(R.string.cannot_excute_btn_name, btn.name))
                                .content(getString(R.string.btn_control_has_no_relevance_tips, control.mControlName))
                                .show();
                        return;
                    }
                    if (btn.writeType == 1) {
                        // Only the first linked row is used; JSON that fails to parse is logged
                        // and nothing happens.
                        String json = control.value;
                        ArrayList<WorkSheetRelevanceRowData> datas = new ArrayList<>();
                        try {
                            datas = new Gson().fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (datas != null && !datas.isEmpty()) {
                                WorkSheetRelevanceRowData firstRow = datas.get(0);
                                mPresenter.getRelevanceRowAndEdit(control, firstRow, btn, mGetType);
                            }
                        } catch (Exception e) {
                            L.e(e);
                        }

                    } else if (btn.writeType == 2) {
                        if (isAppExpire) {
                            return;
                        }
                        String json = control.value;
                        ArrayList<WorkSheetRelevanceRowData> datas = new ArrayList<>();
                        try {
                            datas = new Gson().fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (datas != null && !datas.isEmpty()) {
                                WorkSheetRelevanceRowData firstRow = datas.get(0);
                                // Remembered so the later renderRelevanceWorkSheetDetail takes its
                                // data source from this control.
                                mControl = control;
                                mPresenter.getRelevanceMultipleWorkSheetDetailInfo(control.mDataSource, control, btn, firstRow);
                            }
                        } catch (Exception e) {
                            L.e(e);
                        }
                    }
                } else {
                    showFiledHideOrDeleted(btn);
                }
            }
        }
    }

    /**
     * Looks in the linked row's sheet for the button's addRelationControl. A single-relation
     * control asks the presenter for the linked row through getRelevanceRowById. A multi-relation
     * control saves the linked row id and a clone of the control, then requests that control's
     * sheet with currentRow false. A missing detail, template or control shows the
     * hidden-or-deleted dialog; exceptions are printed.
     */
    @Override
    public void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn btn, WorkSheetRelevanceRowData row) {
        try {
            if (workSheetDetail != null) {
                if (workSheetDetail.template != null && workSheetDetail.template.mControls != null && !workSheetDetail.template.mControls.isEmpty()) {
                    boolean shouldShowError = true;
                    for (WorksheetTemplateControl c : workSheetDetail.template.mControls) {
                        if (c.mControlId.equals(btn.addRelationControl)) {
                            shouldShowError = false;
                            if (c.mEnumDefault == 1) {
                                mPresenter.getRelevanceRowById(control, row, mGetType, btn, c);
                            } else {
                                mUpdateRelevanceRelevanceRowId = row.sid;
                                mUpdateRelevanceRelevanceControl = c.clone();
                                mReverserRowId = row.sid;
                                mPresenter.getRelevanceWorkSheetDetailInfo(c.mDataSource, c, btn, false, null);
                            }
                        }
                    }
                    if (shouldShowError) {
                        showFiledHideOrDeleted(btn);
                    }
                } else {
                    showFiledHideOrDeleted(btn);
                }
            } else {
                showFiledHideOrDeleted(btn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The linked row's copy of the control must be empty (empty string, "[]" or "[{}]") before its
     * sheet is requested with currentRow false; otherwise a dialog says it is already related. A
     * missing control or row detail shows the hidden-or-deleted dialog.
     */
    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn btn, WorkSheetRelevanceRowData firstRow) {
        if (rowDetailData != null && rowDetailData.receiveControls != null && !rowDetailData.receiveControls.isEmpty()) {
            WorksheetTemplateControl relevanceControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, control.mControlId);
            if (relevanceControl == null) {
                showFiledHideOrDeleted(btn);
                return;
            }

            String currentRowJson = relevanceControl.value;
            if (TextUtils.isEmpty(currentRowJson) || "[]".equals(currentRowJson) || "[{}]".equals(currentRowJson)) {
                mUpdateRelevanceRelevanceRowId = firstRow.sid;
                WorksheetTemplateControl c = control.clone();
                mUpdateRelevanceRelevanceControl = c;
                mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn, false, rowDetailData);
            } else {
                new DialogBuilder(WorksheetRecordSearchActivity.this)
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .titleColor(res().getColor(R.color.red))
                        .title(getString(R.string.cannot_excute_btn_name, btn.name))
                        .content(getString(R.string.control_has_already_relevance, control.mControlName))
                        .show();
            }

        } else {
            showFiledHideOrDeleted(btn);
        }
    }

    /**
     * Remembers the linked row id, resets the auto-submit state and lets WorkSheetControlUtils
     * open the edit of that row.
     */
    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData firstRow, WorkSheetRowBtn btn) {
        mUpdateRelevanceRowId = firstRow.sid;
        mIsAutoSubmit = false;
        mAutoCount = 0;
        WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetailData, control, firstRow, btn, mGetType, mWorkSheetView, mLongClickEntity, this, WorksheetRecordSearchActivity.class);
    }

    /**
     * Shared error dialog, titled with the button's name, for a button whose target control cannot
     * be found.
     */
    private void showFiledHideOrDeleted(WorkSheetRowBtn btn) {
        new DialogBuilder(WorksheetRecordSearchActivity.this)
                .showNegativeButton(false)
                .titleColor(res().getColor(R.color.red))
                .title(getString(R.string.cannot_excute_btn_name, btn.name))
                .content(getString(R.string.relevance_filed_hide_or_deleted))
                .show();
    }

    @Override
    @Deprecated
    public void setMoreItemVisible(int batch, boolean save) {
    }

    @Override
    @Deprecated
    public void showDeleteWorksheetSuccess() {
    }

    @Override
    @Deprecated
    public void showTransferDialog(Integer integer, String entityname) {
    }

    @Override
    @Deprecated
    public void updateValue(int position, int getType, WorksheetRecordListEntity entity) {

    }

    /**
     * Replaces the entity at position in place and redraws only that item; position must be inside
     * the list.
     */
    @Override
    public void updateRow(int position, WorksheetRecordListEntity entity) {
        mAdapter.getDataList().remove(position);
        mAdapter.getDataList().add(position, entity);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void updateEntityName(String name) {
    }

    @Override
    public void intoErrorActivity(int errorCode, String entityName) {
    }

    @Override
    public void refreshFilterData(WorksheetRecordFilter filter) {
    }


    /**
     * Caches the list; once it is non-null, filter icon taps open the dialog without a new fetch.
     */
    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> data) {
        mWorkSheetFilters = data;
    }

    /**
     * Needs the template; without it nothing opens. The dialog gets the current unread, mine,
     * filter id and items so it opens with the active filter, plus the current user's contact id.
     */
    @Override
    public void showFilterDialog() {
        if(mTemplateEntity != null){
            mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(
                    mWorksheetId,
                    mTemplateEntity,
                    mWorkSheetFilters,
                    mIsUnread,
                    mIsMy,
                    mFilterId,
                    WorksheetRecordSearchActivity.class,
                    mPresenter.getCurUser().contactId, mFilterItems)
                    .mProjectId(mWorkSheetDetailInfo.mProjectId)
                    .create();
            mFilterDialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Passes the refreshed list and the id of the last created filter to the dialog, if one was
     * opened, then recolours the filter icon from the current state.
     */
    @Override
    public void refreshFilterList() {
        if(mFilterDialogFragment != null){
            mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
        }
        refreshFilterIcon();
    }

    /**
     * Drops the deleted filter from the cached list, found by equals; nothing happens before the
     * list is loaded.
     */
    @Subscribe
    public void onEventDeleteFilter(EventDeleteFilter event) {
        if (mWorkSheetFilters == null) {
            return;
        }
        int position = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
        if (position != -1) {
            mWorkSheetFilters.remove(event.mWorkSheetFilterList);
        }
    }

    /**
     * Swaps the saved filter in at its old index, found by equals, so the order is kept; a filter
     * not already in the list is not added.
     */
    @Subscribe
    public void onEventSaveFilterSuccess(EventSaveFilterSuccess event) {
        if (mWorkSheetFilters == null) {
            return;
        }
        int position = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
        if (position != -1) {
            mWorkSheetFilters.remove(position);
            mWorkSheetFilters.add(position, event.mWorkSheetFilterList);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Remembers the new filter's id and reloads the saved filters with confirm set to true.
     */
    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event) {
        if (event.mWorkSheetFilterList != null) {
            mNewAddFilterListId = event.mWorkSheetFilterList.filterId;
        }
        refreshFiltersList(true);
    }

    /**
     * A filter created here becomes the active one: its items and id replace the current ones
     * before the list is reloaded.
     */
    @Override
    public void createFilterSuccess(WorkSheetFilterList bean) {
        mNewAddFilterListId = bean.filterId;
        mFilterItems = bean.items;
        mFilterId = bean.filterId;
        refreshFiltersList(true);
    }

    public void refreshFiltersList(boolean confirm) {
        mPresenter.getWorkSheetFilters(mWorksheetId, false, confirm);
    }

    /**
     * In every case the keyboard is hidden and focus moved off the search box. An empty result
     * shows the empty state and a count of none.
     */
    @Override
    public void loadData(List<WorksheetRecordListEntity> datas, int count, boolean hasMore, boolean firstLoad) {
        KeyBoardUtils.hideKeyboard(mEtSearch);
        mRootView.requestFocus();
        if(datas == null || datas.isEmpty()){
            showNoSearchResult();
            return;
        }else{
            showRecyclerView();
            if(mWorkSheetView != null) {
                // Controls inside each record are reordered to the view's mControlsSorts before
                // display.
                WorkSheetControlUtils.sortShowControls(datas, mWorkSheetView.mControlsSorts);
            }
        }
        // A first page replaces the list and sets the total from count, while later pages are
        // appended. Load-more stays on only while hasMore is true.
        if (firstLoad) {
            mAdapter.setData(datas);
            mAdapter.setSearchCount(count);
        } else {
            mAdapter.addData(datas);
        }
        refreshTopNum();
        mAdapter.setLoadMoreEnable(hasMore);
    }

    /**
     * Shows the adapter's current count through the num_record string.
     */
    private void refreshTopNum() {
        mTvRecordSize.setText(getString(R.string.num_record, mAdapter.getCount() + ""));
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity template) {
        mTemplateEntity = template;
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail workSheetDetail) {
        mWorkSheetDetailInfo = workSheetDetail;
    }

    /**
     * 重置搜索初始状态
     */
    private void resetSearchInitStatus() {
        // Clears the results and turns off load-more, restores the filter and sort defaults, then
        // posts ResetRecordSortEvent tagged with this class.
        mAdapter.getDataList().clear();
        mAdapter.setLoadMoreEnable(false);
        mAdapter.notifyDataSetChanged();
        mFilter.reset();
        resetFilter();
        resetSort();
        MDEventBus.getBus().post(new ResetRecordSortEvent(WorksheetRecordSearchActivity.class, ""));
    }

    /**
     * Without a view the default is ctime with isAsnc false. With a view the selection is empty,
     * so getSortJsonString uses the view's sort, and isAsnc is true unless sortType is 1.
     */
    private void resetSort() {
        mSelectControlId = mWorkSheetView == null ? "ctime" : "";
        isAsnc = mWorkSheetView != null && mWorkSheetView.sortType != 1;
        refreshSortIcon();
    }

    private void hideFilter() {
        mRlTop.setVisibility(View.GONE);
    }

    /**
     * Goes back to no unread, no mine, no items and an empty filter id, which isDefaultFilter
     * treats as default, so the gray icon is shown.
     */
    private void resetFilter() {
        mIsUnread = false;
        mIsMy = false;
        if (mFilterItems != null) {
            mFilterItems.clear();
        }
        mFilterId = "";
        refreshFilterIcon();
    }

    /**
     * Used for an empty result and, through showError, for any error.
     */
    private void showNoSearchResult() {
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mAdapter.showNoData();
        // Nothing found: the earlier search's records and their count go.
        mAdapter.setData(new ArrayList<WorksheetRecordListEntity>());
        refreshTopNum();
    }

    /**
     * The top bar stays hidden in button mode, matching setView.
     */
    private void showRecyclerView() {
        mEmptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        if(mButtonBtn != null){
            mRlTop.setVisibility(View.GONE);
        }else{
            mRlTop.setVisibility(View.VISIBLE);
        }
    }

    private void changeFilterColor(boolean hasData) {
        if (hasData) {
            mCanFilter = true;
            ImageUtil.changeImageColor(mIvFilter, getResources().getColor(R.color.blue_lorbedor));
        } else {
            mCanFilter = false;
            ImageUtil.changeImageColor(mIvFilter, Color.parseColor("#9e9e9e"));
        }
    }

    @Override
    public void onBackPressed() {
        // An open end drawer is closed first; only a later press finishes the screen.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            finishView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Takes the whole filter state from the dialog, for this class only, replacing rather than
     * merging it, then recolours the icon and searches from the first page.
     */
    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter event) {
        if (!event.mClass.equals(getClass())) {
            return;
        }
        mIsUnread = event.isUnread;
        mIsMy = event.isMy;
        mFilterItems = event.mCustomFilterItems;
        mFilterId = event.mFilterId;
        refreshFilterIcon();
        searchData(false);
    }

    private void refreshFilterIcon() {
        if (isDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    /**
     * Default means neither only-unread nor only-mine and no filter items; mFilterId is not
     * considered.
     */
    private boolean isDefaultFilter() {
        if (mIsUnread || mIsMy) {
            return false;
        }
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * A custom filter saved in the dialog is created through the presenter; events for other
     * classes are ignored.
     */
    @Subscribe
    public void onEventSaveCustomFilter(EventSaveCustomFilter event) {
        if (!event.mClass.equals(getClass())) {
            return;
        }
        mPresenter.createFilter(event.name, event.mWorkSheetFilterItems, event.type, event.workSheetId, mAppId, mWorkSheetDetailInfo);
    }

    private void initFilterFragment() {
    }

}
