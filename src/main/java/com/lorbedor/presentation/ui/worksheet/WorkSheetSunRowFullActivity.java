/*
 * Shows the child rows of one sub-table control full-screen as a table, and lets the user edit,
 * delete, or add rows one at a time or in a batch. The table has a fixed row-number column and a
 * horizontally scrollable body. setView reads the control and the parent row's controls from
 * WeakDataHolder by mControlId, so it must run before anything else touches mControl. initData
 * sizes the columns. refreshControlsShow rebuilds the visible rows from mControl.mSunRows,
 * skipping rows flagged deleted. Every change rewrites mControl.value as a JSON summary of
 * mSunRows and sets needShowUpdate, and onStop reports both back over the event bus.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetRuleItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewTableTitleAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddControlNewOption;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteSunRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSunRowFullExit;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetTableViewUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetSunRowFullView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 添加或编辑关联子表全屏界面
 */
@RequireBundler
public class WorkSheetSunRowFullActivity extends BaseActivityNoShadowV2 implements IWorkSheetSunRowFullView {

    /**
     * Key used to read the sub-table control from WeakDataHolder, and, with a prefix, the parent
     * row's controls. onEventSelectRelevanceRow also matches incoming events against it.
     */
    @Arg
    String mControlId;

    /**
     * Only forwarded to the detail activity started in allowAddSunRelevance.
     */
    @Arg
    String mAppId;

    /**
     * Id of the parent row's worksheet. It is returned by getWorkSheetId, becomes both the id and
     * the data source of the linking control built for new rows, and is forwarded as
     * mRelevanceWorkSheetId.
     */
    @Arg
    String mWorkSheetId;

    /**
     * Used only in the fallback title for new rows, when the parent row's title field formats to
     * empty or to the "unnamed" text.
     */
    @Arg
    String mEntityName;

    /**
     * Returned to the presenter through getProjectId.
     */
    @Arg
    String mProjectId;

    @Arg
    @Required(false)
    boolean isAddRecord;

    /**
     * 事件Id，用来区分是哪个界面
     */
    @Arg
    @Required(false)
    String mEventBusId;

    Class mClass;

    /**
     * Scroll container for the body; the body's width comes from mTotalWidth, set in initData.
     */
    @BindView(R.id.view_container)
    MyHorizontalScrollview mViewContainer;

    /**
     * Vertical divider whose height is set to the body list's measured height after every
     * refreshControlsShow, so it spans exactly the drawn rows.
     */
    @BindView(R.id.iv_divider)
    View mIvDivider;

    /**
     * Header row for the body columns, laid out horizontally; its width is forced to mTotalWidth
     * so header cells line up with body cells.
     */
    @BindView(R.id.recycler_view_table_title)
    RecyclerView mRecyclerViewTableTitle;

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    @BindView(R.id.ll_all_container)
    LinearLayout mLlAllContainer;

    /**
     * Body rows. Vertical scrolling is mirrored to mRecyclerViewAllTitleControls by the listeners
     * in initClick, so row numbers stay beside their rows.
     */
    @BindView(R.id.recycler_view_all_controls)
    RecyclerView mRecyclerViewAllControls;

    /**
     * Header for the row-number column; its adapter is flagged with setIsSunRowTitleTitle(true).
     */
    @BindView(R.id.recycler_view_table_title_title)
    RecyclerView mRecyclerViewTableTitleTitle;

    @BindView(R.id.ll_container_title)
    LinearLayout mLlContainerTitle;

    /**
     * Row-number column. It holds one generated title control per visible row, and also carries
     * the per-row delete button handled in initClick.
     */
    @BindView(R.id.recycler_view_all_title_controls)
    RecyclerView mRecyclerViewAllTitleControls;

    /**
     * Bar holding both add buttons; refreshAddRecordShow decides whether it and each button are
     * visible.
     */
    @BindView(R.id.ll_add_record)
    LinearLayout mLlAddRecord;

    /**
     * Shown in select mode only. Opens a confirmation dialog; only its positive button runs
     * deleteSelectRows.
     */
    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    /**
     * 单条添加
     */
    @BindView(R.id.tv_add_record_single)
    DrawableBoundsTextView mTvAddRecordSingle;

    /**
     * 批量添加
     */
    @BindView(R.id.tv_add_record_batch)
    DrawableBoundsTextView mTvAddRecordBatch;

    /**
     * Adapter for the row-number column, fed from mRowTitleDataList.
     */
    private WorkSheetTableViewAdapter mAllTitleControlsAdapter;

    /**
     * The two header adapters. The first lists the body columns; the second holds the single
     * default row-number title control.
     */
    private WorkSheetTableViewTableTitleAdapter mTableTitleAdapter;
    private WorkSheetTableViewTableTitleAdapter mTableTitleTitleAdapter;
    /**
     * Adapter for the body rows, fed from mRowDataList.
     */
    private WorkSheetTableViewAdapter mAllControlsAdapter;

    /**
     * Injected in initInjector. It loads templates, saves records and adds batch rows, calling
     * back into the render and success methods of this view.
     */
    @Inject
    IWorkSheetSunRowFullPresenter mPresenter;
    /**
     * The parent row's controls, read from WeakDataHolder in setView. getControls returns them,
     * and allowAddSunRelevance clones them into the linking control and the RowDetailData of a new
     * row.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Both values are passed unchanged to checkOptionTypeFilterMatch when a rule filter is of the
     * option kind.
     */
    Company mCurrentCompany;
    ArrayList<Contact> mSubUsers = new ArrayList<>();
    /**
     * Created in setView. Every handler that rewrites mControl.value uses it, so none of them may
     * run before setView.
     */
    private Gson mGson;
    /**
     * True while rows are being picked for deletion. In this mode row taps toggle selection
     * instead of opening details, long-press options are suppressed, and the add bar is hidden.
     */
    private boolean mIsSelectMode;
    /**
     * 子表控件
     */
    WorksheetTemplateControl mControl;
    /**
     * Sum of the body column widths computed in initData; applied to the body header, its
     * container and the body list.
     */
    private int mTotalWidth;

    /**
     * Three lists built by refreshControlsShow: body controls per visible row, the one-element
     * row-number list per visible row, and row ids handed to both row adapters.
     */
    public ArrayList<ArrayList<WorksheetTemplateControl>> mRowDataList = new ArrayList<>();
    public ArrayList<ArrayList<WorksheetTemplateControl>> mRowTitleDataList = new ArrayList<>();
    public ArrayList<String> mRowIdList = new ArrayList<>();

    /**
     * The non-deleted rows in display order. They are the same objects held in mSunRows, so
     * selecting one here also sets the flag that deleteSelectRows reads.
     */
    private List<SunRowData> mShowRowDatas = new ArrayList<>();
    /**
     * Without it the add bar stays hidden and the body's own long-press listener does nothing. It
     * is also passed to both row adapters and to the detail activity.
     */
    @Arg
    @Required(false)
    boolean mHasPermissionEdit;
    /**
     * Entries shown in the long-press sheet. setView adds only the delete entry, whose id
     * R.string.delete is what itemClick switches on.
     */
    private List<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();
    private ArrayList<WorkSheetControlRule> mWorkSheetControlRules = new ArrayList<>();

    @Override
    protected void initInjector() {
        // Bundler.inject fills the @Arg fields from the launching intent before Dagger injects the
        // presenter. The bus registration here is undone in onDestroy; without it the @Subscribe
        // handlers below never fire.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer holds this activity after it is destroyed.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; every method that touches views depends on this having run.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Hands the injected presenter to the base activity so it can manage its lifecycle.
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds all the @BindView ids above.
        return R.layout.activity_worksheet_sunrow_full_screen;
    }

    @Override
    protected void setView() {
        //从缓存获取当前关联子表控件
        try {
            // A failed cast is caught and logged, leaving mControl null. The title shown at this
            // point uses a row count of zero because no rows have been built yet.
            Object data = WeakDataHolder.getInstance().getData(mControlId);
            if (data != null) {
                mControl = (WorksheetTemplateControl) data;
                refreshTitle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The options menu may be created before or after this point. onCreateOptionsMenu applies
        // the same isSunRowCanDeelte visibility, so whichever runs last, the delete item ends up
        // matching the control.
        if (mControl != null && mMenuDelete != null) {// 有可能菜单对象没有初始化完成
            mMenuDelete.setVisible(mControl.isSunRowCanDeelte());
        }

        //从缓存获取当前关联的原始行所有的控件
        try {
            // Parent-row controls are cached under WeakDataHolder.SunRowOrginRowControlsKey
            // followed by the control id; they feed rule checks, new-row defaults and getControls.
            Object data = WeakDataHolder.getInstance().getData(WeakDataHolder.SunRowOrginRowControlsKey + mControlId);
            if (data != null) {
                mControls = (ArrayList<WorksheetTemplateControl>) data;
                refreshTitle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            WeakDataHolder.getInstance().getData(WeakDataHolder.SunRowOrginRowControlsKey + mControlId);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Must be created before any delete or add handler can run, because they all serialize
        // with it.
        mGson = new Gson();
        // The id R.string.delete doubles as the key matched in showLongClickOption's itemClick
        // switch.
        mBottomSheetEntities.add(new TitleBottomSheetEntity(R.string.delete, getString(R.string.delete), R.drawable.ic_delete_red));

        // The batch button label uses the first id in the batchcids JSON array, looked up among
        // relationControls. For example, batchcids ["c1"] with relation control c1 named "Product"
        // gives the choose-rows text formatted with "Product". A missing setting, an empty array
        // or a bad parse all fall back to the generic row wording.
        if (mControl.hasSunRowBatchid()) {
            try {
                String batchid = (String) ((ArrayList) new Gson().fromJson(mControl.mWorkSheetRowAdvanceSetting.batchcids, new TypeToken<List<String>>() {
                }.getType())).get(0);
                final WorksheetTemplateControl batchC = WorkSheetControlUtils.getControlById(mControl.relationControls, batchid);
                String tipTitle = ResUtil.getStringRes(R.string.choose_sunrow_name, ResUtil.getStringRes(R.string.work_sheet_row));
                if (batchC != null && !TextUtils.isEmpty(batchC.mControlName)) {
                    tipTitle = ResUtil.getStringRes(R.string.choose_sunrow_name, batchC.mControlName);
                }
                mTvAddRecordBatch.setText(tipTitle);
            } catch (Exception e) {
                String tipTitle = ResUtil.getStringRes(R.string.choose_sunrow_name, ResUtil.getStringRes(R.string.work_sheet_row));
                mTvAddRecordBatch.setText(tipTitle);
                e.printStackTrace();
            }


        } else {
            String tipTitle = ResUtil.getStringRes(R.string.choose_sunrow_name, ResUtil.getStringRes(R.string.work_sheet_row));
            mTvAddRecordBatch.setText(tipTitle);
        }

        // Body list: vertical, with a divider, and with load-more turned off because every row is
        // already in memory.
        mRecyclerViewAllControls.setLayoutManager(new LinearLayoutManager(this));
        mAllControlsAdapter = new WorkSheetTableViewAdapter(this, false, false, sunRowClickListener, mControl);
        mRecyclerViewAllControls.setAdapter(mAllControlsAdapter);
        mAllControlsAdapter.setDataRowIdList(mRowIdList);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(res().getDrawable(R.drawable.drawable_table_view_divider));
        mRecyclerViewAllControls.addItemDecoration(itemDecoration);
        mAllControlsAdapter.setLoadMoreEnable(false);
        mAllControlsAdapter.setCanLoading(false);

        // Body header: horizontal, with column dividers drawn from the title divider drawable.
        mRecyclerViewTableTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration tableTitleItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        tableTitleItemDecoration.setDrawable(res().getDrawable(R.drawable.drawable_table_view_title_divider));
        mRecyclerViewTableTitle.addItemDecoration(tableTitleItemDecoration);
        mTableTitleAdapter = new WorkSheetTableViewTableTitleAdapter();
        mRecyclerViewTableTitle.setAdapter(mTableTitleAdapter);


        // Row-number column: the adapter's second argument is true here and false for the body. It
        // reuses the body's row divider so row heights and lines match.
        mRecyclerViewAllTitleControls.setLayoutManager(new LinearLayoutManager(this));
        mAllTitleControlsAdapter = new WorkSheetTableViewAdapter(this, true, false, sunRowClickListener, mControl);
        mRecyclerViewAllTitleControls.setAdapter(mAllTitleControlsAdapter);
        mAllTitleControlsAdapter.setDataRowIdList(mRowIdList);
        mRecyclerViewAllTitleControls.addItemDecoration(itemDecoration);
        mAllTitleControlsAdapter.setLoadMoreEnable(false);
        mAllTitleControlsAdapter.setCanLoading(false);


        // Row-number header reuses the header divider; setIsSunRowTitleTitle(true) sets it apart
        // from the body header adapter.
        mRecyclerViewTableTitleTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        mRecyclerViewTableTitleTitle.addItemDecoration(tableTitleItemDecoration);
        mTableTitleTitleAdapter = new WorkSheetTableViewTableTitleAdapter();
        mTableTitleTitleAdapter.setIsSunRowTitleTitle(true);
        mRecyclerViewTableTitleTitle.setAdapter(mTableTitleTitleAdapter);

        // initClick attaches listeners to the adapters created above, so it has to come after
        // them.
        initClick();
        refreshAddRecordShow();
    }

    /**
     * Visibility table when edit permission, can-add and not-select-mode all hold. With single add
     * enabled and a batch id, both buttons show. With a batch id and single add off, only batch
     * shows. With no batch id, only single shows, whatever isEnableSingleAdd says. If any of the
     * three conditions fails, the whole bar is hidden.
     */
    private void refreshAddRecordShow() {
        if (mHasPermissionEdit && mControl.isSunRowCanAdd() && !mIsSelectMode) {
            mLlAddRecord.setVisibility(View.VISIBLE);

            if (mControl.isEnableSingleAdd() && mControl.hasSunRowBatchid()) {
                mTvAddRecordSingle.setVisibility(View.VISIBLE);
                mTvAddRecordBatch.setVisibility(View.VISIBLE);
            } else if (mControl.hasSunRowBatchid()) {//只能从关联的工作表选择添加
                if (mControl.isEnableSingleAdd()) {
                    mTvAddRecordSingle.setVisibility(View.VISIBLE);
                    mTvAddRecordBatch.setVisibility(View.GONE);

                } else {

                    mTvAddRecordSingle.setVisibility(View.GONE);
                    mTvAddRecordBatch.setVisibility(View.VISIBLE);
                }
            } else {
                mTvAddRecordSingle.setVisibility(View.VISIBLE);
                mTvAddRecordBatch.setVisibility(View.GONE);
            }

        } else {
            mLlAddRecord.setVisibility(View.GONE);
        }
    }

    /**
     * Title is the control name with the visible row count, e.g. "Items(3)" for three non-deleted
     * rows that have controls, since only those enter mRowDataList.
     */
    private void refreshTitle() {
        setTitle(mControl.mControlName + "(" + mRowDataList.size() + ")");
    }

    /**
     * Counts rows that are selected and not deleted, walking mSunRows directly; a null or empty
     * list gives zero.
     */
    private int getSelectedCount() {
        int selectedCount = 0;

        if (mControl != null && mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
            for (SunRowData sunRowData : mControl.mSunRows) {
                if (!sunRowData.isDelete && sunRowData.isSelected) {
                    selectedCount++;
                }
            }
        }
        return selectedCount;

    }

    private void initClick() {
        // Keeps the body and the row-number column scrolled together. Only scrolls made while the
        // list is dragging or flinging (state not 0) are mirrored. A scrollBy on the other list
        // leaves that list idle, so its own listener does not echo the scroll back.
        mRecyclerViewAllControls.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int state = recyclerView.getScrollState();
                if (state != 0) { //不等于0滚动，滚动状态为 手动拖动，惯性练动
                    mRecyclerViewAllTitleControls.scrollBy(0, dy); // 同步滚动
                }
            }
        });
        mRecyclerViewAllTitleControls.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int state = recyclerView.getScrollState();
                if (state != 0) { //不等于0滚动，滚动状态为 手动拖动，惯性练动
                    mRecyclerViewAllControls.scrollBy(0, dy); // 同步滚动
                }
            }
        });
        // Deletion only happens from the dialog's positive button; cancelling leaves the selection
        // as it is.
        RxViewUtil.clicks(mTvDelete)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        new DialogBuilder(WorkSheetSunRowFullActivity.this)
                                .positiveColor(ResUtil.getColorRes(R.color.red))
                                .title(R.string.confirm_delete_sun_rel_row_title)
                                .positiveText(R.string.delete)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        deleteSelectRows();
                                    }
                                }).show();
                    }
                });


        // The row cap compares MaxRowNum with mSunRows.size(), which still counts rows flagged
        // deleted. If renderNewAddDetail has already cached a template, the detail screen opens at
        // once with a fresh copy and position -1. Otherwise the presenter is asked whether the
        // control can add.
        RxViewUtil.clicks(mTvAddRecordSingle)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mControl.mSunRows != null && mControl.mSunRows.size() >= WorkSheetControlUtils.MaxRowNum) {
                            showMsg(R.string.max_add_rows_nums);
                            return;
                        }
                        if (isAddLoaded) {//缓存中还有新建的数据
                            allowAddSunRelevance(mControl, initAddDetailData(), -1, null);
                        } else {
                            mPresenter.getSunRelevanceControlCanAdd(mControl);

                        }

                    }
                });


        // Uses the same row cap as single add. Batch selection goes through the presenter only
        // when the control has a batch id.
        RxViewUtil.clicks(mTvAddRecordBatch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mControl.mSunRows != null && mControl.mSunRows.size() >= WorkSheetControlUtils.MaxRowNum) {
                            showMsg(R.string.max_add_rows_nums);
                            return;
                        }
                        if (mControl.hasSunRowBatchid()) {
                            mPresenter.getControlSunRowWorksheetDetailIntoSelect(mControl);

                        }
                    }
                });


        // Both row lists route long presses to showLongClickOption by position; returning false
        // leaves the event unconsumed.
        mAllControlsAdapter.setOnRecyclerLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View v, int position) {
                showLongClickOption(position);
                return false;
            }
        });
        mAllTitleControlsAdapter.setOnRecyclerLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View v, int position) {
                showLongClickOption(position);
                return false;
            }
        });

        // Replaces the body adapter's listener, which was set to sunRowClickListener in its
        // constructor. Here mSunRowPosition indexes the visible lists mShowRowDatas and
        // mRowIdList. In select mode it only toggles selection and refreshes the menu.
        mAllControlsAdapter.setOnSunRowItemClickListener(new WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener() {
            @Override
            public void onItemClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {
                if (mIsSelectMode) {
                    mShowRowDatas.get(mSunRowPosition).isSelected = !mShowRowDatas.get(mSunRowPosition).isSelected;
                    refreshControlsShow();
                    invalidateOptionsMenu();
                } else {
                    // A row without an id opens with its own controls, or with the control's
                    // cached relevance detail if no row object came with the click. A row with an
                    // id opens with the controls from WorkSheetTableViewUtils.getSunRowData.
                    if (TextUtils.isEmpty(mRowIdList.get(mSunRowPosition))) {
                        if (sunRowData != null) {
                            WorkSheetDetail workSheetDetail = new WorkSheetDetail();
                            workSheetDetail.template = new WorksheetTemplateEntity();
                            workSheetDetail.template.mControls = sunRowData.mControls;
                            allowAddSunRelevance(mControl, workSheetDetail, mSunRowPosition, sunRowData != null ? sunRowData.mRowId : "");
                        } else {
                            allowAddSunRelevance(mControl, mControl.relevanceWorkSheetDetail, mSunRowPosition, sunRowData != null ? sunRowData.mRowId : "");
                        }

                    } else {
                        WorkSheetDetail workSheetDetail = new WorkSheetDetail();
                        workSheetDetail.template = new WorksheetTemplateEntity();
                        workSheetDetail.template.mControls = WorkSheetTableViewUtils.getSunRowData(mControl, mSunRowPosition).mControls;
                        allowAddSunRelevance(mControl, workSheetDetail, mSunRowPosition, sunRowData != null ? sunRowData.mRowId : "");
                    }
                }
            }

            @Override
            public void onItemLongClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {
                if (mHasPermissionEdit) {
                    showLongClickOption(mSunRowPosition);
                }
            }

            @Override
            public void onSunRowControlClick(int mControlPos, int mSunRowPosition, SunRowData sunRowData, WorksheetTemplateControl control) {

            }
        });
        // The row-number column uses the shared listener, which never checks mHasPermissionEdit on
        // long press.
        mAllTitleControlsAdapter.setOnSunRowItemClickListener(sunRowClickListener);


        // outPos is the visible row index and innerPos the column index within mRowDataList.
        mAllControlsAdapter.setOnInnerControlClickListener(new WorkSheetTableViewAdapter.OnInnerControlClickListener() {
            @Override
            public void onControlClick(int outPos, int innerPos, WorksheetTemplateControl control) {
                // 类型30的控件按其源控件类型处理
                int type = control.mType == 30 ? control.mSourceControlType : control.mType;
                // Only the listed types react; taps on any other control type are ignored.
                switch (type) {
                    case 3:
                    case 4:
                        //电话
                        showPhoneBottomSheet(control);

                        break;
                    case 5:
                        //邮箱
                        AppOpenUtil.sendMail(WorkSheetSunRowFullActivity.this, new String[]{control.value}, "");
                        break;
                    case 40:
                        //定位
                        if (!TextUtils.isEmpty(control.value)) {
                            // The stored value is JSON parsed into WorkSheetLocation; y is passed
                            // before x to the address screen. An empty value opens nothing.
                            WorkSheetLocation workSheetLocation = new Gson().fromJson(control.value, WorkSheetLocation.class);
                            Bundler.addressDetailinfoActivity(workSheetLocation.y, workSheetLocation.x, workSheetLocation.title, workSheetLocation.address)
                                    .start(WorkSheetSunRowFullActivity.this);
                        }
                        break;
                    case 36:
                        //开关
                        try {
                            // Toggles the switch value: empty or "0" becomes "1", anything else
                            // becomes "0". Any failure in the whole block is logged and the tap is
                            // dropped.
                            String rowId = mRowIdList.get(outPos);
                            WorksheetTemplateControl innerControl = mRowDataList.get(outPos).get(innerPos);
                            if (TextUtils.isEmpty(innerControl.value)
                                    || "0".equals(innerControl.value)) {
                                innerControl.value = "1";
                            } else {
                                innerControl.value = "0";
                            }
                            // A copy of the displayed row list, so adding the row-number
                            // controls for the rules leaves the shown row as it is.
                            ArrayList<WorksheetTemplateControl> controls = new ArrayList<>(mRowDataList.get(outPos));
                            try {
                                controls.addAll(mRowTitleDataList.get(outPos));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ArrayList<Integer> changedControls = new ArrayList<>();
                            changedControls.add(innerPos);
                            // Rules are re-evaluated against the row and the show/hide result is
                            // applied before redrawing, so dependent fields react to the new
                            // switch value at once.
                            checkControlRuleNoUpdate(innerControl, controls);
                            WorkSheetControlUtils.handleSunrowRuleShowFileds(mControl, controls);

                            mAllControlsAdapter.notifyDataSetChanged();


                            try {
                                // Marks the row edited. outPos counts only the rows not deleted.
                                SunRowData sunRowData = WorkSheetTableViewUtils.getSunRowData(mControl, outPos);
                                sunRowData.isEdit = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Mirrors the new value into the pending upload bean that has the same
                            // control id, so the saved data matches what is shown.
                            needShowUpdate = true;
                            try {
                                ArrayList<WorkSheetControlUploadBean> workSheetControlUploadBeans = mControl.controlBeans.get(outPos);
                                for (WorkSheetControlUploadBean workSheetControlUploadBean : workSheetControlUploadBeans) {
                                    if (workSheetControlUploadBean.controlid.equals(innerControl.mControlId)) {
                                        workSheetControlUploadBean.value = innerControl.value;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                }

            }
        });

        // Per-row delete from the row-number column. The row is flagged deleted and its
        // controlBeans entry is removed by the same index. The JSON summary is then rebuilt from
        // every row, including deleted ones, so the server sees the isDelete flags.
        mAllTitleControlsAdapter.setOnRowDeleteClickListener(new WorkSheetTableViewAdapter.OnRowDeleteClickListener() {
            @Override
            public void onDeleteClick(int outpos, SunRowData adapterRowData) {
                WorkSheetTableViewUtils.getSunRowData(mControl, outpos).isSelected = true;

                if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
                    SunRowData sunRowData = WorkSheetTableViewUtils.getSunRowData(mControl, outpos);
                    sunRowData.isDelete = true;
                    sunRowData.isNewAdd = false;
                    sunRowData.isEdit = false;
                    try {
                        if (mControl.controlBeans != null && mControl.controlBeans.size() > outpos) {
                            mControl.controlBeans.remove(outpos);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Summary format used throughout this class: one entry per mSunRows item
                    // carrying sid, isNewAdd, isEdit, isDelete and isDefaultSunRow, serialized
                    // into mControl.value.
                    ArrayList workSheetRelevanceRowDatas = new ArrayList();
                    for (SunRowData sunRowData1 : mControl.mSunRows) {
                        WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                        workSheetRelevanceRowData.sid = sunRowData1.mRowId;
                        workSheetRelevanceRowData.isNewAdd = sunRowData1.isNewAdd;
                        workSheetRelevanceRowData.isEdit = sunRowData1.isEdit;
                        workSheetRelevanceRowData.isDelete = sunRowData1.isDelete;
                        workSheetRelevanceRowData.isDefaultSunRow = sunRowData1.isDefaultSunRow;

                        workSheetRelevanceRowDatas.add(workSheetRelevanceRowData);
                    }
                    mControl.value = mGson.toJson(workSheetRelevanceRowDatas);


                    refreshControlsShow();
                    needShowUpdate = true;
                }
            }
        });
    }

    /**
     * 检测规则,没有更新数据
     *
     * @param control
     * @param allControls
     */
    private void checkControlRuleNoUpdate(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> allControls) {
        // Rules are looked up on the sub-table control mControl, not on the changed control. Ids
        // that match no rule, and rules marked disabled, are skipped. A control with no rule ids
        // returns at once.
        if (control == null || control.mRuleIds == null || control.mRuleIds.isEmpty()) {
            return;
        }
        for (String ruleId : control.mRuleIds) {
            WorkSheetControlRule controlRuleByID = getControlRuleByID(ruleId, mControl);
            if (controlRuleByID == null || controlRuleByID.disabled) {
                continue;
            }
            handleRule(controlRuleByID, control, allControls);
        }
    }

    /**
     * 通过规则的id获取数据
     *
     * @param id
     * @return
     */
    private WorkSheetControlRule getControlRuleByID(String id, WorksheetTemplateControl control) {
        // Linear scan that returns the first rule with an equal id. A null rule list gives null,
        // and an exception such as a null mRuleId is logged and also gives null.
        try {
            if (control != null && control.rules != null && control.rules.size() > 0) {
                for (WorkSheetControlRule workSheetControlRule : control.rules) {
                    if (workSheetControlRule.mRuleId.equals(id)) {
                        return workSheetControlRule;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A rule with no filters, or whose filter controls cannot be found at all, changes nothing. A
     * rule bound to a sun-row control is evaluated once per row of that control; otherwise it is
     * evaluated once against allControls.
     */
    private void handleRule(WorkSheetControlRule workSheetControlRule, WorksheetTemplateControl fromControl, ArrayList<WorksheetTemplateControl> allControls) {
        if (workSheetControlRule != null && workSheetControlRule.mFilters != null && workSheetControlRule.mFilters.size() > 0) {
            if (isAllRuleControlsCanNotFound(workSheetControlRule.mFilters, workSheetControlRule.sunRowControl, allControls)) {
                L.d("规则:" + workSheetControlRule.mName + "->id:" + workSheetControlRule.mRuleId + "   所有条件都找不到，禁用该规则");
                return;
            }

            if (workSheetControlRule.sunRowControl != null) {
                if (workSheetControlRule.sunRowControl.mSunRows != null) {
                    for (SunRowData sunRowData : workSheetControlRule.sunRowControl.mSunRows) {
                        handleRuleMap(workSheetControlRule, sunRowData, fromControl, allControls);

                    }
                }
            } else {
                handleRuleMap(workSheetControlRule, null, fromControl, allControls);
            }
        }
    }

    /**
     * 如果当前规则所有的控件都没有找到,那么就不加入蓄意域
     *
     * @param ruleFilters
     * @param sunRowControl
     * @return
     */
    public boolean isAllRuleControlsCanNotFound(ArrayList<WorkSheetFilterItem> ruleFilters, WorksheetTemplateControl sunRowControl, ArrayList<WorksheetTemplateControl> orgControl) {
        // Returns false as soon as one filter control exists, searching the sun-row control's
        // relationControls when one is given and orgControl otherwise. An empty filter list
        // returns true.
        for (WorkSheetFilterItem filterItem : ruleFilters) {
            WorksheetTemplateControl filterControl = sunRowControl == null ? WorkSheetControlUtils.getControlById(orgControl, filterItem.controlId) : WorkSheetControlUtils.getControlById(sunRowControl.relationControls, filterItem.controlId);
            if (filterControl != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * The filter result is computed once, then every rule item writes to per-control maps keyed by
     * ruleItemId. Keying by item id lets several rules act on the same control without overwriting
     * each other. When childControlIds is non-empty, the entry goes to those children, found in
     * the target's relationControls, instead of the target itself.
     */
    private void handleRuleMap(WorkSheetControlRule workSheetControlRule, SunRowData sunRowData, WorksheetTemplateControl fromControl, ArrayList<WorksheetTemplateControl> orgControl) {
        boolean isfilterMatch = isControlRuleFilterMatch(workSheetControlRule, sunRowData, orgControl);
        if (workSheetControlRule.mRuleItems != null) {
            for (WorkSheetRuleItem workSheetRuleItem : workSheetControlRule.mRuleItems) {
                if (workSheetRuleItem == null) {
                    continue;
                }
                switch (workSheetRuleItem.type) {
                    // Stores the match result directly, so true when the filters match.
                    case 1:
                        //显示
                        for (WorkSheetRuleItem.ControlsBean controlsBean : workSheetRuleItem.controls) {
                            String controlId = controlsBean.controlId;
                            if (!TextUtils.isEmpty(controlId)) {
                                WorksheetTemplateControl control = getControlByRuleAndId(workSheetControlRule, controlId, sunRowData, orgControl);
                                if (control != null) {
                                    if (controlsBean.childControlIds == null || controlsBean.childControlIds.size() <= 0) {
                                        if (control.mShowOrHideHasMap == null) {
                                            control.mShowOrHideHasMap = new LinkedHashMap<>();
                                        }
                                        control.mShowOrHideHasMap.put(workSheetRuleItem.ruleItemId, isfilterMatch);
                                    } else {
                                        for (String childControlId : controlsBean.childControlIds) {
                                            WorksheetTemplateControl childControl = WorkSheetControlUtils.getControlById(control.relationControls, childControlId);
                                            if (childControl != null) {
                                                if (childControl.mShowOrHideHasMap == null) {
                                                    childControl.mShowOrHideHasMap = new LinkedHashMap<>();
                                                }
                                                childControl.mShowOrHideHasMap.put(workSheetRuleItem.ruleItemId, isfilterMatch);
                                            }
                                        }

                                    }
                                }
                            }
                        }
                        break;
                    // Stores the inverse of the match result, so a match stores false.
                    case 2:
                        //隐藏
                        boolean isFilterNotMatch = !isfilterMatch;
                        for (WorkSheetRuleItem.ControlsBean controlsBean : workSheetRuleItem.controls) {
                            String controlId = controlsBean.controlId;
                            if (!TextUtils.isEmpty(controlId)) {
                                WorksheetTemplateControl control = getControlByRuleAndId(workSheetControlRule, controlId, sunRowData, orgControl);
                                if (control != null) {
                                    if (controlsBean.childControlIds == null || controlsBean.childControlIds.size() <= 0) {
                                        if (control.mShowOrHideHasMap == null) {
                                            control.mShowOrHideHasMap = new LinkedHashMap<>();
                                        }
                                        control.mShowOrHideHasMap.put(workSheetRuleItem.ruleItemId, isFilterNotMatch);
                                    } else {
                                        for (String childControlId : controlsBean.childControlIds) {
                                            WorksheetTemplateControl childControl = WorkSheetControlUtils.getControlById(control.relationControls, childControlId);
                                            if (childControl != null) {
                                                if (childControl.mShowOrHideHasMap == null) {
                                                    childControl.mShowOrHideHasMap = new LinkedHashMap<>();
                                                }
                                                childControl.mShowOrHideHasMap.put(workSheetRuleItem.ruleItemId, isFilterNotMatch);
                                            }
                                        }

                                    }
                                }
                            }
                        }
                        break;
                    // Adds a true entry on match and removes the entry on no match, so the map
                    // only holds items whose filters currently match.
                    case 3:
                        for (WorkSheetRuleItem.ControlsBean controlsBean : workSheetRuleItem.controls) {
                            String controlId = controlsBean.controlId;
                            if (!TextUtils.isEmpty(controlId)) {
                                WorksheetTemplateControl control = getControlByRuleAndId(workSheetControlRule, controlId, sunRowData, orgControl);
                                if (control != null) {
                                    if (controlsBean.childControlIds == null || controlsBean.childControlIds.size() <= 0) {
                                        if (control.mEditOrReadHasMap == null) {
                                            control.mEditOrReadHasMap = new LinkedHashMap<>();
                                        }
                                        if (isfilterMatch) {
                                            control.mEditOrReadHasMap.put(workSheetRuleItem.ruleItemId, isfilterMatch);
                                        } else {
                                            control.mEditOrReadHasMap.remove(workSheetRuleItem.ruleItemId);
                                        }
                                    } else {
                                        for (String childControlId : controlsBean.childControlIds) {
                                            WorksheetTemplateControl childControl = WorkSheetControlUtils.getControlById(control.relationControls, childControlId);
                                            if (childControl != null) {
                                                if (childControl.mEditOrReadHasMap == null) {
                                                    childControl.mEditOrReadHasMap = new LinkedHashMap<>();
                                                }
                                                if (isfilterMatch) {
                                                    childControl.mEditOrReadHasMap.put(workSheetRuleItem.ruleItemId, isfilterMatch);
                                                } else {
                                                    childControl.mEditOrReadHasMap.remove(workSheetRuleItem.ruleItemId);
                                                }

                                            }
                                        }

                                    }
                                }
                            }
                        }
                        break;

                    // On match it stores false, the inverse of the match; on no match it removes
                    // the entry. For example, a match leaves {itemId: false} in the edit map.
                    case 4:
                        isFilterNotMatch = !isfilterMatch;
                        for (WorkSheetRuleItem.ControlsBean controlsBean : workSheetRuleItem.controls) {
                            String controlId = controlsBean.controlId;
                            if (!TextUtils.isEmpty(controlId)) {
                                WorksheetTemplateControl control = getControlByRuleAndId(workSheetControlRule, controlId, sunRowData, orgControl);
                                if (control != null) {
                                    if (controlsBean.childControlIds == null || controlsBean.childControlIds.size() <= 0) {
                                        if (control.mEditOrReadHasMap == null) {
                                            control.mEditOrReadHasMap = new LinkedHashMap<>();
                                        }
                                        if (isfilterMatch) {
                                            control.mEditOrReadHasMap.put(workSheetRuleItem.ruleItemId, isFilterNotMatch);
                                        } else {
                                            control.mEditOrReadHasMap.remove(workSheetRuleItem.ruleItemId);
                                        }
                                    } else {
                                        for (String childControlId : controlsBean.childControlIds) {
                                            WorksheetTemplateControl childControl = WorkSheetControlUtils.getControlById(control.relationControls, childControlId);
                                            if (childControl != null) {
                                                if (childControl.mEditOrReadHasMap == null) {
                                                    childControl.mEditOrReadHasMap = new LinkedHashMap<>();
                                                }
                                                if (isfilterMatch) {
                                                    childControl.mEditOrReadHasMap.put(workSheetRuleItem.ruleItemId, isFilterNotMatch);
                                                } else {
                                                    childControl.mEditOrReadHasMap.remove(workSheetRuleItem.ruleItemId);
                                                }

                                            }
                                        }

                                    }
                                }
                            }
                        }
                        break;

                    // Both branches store the match result, so the map always holds true or false
                    // for this item.
                    case 5:
                        //必填
                        for (WorkSheetRuleItem.ControlsBean controlsBean : workSheetRuleItem.controls) {
                            String controlId = controlsBean.controlId;
                            if (!TextUtils.isEmpty(controlId)) {
                                WorksheetTemplateControl control = getControlByRuleAndId(workSheetControlRule, controlId, sunRowData, orgControl);
                                if (control != null) {
                                    if (controlsBean.childControlIds == null || controlsBean.childControlIds.size() <= 0) {
                                        if (control.mRequiredOrNotHasMap == null) {
                                            control.mRequiredOrNotHasMap = new LinkedHashMap<>();
                                        }
                                        if (isfilterMatch) {
                                            control.mRequiredOrNotHasMap.put(workSheetRuleItem.ruleItemId, isfilterMatch);
                                        } else {
                                            control.mRequiredOrNotHasMap.put(workSheetRuleItem.ruleItemId, isfilterMatch);
                                        }
                                    } else {
                                        for (String childControlId : controlsBean.childControlIds) {
                                            WorksheetTemplateControl childControl = WorkSheetControlUtils.getControlById(control.relationControls, childControlId);
                                            if (childControl != null) {
                                                if (childControl.mRequiredOrNotHasMap == null) {
                                                    childControl.mRequiredOrNotHasMap = new LinkedHashMap<>();
                                                }
                                                if (isfilterMatch) {
                                                    childControl.mRequiredOrNotHasMap.put(workSheetRuleItem.ruleItemId, isfilterMatch);
                                                } else {
                                                    childControl.mRequiredOrNotHasMap.put(workSheetRuleItem.ruleItemId, isfilterMatch);
                                                }

                                            }
                                        }

                                    }
                                }
                            }
                        }
                        break;
                    case 6:
                        //提示
                        if (isfilterMatch) {
                            String errorMsg = workSheetRuleItem.message;
                        }
                        break;


                }
            }
        }
    }

    /**
     * 根据规则从子表行或原始控件中查找控件
     *
     * @param workSheetControlRule
     * @return
     */
    private WorksheetTemplateControl getControlByRuleAndId(WorkSheetControlRule workSheetControlRule, String controlFilterId, SunRowData sunRowData, ArrayList<WorksheetTemplateControl> orgControl) {
        // For a rule bound to a sun-row control the lookup is inside sunRowData.mControls, so
        // sunRowData must be non-null then; handleRule supplies a row in exactly that case.
        WorksheetTemplateControl control = workSheetControlRule.sunRowControl == null ? WorkSheetControlUtils.getControlById(orgControl, controlFilterId) : WorkSheetControlUtils.getControlById(sunRowData.mControls, controlFilterId);
        return control;
    }

    /**
     * 校验规则的过滤器是否命中
     *
     * @param workSheetControlRule
     * @return
     */
    private boolean isControlRuleFilterMatch(WorkSheetControlRule workSheetControlRule, SunRowData sunRowData, ArrayList<WorksheetTemplateControl> orgControl) {
        // Builds parallel lists of filter results and joining operators; spliceType 1 adds "&&"
        // and anything else adds "||". A filter whose control is missing adds nothing, but if its
        // spliceType is 2 the previous operator becomes "||". Example: A matches (type 1), B
        // missing (type 2), C fails (type 1) gives results [true, false] and operators ["||",
        // "&&"]. getFormulateBoolean combines them.
        ArrayList<Boolean> booleanArrayList = new ArrayList<>();
        ArrayList<String> signList = new ArrayList<>();
        if (workSheetControlRule.mFilters != null) {
            for (WorkSheetFilterItem workSheetFilterItem : workSheetControlRule.mFilters) {
                int andOr = workSheetFilterItem.spliceType;
                boolean currentControlIsFilterMatch;
                WorksheetTemplateControl currentControl = getControlByRuleAndId(workSheetControlRule, workSheetFilterItem.controlId, sunRowData, orgControl);
                if (currentControl == null) {
                    if (andOr == 2) {
                        if (signList.size() > 0) {
                            signList.remove(signList.size() - 1);
                            signList.add("||");
                        }
                    }
                    continue;
                }

                // Null values are normalized to "" on the control itself, so every check below
                // gets a non-null value.
                if (TextUtils.isEmpty(currentControl.value)) {
                    currentControl.value = "";
                }
                String currentControlValue = currentControl.value;
                int filterTypeByType = currentControl.getFilterRuleTypeByType();
                WorksheetTemplateControl control = null;
                // When the filter compares against another control, the filter item's value and
                // values are overwritten with that control's current value on every evaluation.
                // With several sources the last one found wins. For date-kind controls dateRange
                // is set to 18, and the found control is passed to the date check.
                if (workSheetFilterItem.mDefSources != null) {
                    for (DefSource defSource : workSheetFilterItem.mDefSources) {
                        if (!TextUtils.isEmpty(defSource.cid)) {
                            control = getControlByRuleAndId(workSheetControlRule, defSource.cid, sunRowData, orgControl);
                            if (control != null) {
                                workSheetFilterItem.value = control.value;
                                workSheetFilterItem.values = new ArrayList<String>();
                                String value = control.value;
                                if (value == null) {
                                    value = "";
                                }
                                workSheetFilterItem.values.add(value);
                                if (filterTypeByType == 5) {
                                    workSheetFilterItem.dateRange = 18;
                                }
                            }
                        }

                    }
                }

                // Dispatches on the control's filter kind; any kind not listed counts as not
                // matched.
                switch (filterTypeByType) {
                    case 1:
                        //文本
                        currentControlIsFilterMatch = WorkSheetControlUtils.checkTextTypeFilterMatch(workSheetFilterItem, currentControlValue, false);
                        break;
                    case 2:
                        //数值
                        currentControlIsFilterMatch = WorkSheetControlUtils.checkNumberTypeFilterMatch(workSheetFilterItem, currentControlValue);
                        break;
                    case 3:
                        //选项
                        currentControlIsFilterMatch = WorkSheetControlUtils.checkOptionTypeFilterMatch(workSheetFilterItem, currentControl, false, mCurrentCompany, mSubUsers);

                        break;
                    case 4:
                        //勾选 选做型
                        currentControlIsFilterMatch = WorkSheetControlUtils.checkCheckBoxBooleanTypeFilterMatch(workSheetFilterItem, currentControl);
                        break;
                    case 5:
                        //日期
                        currentControlIsFilterMatch = WorkSheetControlUtils.newCheckDateTypeFilterMatch(workSheetFilterItem, currentControl, control);
                        break;
                    case 6:
                    case 8:
                        //关联记录
                        currentControlIsFilterMatch = WorkSheetControlUtils.checkRelevanceRowTypeFilterMatch(workSheetFilterItem, currentControl, false);
                        break;
                    default:
                        currentControlIsFilterMatch = false;
                        break;
                }

                booleanArrayList.add(currentControlIsFilterMatch);

                if (workSheetFilterItem.spliceType == 1) {//并且
                    signList.add("&&");
                } else {
                    signList.add("||");
                }
            }
        }
        L.d("");
        // A null rule gives an empty name; the name is only passed along to getFormulateBoolean.
        String name = (workSheetControlRule != null ? workSheetControlRule.mName : "");
        boolean finalBoolen = WorkSheetControlUtils.getFormulateBoolean(booleanArrayList, signList, name);
        return finalBoolen;
    }

    /**
     * 手机侧滑bottomSheet
     */
    private void showPhoneBottomSheet(final WorksheetTemplateControl control) {
        // The sheet's single item uses the string id as its item id, so the click check compares
        // against that id before dialing the control's value.
        new BottomSheet.Builder(this).title(control.value)
                .sheet(R.string.call_num, R.string.call_num)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if (menuItem.getItemId() == R.string.call_num) {
                            AppOpenUtil.call(WorkSheetSunRowFullActivity.this, control.value);
                        }
                        return false;
                    }
                }).show();
    }


    /**
     * Presenter-facing accessors that return launch arguments or cached parent controls unchanged.
     */
    @Override
    public String getProjectId() {
        return mProjectId;
    }

    @Override
    public String getWorkSheetId() {
        return mWorkSheetId;
    }

    @Override
    public ArrayList<WorksheetTemplateControl> getControls() {
        // Can be null if setView found nothing in the cache; getRowDetailDataDymanic handles that
        // case.
        return mControls;
    }


    /**
     * Remembers controls that gained new options, keyed by control id, with a later event
     * replacing an earlier one. allowAddSunRelevance copies these options into the template before
     * opening a row.
     */
    @Subscribe
    public void onEventAddControlNewOption(EventAddControlNewOption event) {
        if (event.mControl != null) {
            mControlAddOptionMap.put(event.mControl.mControlId, event.mControl);
        }
    }

    private HashMap<String, WorksheetTemplateControl> mControlAddOptionMap = new HashMap<>();

    /**
     * Selected rows are flagged deleted with their edit, new and selected flags cleared, but they
     * stay in mSunRows so the summary still lists them with isDelete. needShowUpdate is set even
     * when there were no rows.
     */
    private void deleteSelectRows() {
        if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
            for (SunRowData sunRowData : mControl.mSunRows) {
                if (sunRowData.isSelected) {
                    sunRowData.isDelete = true;
                    sunRowData.isNewAdd = false;
                    sunRowData.isEdit = false;
                    sunRowData.isSelected = false;
                }
            }

            ArrayList workSheetRelevanceRowDatas = new ArrayList();
            for (SunRowData sunRowData1 : mControl.mSunRows) {
                WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                workSheetRelevanceRowData.sid = sunRowData1.mRowId;
                workSheetRelevanceRowData.isNewAdd = sunRowData1.isNewAdd;
                workSheetRelevanceRowData.isEdit = sunRowData1.isEdit;
                workSheetRelevanceRowData.isDelete = sunRowData1.isDelete;
                workSheetRelevanceRowData.isDefaultSunRow = sunRowData1.isDefaultSunRow;

                workSheetRelevanceRowDatas.add(workSheetRelevanceRowData);
            }
            mControl.value = mGson.toJson(workSheetRelevanceRowDatas);


            refreshControlsShow();
        }
        needShowUpdate = true;
    }


    /**
     * Ignored in select mode. Evaluation order is (not default row AND newly added) OR control
     * allows delete. The sheet title is the formatted first row-number control of that position.
     * Any failure, such as an out-of-range position, is logged and nothing is shown.
     */
    private void showLongClickOption(final int position) {
        try {
            if (mIsSelectMode) {
                return;
            }
            if (!WorkSheetTableViewUtils.getSunRowData(mControl, position).isDefaultSunRow && WorkSheetTableViewUtils.getSunRowData(mControl, position).isNewAdd || mControl.isSunRowCanDeelte()) {
                String title = WorkSheetControlUtils.formatControlTitleValue(mRowTitleDataList.get(position).get(0), this);
                new TitleBottomSheet.Builder(this)
                        .setSheetTitle(title)
                        .setEntityList(mBottomSheetEntities)
                        .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                            @Override
                            public void itemClick(int id, BottomSheetDialog dialog) {
                                int code = id;
                                switch (code) {
                                    case R.string.batch_select_record:
                                        intoSelectMode(true);
                                        break;
                                    case R.string.delete:
                                        // position is a display index, so the row is taken from
                                        // the non-deleted rows. For example, with rows
                                        // [A(deleted), B, C], position 1 picks C. The controlBeans
                                        // entry is removed at that same index.
                                        if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
                                            try {
                                                ArrayList<SunRowData> showSunRows = new ArrayList<>();
                                                for (SunRowData sunRowData : mControl.mSunRows) {
                                                    if (!sunRowData.isDelete) {
                                                        showSunRows.add(sunRowData);
                                                    }
                                                }
                                                if (showSunRows.size() > position) {
                                                    SunRowData sunRowData = showSunRows.get(position);
                                                    sunRowData.isDelete = true;
                                                    sunRowData.isNewAdd = false;
                                                    sunRowData.isEdit = false;


                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                if (mControl.controlBeans != null && mControl.controlBeans.size() > position) {
                                                    mControl.controlBeans.remove(position);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                            ArrayList workSheetRelevanceRowDatas = new ArrayList();
                                            for (SunRowData sunRowData1 : mControl.mSunRows) {
                                                WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                                                workSheetRelevanceRowData.sid = sunRowData1.mRowId;
                                                workSheetRelevanceRowData.isNewAdd = sunRowData1.isNewAdd;
                                                workSheetRelevanceRowData.isEdit = sunRowData1.isEdit;
                                                workSheetRelevanceRowData.isDelete = sunRowData1.isDelete;
                                                workSheetRelevanceRowData.isDefaultSunRow = sunRowData1.isDefaultSunRow;

                                                workSheetRelevanceRowDatas.add(workSheetRelevanceRowData);
                                            }
                                            mControl.value = mGson.toJson(workSheetRelevanceRowDatas);


                                            refreshControlsShow();
                                            needShowUpdate = true;
                                        }
                                        break;
                                    default:
                                }
                            }
                        }).show();

            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switching modes updates both selection-aware adapters, the delete button, the add bar and the
     * menu title.
     * Leaving select mode clears every visible selection, which also rebuilds the rows.
     */
    private void intoSelectMode(boolean isIntoSelectMode) {
        mIsSelectMode = isIntoSelectMode;
        mAllTitleControlsAdapter.setIsSelectedMode(mIsSelectMode);
        mTableTitleTitleAdapter.setIsSelectedMode(mIsSelectMode);
        mTvDelete.setVisibility(mIsSelectMode ? View.VISIBLE : View.GONE);
        refreshAddRecordShow();
        invalidateOptionsMenu();
        if (!isIntoSelectMode) {
            setAllSelected(false);
        }
        refreshTitle();
    }

    /**
     * Runs only when mControl was found, and uses adapters created in setView. Columns come from a
     * clone of relationControls with the extra-display and relation-row controls stripped. The
     * row-number column's width is computed from its single default title control; the body's
     * width from the remaining columns.
     */
    @Override
    protected void initData() {
        if (mControl != null) {
            if (mControl.relationControls != null && mControl.relationControls.size() > 0) {
                ArrayList<WorksheetTemplateControl> controls = (ArrayList<WorksheetTemplateControl>) mControl.relationControls.clone();
                WorkSheetControlUtils.removeSunRowOtherShowControls(mControl, controls);
                WorkSheetControlUtils.removeSunRowRelevanceRowControls(controls);
                int totalWidth = 0;
                ArrayList<WorksheetTemplateControl> titleTitleControls = new ArrayList<>();
                ArrayList<WorksheetTemplateControl> showControls = new ArrayList<>();
                WorksheetTemplateControl titleTItleColntrol = WorkSheetControlUtils.getDefaultSunRowTitleControl();
                if (titleTItleColntrol != null) {
                    titleTitleControls.add(titleTItleColntrol);
                    mTableTitleTitleAdapter.setDataList(titleTitleControls);
                    //计算宽度
                    totalWidth = WorkSheetTableViewUtils.getTotalWidthByControls(titleTitleControls);
                    // The same width goes to the title container, the title column list and the
                    // title header, so the fixed column lines up across all three.
                    ViewGroup.LayoutParams layoutParams = mLlContainerTitle.getLayoutParams();
                    layoutParams.width = totalWidth;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mLlContainerTitle.setLayoutParams(layoutParams);

                    ViewGroup.LayoutParams allControlsLayoutParams = mRecyclerViewAllTitleControls.getLayoutParams();
                    allControlsLayoutParams.width = totalWidth;
                    mRecyclerViewAllTitleControls.setLayoutParams(allControlsLayoutParams);

                    ViewGroup.LayoutParams titleTitleRVLayoutParams = mRecyclerViewTableTitleTitle.getLayoutParams();
                    titleTitleRVLayoutParams.width = totalWidth;
                    mRecyclerViewTableTitleTitle.setLayoutParams(titleTitleRVLayoutParams);
                }

                if (controls != null) {
                    if (controls != null) {
                        showControls.addAll(controls);
                    }
                    if (controls != null && controls.size() > 0) {
                        mTableTitleAdapter.setDataList(showControls);
                        //计算宽度
                        mTotalWidth = WorkSheetTableViewUtils.getTotalWidthByControls(showControls);
                        // The body container, body list and body header all get mTotalWidth so the
                        // horizontal scroll moves them as one.
                        ViewGroup.LayoutParams layoutParams = mLlContainer.getLayoutParams();
                        layoutParams.width = mTotalWidth;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mLlContainer.setLayoutParams(layoutParams);

                        ViewGroup.LayoutParams allControlsLayoutParams = mRecyclerViewAllControls.getLayoutParams();
                        allControlsLayoutParams.width = mTotalWidth;
                        mRecyclerViewAllControls.setLayoutParams(allControlsLayoutParams);

                        ViewGroup.LayoutParams titleRVLayoutParams = mRecyclerViewTableTitle.getLayoutParams();
                        titleRVLayoutParams.width = mTotalWidth;
                        mRecyclerViewTableTitle.setLayoutParams(titleRVLayoutParams);
                    }
                }
            }
            // Rows are built even when there are no relation controls, so the title count is still
            // right.
            refreshControlsShow();
        }
    }


    /**
     * Rebuilds the visible rows from mSunRows. Observable.just with no scheduler runs both steps
     * synchronously on the calling thread, so the lists are complete before the post below. When
     * mSunRows is null or empty, the lists are cleared but the adapters are not given new data.
     */
    private void refreshControlsShow() {
        mRowDataList.clear();
        mRowTitleDataList.clear();
        if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
            Observable.just(mControl.mSunRows)
                    .flatMap(new Func1<List<SunRowData>, Observable<List<SunRowData>>>() {
                        @Override
                        public Observable<List<SunRowData>> call(List<SunRowData> sunRowDatas) {
                            List<SunRowData> realSunRowDatas = new ArrayList<>();
                            mRowIdList.clear();
                            for (SunRowData sunRowData : sunRowDatas) {
                                if (!sunRowData.isDelete) {
                                    SunRowData sunRowData1 = new SunRowData();
                                    if (sunRowData.mControls != null && sunRowData.mControls.size() > 0) {
                                        ArrayList<WorksheetTemplateControl> controls = (ArrayList<WorksheetTemplateControl>) sunRowData.mControls.clone();
                                        WorkSheetControlUtils.removeSunRowOtherShowControls(mControl, controls);
                                        WorkSheetControlUtils.removeSunRowRelevanceRowControls(controls);
                                        sunRowData1.mControls = controls;

                                    }
                                    sunRowData1.mRowId = sunRowData.mRowId;
                                    // The original row object is kept rather than the trimmed
                                    // copy, which is what lets selection flags set on
                                    // mShowRowDatas reach mSunRows.
                                    realSunRowDatas.add(sunRowData);
                                    mRowIdList.add(sunRowData.mRowId);

                                }
                            }
                            mShowRowDatas = realSunRowDatas;
                            return Observable.just(realSunRowDatas);
                        }
                    })
                    .subscribe(new Action1<List<SunRowData>>() {
                        @Override
                        public void call(List<SunRowData> sunRowDatas) {
                            for (SunRowData sunRowData : sunRowDatas) {//行
                                if (sunRowData.mControls != null && sunRowData.mControls.size() > 0) {
                                    ArrayList<WorksheetTemplateControl> titleControls = new ArrayList<>();
                                    ArrayList<WorksheetTemplateControl> bodyControls = new ArrayList<>();
                                    // Each row-number cell is built from the control name and a
                                    // one-based index, so the third visible row shows number 3.
                                    // Rows with no controls are left out of both lists.
                                    titleControls.add(WorkSheetControlUtils.getDefaultSunRowTitleControl(mControl.mControlName, sunRowDatas.indexOf(sunRowData) + 1));
                                    bodyControls.addAll(sunRowData.mControls);
                                    WorkSheetControlUtils.removeSunRowOtherShowControls(mControl, bodyControls);
                                    WorkSheetControlUtils.removeSunRowRelevanceRowControls(bodyControls);

                                    // Applies rule-driven show/hide to the body columns before
                                    // handing them to the adapter.
                                    WorkSheetControlUtils.handleSunrowRuleShowFileds(mControl, bodyControls);


                                    mRowTitleDataList.add(titleControls);//添加行号列
                                    mRowDataList.add(bodyControls);
                                }

                            }
                            // Both row adapters get the visible rows, so click positions map back
                            // to mShowRowDatas.
                            mAllControlsAdapter.setSunRowOutPosition(0, (ArrayList<SunRowData>) mShowRowDatas, mHasPermissionEdit);
                            mAllTitleControlsAdapter.setSunRowOutPosition(0, (ArrayList<SunRowData>) mShowRowDatas, mHasPermissionEdit);

                            mAllControlsAdapter.setData(mRowDataList);
                            mAllTitleControlsAdapter.setData(mRowTitleDataList);
                            refreshTitle();

                        }
                    });
        }
        // Deferred until after layout so getMeasuredHeight reflects the new rows; the divider then
        // matches the body's height.
        mRecyclerViewAllControls.post(new Runnable() {
            @Override
            public void run() {
                int allControlHeight = mRecyclerViewAllControls.getMeasuredHeight();
                ViewGroup.LayoutParams dividerLayoutParams = mIvDivider.getLayoutParams();
                dividerLayoutParams.height = allControlHeight;
                mIvDivider.setLayoutParams(dividerLayoutParams);

            }
        });

    }

    /**
     * Template cached by renderNewAddDetail for new rows: a detail copy and its control list.
     */
    private WorkSheetDetail mNewAddRecordDetail;
    private ArrayList<WorksheetTemplateControl> mAddRowControls;
    /**
     * Set by every change; reported in onStop so the caller knows whether to refresh.
     */
    boolean needShowUpdate;
    /**
     * Saved in onCreateOptionsMenu so setView can update visibility if it runs later.
     */
    private MenuItem mMenuDelete;

    /**
     * Deep copy of the first template opened, attached to created-record events so the presenter
     * saves with an unmodified template.
     */
    private WorksheetTemplateEntity mRelevanceTemplate;

    /**
     * 新增添加或编辑已经存在的关联记录
     *
     * @param mWorkSheetDetail
     * @param mUpdateSunRowPosition
     * @param rowId
     */
    @Override
    public void allowAddSunRelevance(WorksheetTemplateControl control, WorkSheetDetail mWorkSheetDetail, int mUpdateSunRowPosition, String rowId) {
        // Opens the record detail for one row, or for a new row when mUpdateSunRowPosition is -1.
        // A null detail is built from a clone of relationControls. The first call, or one made
        // after the control lost its cached detail, stores a deep copy of the template in
        // mRelevanceTemplate.
        ArrayList<WorkSheetDetail> subWorkSheetDetails = new ArrayList<>();

        if (mWorkSheetDetail == null) {
            mWorkSheetDetail = new WorkSheetDetail();
            mWorkSheetDetail.template = new WorksheetTemplateEntity();
            mWorkSheetDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) control.relationControls.clone();
        }
        if (mWorkSheetDetail != null && (mRelevanceTemplate == null || control.relevanceWorkSheetDetail == null)) {
            //深度克隆一份
            ArrayList<WorksheetTemplateControl> controlsCopy = new ArrayList<>();
            for (WorksheetTemplateControl control1 : mWorkSheetDetail.template.mControls) {
                controlsCopy.add(control1.clone());
            }
            mRelevanceTemplate = new WorksheetTemplateEntity();
            mRelevanceTemplate.mTemplateId = mWorkSheetDetail.template.getTemplateId();
            mRelevanceTemplate.mControls = new ArrayList<>();
            mRelevanceTemplate.mControls.addAll(controlsCopy);
            control.relevanceWorkSheetDetail = mWorkSheetDetail;
        }

        // Builds one detail per non-deleted row. The row whose position among those rows equals
        // mUpdateSunRowPosition gets the passed detail; every other row gets a detail wrapping its
        // own controls.
        for (SunRowData sunRowData : control.mSunRows) {
            if (sunRowData.isDelete) {
                continue;
            }
            if (mUpdateSunRowPosition == subWorkSheetDetails.size()) {
                mWorkSheetDetail.sunRowData = sunRowData;
                subWorkSheetDetails.add(mWorkSheetDetail);
            } else {
                WorkSheetDetail sunRelevanceOnlyShowSunRowLastSonRowDetail = new WorkSheetDetail();
                sunRelevanceOnlyShowSunRowLastSonRowDetail.sunRowData = sunRowData;
                sunRelevanceOnlyShowSunRowLastSonRowDetail.template = new WorksheetTemplateEntity();
                sunRelevanceOnlyShowSunRowLastSonRowDetail.template.mControls = sunRowData.mControls;
                subWorkSheetDetails.add(sunRelevanceOnlyShowSunRowLastSonRowDetail);
            }
        }


        // Copies options added elsewhere, recorded through EventAddControlNewOption, onto matching
        // controls so the editor shows them.
        if (mWorkSheetDetail.template != null && mWorkSheetDetail.template.mControls != null) {
            try {
                if (mControlAddOptionMap != null && !mControlAddOptionMap.isEmpty()) {
                    ArrayList<WorksheetTemplateControl> mControls = mWorkSheetDetail.template.mControls;
                    for (WorksheetTemplateControl control1 : mControls) {
                        if (mControlAddOptionMap.containsKey(control1.mControlId) && mControlAddOptionMap.get(control1.mControlId) != null) {
                            control1.mOptions = mControlAddOptionMap.get(control1.mControlId).mOptions;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // For a new row, appends a control of type 29 that points back to the parent worksheet and
        // carries a clone of the parent's controls. Its display name comes from the parent's title
        // field, falling back to the entity-based text when that is empty or "unnamed". Failures
        // are logged and the editor opens without the link.
        if (mUpdateSunRowPosition == -1) {
            try {
                WorksheetTemplateControl mRelevanceWorkSheetControl = new WorksheetTemplateControl();
                mRelevanceWorkSheetControl.mType = 29;
                mRelevanceWorkSheetControl.mControlId = mWorkSheetId;
                mRelevanceWorkSheetControl.mDataSource = mWorkSheetId;
                mRelevanceWorkSheetControl.mSourceContrilId = control.mControlId;
                mRelevanceWorkSheetControl.relationControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();

                try {
                    mWorkSheetDetail.template.mControls.add(mRelevanceWorkSheetControl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RowDetailData rowDetailData = new RowDetailData();
                String name = "";
                for (WorksheetTemplateControl templateControl : mControls) {
                    if (templateControl.mAttribute == 1) {// 标题字段
                        name = WorkSheetControlUtils.formatControlTitleValue(templateControl, this);
                        if (TextUtils.isEmpty(name) || getString(R.string.unnamed).equals(name)) {
                            name = getString(R.string.relevance_current_row, mEntityName);
                        }
                        break;
                    }
                }
                rowDetailData.titleName = name;
                rowDetailData.receiveControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
                WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(mWorkSheetDetail.template, mWorkSheetId, rowDetailData, control.mControlId, true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Prepares visible controls for the editor, then caches the template under a key built
        // from the data source.
        WorkSheetControlUtils.handleSunRelevanceShowControls(control, mWorkSheetDetail.template, mUpdateSunRowPosition, mWorkSheetDetail.type == 1);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + control.mDataSource, mWorkSheetDetail.template);


        try {
            // Shallow snapshot of the detail, taken before relation-row controls are stripped
            // below, so it keeps the linking control. onRowCreatedEvent reuses it for "create
            // next".
            control.sunRelevanceDetail = new WorkSheetDetail();
            control.sunRelevanceDetail.template = new WorksheetTemplateEntity();
            control.sunRelevanceDetail.appId = mWorkSheetDetail.appId;
            control.sunRelevanceDetail.mWorksheetId = mWorkSheetDetail.mWorksheetId;
            control.sunRelevanceDetail.mWorkSheetViews = mWorkSheetDetail.mWorkSheetViews;
            control.sunRelevanceDetail.mProjectId = mWorkSheetDetail.mProjectId;
            control.sunRelevanceDetail.mEntityname = mWorkSheetDetail.mEntityname;
            control.sunRelevanceDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The controls handed to the editor have relation-row controls removed and rule show/hide
        // applied.
        WorkSheetControlUtils.removeSunRowRelevanceRowControls(mWorkSheetDetail.template.mControls);
        WorkSheetControlUtils.handleSunrowRuleShowFileds(control, mWorkSheetDetail.template.mControls);

        // Full detail and per-row details are cached under keys built from control.mDataSource for
        // the activity started next.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + control.mDataSource, mWorkSheetDetail);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivitySunRowDetails" + control.mDataSource, subWorkSheetDetails);

        // mClass is set to this class and the source to mDataSource, which onRowCreatedEvent
        // checks before acting on the result. Upload is turned off, so the saved data returns
        // through the event instead.
        Bundler.workSheetRecordDetailFragmentActivity(control.mDataSource, 1, 1).mSourceId(control.mDataSource)
                .mProjectId(mWorkSheetDetail.mProjectId)
                .mClass(WorkSheetSunRowFullActivity.class)
                .mRelevanceWorkSheetId(mWorkSheetId)
                .mRelevanceSourceControlId(control.mSourceContrilId)
                .mAppId(mAppId)
                .mWorkSheetView(new WorkSheetView(mControl.viewId))
                .mIsAddSunRelevance(true)
                .mSunRowId(rowId)
                .mSunRelevanceControlName(control.mControlName)
                .mNeedUploadSunRelevance(false)
                .mUpdateSunRowPosition(mUpdateSunRowPosition)
                .mHasEditSunRowPermission(mHasPermissionEdit)
                .mIsSunRowCanDeelte(mControl.isSunRowCanDeelte())
                .mWorksheetTemplateEntity(null).start(this);


    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated eventWorkSheetRecordCreated) {
        // Ignores results for other screens: the event must check against this class and the
        // control's data source.
        if (mControl == null) {
            return;
        }
        if (!eventWorkSheetRecordCreated.check(WorkSheetSunRowFullActivity.class, mControl.mDataSource)) {
            return;
        }

        if (mRelevanceTemplate != null) {
            eventWorkSheetRecordCreated.mWorkSheetRecordHistoryEntity.mTemplates = mRelevanceTemplate;
        }
        // Stays empty for a new row; for an edited row it receives the old row's id, which
        // renderAddSuccess then keeps.
        String currentUpdateSunRowId = "";
        // For an edited row, the old row is removed from mSunRows and its update-id list is merged
        // with the new one. For example, old ["a"] and new ["b"] become ["a","b"]. The row's
        // controlBeans entry at the same position is also dropped.
        if (eventWorkSheetRecordCreated.mIsAddSun && !eventWorkSheetRecordCreated.mIsCreateOrUpdateSunRow) {//如果是新增子表

            if (mControl.mSunRows != null && mControl.mSunRows.size() > eventWorkSheetRecordCreated.mUpdateSunPosition) {
                SunRowData sunRowData = WorkSheetControlUtils.getSunRowByPosition(mControl.mSunRows, eventWorkSheetRecordCreated.mUpdateSunPosition);
                if (sunRowData != null) {
                    currentUpdateSunRowId = sunRowData.mRowId;

                    try {
                        ArrayList<String> oldSunRowUpdateCids = mGson.fromJson(sunRowData.mUpdateCrlIds, new TypeToken<List<String>>() {
                        }.getType());
                        if (oldSunRowUpdateCids != null) {
                            ArrayList<String> newSunRowUpdateCids = mGson.fromJson(eventWorkSheetRecordCreated.mUpdateSunRowCrlIds, new TypeToken<List<String>>() {
                            }.getType());
                            if (newSunRowUpdateCids != null) {
                                oldSunRowUpdateCids.addAll(newSunRowUpdateCids);
                            }
                            eventWorkSheetRecordCreated.mUpdateSunRowCrlIds = mGson.toJson(oldSunRowUpdateCids);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mControl.mSunRows.remove(sunRowData);
                }
            }
            if (mControl.controlBeans != null && mControl.controlBeans.size() > eventWorkSheetRecordCreated.mUpdateSunPosition) {
                try {
                    mControl.controlBeans.remove(eventWorkSheetRecordCreated.mUpdateSunPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Rebuilds the value as name/sid pairs from the control's relevanceList; the next
            // block replaces it.
            try {
                String oldValue = mControl.value;
                ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = mControl.relevanceList;
                ArrayList workSheetRelevanceRowDatas1 = new ArrayList();
                for (WorkSheetRelevanceRowData sunRowData1 : workSheetRelevanceRowDatas) {
                    WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                    workSheetRelevanceRowData.name = sunRowData1.name;
                    workSheetRelevanceRowData.sid = sunRowData1.sid;
                    workSheetRelevanceRowDatas1.add(workSheetRelevanceRowData);
                }
                mControl.value = mGson.toJson(workSheetRelevanceRowDatas1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rebuilds the standard summary from mSunRows after the old row was removed.
            try {
                String oldValue = mControl.value;
                ArrayList<SunRowData> mSunRows = mControl.mSunRows;
                ArrayList workSheetRelevanceRowDatas1 = new ArrayList();
                for (SunRowData sunRowData1 : mSunRows) {
                    WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                    workSheetRelevanceRowData.sid = sunRowData1.mRowId;
                    workSheetRelevanceRowData.isNewAdd = sunRowData1.isNewAdd;
                    workSheetRelevanceRowData.isEdit = sunRowData1.isEdit;
                    workSheetRelevanceRowData.isDelete = sunRowData1.isDelete;
                    workSheetRelevanceRowData.isDefaultSunRow = sunRowData1.isDefaultSunRow;
                    workSheetRelevanceRowDatas1.add(workSheetRelevanceRowData);
                }
                mControl.value = mGson.toJson(workSheetRelevanceRowDatas1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The presenter saves the record and reports back through renderAddSuccess at the given
        // position. If the call throws, it is retried as an append with no position or update ids.
        try {
            if (eventWorkSheetRecordCreated.mUpdateSunPosition >= 0) {
                mPresenter.addRecord(eventWorkSheetRecordCreated.mWorkSheetRecordHistoryEntity, eventWorkSheetRecordCreated.mUpdateSunPosition, currentUpdateSunRowId, eventWorkSheetRecordCreated.mUpdateSunRowCrlIds);
            } else {
                mPresenter.addRecord(eventWorkSheetRecordCreated.mWorkSheetRecordHistoryEntity, -1, currentUpdateSunRowId, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            mPresenter.addRecord(eventWorkSheetRecordCreated.mWorkSheetRecordHistoryEntity, -1, currentUpdateSunRowId, "");
        }

        // The returned upload beans are inserted at the edited position or appended for a new row,
        // keeping controlBeans aligned with mSunRows.
        try {
            if (mControl.controlBeans == null) {
                mControl.controlBeans = new ArrayList<>();
            }
            if (eventWorkSheetRecordCreated.mUpdateSunPosition >= 0) {
                mControl.controlBeans.add(eventWorkSheetRecordCreated.mUpdateSunPosition, eventWorkSheetRecordCreated.mUploadControlBeans);

            } else {
                mControl.controlBeans.add(eventWorkSheetRecordCreated.mUploadControlBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // "Create next" reopens the editor for another new row using the snapshot taken in
        // allowAddSunRelevance.
        if (eventWorkSheetRecordCreated.mCreateNext) {//继续添加关联的新建
            allowAddSunRelevance(mControl, mControl.sunRelevanceDetail, -1, null);

        }
    }

    @Override
    public void renderNewAddDetail(WorkSheetDetail mWorkSheetDetail) {
        mAddRowControls = mWorkSheetDetail.template.mControls;
        mNewAddRecordDetail = new WorkSheetDetail();
        mNewAddRecordDetail.template = new WorksheetTemplateEntity();
        mNewAddRecordDetail.appId = mWorkSheetDetail.appId;
        mNewAddRecordDetail.mWorksheetId = mWorkSheetDetail.mWorksheetId;
        mNewAddRecordDetail.mWorkSheetViews = mWorkSheetDetail.mWorkSheetViews;
        mNewAddRecordDetail.mProjectId = mWorkSheetDetail.mProjectId;
        mNewAddRecordDetail.mEntityname = mWorkSheetDetail.mEntityname;
        mNewAddRecordDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetail.template.mControls.clone();
        isAddLoaded = true;
    }

    private boolean isAddLoaded;

    /**
     * Returns a fresh detail whose control list is a shallow clone, so adding the linking control
     * in allowAddSunRelevance never grows mAddRowControls. If nothing is cached yet, the exception
     * is logged and a detail without controls is returned.
     */
    public WorkSheetDetail initAddDetailData() {
        WorkSheetDetail mAddWorkSheetDetail = new WorkSheetDetail();
        try {
            mAddWorkSheetDetail.template = new WorksheetTemplateEntity();
            mAddWorkSheetDetail.appId = mNewAddRecordDetail.appId;
            mAddWorkSheetDetail.mWorksheetId = mNewAddRecordDetail.mWorksheetId;
            mAddWorkSheetDetail.mWorkSheetViews = mNewAddRecordDetail.mWorkSheetViews;
            mAddWorkSheetDetail.mProjectId = mNewAddRecordDetail.mProjectId;
            mAddWorkSheetDetail.mEntityname = mNewAddRecordDetail.mEntityname;
            mAddWorkSheetDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) mAddRowControls.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAddWorkSheetDetail;
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> list, WorkSheetRecordHistoryEntity
            workSheetRecordHistoryEntity, int position, String currentUpdateSunRowId) {
        try {
            if (mControl.mType == 34) {//关联子表
                ArrayList<SunRowData> sunRows = mControl.mSunRows;
                if (sunRows == null) {
                    sunRows = new ArrayList<>();
                }
                for (WorksheetRecordListEntity worksheetRecordListEntity : list) {
                    SunRowData sunRowData = new SunRowData();
                    sunRowData.workSheetId = worksheetRecordListEntity.mWsid;
                    sunRowData.mRowId = worksheetRecordListEntity.mRowId;

                    if (TextUtils.isEmpty(currentUpdateSunRowId)) {//新增的子表
                        sunRowData.isNewAdd = true;
                        sunRowData.isEdit = false;

                    } else {
                        sunRowData.mRowId = currentUpdateSunRowId;
                        sunRowData.isEdit = true;
                        sunRowData.isNewAdd = false;
                    }
                    sunRowData.mControls = worksheetRecordListEntity.mAllControls;
                    sunRowData.mUpdateCrlIds = worksheetRecordListEntity.updateSunRowCtrlIds;
                    if (position == -1) {
                        sunRows.add(sunRowData);
                    } else {
                        try {
                            sunRows.add(position, sunRowData);
                        } catch (Exception e) {
                            e.printStackTrace();
                            sunRows.add(sunRowData);
                        }
                    }
                }

                mControl.mSunRows = sunRows;
                ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new ArrayList<>();
                for (SunRowData sunRowData : sunRows) {
                    WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                    workSheetRelevanceRowData.sid = sunRowData.mRowId;
                    workSheetRelevanceRowData.isNewAdd = sunRowData.isNewAdd;
                    workSheetRelevanceRowData.isDelete = sunRowData.isDelete;
                    workSheetRelevanceRowData.isEdit = sunRowData.isEdit;
                    workSheetRelevanceRowData.isDefaultSunRow = sunRowData.isDefaultSunRow;
                    workSheetRelevanceRowDatas.add(workSheetRelevanceRowData);
                }
                // After placing rows, the summary is rewritten and the table rebuilt. Failures are
                // logged without touching needShowUpdate.
                mControl.value = mGson.toJson(workSheetRelevanceRowDatas);

            }
            refreshControlsShow();

            needShowUpdate = true;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One menu item serves both modes: it reads "complete" in select mode and "delete" otherwise,
     * and is shown only if the control allows deletion.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sun_row_full, menu);
        mMenuDelete = menu.findItem(R.id.menu_delete);
        if (mIsSelectMode) {
            mMenuDelete.setTitle(R.string.complete);
        } else {
            mMenuDelete.setTitle(R.string.delete);
        }
        if (mControl != null) {
            mMenuDelete.setVisible(mControl.isSunRowCanDeelte());
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Toggles select mode. Leaving does not delete anything; deletion happens only through
     * mTvDelete.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            if (!mIsSelectMode) {
                intoSelectMode(true);
            } else {

                intoSelectMode(false);
            }
            invalidateOptionsMenu();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the flag on the visible rows, which are the same objects as in mSunRows, then rebuilds.
     * Empty input does nothing.
     */
    private void setAllSelected(boolean isSelected) {
        if (mShowRowDatas != null && mShowRowDatas.size() > 0) {
            for (SunRowData sunRowData : mShowRowDatas) {
                sunRowData.isSelected = isSelected;
            }
            refreshControlsShow();
        }
    }

    /**
     * False for an empty list; otherwise true only if every visible row is selected.
     */
    private boolean isAllSelected() {
        if (mShowRowDatas == null || mShowRowDatas.size() == 0) {
            return false;
        }
        for (SunRowData sunRowData : mShowRowDatas) {
            if (!sunRowData.isSelected) {
                return false;
            }
        }
        return true;
    }

    /**
     * In select mode, back only leaves that mode and the screen stays open.
     */
    @Override
    public void onBackPressed() {
        if (mIsSelectMode) {
            intoSelectMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // Posts on every stop, including going to the background, not only on finish. It carries
        // the event bus id, the edited control and whether anything changed.
        MDEventBus.getBus().post(new EventSunRowFullExit(mEventBusId, mControl, needShowUpdate));
        super.onStop();
    }

    @Subscribe
    public void onEventDeleteRow(EventDeleteRow eventDeleteRow) {

        try {
            if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {

                ArrayList workSheetRelevanceRowDatas = new ArrayList();
                for (SunRowData sunRowData1 : mControl.mSunRows) {
                    WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                    workSheetRelevanceRowData.sid = sunRowData1.mRowId;
                    workSheetRelevanceRowData.isNewAdd = sunRowData1.isNewAdd;
                    workSheetRelevanceRowData.isEdit = sunRowData1.isEdit;
                    workSheetRelevanceRowData.isDefaultSunRow = sunRowData1.isDefaultSunRow;
                    if (!TextUtils.isEmpty(sunRowData1.mRowId) && sunRowData1.mRowId.equals(eventDeleteRow.rowId)) {
                        workSheetRelevanceRowData.isDelete = true;
                    } else {
                        workSheetRelevanceRowData.isDelete = sunRowData1.isDelete;
                    }
                    workSheetRelevanceRowDatas.add(workSheetRelevanceRowData);

                }
                mControl.value = mGson.toJson(workSheetRelevanceRowDatas);


                refreshControlsShow();
                needShowUpdate = true;
            }
        } catch (Exception e) {

        }
    }

    @Subscribe
    public void onEventDeleteSunRow(EventDeleteSunRow eventDeleteSunRow) {
        if (eventDeleteSunRow.eventBusId.equals(mEventBusId)) {
            try {
                if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
                    SunRowData sunRowData = WorkSheetTableViewUtils.getSunRowData(mControl, eventDeleteSunRow.mDeletePos);
                    sunRowData.isDelete = true;
                    sunRowData.isNewAdd = false;
                    sunRowData.isEdit = false;


                    ArrayList workSheetRelevanceRowDatas = new ArrayList();
                    for (SunRowData sunRowData1 : mControl.mSunRows) {
                        WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                        workSheetRelevanceRowData.sid = sunRowData1.mRowId;
                        workSheetRelevanceRowData.isNewAdd = sunRowData1.isNewAdd;
                        workSheetRelevanceRowData.isEdit = sunRowData1.isEdit;
                        workSheetRelevanceRowData.isDelete = sunRowData1.isDelete;
                        workSheetRelevanceRowData.isDefaultSunRow = sunRowData1.isDefaultSunRow;
                        workSheetRelevanceRowDatas.add(workSheetRelevanceRowData);
                    }
                    mControl.value = mGson.toJson(workSheetRelevanceRowDatas);

                    refreshControlsShow();
                    needShowUpdate = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onEventSelectRelevanceRow(final EventSelectRelevanceRow event) {
        String batchcids = "";
        try {
            batchcids = (String) ((ArrayList) new Gson().fromJson(mControl.mWorkSheetRowAdvanceSetting.batchcids, new TypeToken<List<String>>() {
            }.getType())).get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (event.check(getClass(), mControl.mControlId) || (!TextUtils.isEmpty(batchcids) && event.check(getClass(), batchcids))) {
            if (mControl.getType() == 34) {//关联子表
                if (event.mRelationControls != null) {
                    mPresenter.addSunRowBySelectParentRow(mControl, event);
                }
            }
        }
    }

    /**
     * New rows are appended to a clone of the current row list, all flagged new, and the clone
     * replaces the control's list. The summary is written to mControl.value, not to
     * currentControl.
     */
    @Override
    public void addQuerySunRowsSuccess(ArrayList<WorksheetRecordListEntity> list, WorkSheetRecordHistoryEntity
            workSheetRecordHistoryEntity, WorksheetTemplateControl currentControl) {
        try {
            if (currentControl.mType == 34) {//关联子表
                ArrayList<SunRowData> sunRows = (ArrayList<SunRowData>) currentControl.mSunRows.clone();
                if (sunRows == null) {
                    sunRows = new ArrayList<>();
                }
                for (WorksheetRecordListEntity worksheetRecordListEntity : list) {
                    SunRowData sunRowData = new SunRowData();
                    sunRowData.workSheetId = worksheetRecordListEntity.mWsid;
                    sunRowData.mRowId = worksheetRecordListEntity.mRowId;
                    sunRowData.isNewAdd = true;
                    sunRowData.isEdit = false;
                    sunRowData.mControls = worksheetRecordListEntity.mAllControls;
                    sunRows.add(sunRowData);
                    currentControl.mSunRows = sunRows;
                }

                currentControl.mSunRows = sunRows;

                ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new ArrayList<>();
                for (SunRowData sunRowData : sunRows) {
                    WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                    workSheetRelevanceRowData.sid = sunRowData.mRowId;
                    workSheetRelevanceRowData.isNewAdd = sunRowData.isNewAdd;
                    workSheetRelevanceRowData.isDelete = sunRowData.isDelete;
                    workSheetRelevanceRowData.isEdit = sunRowData.isEdit;
                    workSheetRelevanceRowData.isDefaultSunRow = sunRowData.isDefaultSunRow;

                    workSheetRelevanceRowDatas.add(workSheetRelevanceRowData);
                }
                mControl.value = mGson.toJson(workSheetRelevanceRowDatas);

                refreshControlsShow();
                needShowUpdate = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RowDetailData getRowDetailDataDymanic() {
        RowDetailData rowDetailData = new RowDetailData();
        try {
            String name = "";
            ArrayList<WorksheetTemplateControl> mControls = getControls();
            if (mControls != null && mControls.size() > 0) {
                for (WorksheetTemplateControl templateControl : mControls) {
                    if (templateControl.mAttribute == 1) {// 标题字段
                        name = WorkSheetControlUtils.formatControlTitleValue(templateControl.clone(), this);
                        break;
                    }
                }
            }
            rowDetailData.titleName = name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getControls() != null) {
            rowDetailData.receiveControls = (ArrayList<WorksheetTemplateControl>) getControls().clone();

            addRowDetailSystemFileds(rowDetailData);
        } else {
            rowDetailData.receiveControls = new ArrayList<>();

            addRowDetailSystemFileds(rowDetailData);
        }
        return rowDetailData;
    }

    @Override
    public void formaluteCurrentControlValue(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> controls, boolean isSunRowControl) {
        ArrayList<WorksheetTemplateControl> workSheetTemplateControls = new ArrayList<>();
        workSheetTemplateControls.addAll(controls);
        addEmptySyetemControls(workSheetTemplateControls);

        mPresenter.getFormaluteCurrentControlValue(control, workSheetTemplateControls, isSunRowControl);
    }

    /**
     * Failures while adding system controls are logged, leaving receiveControls as it was.
     */
    @Override
    public void addRowDetailSystemFileds(RowDetailData rowDetailData) {
        try {
            addEmptySyetemControls(rowDetailData.receiveControls);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the system controls are added, "caid" and "ownerid" get a JSON array holding only the
     * current user, and "ctime" and "utime" get the current time in "yyyy-MM-dd HH:mm:ss" format.
     * Any of these ids that is missing is skipped.
     */
    public void addEmptySyetemControls(ArrayList<WorksheetTemplateControl> workSheetTemplateControls) {
        WorkSheetControlUtils.addSystemControls(workSheetTemplateControls);
        WorksheetTemplateControl caIdControl = WorkSheetControlUtils.getControlById(workSheetTemplateControls, "caid");
        if (caIdControl != null) {
            ArrayList ccs = new ArrayList<>();
            ccs.add(mPresenter.getCurUser());
            caIdControl.value = mGson.toJson(ccs);
        }
        WorksheetTemplateControl ownerIdControl = WorkSheetControlUtils.getControlById(workSheetTemplateControls, "ownerid");
        if (ownerIdControl != null) {
            ArrayList owners = new ArrayList<>();
            owners.add(mPresenter.getCurUser());
            ownerIdControl.value = mGson.toJson(owners);
        }
        WorksheetTemplateControl ctimeControl = WorkSheetControlUtils.getControlById(workSheetTemplateControls, "ctime");
        if (ctimeControl != null) {
            ctimeControl.value = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss");
        }
        WorksheetTemplateControl utimeControl = WorkSheetControlUtils.getControlById(workSheetTemplateControls, "utime");
        if (utimeControl != null) {
            utimeControl.value = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss");
        }

    }

    /**
     * Shared listener passed into both adapter constructors and still active on the row-number
     * column. In select mode it toggles selection by visible index; otherwise it opens the row
     * with controls from getSunRowData.
     */
    WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener
            sunRowClickListener = new WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener() {
        @Override
        public void onItemClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {
            if (mIsSelectMode) {//选择模式，更新选中状态
                mShowRowDatas.get(mSunRowPosition).isSelected = !mShowRowDatas.get(mSunRowPosition).isSelected;
                refreshControlsShow();
                invalidateOptionsMenu();
            } else {//跳转到详情
                WorkSheetDetail workSheetDetail = new WorkSheetDetail();
                workSheetDetail.template = new WorksheetTemplateEntity();
                workSheetDetail.template.mControls = WorkSheetTableViewUtils.getSunRowData(mControl, mSunRowPosition).mControls;
                allowAddSunRelevance(mControl, workSheetDetail, mSunRowPosition, sunRowData != null ? sunRowData.mRowId : "");
            }

        }

        @Override
        public void onItemLongClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {
            // Unlike the body listener, this long press does not check mHasPermissionEdit;
            // showLongClickOption's own delete conditions still apply.
            showLongClickOption(mSunRowPosition);
        }

        @Override
        public void onSunRowControlClick(int mControlPos, int mSunRowPosition, SunRowData sunRowData, WorksheetTemplateControl control) {

        }
    };

    private void intoDetailEditRow(int position) {


    }
}
