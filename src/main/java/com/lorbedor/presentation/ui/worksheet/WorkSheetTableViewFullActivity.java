/*
 * Shows worksheet records full screen as a table: a frozen title column next to horizontally
 * scrolling data columns, with filter, sort, search, add-record and pinch-to-zoom. setView builds
 * four RecyclerViews and reads the template and worksheet detail from WeakDataHolder. initData
 * asks the presenter for field permissions; renderWorksheetFiledPermission then calls getData,
 * which sends the sort and filter JSON. loadData splits each record into visible data controls, a
 * title control and a row id, stored in three lists that must stay index-aligned. Event-bus events
 * for filters, sorting and created, updated or deleted rows change the filter state and reload, or
 * patch those lists in place.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewTableTitleAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetTableFullPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetTableViewUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetTableFullView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;
import com.nineoldandroids.view.ViewHelper;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class WorkSheetTableViewFullActivity extends BaseActivityNoShadowV2 implements IWorkSheetTableFullView, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Lower bound for the zoom factor. onScale can compute values outside 0.3 to 2; startScale
     * ignores them, and onScaleEnd clamps preScale to these bounds.
     */
    private final static float SMALLEST_SCALE = 0.3f;

    /**
     * Upper bound for the zoom factor, applied in the same way as SMALLEST_SCALE.
     */
    private final static float BIGGEST_SCALE = 2f;

    /**
     * Filled by the Dagger component in initInjector and returned from bindPresenter. All loading,
     * filter and row updates go through it.
     */
    @Inject
    IWorkSheetTableFullPresenter mPresenter;

    /**
     * Data-cell rows. Its vertical scrolling is mirrored onto mRecyclerViewAllTitleControls so the
     * two columns stay level, and its width is set to mTotalWidth.
     */
    @BindView(R.id.recycler_view_all_controls)
    RecyclerView mRecyclerViewAllControls;

    @BindView(R.id.view_container)
    MyHorizontalScrollview mViewContainer;

    /**
     * Header row of column titles. It gets the same width as the data rows so each header sits
     * over its column.
     */
    @BindView(R.id.recycler_view_table_title)
    RecyclerView mRecyclerViewTableTitle;

    /**
     * Horizontal content container, widened to the sum of the column widths in refreshTotalWidth.
     */
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    @BindView(R.id.rl_full_screen)
    RelativeLayout mRlFullScreen;

    @BindView(R.id.iv_bottom_show)
    ImageView mIvBottomShow;

    @BindView(R.id.rl_show_bottom_bar)
    RelativeLayout mRlShowBottomBar;

    @BindView(R.id.ll_action_bar)
    LinearLayout mLlActionBar;

    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    @BindView(R.id.iv_filter)
    ImageView mIvFilter;

    @BindView(R.id.iv_sort)
    ImageView mIvSort;

    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;

    @BindView(R.id.ll_bottom_action_bar)
    LinearLayout mLlBottomActionBar;

    @BindView(R.id.ll_bottom_bar)
    LinearLayout mLlBottomBar;

    /**
     * Header of the frozen title column. It holds at most the one title control.
     */
    @BindView(R.id.recycler_view_table_title_title)
    RecyclerView mRecyclerViewTableTitleTitle;

    /**
     * Title-column rows. They are kept in step with mRecyclerViewAllControls by the paired scroll
     * listeners.
     */
    @BindView(R.id.recycler_view_all_title_controls)
    RecyclerView mRecyclerViewAllTitleControls;

    @BindView(R.id.ll_container_title)
    LinearLayout mLlContainerTitle;

    /**
     * The view that pinch zoom scales, with its pivot at the top-left corner. Its unscaled size is
     * recorded in loadData.
     */
    @BindView(R.id.ll_all_container)
    LinearLayout mLlAllContainer;

    /**
     * Resized along with mRlScaleContainer in onScaleEnd so the scaled table keeps a matching
     * parent size.
     */
    @BindView(R.id.root_view)
    RelativeLayout mRootView;

    @BindView(R.id.rl_scale_container)
    RelativeLayout mRlScaleContainer;

    /**
     * Vertical divider. After each load, its height is set to the measured height of the data
     * list.
     */
    @BindView(R.id.iv_divider)
    View mIvDivider;

    private WorkSheetTableViewTableTitleAdapter mTableTitleAdapter;

    private WorkSheetTableViewTableTitleAdapter mTableTitleTitleAdapter;

    /**
     * Adapter for the data cells, built with the false flag. Load-more callbacks come only through
     * this adapter.
     */
    private WorkSheetTableViewAdapter mAllControlsAdapter;

    /**
     * Adapter for the title-column cells, built with the true flag. It shares mRowIdList with the
     * data adapter.
     */
    private WorkSheetTableViewAdapter mAllTitleControlsAdapter;

    /**
     * Title control taken from the template. If the template is missing, the value from the
     * previous refresh is kept.
     */
    private WorksheetTemplateControl mTitleControl;

    /**
     * Summed width of the visible columns, from WorkSheetTableViewUtils. It is applied to the
     * container, the data list and the header.
     */
    private int mTotalWidth;

    private WorksheetTemplateEntity mTemplateEntity;

    private String mEntityName;

    private Gson mGson;

    /**
     * When true, getData sends 2 instead of 1 as the ownership filter.
     */
    private boolean mIsMy;

    private boolean mIsUnread;

    /**
     * Id of a filter that was just created. It is passed to the open filter dialog once in
     * refreshFilterList and then reset to "".
     */
    private String mNewAddFilterListId;

    private String mFilterId;

    private WorkSheetDetail mWorkSheetDetailInfo;

    private WorkSheetFilterDialogFragment mFilterDialogFragment;

    private WorkSheetFilterSortFragment mSortDialogFragment;

    /**
     * Visible data controls per row. Entry i belongs to the same record as mRowTitleDataList i and
     * mRowIdList i.
     */
    public ArrayList<ArrayList<WorksheetTemplateControl>> mRowDataList = new ArrayList<>();

    /**
     * Title control per row. The entry is an empty list when a record has no title control, which
     * keeps the indexes aligned.
     */
    public ArrayList<ArrayList<WorksheetTemplateControl>> mRowTitleDataList = new ArrayList<>();

    /**
     * Row ids in display order, handed to both adapters. Click handlers and delete and update
     * events locate rows by this list's indexes.
     */
    public ArrayList<String> mRowIdList = new ArrayList<>();

    /**
     * Starts false, so the bottom bar begins hidden. It is toggled by mRlShowBottomBar.
     */
    private boolean mBottomIsShow;

    String mAppId;

    /**
     * Dereferenced in setView and in several click handlers without a null check, so it must be
     * set before setView runs.
     */
    AppWorkSheet mAppWorkSheet;

    public boolean isAppExpire;

    /**
     * Whether the server reported another page. loadMore clears it right after requesting, so
     * repeated callbacks fetch only one page until loadData sets it again.
     */
    private boolean mHasMore;

    /**
     * Width of mLlAllContainer measured at scale 1. onScaleEnd divides it by the scale to size the
     * containers.
     */
    private int mContrainerWidth;

    private int mContrainerHeight;

    private int oriMarginLeft;

    private int oriMarginTop;

    /**
     * Factor computed by the current pinch gesture. loadData records container sizes only while it
     * equals 1.
     */
    private float scale = 1.0f;

    /**
     * Dereferenced without a guard in getSortJsonString, getFilterControlItemsJson and loadData,
     * so loading requires a non-null view.
     */
    WorkSheetView mWorkSheetView;

    /**
     * Decides in setView whether the add-record button is shown.
     */
    boolean mCanAddRecord;

    /**
     * Field permissions. They are used to hide controls in every row and, when not empty, to drop
     * controls marked notAdd from the add-record form.
     */
    ArrayList<WorkSheetControlPermission> mControlPermissions;

    /**
     * A random id per activity instance, returned by getEventBusId.
     */
    String mEventBusId = UUID.randomUUID().toString();

    /**
     * The same list as mControlPermissions, passed to the presenter with each record request.
     */
    private ArrayList<WorkSheetControlPermission> mWorkSheetPermissions;

    private String mWorksheetId;

    /**
     * Sub-row listener shared by both adapters. Only a plain item click acts: it opens the record
     * detail for mSunRowPosition, taken as an index into mRowIdList.
     */
    WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener rowClickListener = new WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener() {
        @Override
        public void onSunRowControlClick(int mControlPos, int mSunRowPosition, SunRowData sunRowData, WorksheetTemplateControl control) {

        }

        @Override
        public void onItemClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {
            inToRowDetail(mSunRowPosition);
        }

        @Override
        public void onItemLongClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {

        }
    };

    @Override
    public String getEventBusId() {
        return mEventBusId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_table_view_full_screen;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }


    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Builds the table views and adapters. Template and worksheet detail are read from
     * WeakDataHolder under keys made from the app id and worksheet id. A missing entry or wrong
     * type leaves them null, and then the filter, sort and search buttons return without acting.
     */
    @Override
    protected void setView() {
        mTvAddRecord.setVisibility(mCanAddRecord ? View.VISIBLE : View.GONE);
        mIvMore.setVisibility(View.GONE);
        mWorksheetId = mAppWorkSheet.workSheetId;

        mScaleGestureDetector = new ScaleGestureDetector(this, this);
        try {
            // A failed cast is caught, so mTemplateEntity stays null instead of crashing setup.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().
                    getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Object data = WeakDataHolder.getInstance()
                    .getData(WeakDataHolder.WrokSheetDetailInfoKey + mAppWorkSheet.workSheetId);
            // A null entry leaves any earlier detail untouched. setWorksheetInfo can fill it
            // later.
            if (data != null) {
                mWorkSheetDetailInfo = (WorkSheetDetail) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRecyclerViewAllControls.setLayoutManager(new LinearLayoutManager(this));
        mAllControlsAdapter = new WorkSheetTableViewAdapter(this, false);
        mRecyclerViewAllControls.setAdapter(mAllControlsAdapter);
        // Both data adapters get the same mRowIdList instance, so they resolve row ids the same
        // way.
        mAllControlsAdapter.setDataRowIdList(mRowIdList);
        //分割线
        RecyclerView.ItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) divider).setDrawable(res().getDrawable(R.drawable.drawable_table_view_divider));
        // The same divider instance is added to the title-controls list at 453, so rows in both
        // columns are separated identically.
        mRecyclerViewAllControls.addItemDecoration(divider);

        // Loading more is off until loadData learns that another page exists.
        mAllControlsAdapter.setLoadMoreEnable(false);
        mAllControlsAdapter.setCanLoading(false);

        mRecyclerViewTableTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        //分割线
        RecyclerView.ItemDecoration titleDivider = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        ((DividerItemDecoration) titleDivider).setDrawable(res().getDrawable(R.drawable.drawable_table_view_title_divider));
        mRecyclerViewTableTitle.addItemDecoration(titleDivider);
        mTableTitleAdapter = new WorkSheetTableViewTableTitleAdapter();
        mRecyclerViewTableTitle.setAdapter(mTableTitleAdapter);

        mRecyclerViewAllTitleControls.setLayoutManager(new LinearLayoutManager(this));
        mAllTitleControlsAdapter = new WorkSheetTableViewAdapter(this, true);
        mRecyclerViewAllTitleControls.setAdapter(mAllTitleControlsAdapter);
        mAllTitleControlsAdapter.setDataRowIdList(mRowIdList);
        mRecyclerViewAllTitleControls.addItemDecoration(divider);

        mAllTitleControlsAdapter.setLoadMoreEnable(false);
        mAllTitleControlsAdapter.setCanLoading(false);


        mRecyclerViewTableTitleTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The horizontal title divider is shared with mRecyclerViewTableTitle so both header rows
        // look the same.
        mRecyclerViewTableTitleTitle.addItemDecoration(titleDivider);
        mTableTitleTitleAdapter = new WorkSheetTableViewTableTitleAdapter();
        mRecyclerViewTableTitleTitle.setAdapter(mTableTitleTitleAdapter);

        // Must run after the adapters exist, because it attaches listeners to them.
        initClick();
    }

    /**
     * Posted to mLlContainer so the change runs after pending layout. The action bar keeps a 16dp
     * right margin and gets a 74dp bottom margin when the bottom bar is shown, 24dp when hidden.
     */
    private void updateBottomBarShow() {
        mLlContainer.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLlActionBar.getLayoutParams();
                layoutParams.setMargins(0, 0, DisplayUtil.dp2Px(16), DisplayUtil.dp2Px(mBottomIsShow ? 74 : 24));
                mLlActionBar.setLayoutParams(layoutParams);
                mLlBottomBar.setVisibility(mBottomIsShow ? View.VISIBLE : View.GONE);
                mIvBottomShow.setImageResource(mBottomIsShow ? R.drawable.ic_toolbar_show : R.drawable.ic_toolbar_hide);
                mLlBottomBar.requestLayout();
            }
        });
    }

    /**
     * Returns "" when no view is set, so callers can pass it without checking.
     */
    private String getWorkSheetViewId() {
        return mWorkSheetView == null ? "" : mWorkSheetView.viewId;
    }

    private void initClick() {
        // outPos is the row index and innerPos the control index within mRowDataList for that row.
        // The branch is chosen by control type, using mSourceControlType when the type is 30.
        mAllControlsAdapter.setOnInnerControlClickListener((outPos, innerPos, control) -> {
            int controlType = control.mType;
            // type 30 takes the type of its source control
            if (control.mType == 30) {
                controlType = control.mSourceControlType;
            }
            switch (controlType) {
                case 3:
                case 4:
                    showPhoneBottomSheet(control);
                    break;
                case 5:
                    AppOpenUtil.sendMail(this, new String[]{control.value}, "");
                    break;
                case 36:
                    try {
                        String rowId = mRowIdList.get(outPos);
                        WorksheetTemplateControl rowControl = mRowDataList.get(outPos).get(innerPos);
                        // Toggles the stored value: any non-empty value other than "0" becomes
                        // "0", and anything else becomes "1". For example "1" becomes "0", and ""
                        // becomes "1".
                        if (!TextUtils.isEmpty(rowControl.value) && !"0".equals(rowControl.value)) {
                            rowControl.value = "0";
                        } else {
                            rowControl.value = "1";
                        }
                        ArrayList<WorksheetTemplateControl> list = mRowDataList.get(outPos);
                        try {
                            // The row's title controls are appended so that updateRow receives
                            // every control of the record. A missing title row is caught and the
                            // update still goes out.
                            list.addAll(mRowTitleDataList.get(outPos));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ArrayList<Integer> idList = new ArrayList<>();
                        // Only innerPos is reported as changed in this update.
                        idList.add(innerPos);
                        mPresenter.updateRow(mWorksheetId,
                                rowId,
                                list,
                                idList,
                                mWorkSheetView != null ? getWorkSheetViewId() : "",
                                mAppId,
                                null,
                                null,
                                null,
                                null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 40:
                    if (!TextUtils.isEmpty(control.value)) {
                        Gson gson = new Gson();
                        // The value is parsed as JSON into a WorkSheetLocation. Its y and x are
                        // passed before x in that order, together with title and address, to the
                        // address detail screen.
                        WorkSheetLocation location = gson.fromJson(control.value, WorkSheetLocation.class);
                        Bundler.addressDetailinfoActivity(location.y, location.x, location.title, location.address).start(WorkSheetTableViewFullActivity.this);
                    }
                    break;
            }
        });

        // Add record: builds a copy of the template, drops controls whose permissions say notAdd,
        // stores the copy and the detail in WeakDataHolder keyed by worksheet id, and opens the
        // record editor. Needs mTemplateEntity and mWorkSheetDetailInfo to be non-null.
        RxViewUtil.clicks(mTvAddRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WorksheetTemplateEntity entity = initTmplateControls();
                ArrayList<WorksheetTemplateControl> mControls = entity.mControls;
                if (mControlPermissions != null) {
                    if (mControlPermissions.size() > 0) {
                        ArrayList<WorksheetTemplateControl> list = new ArrayList<>();
                        for (WorksheetTemplateControl control : entity.mControls) {
                            // A control is left out when any permission both sets notAdd and has
                            // the same control id. Every kept control is the clone() result.
                            WorksheetTemplateControl copyControl = control.clone();
                            boolean isFind = false;
                            for (WorkSheetControlPermission controlPermission : mControlPermissions) {
                                if (controlPermission.notAdd && controlPermission.controlId.equals(copyControl.mControlId)) {
                                    isFind = true;
                                }
                            }
                            if (!isFind) {
                                list.add(copyControl);
                            }
                        }

                        // The list is replaced only when permissions exist. With a null or empty
                        // permission list, the template's full control list is used.
                        entity.mControls = list;
                    }
                }
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mAppWorkSheet.workSheetId, entity);
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mAppWorkSheet.workSheetId, mWorkSheetDetailInfo);
                Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, 1, 1)
                        .mWorksheetTemplateEntity(null)
                        .mSourceId(getWorkSheetViewId())
                        .isFromHistoryList(false)
                        .mClass(WorkSheetTableViewFullActivity.class)
                        .mProjectId(mWorkSheetDetailInfo.mProjectId)
                        .mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .mNeedHandleCreateSetting(true)
                        .start(WorkSheetTableViewFullActivity.this);

            }
        });

        // Mirrors vertical scrolling onto the title column. The state check means only a list that
        // is actually being dragged or flung forwards its dy, so the two listeners do not drive
        // each other back and forth.
        mRecyclerViewAllControls.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    mRecyclerViewAllTitleControls.scrollBy(0, dy);
                }
            }
        });

        mRecyclerViewAllTitleControls.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    mRecyclerViewAllControls.scrollBy(0, dy);
                }
            }
        });

        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // On the first tap, filters are only requested, with the true flag. Once
                // mWorkSheetFilters is filled, later taps open the dialog directly.
                if (mWorkSheetFilters == null) {
                    mPresenter.getWorkSheetFilters(mWorksheetId, true);
                } else {
                    showFilterDialog();
                }
            }
        });

        RxViewUtil.clicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSortDialog();
            }
        });

        RxViewUtil.clicks(mIvSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Search needs both the template and the detail. It stores a template copy and the
                // detail under keys made from the worksheet id before starting the search screen.
                if (mTemplateEntity == null || mWorkSheetDetailInfo == null)
                    return;
                WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                WeakDataHolder.getInstance().saveData("WORKSHEET_DETAIL_ID" + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                Bundler.worksheetRecordSearchActivity(mAppWorkSheet.workSheetId, WorkSheetStageViewRecordFullScreenActivity.class, mAppId, null, 1, mWorkSheetView, mAppId, isAppExpire).start(WorkSheetTableViewFullActivity.this);
            }
        });

        // The full-screen button closes this activity.
        RxViewUtil.clicks(mRlFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });

        RxViewUtil.clicks(mRlShowBottomBar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Flips the flag, then updateBottomBarShow moves the action bar and shows or hides
                // the bar to match.
                mBottomIsShow = !mBottomIsShow;
                updateBottomBarShow();
            }
        });

        mAllControlsAdapter.setOnSunRowItemClickListener(rowClickListener);
        mAllTitleControlsAdapter.setOnSunRowItemClickListener(rowClickListener);

        mAllControlsAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void loadMore() {
                // The flag is cleared right after the request, so only one page request is made
                // per hasMore result from loadData.
                if (mHasMore) {
                    getData(true, mWorkSheetView);
                    mHasMore = false;
                }
            }

            @Override
            public void footViewClick() {

            }

            @Override
            public void itemClickListener(RecyclerView.ViewHolder viewHolder, int position) {

            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder viewHolder, int position) {

            }
        });
    }

    /**
     * position indexes mRowIdList. The detail screen is opened with the worksheet id as its source
     * id.
     */
    private void inToRowDetail(int position) {
        Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, 1, 2)
                .mRowId(mRowIdList.get(position))
                .mSourceId(mWorksheetId)
                .isFromHistoryList(true)
                .mClass(WorkSheetTableViewFullActivity.class)
                .mAppId(mAppId)
                .mWorkSheetView(mWorkSheetView)
                .start(this);
    }

    private void showPhoneBottomSheet(WorksheetTemplateControl control) {
        // The sheet has a single item whose id is the call_num string resource id. Choosing it
        // dials control.value.
        new BottomSheet.Builder(this)
                .title(control.value)
                .sheet(R.string.call_num, R.string.call_num)
                .listener((menuItem) -> {
                    if (menuItem.getItemId() == R.string.call_num) {
                        AppOpenUtil.call(WorkSheetTableViewFullActivity.this, control.value);
                    }
                    return false;
                }).show();
    }

    /**
     * Needs both the template and the view. Stores a template copy under TEMPLATE_ID plus the
     * view's worksheet id, then opens the sort fragment with the current column and direction.
     */
    private void showSortDialog() {
        if (mTemplateEntity == null || mWorkSheetView == null) return;

        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID +
                mWorkSheetView.worksheetId, initTmplateControls());
        mSortDialogFragment = Bundler.workSheetFilterSortFragment(null,
                getClass(), mSelectControlId, isAsnc, mWorkSheetView)
                .create();
        mSortDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Makes a shallow copy: the control list is new, but its elements are the template's own
     * control objects. Throws if mTemplateEntity is null.
     */
    private WorksheetTemplateEntity initTmplateControls() {
        WorksheetTemplateEntity entity = new WorksheetTemplateEntity();
        entity.mControls = (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
        entity.mTemplateId = mTemplateEntity.mTemplateId;
        entity.mTemplateName = mTemplateEntity.mTemplateName;
        entity.mSourceId = mTemplateEntity.mSourceId;
        entity.mVersion = mTemplateEntity.mVersion;
        return entity;
    }

    /**
     * Starts a reload from the first page. The permission reply lands in
     * renderWorksheetFiledPermission, which then calls getData. A null mWorkSheetView throws here
     * and is caught, so nothing loads.
     */
    @Override
    protected void initData() {
        try {
            mPresenter.getViewFieldPermission(mWorksheetId, mAppId, mWorkSheetView.viewId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fullscreen window flags are set before super.onCreate, and ButterKnife binds the fields
     * after it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 隐藏顶部状态栏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {
        if (workSheetControlPermissions != null) {
            mWorkSheetPermissions = workSheetControlPermissions;
            mControlPermissions = workSheetControlPermissions;
        }
        getData(false, mWorkSheetView);
    }

    /**
     * Sends the request with sort and filter JSON built from the current state. Any exception,
     * such as a null view, is caught and no request is made.
     */
    private void getData(boolean isLoadMore, WorkSheetView workSheetView) {
        try {
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId
                    , ""
                    , mIsMy ? 2 : 1
                    , 1
                    , getSortJsonString()
                    , getFilterControlItemsJson()
                    , mIsUnread
                    , isLoadMore
                    , 1
                    , mAppId
                    , mWorkSheetView.viewId
                    , getWorkSheetPermissions()
                    , mWorkSheetView
                    , mTemplateEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return mWorkSheetPermissions;
    }

    /**
     * Custom filter items take priority over the view's own filter items. "" is sent when neither
     * has any.
     */
    private String getFilterControlItemsJson() {
        if (mGson == null)
            mGson = new Gson();
        ArrayList<WorkSheetFilterItem> workSheetFilterItems;
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
            return mGson.toJson(workSheetFilterItems);
        } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());
            return mGson.toJson(workSheetFilterItems);
        } else {
            return "";
        }
    }

    /**
     * Returns a shallow copy of the detail template's controls, or null if the detail or template
     * is missing.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail workSheetDetail) {
        // A null detail is ignored, so an earlier value stays.
        if (workSheetDetail != null)
            mWorkSheetDetailInfo = workSheetDetail;
    }

    /**
     * Visible data columns from the last refreshTotalWidth. eventUpdateRow trims updated rows to
     * these columns.
     */
    private ArrayList<WorksheetTemplateControl> showControls;

    /**
     * Recomputes the columns: a template copy minus hidden, title and no-show controls. Their
     * summed width is applied to the container, the data list and the header so the cells line up.
     * Without a template, the column list is empty.
     */
    private void refreshTotalWidth() {
        showControls = new ArrayList<>();
        if (mTemplateEntity != null && mTemplateEntity.mControls != null) {
            ArrayList<WorksheetTemplateControl> mShowControls = (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
            mShowControls = WorkSheetControlUtils.removeHideControls(mWorkSheetView, mControlPermissions, mShowControls);
            // The assignment inside the call makes showControls the filtered list, and the title
            // control is then removed from it in place.
            WorkSheetControlUtils.removeTitleControl(showControls = mShowControls);
        }

        WorkSheetControlUtils.removeTableTileNoShowControls(showControls);
        mTableTitleAdapter.setDataList(showControls);
        mTotalWidth = WorkSheetTableViewUtils.getTotalWidthByControls(showControls);
        //修改容器宽
        ViewGroup.LayoutParams layoutParams = mLlContainer.getLayoutParams();
        layoutParams.width = mTotalWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLlContainer.setLayoutParams(layoutParams);
        //修改上下滑动容器宽
        ViewGroup.LayoutParams layoutParams2 = mRecyclerViewAllControls.getLayoutParams();
        layoutParams2.width = mTotalWidth;
        mRecyclerViewAllControls.setLayoutParams(layoutParams2);
        //修改显示标题的列表宽
        ViewGroup.LayoutParams layoutParams3 = mRecyclerViewTableTitle.getLayoutParams();
        layoutParams3.width = mTotalWidth;
        mRecyclerViewTableTitle.setLayoutParams(layoutParams3);

        ArrayList<WorksheetTemplateControl> titleControls = new ArrayList<>();
        if (mTemplateEntity != null && mTemplateEntity.mControls != null) {
            // Takes the title control from a copy of the template's control list. The title
            // column's width comes from that single control.
            mTitleControl = WorkSheetControlUtils.getTitleControl((ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone());
        }
        if (mTitleControl != null) {
            titleControls.add(mTitleControl);
            mTableTitleTitleAdapter.setDataList(titleControls);
            int width = WorkSheetTableViewUtils.getTotalWidthByControls(titleControls);
            ViewGroup.LayoutParams layoutParams4 = mLlContainerTitle.getLayoutParams();
            layoutParams4.width = width;
            layoutParams4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLlContainerTitle.setLayoutParams(layoutParams4);
        }
    }

    @Override
    public void updateEntityName(String entityname) {
        mEntityName = entityname;
    }

    /**
     * Direction for mSelectControlId, sent as the sort bean's second value. It starts false.
     */
    public Boolean isAsnc = false;
    /**
     * Column chosen in the sort dialog. An empty value means the view's own sort settings are
     * used.
     */
    public String mSelectControlId = "";

    /**
     * With no user choice, the view's moreSortItems map to (controlId, isAsc) pairs, or else
     * sortCid is sent with ascending = sortType != 1, so sortType 1 sends false. Otherwise, or
     * when the view defines no sort, it sends the single pair (mSelectControlId, isAsnc), which
     * can be ("", false).
     */
    private String getSortJsonString() {
        if (mGson == null)
            mGson = new Gson();
        if (TextUtils.isEmpty(mSelectControlId)) {
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                for (WorkSheetFilterItem item :
                        mWorkSheetView.moreSortItems) {
                    WorkSheetSortBean sortBean = new WorkSheetSortBean(item.controlId, item.isAsc);
                    list.add(sortBean);
                }
                if (list.size() > 0) {
                    String jsonStr = new Gson().toJson(list);
                    return jsonStr;
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType != 1);
                list.add(workSheetSortBean);
                String jsonStr = new Gson().toJson(list);
                return jsonStr;
            }
        }
        ArrayList<WorkSheetSortBean> list = new ArrayList<>();
        WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mSelectControlId, isAsnc);
        list.add(workSheetSortBean);
        return mGson.toJson(list);
    }

    @Override
    public void loadData(ArrayList<WorksheetRecordListEntity> list, int size, boolean hasMore, boolean isLoadDataTemplate) {
        // Orders each record's controls by the view's control order before the rows are split.
        WorkSheetControlUtils.sortShowControls(list, mWorkSheetView.mControlsSorts);
        if (isLoadDataTemplate) {
            refreshTotalWidth();
            mRowDataList.clear();
            mRowTitleDataList.clear();
            mRowIdList.clear();
        }

        // Posted so the sizes are read after layout. Only at scale 1 are they stored as the
        // unscaled base used by onScaleEnd.
        mLlAllContainer.post(new Runnable() {
            @Override
            public void run() {
                if (scale == 1) {
                    mContrainerWidth = mLlAllContainer.getMeasuredWidth();
                    mContrainerHeight = mLlAllContainer.getMeasuredHeight();
                    oriMarginLeft = mLlActionBar.getLeft();
                    oriMarginTop = mLlActionBar.getTop();
                    L.d("left");
                }
            }
        });

        if (list != null) {
            for (WorksheetRecordListEntity entity : list) {
                ArrayList<WorksheetTemplateControl> mAllControls = entity.mAllControls;
                ArrayList<WorksheetTemplateControl> titles = new ArrayList<>();

                ArrayList<WorksheetTemplateControl> controls;
                // The record's list is cloned, so the filtering steps do not change
                // entity.mAllControls.
                controls = (ArrayList<WorksheetTemplateControl>) entity.mAllControls.clone();
                controls = WorkSheetControlUtils.removeHideControls(mWorkSheetView, mControlPermissions, controls);

                WorkSheetControlUtils.removeTitleControl(controls);
                WorkSheetControlUtils.removeTableTileNoShowControls(controls);
                mRowDataList.add(controls);

                WorksheetTemplateControl mTitleControl = WorkSheetControlUtils.getTitleControl((ArrayList<WorksheetTemplateControl>) entity.mAllControls.clone());
                if (mTitleControl != null) {
                    titles.add(mTitleControl);
                }
                // Added even when it is empty, so the three lists keep equal length and indexes.
                mRowTitleDataList.add(titles);
                mRowIdList.add(entity.getRowId());
            }
        }
        mAllControlsAdapter.setDataRowIdList(mRowIdList);
        mAllTitleControlsAdapter.setDataRowIdList(mRowIdList);
        mHasMore = hasMore;
        // On the last page, loading is switched off and the no-data footer is shown.
        if (!hasMore) {
            mAllControlsAdapter.setCanLoading(false);
            mAllControlsAdapter.showNoData();
            mAllControlsAdapter.setLoadMoreEnable(false);
        } else {
            mAllControlsAdapter.setCanLoading(true);
        }

        mAllControlsAdapter.setData(mRowDataList);
        mAllControlsAdapter.needRefreshData(true);
        mAllTitleControlsAdapter.setData(mRowTitleDataList);
        mAllTitleControlsAdapter.needRefreshData(true);

        // Posted so the divider is sized from the data list's height after layout.
        mRecyclerViewAllControls.post(new Runnable() {
            @Override
            public void run() {
                int mRecycleHeight = mRecyclerViewAllControls.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = mIvDivider.getLayoutParams();
                layoutParams.height = mRecycleHeight;
                mIvDivider.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Null until the first fetch. The filter button uses null to mean that the filters are not
     * loaded yet.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
        mWorkSheetFilters = workSheetFilterLists;
    }

    /**
     * Removes a dialog that is still attached before creating a new one. Requires the template and
     * the detail, and stores a template copy for the dialog under the "report_fragment" key.
     */
    @Override
    public void showFilterDialog() {
        if (mTemplateEntity == null) return;
        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
        }

        if (mWorkSheetDetailInfo != null) {
            WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
            mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(mWorksheetId, null, mWorkSheetFilters, mIsUnread, mIsMy, mFilterId, getClass(), mPresenter.getCurUser().contactId, mFilterItems)
                    .mAppId(mAppId)
                    .mProjectId(mWorkSheetDetailInfo.mProjectId)
                    .mPermissionType(mWorkSheetDetailInfo.mRoleType)
                    .create();
            mFilterDialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void refreshFilterList() {
        // The new filter id is passed to the open dialog once and then cleared.
        if (mFilterDialogFragment != null) {
            mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
            mNewAddFilterListId = "";
        }
    }

    /**
     * Custom filter conditions. When not empty, they replace the view's own filter items in
     * getFilterControlItemsJson.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();

    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter event) {
        // Events aimed at another screen class are ignored.
        if (!event.mClass.equals(getClass())) return;

        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
        }

        mIsUnread = event.isUnread;
        mIsMy = event.isMy;
        mFilterItems = event.mCustomFilterItems;
        mFilterId = event.mFilterId;
        refreshFilterIcon();

        // Updates the icon from the new state, then reloads from the first page.
        confirmFilter(mIsMy, mIsUnread, mFilterItems, isDefaultFilter());
    }

    /**
     * Stores the filter state and reloads through initData, which fetches permissions and then the
     * first page.
     */
    public void confirmFilter(boolean isMy, boolean isUnread, ArrayList<WorkSheetFilterItem> filterItems, boolean isDefaultFilter) {
        mIsMy = isMy;
        mIsUnread = isUnread;
        mFilterItems = filterItems;
        mIsDefaultFilter = isDefaultFilter;
        initData();
    }

    @Subscribe
    public void onEventSaveCustomFilter(EventSaveCustomFilter event) {
        // Only requests filter creation. createFilterSuccess receives the result.
        if (!event.mClass.equals(getClass())) return;
        mPresenter.createFilter(event.name, event.mWorkSheetFilterItems, event.type, event.workSheetId, mAppId, mWorkSheetDetailInfo);
    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {
        this.mNewAddFilterListId = workSheetFilterList.filterId;
        this.mFilterItems = workSheetFilterList.items;
        mFilterId = workSheetFilterList.filterId;
        refreshFilterIcon();
        refreshFiltersList(true);
    }

    public void refreshFiltersList(boolean refreAdapter) {
        mPresenter.getWorkSheetFilters(mWorksheetId, false, refreAdapter);
    }

    private void refreshFilterIcon() {
        // The icon is gray when no filter is active and blue otherwise.
        if (isDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    //true：两者都不是
    private boolean mIsDefaultFilter = true;

    private boolean isDefaultFilter() {
        // Default means neither the "my" nor the "unread" flag is set and no custom filter item is
        // present. A null list also counts as empty.
        return mIsUnread == false && mIsMy == false && (mFilterItems == null || mFilterItems.isEmpty());
    }

    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected eventWorksheetSortSelected) {
        // Only sort events for this class are handled. The reset flag turns the icon back to gray.
        if (!getClass().equals(eventWorksheetSortSelected.mClass)) return;
        mSelectControlId = eventWorksheetSortSelected.mSelectControlId;
        isAsnc = eventWorksheetSortSelected.mNewAsnc;
        refreshSortIcon(eventWorksheetSortSelected.mIsReset);
        confirmSort(isAsnc, mSelectControlId, isDefaultFilter());
    }

    /**
     * Stores the sort choice and reloads from the first page through initData.
     */
    public void confirmSort(boolean isAsnc, String selectControlId, boolean isDefaultFilter) {
        this.isAsnc = isAsnc;
        this.mSelectControlId = selectControlId;
        mIsDefaultFilter = isDefaultFilter;
        initData();
    }

    private void refreshSortIcon(boolean isReset) {
        if (isReset) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray_75);
        } else {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
        }
    }

    @Subscribe
    public void onEventDeleteFilter(EventDeleteFilter event) {
        // Removes the filter by equals. Nothing happens if filters were never loaded.
        if (mWorkSheetFilters == null) return;
        if (mWorkSheetFilters.indexOf(event.mWorkSheetFilterList) != -1) {
            mWorkSheetFilters.remove(event.mWorkSheetFilterList);
        }
    }

    @Subscribe
    public void onEventSaveFilterSuccess(EventSaveFilterSuccess event) {
        if (mWorkSheetFilters == null) return;
        // Replaces the saved filter at its old index so the list order does not change.
        int index = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
        if (index != -1) {
            mWorkSheetFilters.remove(index);
            mWorkSheetFilters.add(index, event.mWorkSheetFilterList);
        }
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // Only records created for this class and this view id are added. The template is attached
        // before the presenter handles the entity.
        if (event.check(WorkSheetTableViewFullActivity.class, getWorkSheetViewId())) {
            event.mWorkSheetRecordHistoryEntity.mTemplates = mTemplateEntity;
            mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, mWorkSheetView, mControlPermissions);
        }
    }

    /**
     * Inserts each new record at index 0 of all three lists, keeping them aligned. With records
     * [A, B], B ends up first, followed by A and then the older rows.
     */
    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> list) {
        if (list != null) {
            if (list != null) {
                for (WorksheetRecordListEntity entity : list) {
                    ArrayList<WorksheetTemplateControl> mAllControls = entity.mAllControls;
                    ArrayList<WorksheetTemplateControl> titles = new ArrayList<>();

                    ArrayList<WorksheetTemplateControl> controls;
                    controls = (ArrayList<WorksheetTemplateControl>) entity.mAllControls.clone();
                    controls = WorkSheetControlUtils.removeHideControls(mWorkSheetView, mControlPermissions, controls);

                    WorkSheetControlUtils.removeTitleControl(controls);
                    WorkSheetControlUtils.removeTableTileNoShowControls(controls);
                    mRowDataList.add(0, controls);

                    WorksheetTemplateControl mTitleControl = WorkSheetControlUtils.getTitleControl((ArrayList<WorksheetTemplateControl>) entity.mAllControls.clone());
                    if (mTitleControl != null) {
                        titles.add(mTitleControl);
                    }
                    mRowTitleDataList.add(0, titles);
                    mRowIdList.add(0, entity.getRowId());
                }
            }
            mAllControlsAdapter.setDataRowIdList(mRowIdList);
            mAllTitleControlsAdapter.setDataRowIdList(mRowIdList);

            mAllControlsAdapter.setData(mRowDataList);
            mAllControlsAdapter.needRefreshData(true);
            mAllTitleControlsAdapter.setData(mRowTitleDataList);
            mAllTitleControlsAdapter.needRefreshData(true);
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * Scale committed at the end of the last gesture. onScale computes the new scale from it.
     */
    private float preScale = 1.0f;

    /**
     * Both branches equal preScale + (currentSpan - previousSpan) / 1000. Because false is
     * returned, the detector keeps measuring from the span where the gesture started. Example:
     * preScale 1 and a span going from 400 to 600 gives 1.2, while 600 to 300 gives 0.7.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float previousSpan = detector.getPreviousSpan();
        float currentSpan = detector.getCurrentSpan();
        if (currentSpan < previousSpan) {
            scale = preScale - ((previousSpan - currentSpan) / 1000f);
            L.d("缩放:" + scale);
            startScale(true);
        } else {
            scale = preScale + (currentSpan - previousSpan) / 1000f;
            startScale(true);
        }
        return false;
    }

    private void startScale(boolean isLessThen) {
        // Out-of-range values are skipped, so the view keeps the last in-range scale. The pivot at
        // 0,0 makes the table grow to the right and downward.
        if (scale >= SMALLEST_SCALE && scale <= BIGGEST_SCALE) {
            mLlAllContainer.setPivotX(0);
            mLlAllContainer.setPivotY(0);
            ViewHelper.setScaleX(mLlAllContainer, scale);
            ViewHelper.setScaleY(mLlAllContainer, scale);
        }
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (scale >= SMALLEST_SCALE && scale <= BIGGEST_SCALE) {
            preScale = scale;
        } else if (scale < SMALLEST_SCALE) {
            preScale = SMALLEST_SCALE;
        } else if (scale > BIGGEST_SCALE) {
            preScale = BIGGEST_SCALE;
        }
        ViewGroup.LayoutParams layoutParams = mLlAllContainer.getLayoutParams();
        ViewGroup.LayoutParams layoutParams1 = mRlScaleContainer.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = mRootView.getLayoutParams();
        if (preScale <= 1) {
            layoutParams.width = (int) (mContrainerWidth / (preScale));
            layoutParams.height = (int) (mContrainerHeight / (preScale));
            layoutParams1.width = (int) (mContrainerWidth / preScale);
            layoutParams1.height = (int) (mContrainerHeight / preScale);
            layoutParams2.width = (int) (mContrainerWidth / preScale);
            layoutParams2.height = (int) (mContrainerHeight / preScale);

            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mLlActionBar.getLayoutParams();
            layoutParams3.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams3.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;

            layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;

            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mLlActionBar.getLayoutParams();
            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            mLlActionBar.setLayoutParams(layoutParams3);
            updateBottomBarShow();
        }
        mLlAllContainer.setLayoutParams(layoutParams);
        mRlScaleContainer.setLayoutParams(layoutParams1);
        mRootView.setLayoutParams(layoutParams2);
    }

    /**
     * Created in setView. It receives only events with more than one pointer.
     */
    private ScaleGestureDetector mScaleGestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointCnt = event.getPointerCount(); //getPointerCount() 获取多个手指
        L.d("手指个数" + pointCnt + "    onTouchEvent");
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int pointCnt = ev.getPointerCount();
        // Two-finger events also go to the scale detector, so a pinch zooms the table.
        if (pointCnt > 1) {
            mScaleGestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event) {
        // Records the new filter's id so the refreshed dialog can mark it, then fetches the filter
        // list again.
        if (event.mWorkSheetFilterList != null) {
            mNewAddFilterListId = event.mWorkSheetFilterList.filterId;
        }
        refreshFiltersList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(EventDeleteRow event) {
        if (mRowIdList != null && mRowIdList.size() > 0) {
            for (String rowId : mRowIdList) {
                if (rowId.equals(event.rowId)) {
                    int rowIndex = mRowIdList.indexOf(rowId);
                    mRowIdList.remove(rowIndex);
                    mAllControlsAdapter.remove(rowIndex);
                    mAllTitleControlsAdapter.remove(rowIndex);
                    break;
                }
            }
        }
    }

    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        try {
            if (event.mControlArrayList == null || CollectionUtil.isEmpty(event.mControlArrayList))
                return;
            // a lone control of type 103 is ignored
            if (event.mControlArrayList.size() == 1 && event.mControlArrayList.get(0).mType == 103)
                return;
            for (String mOldRowId : mRowIdList) {
                if (mOldRowId.equals(event.mRowId)) {
                    int rowIndex = mRowIdList.indexOf(mOldRowId);
                    ArrayList<WorksheetTemplateControl> controls = (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
                    controls = WorkSheetControlUtils.removeHideControls(mWorkSheetView, mControlPermissions, controls);
                    controls = WorkSheetControlUtils.handleSunRowUpdateShowControls(controls, (ArrayList<WorksheetTemplateControl>) event.mControlArrayList.clone());

                    ArrayList<WorksheetTemplateControl> titles = new ArrayList<>();
                    WorksheetTemplateControl mTitleControl = WorkSheetControlUtils.getTitleControl(controls);
                    if (mTitleControl != null) {
                        titles.add(mTitleControl);
                    }
                    // Replaced in place so the title row stays at the index of its row id.
                    mRowTitleDataList.remove(rowIndex);
                    mRowTitleDataList.add(rowIndex, titles);

                    // Trims the rebuilt row against the current column list so its cells match the
                    // header.
                    WorkSheetControlUtils.removeOtherControl(showControls, controls);

                    controls = WorkSheetControlUtils.removeHideControls(mWorkSheetView, mControlPermissions, controls);

                    WorkSheetControlUtils.removeTitleControl(controls);
                    WorkSheetControlUtils.removeTableTileNoShowControls(controls);

                    mRowDataList.remove(rowIndex);
                    mRowDataList.add(rowIndex, controls);

                    mAllControlsAdapter.setDataRowIdList(mRowIdList);
                    mAllTitleControlsAdapter.setDataRowIdList(mRowIdList);

                    mAllControlsAdapter.setData(mRowDataList);
                    mAllControlsAdapter.needRefreshData(true);
                    mAllTitleControlsAdapter.setData(mRowTitleDataList);
                    mAllTitleControlsAdapter.needRefreshData(true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
