/*
 * Shows the records of one worksheet view as a list, card grid or navigation-group list, and lets
 * the user filter, sort, search, select rows in bulk and run custom row buttons. Loading starts in
 * initLazyData. A view with a navigation group first lists the group values with their counts in
 * mRecyclerView and shows keyword results in mRecyclerViewSearchRow. Other views fetch field
 * permissions, and that callback then requests the records. The injected presenter does the
 * network work and answers through the view methods here, such as loadData, renderNavGroupCount,
 * setRelevanceDatas and renderAddSuccess. EventBus subscribers keep the list in step with row
 * edits, deletions, copies and workflow progress made on other screens, and mEventBusId routes
 * button and workflow events back to this instance.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetViewAppointItemData;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreOnScrollListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGroupFilterRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetNavGroupMoreLevelTabAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetNavGroupNameAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.BatchDeleteRowSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventBtnBatchActionClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyRowsSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshNavFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetRowNumChange;
import com.lorbedor.presentation.ui.worksheet.event.EvetUpdatePiliangValue;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class NewWorkSheetViewRecordListFragment extends LazyBaseNoShdowFragment implements INewWorkSheetViewRecordListView {

    /**
     * Key of the synthetic first entry of the group list. Its value "no-filter" makes
     * generateFilterItem return null, so that entry carries no group filter.
     */
    public static final String DEFAULT_ALL = "all";
    /**
     * Prefix for WeakDataHolder keys. The template is stored and read under this prefix plus app
     * id plus worksheet id, so the screen that stores it and this fragment must build the key the
     * same way.
     */
    public static String TEMPLATE_ID = "template_trans_id";

    /**
     * mAdapter holds record rows in every mode. mGroupOptionAdapter is created only for grouped
     * views and holds the group entries.
     */
    private WorkSheetHistoryListAdapter mAdapter;
    private WorkSheetNavGroupNameAdapter mGroupOptionAdapter;
    public WorksheetTemplateEntity mTemplateEntity;
    AppWorkSheet mAppWorkSheet;
    String mAppId;
    /**
     * Passed unchanged to the presenter and to the detail and workflow screens. Nothing in this
     * class changes it from 1.
     */
    int mGetType = 1;
    /**
     * Sort chosen by the user through confirmSort. While it is empty, getSortJsonString falls back
     * to the view's own sort settings. isAsnc is the ascending flag paired with it.
     */
    public String mSelectControlId = "";
    public Boolean isAsnc = false;
    /**
     * Active filter items. getFilterControlItemsJson may rebuild this list in place or replace it
     * with the view's custom list, and confirmFilter replaces it by reference.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    private ArrayList<WorkSheetFilterItem> mFastFilterItems = new ArrayList<>();
    private String mKeyWords;
    /**
     * mClickBtn is the button last dispatched. mAddRelevanceBtn stays set while an add-related-row
     * flow is pending; onRowCreatedEvent and the update-success callbacks read it to finish that
     * flow.
     */
    private WorkSheetRowBtn mClickBtn;
    private WorkSheetRowBtn mAddRelevanceBtn;
    private String mUpdateRelevanceRowId;
    /**
     * Set to true when doWorkFlowBtn requests a single-row or multi-row workflow start.
     */
    private boolean mOneFlowStarting;
    private boolean mMoreFlowStarting;
    private boolean mIsMy;
    private boolean mIsUnread;
    private boolean mIsDefaultFilter = true;
    private String mFilterId = "";
    /**
     * Group entries shown in the navigation list, and the drill-down tabs for multi-level groups
     * (a root tab first, then one tab per level opened).
     */
    private ArrayList<WorkSheetNavGroupShowName> mGroupSinglNames = new ArrayList<>();
    private ArrayList<WorkSheetNavGroupShowName> mMoreLevelTabs = new ArrayList<>();
    private String mReverserRowId;
    private WorksheetTemplateControl mRelevanceRowControl;
    private String mWorksheetId;
    private int mPiLiangWorkFlowErrorNum;
    /**
     * Rows whose workflow reported an error during the current batch run.
     * showWorkFlowProcessDialog resets it, and the snackbar action hands it to the detail dialog
     * through WeakDataHolder.
     */
    public ArrayList<WorksheetRecordListEntity> mErrorWorkFlowEntities = new ArrayList<>();
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    private RowDetailData mLongClickRowDetail;
    private WorksheetTemplateControl mNavGroupControl;//分组列,整个视图有分组的话首先显示选中的分组下面的记录
    private WorkSheetNavGroupShowName mDefaultAllGroupShowName;//默认的全部分组过滤
    /**
     * Fast filter that receives the search box text. getCurrentFastTypeItem picks it lazily, and
     * setCurrentFastTypeItem replaces it.
     */
    private WorkSheetFilterItem mCurrentFastTypeItem = null;
    RecyclerView mRecyclerView;
    RecyclerView mRecyclerViewSearchRow;
    CommonEmptyLayout mEmptyLayout;
    RefreshLayout mSwipeRefresh;
    NestedScrollView mNestedScroll;
    WorkSheetFilterItem mNavWorkSheetFilterItem; //导航列表过滤条件
    Unbinder unbinder;

    /**
     * Injected in initInjector. Every fetch goes through it, and results come back through the
     * INewWorkSheetViewRecordListView methods of this class.
     */
    @Inject
    INewWorkSheetViewRecordListPresenter mPresenter;
    private MaterialDialog mWorkFlowDialog;
    WorkSheetView mWorkSheetView;
    /**
     * mAllCount holds the total from the last load. Local adds and deletes change it by one, and
     * it is reposted through refreshTopNum.
     */
    private int mNewRowCount;
    private int mAllCount;

    /**
     * Returns true when the view needs a search click before it shows results and the user has
     * entered nothing yet: the current fast text item has no values and no fast filter produces
     * JSON. In that case only a count is requested, and the empty layout prompts the user to
     * search. Example: a view with fast filters and an empty search box gives true; after "abc"
     * goes into the fast text item it gives false.
     */
    private boolean onlyGetCount() {
        if (mWorkSheetView.hasFastFiltersAndNeedClickSearch()) {
            if ((mCurrentFastTypeItem == null || mCurrentFastTypeItem.values == null || mCurrentFastTypeItem.values.isEmpty())
                    && TextUtils.isEmpty(getFastFilterJson())) {
                return true;
            }
        }
        return false;
    }

    private Gson mGson;
    TextView mTvGroupTitle;
    TextView mTvRecordTitle;
    private WorkSheetNavGroupMoreLevelTabAdapter mMoreLevelTabAdapter;
    RecyclerView mRecyclerViewMoreLevelTabs;
    private WorkSheetDetail mWorkSheetDetailInfo;
    private ArrayList<WorkSheetControlPermission> mWorkSheetPermissions;
    public boolean isAppExpire;
    private WorksheetTemplateControl mControl;
    boolean mIsNavGroupClick;
    /**
     * Auto-submit flag and count copied from the last created-row event. Both are reset to false
     * and 0 whenever a new write flow starts.
     */
    private boolean mIsAutoSubmit;
    private int mAutoCount;
    private WorksheetRecordListEntity mUpdateCheckBoxEntity;
    /**
     * State of a pending add-related-row flow: the control's index in the long-pressed row, the
     * cloned control and row id on a linked row, and whether the target control allows only one
     * relation.
     */
    private int mSingleRelevancePos;
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
    private String mUpdateRelevanceRelevanceRowId;
    private boolean mIsSingleRelevance;
    private String mEntityName;
    private NewWorkSheetViewTabFragment.OnRecyclerViewScrollListener mRecyclerScrollListener;
    private boolean mIsCheckMode;
    RelativeLayout mRlFullScreen;
    /**
     * True only when all three Piliang switches below are off. The long-press button screen then
     * hides its batch entry.
     */
    private boolean isSwitchAllClose() {
        return !newCanPiliangEdit()
                && !newCanPiliangBtnAction()
                && !newCanPiliangDelete();
    }

    public boolean isOnlyGetCount() {
        return onlyGetCount();
    }

    /**
     * Starts from the worksheet's edit switch, then narrows it by the allowed view-id list when
     * that list is non-empty. Example: current view "v2" with list ["v1"] gives false, while an
     * empty current view id skips the list. Any exception while reading the view id, such as a
     * missing mWorkSheetView, turns it off. The result is also gated by the view permission set in
     * renderViewPermissionIntoBatch.
     */
    public boolean newCanPiliangEdit() {
        boolean show = mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangEdit;
        if (mWorkSheetDetailInfo != null
                && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangEdit
                && mWorkSheetDetailInfo.mPiliangEditViewIds != null
                && !mWorkSheetDetailInfo.mPiliangEditViewIds.isEmpty()
                ) {
            try {
                String viewId = mWorkSheetView.viewId;
                if (!TextUtils.isEmpty(viewId)) {
                    if (mWorkSheetDetailInfo.mPiliangEditViewIds.contains(viewId)) {
                    } else {
                        show = false;
                    }
                }
            } catch (Exception e) {
                show = false;
                e.printStackTrace();
            }
        }
        return show && canPiliangEdit();
    }

    /**
     * Same rule as newCanPiliangEdit, but using the delete switch and its view-id list, and gated
     * by canPiliangDelete.
     */
    public boolean newCanPiliangDelete() {
        boolean show = mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangDelete;
        if (mWorkSheetDetailInfo != null
                && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangDelete
                && mWorkSheetDetailInfo.mPiliangDeleteViewIds != null
                && !mWorkSheetDetailInfo.mPiliangDeleteViewIds.isEmpty()
                ) {
            try {
                String viewId = mWorkSheetView.viewId;
                if (!TextUtils.isEmpty(viewId)) {
                    if (mWorkSheetDetailInfo.mPiliangDeleteViewIds.contains(viewId)) {
                    } else {
                        show = false;
                    }
                }
            } catch (Exception e) {
                show = false;
                e.printStackTrace();
            }
        }
        return show && canPiliangDelete();
    }


    /**
     * Same switch and view-id rule for custom buttons. There is no view-permission gate here, so
     * the switch outcome alone is returned.
     */
    public boolean newCanPiliangBtnAction() {
        boolean show = mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangCustomBtn;
        if (mWorkSheetDetailInfo != null
                && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangCustomBtn
                && mWorkSheetDetailInfo.mPiliangCustomBtnViewIds != null
                && !mWorkSheetDetailInfo.mPiliangCustomBtnViewIds.isEmpty()
                ) {
            try {
                String viewId = mWorkSheetView.viewId;
                if (!TextUtils.isEmpty(viewId)) {
                    if (mWorkSheetDetailInfo.mPiliangCustomBtnViewIds.contains(viewId)) {
                    } else {
                        show = false;
                    }
                }
            } catch (Exception e) {
                show = false;
                e.printStackTrace();
            }
        }
        return show;
    }

    /**
     * Must be called before the fragment loads. setView, initLazyData and the fetch helpers read
     * mWorkSheetView without null checks.
     */
    public NewWorkSheetViewRecordListFragment setWorkSheetView(WorkSheetView workSheetView) {
        mWorkSheetView = workSheetView;
        return this;
    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return mWorkSheetPermissions;
    }

    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        return mTemplateEntity;
    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return mWorkSheetDetailInfo;
    }

    @Override
    protected void initInjector() {
        // Dagger supplies mPresenter first, then Bundler's argument injection runs on the same
        // instance.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_worksheet_record_list;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }


    /**
     * item 点击的时候 让弹窗消失
     */
    private NewWorkSheetViewTabActivity.MyOnTouchListener myOnTouchListener;
    /**
     * Raw screen coordinates of the last touch-down, recorded by myOnTouchListener so
     * renderRowBtns can open the float menu where the finger was.
     */
    private Point mPoint = new Point();

    @Override
    protected void setView() {
        // The options menu is needed for the select-all item in check mode. The float menu is
        // built once here and refilled for each row in renderRowBtns.
        setHasOptionsMenu(true);
        mFloatMenu = new FloatMenu(getActivity());
        mFloatMenu.inflate(R.menu.worksheet_button_pop_menu);
        // A touch-down stores its position. If the float menu is open, the menu is dismissed and
        // false is returned; in every other case true is returned.
        myOnTouchListener = new NewWorkSheetViewTabActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPoint.x = (int) ev.getRawX();
                        mPoint.y = (int) ev.getRawY();
                        if (mFloatMenu != null && mFloatMenu.isShowing()) {
                            mFloatMenu.dismiss();
                            return false;
                        }
                        break;
                }
                return true;
            }
        };
        try {
            // The template and worksheet detail arrive through WeakDataHolder rather than through
            // arguments. The template must be present under this key, because later lines use
            // mTemplateEntity.mControls directly.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object workSheetDetailInfo = WeakDataHolder.getInstance().getData(WeakDataHolder.WrokSheetDetailInfoKey + mAppWorkSheet.workSheetId);
            if (workSheetDetailInfo != null) {
                mWorkSheetDetailInfo = (WorkSheetDetail) workSheetDetailInfo;
                // parseSwitch runs on every detail object this class stores, here and in
                // setWorksheetInfo, before the switch fields are read.
                mWorkSheetDetailInfo.parseSwitch();
                updateEntityName(mWorkSheetDetailInfo.mEntityname);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.bg_chat));
        mWorksheetId = mAppWorkSheet.workSheetId;
        // WorkSheetControlUtils.addSystemControls is applied to the template's own control list,
        // not a copy, before any control lookup below.
        WorkSheetControlUtils.addSystemControls(mTemplateEntity.mControls);
        // The group control is resolved only for the top-level list. It is skipped when this
        // fragment already shows one group's rows (mNavWorkSheetFilterItem set) or was opened from
        // a group click.
        if (mWorkSheetView.hasNavGroup() && mNavWorkSheetFilterItem == null && !mIsNavGroupClick && mWorkSheetView.getFirstViewGroup() != null) {
            mNavGroupControl = WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, mWorkSheetView.getFirstViewGroup().controlId);
        }
        // Table views use a plain list and show the full-screen entry, unless this list shows a
        // single group's rows. Gallery views use a grid with at least one column. When a group
        // control exists, they use a list instead, because mRecyclerView then shows group entries.
        if (mWorkSheetView.isTable()) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            if (mNavWorkSheetFilterItem == null) {
                mRlFullScreen.setVisibility(View.VISIBLE);
            }
        } else if (mWorkSheetView.isGallery()) {
            mRlFullScreen.setVisibility(View.GONE);
            int colCount = WorkSheetControlUtils.getGalleryColCount(mWorkSheetView, getActivity());
            if (colCount < 1) {
                colCount = 1;
            }
            if (mNavGroupControl == null) {
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), colCount));
                mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8), colCount));
                mRecyclerView.setPadding(DisplayUtil.dp2Px(12), 0, DisplayUtil.dp2Px(12), DisplayUtil.dp2Px(12));
            } else {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
        }

        mRecyclerView.setHasFixedSize(true);
        mAdapter = new WorkSheetHistoryListAdapter(getActivity(), mWorkSheetView, mAppId);
        // Load-more starts disabled. loadData turns it on once the presenter reports that more
        // pages exist.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mRecyclerView.setAdapter(mAdapter);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is allowed only when the first visible child's top is at or
                // below the list top, which means the list is scrolled to its start.
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    top = recyclerView.getChildAt(0).getTop();
                }

                mSwipeRefresh.setEnabled(top >= 0);

            }
        });
        initClickListener();
        mNestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height.
                // Example: with content 2400 px and viewport 1800 px, scrollY 600 triggers.
                // Records then load their next page if the adapter shows a load-more footer. The
                // group list loads its next page under mCurrentKanBanKey.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight()) - (v.getMeasuredHeight())) { // 判断滚动到底部
                    if (mAdapter != null && mAdapter.isShowLoadMore()) {
                        getData(true, mWorkSheetView, false);
                    }
                    if (mGroupOptionAdapter != null && mGroupOptionAdapter.isCanLoadMore()) {
                        L.d("触发了加载更多");
                        mGroupOptionAdapter.setCanLoading(true);
                        mGroupOptionAdapter.setCanLoading(false);
                        onNavGroupListLoadMore(true, mCurrentKanBanKey);
                    }

                }
                // Refresh is enabled again only at scroll position 0 of the outer scroll view.
                mSwipeRefresh.setEnabled(mNestedScroll.getScrollY() == 0);
            }
        });
    }

    private void initClickListener() {
        // Before the full-screen table opens, the template and detail are stored in WeakDataHolder
        // for the next screen. allowAdd is the detail's allowAdd when its switches are empty, and
        // allowAdd together with mSwitchCreateRowOpen otherwise. With no detail it stays true.
        RxViewUtil.clicks(mRlFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WeakDataHolder.getInstance().saveData(TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, mTemplateEntity);
                if (mWorkSheetDetailInfo != null) {
                    WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                }
                boolean allowAdd = true;
                if (mWorkSheetDetailInfo != null) {
                    if (mWorkSheetDetailInfo.isSwitchEmpty()) {
                        allowAdd = mWorkSheetDetailInfo.allowAdd;
                    } else {
                        allowAdd = mWorkSheetDetailInfo.allowAdd && mWorkSheetDetailInfo.mSwitchCreateRowOpen;
                    }
                }
                Bundler.workSheetTableViewFullActivity(mAppId, mAppWorkSheet, mWorkSheetView, allowAdd, isAppExpire).start(getActivity());
            }
        });
        mAdapter.setOnCardCheckBoxClickListener(new WorkSheetHistoryListAdapter.OnCardCheckBoxClickListener() {

            @Override
            public void onCardCheckBoxClick(int position, WorksheetTemplateControl control, WorksheetRecordListEntity entity) {
                // Toggles a card checkbox on a clone, so the shown row keeps its value until the
                // server answers. "1" becomes "0"; anything else, including empty or "0", becomes
                // "1". The position list [0] points at the only control in the list.
                // mUpdateCheckBoxEntity remembers the row for updateCheckBoxSuccess.
                mUpdateCheckBoxEntity = entity;
                ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
                WorksheetTemplateControl newControl = control.clone();
                controls.add(newControl);
                if (!TextUtils.isEmpty(newControl.value)) {
                    if ("1".equals(newControl.value)) {
                        newControl.value = "0";
                    } else {
                        newControl.value = "1";
                    }
                } else {
                    newControl.value = "1";
                }
                ArrayList<Integer> seletPosList = new ArrayList<>();
                seletPosList.add(0);
                mPresenter.updateRow(mWorkSheetDetailInfo.mWorksheetId, entity.getRowId(), controls, seletPosList, null, mAppId, true);
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The selection is cleared before reloading, so mSelectEntities holds no rows from
                // the previous load.
                mSelectEntities.clear();
                refreshData();
            }
        });
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void loadMore() {

            }

            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                // Clicks at or beyond the item count, such as on the footer, are ignored.
                if (position >= mAdapter.getItemCount()) return;
                final WorksheetRecordListEntity cellEntity = mAdapter.getItem(position);
                try {
                    // In check mode a tap only toggles selection. Unchecking any row while all
                    // rows are selected clears the all-selected flag and rebuilds the menu, so the
                    // select-all title switches back.
                    if (mIsCheckMode) {
                        cellEntity.isChecked = !cellEntity.isChecked;
                        mAdapter.notifyItemChanged(position);
                        if (cellEntity.isChecked) {
                            mSelectEntities.add(cellEntity);
                        } else {
                            mSelectEntities.remove(cellEntity);
                            if (mIsAllSelected) {
                                mIsAllSelected = false;
                                getActivity().invalidateOptionsMenu();
                            }

                        }
                        refreshSelectChangesViews();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each flag is cleared locally with its own payload, so the adapter can rebind
                // just that part of the row.
                if (cellEntity.isUnread) {
                    cellEntity.isUnread = false;
                    mAdapter.notifyItemChanged(position, "update_read");
                }
                if (cellEntity.mDiscussUnreads) {
                    cellEntity.mDiscussUnreads = false;
                    mAdapter.notifyItemChanged(position, "update_discuss");
                }
                if (cellEntity.mIsEdited) {
                    cellEntity.mIsEdited = false;
                    mAdapter.notifyItemChanged(position, "update_edited");
                }
                // All loaded row ids are passed on, so the detail screen can move to the next row
                // without coming back here.
                ArrayList<String> allRowIds = getAllRowIds();
                Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 2).mRowId(cellEntity.mRowId).mSourceId(mWorksheetId).isFromHistoryList(true)
                        .mClass(WorkSheetRecordHistoryListActivity.class)
                        .mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .mCanScrollToNextRow(true)
                        .mNextRowIds(allRowIds)
                        .start(getActivity());
            }

            @Override
            public void footViewClick() {
                getData(true, mWorkSheetView, false);
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {
                if (position >= mAdapter.getItemCount()) return;
                // Long press does nothing in check mode. Otherwise the row's controls go to
                // WeakDataHolder under LongClickControls plus the row id. mEventBusId is passed so
                // the button picked on the next screen returns to onEventWorkSheetBtnClick of this
                // instance only. Batch actions are hidden for galleries and when the Piliang
                // switches are all closed.
                if (mIsCheckMode) {
                    return;
                }
                mLongClickEntity = mAdapter.getItem(position);
                WeakDataHolder.getInstance().saveData(WorkSheetBtnListActivity.LongClickControls + mLongClickEntity.mRowId, mLongClickEntity.mAllControls);
                Bundler.workSheetBtnListActivity(mAppId, mAppWorkSheet.workSheetId, mWorkSheetView, mLongClickEntity.mRowId, mLongClickEntity.formatTitle, NewWorkSheetViewRecordListFragment.class, mEventBusId, false)
                        .mAllowEditRow(mLongClickEntity.mAllowedit)
                        .mProjectId(mWorkSheetDetailInfo != null ? mWorkSheetDetailInfo.mProjectId : null)
                        .mHidePiliang(mWorkSheetView.isGallery() || (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.isPiliangAllClose()) || isSwitchAllClose())
                        .enterAnimRes(R.anim.window_enter_from_bottom)
                        .exitAnimRes(R.anim.window_exit_to_bottom)
                        .start(getActivity());
            }

        });
    }

    private ArrayList<String> getAllRowIds() {
        // Returns row ids in adapter order, or an empty list when the adapter has no data list.
        ArrayList<String> rowIds = new ArrayList<>();
        if (mAdapter.getDataList() != null) {
            for (WorksheetRecordListEntity worksheetRecordListEntity : mAdapter.getDataList()) {
                rowIds.add(worksheetRecordListEntity.mRowId);
            }
        }
        return rowIds;
    }

    @Override
    public void updateCheckBoxSuccess(boolean isSuccess, ArrayList<WorksheetTemplateControl> controls) {
        // Writes the confirmed value, matched by control id, into both the shown and the full
        // control lists of the remembered row, then rebinds only that row. Nothing happens on
        // failure or when no checkbox update is pending.
        if (mUpdateCheckBoxEntity == null || !isSuccess) {
            return;
        }
        WorksheetTemplateControl control = controls.get(0);
        if (!TextUtils.isEmpty(mUpdateCheckBoxEntity.sourceValue)
                ) {

        }
        if (mUpdateCheckBoxEntity.mShowControls != null) {
            WorksheetTemplateControl letWaySwitchControl = WorkSheetControlUtils.getControlById(mUpdateCheckBoxEntity.mShowControls, control.mControlId);
            if (letWaySwitchControl != null) {
                letWaySwitchControl.value = control.value;
            }
        }
        if (mUpdateCheckBoxEntity.mAllControls != null) {
            WorksheetTemplateControl letWaySwitchControl = WorkSheetControlUtils.getControlById(mUpdateCheckBoxEntity.mAllControls, control.mControlId);
            if (letWaySwitchControl != null) {
                letWaySwitchControl.value = control.value;
            }
        }
        mAdapter.notifyItemChanged(mAdapter.getDataList().indexOf(mUpdateCheckBoxEntity));
    }

    private void refreshSelectChangesViews() {
        // Pushes the selection count to the host first, then lets the host enable or disable its
        // batch buttons for that count.
        refreshTopSelectNum();
        refreshEditActionCandClick();

    }

    private void refreshEditActionCandClick() {
        // Only the three host activity types checked here are updated; any other host receives
        // nothing.
        if (getActivity() instanceof NewWorkSheetViewTabActivity) {
            ((NewWorkSheetViewTabActivity) getActivity()).updateBtnStatus(mSelectEntities.size());
        } else if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).updateBtnStatus(mSelectEntities.size());
        } else if (getActivity() instanceof WorkSheetGroupFilterRowListActivity) {
            ((WorkSheetGroupFilterRowListActivity) getActivity()).updateBtnStatus(mSelectEntities.size());
        }
    }

    /**
     * 批量操作入口
     */
    public void onDialogPiliangClick() {
        // With no custom buttons, batch mode needs edit or delete permission; without either, a
        // message is shown and nothing changes. Check mode is entered only once, so calls made
        // while already in it do nothing.
        if (mBtnList == null || mBtnList.isEmpty()) {
            if (!mCanPiliangDelete && !mCanPiliangEdit) {
                showMsg(R.string.no_view_edit_delete_permission);
                return;
            }
        }
        if (!mIsCheckMode) {
            mIsCheckMode = !mIsCheckMode;
            setAdapterCheckMode();
            switchToCheckMode();
            mRlFullScreen.setVisibility(View.GONE);

        }
    }

    public void setListCheckMode(boolean checkMode) {
        // Sets the flag and the adapter mode only. Unlike onDialogPiliangClick, it does not tell
        // the host or hide the full-screen entry.
        mIsCheckMode = checkMode;
        setAdapterCheckMode();
    }

    private void setAdapterCheckMode() {
        mAdapter.changeCheckMode(mIsCheckMode);
    }

    @Subscribe
    public void onEventBtnBatchActionClick(EventBtnBatchActionClick event) {
        // The batch event is broadcast, so only the fragment whose view id matches takes the
        // button list and enters check mode.
        if (event.mViewId.equals(mWorkSheetView.viewId)) {
            mBtnList = event.mBtnList;
            onDialogPiliangClick();
        }
    }

    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> mBtnList) {
        // A null list leaves the previously stored buttons in place.
        if (mBtnList != null) {
            this.mBtnList = mBtnList;
        }
    }

    private void refreshTopSelectNum() {
        if (getActivity() instanceof NewWorkSheetViewTabActivity) {
            ((NewWorkSheetViewTabActivity) getActivity()).updateSelectNum(mSelectEntities.size(), mIsAllSelected);
        } else if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).updateSelectNum(mSelectEntities.size(), mIsAllSelected);
        } else if (getActivity() instanceof WorkSheetGroupFilterRowListActivity) {
            ((WorkSheetGroupFilterRowListActivity) getActivity()).updateSelectNum(mSelectEntities.size(), mIsAllSelected);
        }
    }

    private void switchToCheckMode() {
        // Only entering check mode is reported here. Leaving it is reported by
        // notifyActivityExitChangemode.
        if (mIsCheckMode) {
            if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                ((NewWorkSheetViewTabActivity) getActivity()).changeToCheckMode(true);
            } else if (getActivity() instanceof AppDetailActivity) {
                ((AppDetailActivity) getActivity()).changeToCheckMode(true);
            }else if (getActivity() instanceof WorkSheetGroupFilterRowListActivity) {
                ((WorkSheetGroupFilterRowListActivity) getActivity()).changeToCheckMode(true);
            }
        }
    }

    @Override
    public void renderRowBtns(final ArrayList<WorkSheetRowBtn> mBtnList, View rootView, final WorksheetRecordListEntity longClickEntity) {
        // Rebuilds the float menu on each call. Each button's index in mBtnList serves as item id
        // and order, so the click handler can map an item back to its button. Disabled buttons
        // stay listed but cannot be picked. The menu opens at the last touch-down point, and any
        // failure while handling a pick is caught and logged.
        if (mBtnList == null || mBtnList.isEmpty()) {
            Toastor.showToast(getActivity(), R.string.no_btn_click);
            return;
        }
        if (mFloatMenu.getMenu() != null) {
            mFloatMenu.getMenu().clear();
            for (WorkSheetRowBtn btn : mBtnList) {
                mFloatMenu.getMenu().add(0, mBtnList.indexOf(btn), mBtnList.indexOf(btn), btn.name)
                        .setEnabled(!btn.disable);
            }
        }

        if (mFloatMenu.getMenu() != null && mFloatMenu.getMenu().hasVisibleItems()) {
            mFloatMenu.show(rootView, mPoint.x, mPoint.y);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 800);
        }
        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int position = item.getItemId();
                try {
                    WorkSheetRowBtn btn = mBtnList.get(position);
                    handleCustomBtnClick(btn, longClickEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData) {
        // Without view permission data both flags keep their previous values, which start as true.
        if (workSheetViewPermissionData.mViewPermission != null) {
            mCanPiliangEdit = workSheetViewPermissionData.mViewPermission.canEdit;
            mCanPiliangDelete = workSheetViewPermissionData.mViewPermission.canRemove;
        }
    }


    @Override
    protected void initLazyData() {
        // Entry point for every reload. It clears the drill-down tabs, then either builds the
        // navigation group list or requests permissions, buttons and settings. Any exception is
        // caught and logged, which leaves the screen as it was.
        if (mMoreLevelTabs != null) {
            mMoreLevelTabs.clear();
        }
        L.d("崩溃测试:", "listFragment:" + mWorkSheetView);
        try {
            // A grouped view shows group entries in mRecyclerView and reuses mAdapter in
            // mRecyclerViewSearchRow for keyword results. If the group control id is not in the
            // template, nothing loads.
            if (this.mWorkSheetView.hasNavGroup() && mNavWorkSheetFilterItem == null && !mIsNavGroupClick) {
                if (mWorkSheetView.getFirstViewGroup() != null) {
                    mNavGroupControl = WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, mWorkSheetView.getFirstViewGroup().controlId);
                    if (mNavGroupControl == null) return;
                    this.mRecyclerViewSearchRow.setLayoutManager(new LinearLayoutManager(getActivity()));
                    this.mRecyclerViewSearchRow.setAdapter(mAdapter);
                    // Synthetic "all" entry. Its value "no-filter" is what generateFilterItem
                    // checks.
                    mDefaultAllGroupShowName = new WorkSheetNavGroupShowName();
                    mDefaultAllGroupShowName.mKey = DEFAULT_ALL;
                    mDefaultAllGroupShowName.name = util().res().getString(R.string.all);
                    mDefaultAllGroupShowName.value = "no-filter";
                    mRlFullScreen.setVisibility(View.GONE);
                    // The group adapter and its listeners are created once; later reloads only
                    // refill mGroupSinglNames. The list gets wrap-content height inside the outer
                    // scroll view. The attached LoadMoreOnScrollListener has an empty onLoadMore,
                    // and the next group page is requested from the bottom check in setView.
                    if (mGroupOptionAdapter == null) {
                        LoadMoreOnScrollListener loadMoreListener = new LoadMoreOnScrollListener(mRecyclerView) {
                            @Override
                            public void onLoadMore(int currentPage) {

                            }

                        };
                        mGroupOptionAdapter = new WorkSheetNavGroupNameAdapter(mGroupSinglNames, loadMoreListener);
                        mRecyclerView.setAdapter(mGroupOptionAdapter);
                        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mRecyclerView.setLayoutParams(layoutParams);
                        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
                        mRecyclerView.addOnScrollListener(loadMoreListener);
                        mGroupOptionAdapter.setOnItemClickListener(new WorkSheetNavGroupNameAdapter.OnGroupItemClickListenter() {
                            @Override
                            public void onItemDetailClick(View view, int position) {
                                // Opens a separate screen that lists one group's rows. The
                                // template goes through WeakDataHolder, and the tapped group
                                // becomes a filter item.
                                WeakDataHolder.getInstance().saveData(TEMPLATE_ID + mAppId + mWorksheetId, mTemplateEntity);
                                WorkSheetFilterItem workSheetFilterItem = generateFilterItem(mNavGroupControl, mGroupSinglNames.get(position));
                                Bundler.workSheetGroupFilterRowListActivity(mAppId, mAppWorkSheet, mWorkSheetView, mControlPermissions, isAppExpire, workSheetFilterItem).start(getActivity());
                            }

                            @Override
                            public void onItemNextLevelClick(View view, int position) {
                                // The first drill-down adds a root tab named after the group
                                // control. Each tapped entry then appends a tab, and its children
                                // are fetched by its value.
                                if (mMoreLevelTabs.isEmpty()) {
                                    mMoreLevelTabs.add(new WorkSheetNavGroupShowName(mNavGroupControl.mControlName, null));
                                }
                                refreshMoreTabsShow();
                                WorkSheetNavGroupShowName select = mGroupSinglNames.get(position);
                                mMoreLevelTabs.add(select);

                                mMoreLevelTabAdapter.notifyDataSetChanged();

                                if (select != null) {
                                    onNavGroupListLoadMore(false, select.value);
                                }


                            }
                        });
                    }
                    // Option controls build their groups locally from the control's options, so
                    // only counts come from the server. Type 29 uses a flat row list when the
                    // first group has no viewId and a multi-level list otherwise. Type 35 is
                    // always multi-level.
                    if (mNavGroupControl.isOptionControl()) {
                        if (mGroupSinglNames != null && !mGroupSinglNames.isEmpty()) {
                            mGroupSinglNames.clear();
                        }
                        mGroupSinglNames.addAll(mNavGroupControl.generateOptionGroupNames(mWorkSheetView.getFirstViewGroup().isAsc, null, mWorkSheetView));
                        if (mDefaultAllGroupShowName != null) {
                            mGroupSinglNames.add(0, mDefaultAllGroupShowName);
                        }
                        refreshGroupTitleShow();
                        mRecyclerView.setBackgroundColor(res().getColor(R.color.white));
                        getNavGroupCount();
                    } else if (mNavGroupControl.mType == 29) {
                        if (TextUtils.isEmpty(mWorkSheetView.getFirstViewGroup().viewId)) {
                            mPresenter.getRelevanceRowList(mNavGroupControl, mWorksheetId, mAppId, false,mKeyWords, mWorkSheetView);
                        } else {
                            mRecyclerViewMoreLevelTabs.setVisibility(View.VISIBLE);
                            initMoreLevelTabsAdapter();
                            mPresenter.getRelevanceRowGradeFirstList(mNavGroupControl, mWorksheetId, mAppId, mWorkSheetView.getFirstViewGroup(), false, mCurrentKanBanKey, mKeyWords);
                        }
                    } else if (mNavGroupControl.mType == 35) {
                        mRecyclerViewMoreLevelTabs.setVisibility(View.VISIBLE);
                        initMoreLevelTabsAdapter();
                        mPresenter.getRelevanceRowGradeFirstList(mNavGroupControl, mWorksheetId, mAppId, mWorkSheetView.getFirstViewGroup(), false, mCurrentKanBanKey, mKeyWords);
                    }

                }

            } else {

                    // No records are requested on this path; getData runs from
                    // renderWorksheetFiledPermission once field permissions arrive.
                    mPresenter.getViewFieldPermission(mWorksheetId, mAppId, mWorkSheetView.viewId);
                    mPresenter.getWorkSheetViewButtonInfo(mAppId, mWorksheetId, mWorkSheetView.viewId, null);
                    mPresenter.getViewPermission(mAppId, mWorksheetId, mWorkSheetView.viewId);
                    mPresenter.getAppSetting();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getNavGroupCount() {
        // Counts are requested with the same filter JSON, fast filter JSON and keywords that the
        // record requests use.
        mPresenter.getNavGroupCount(mWorksheetId, mWorkSheetView.viewId, getFilterControlItemsJson(), getFastFilterJson(), mKeyWords);
    }

    @Override
    public void renderNavGroupCount(ArrayList<WorkSheetNavGroupCount> workSheetNavGroupCount) {

        // Copies each count onto the group entry with the same key, and entries without a match
        // keep their count. Every result is compared with every entry. The presenter then decides
        // which entries to show.
        if (mGroupSinglNames != null && workSheetNavGroupCount != null) {
            for (WorkSheetNavGroupCount group : workSheetNavGroupCount) {
                for (WorkSheetNavGroupShowName singleGroup : mGroupSinglNames) {
                    if (group.mKey.equals(singleGroup.mKey)) {
                        singleGroup.count = group.mCount;
                    }
                }
            }
        }
        mPresenter.checkNavShowHasValueItem(mGroupSinglNames, mWorkSheetView, workSheetNavGroupCount, true);
    }

    @Override
    public void refreshAdapter() {
        // Rebinds both adapters. A failure is logged rather than passed to the caller.
        try {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (mGroupOptionAdapter != null) {
                mGroupOptionAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMoreLevelTabsAdapter() {
        // Tab click: the tapped tab becomes current, the tabs after it are removed, and its level
        // reloads. Example: with tabs [root, A, B, C], tapping A at position 1 leaves [root, A]
        // and loads A's children.
        if (mMoreLevelTabAdapter == null) {
            mRecyclerViewMoreLevelTabs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            mMoreLevelTabAdapter = new WorkSheetNavGroupMoreLevelTabAdapter(mMoreLevelTabs);
            mMoreLevelTabAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    mCurrentKanBanKey = mMoreLevelTabs.get(position).value;
                    removeTabsFromPos(position);
                    onNavGroupListLoadMore(false, mMoreLevelTabs.get(position).value);
                    refreshMoreTabsShow();
                }
            });
            mRecyclerViewMoreLevelTabs.setAdapter(mMoreLevelTabAdapter);
        }
    }

    private void removeTabsFromPos(int position) {
        // Removes every tab whose index is greater than position, through the iterator so removal
        // during the walk is allowed. Earlier tabs keep their indexes, so each later tab still
        // compares against position correctly.
        if (mMoreLevelTabs != null) {
            Iterator<WorkSheetNavGroupShowName> iterator = mMoreLevelTabs.iterator();
            while (iterator.hasNext()) {
                WorkSheetNavGroupShowName next = iterator.next();
                if (mMoreLevelTabs.indexOf(next) > position) {
                    iterator.remove();
                }
            }
            mMoreLevelTabAdapter.notifyDataSetChanged();
        }
    }

    private void onNavGroupListLoadMore(boolean isLoadMore, String nextNodeId) {
        // An empty id keeps the current key. Option groups are rebuilt locally with keyword
        // matching, and the "all" entry is added only when there are no keywords. Types 29 and 35
        // go to the presenter, with isLoadMore choosing between the next page and a fresh first
        // page.
        if (!TextUtils.isEmpty(nextNodeId)) {
            mCurrentKanBanKey = nextNodeId;
        }
        if (mNavGroupControl == null) {
            return;
        }
        if (mNavGroupControl.isOptionControl()
                ) {
            hideLoading();
            mGroupSinglNames.clear();
            mGroupSinglNames.addAll(mNavGroupControl.generateOptionGroupNames(mWorkSheetView.getFirstViewGroup().isAsc, mKeyWords, mWorkSheetView));
            if (mDefaultAllGroupShowName != null && TextUtils.isEmpty(mKeyWords)) {
                mGroupSinglNames.add(0, mDefaultAllGroupShowName);
            }
            refreshGroupTitleShow();
            getNavGroupCount();
        } else if (mNavGroupControl.mType == 29
                ) {
            if (TextUtils.isEmpty(mWorkSheetView.getFirstViewGroup().viewId)) {
                mPresenter.getRelevanceRowList(mNavGroupControl, mWorksheetId, mAppId, isLoadMore, mKeyWords, mWorkSheetView);
            }else {
                mPresenter.getRelevanceRowGradeFirstList(mNavGroupControl, mWorksheetId, mAppId, mWorkSheetView.getFirstViewGroup(), isLoadMore, nextNodeId, mKeyWords);
            }
        } else if (mNavGroupControl.mType == 35) {
            mPresenter.getRelevanceRowGradeFirstList(mNavGroupControl, mWorksheetId, mAppId, mWorkSheetView.getFirstViewGroup(), isLoadMore, nextNodeId, mKeyWords);
        }

    }


    @Override
    public void setRelevanceDatas(ArrayList<WorksheetRecordListEntity> data, int pageIndex) {
        // Page 1 replaces the group entries; later pages append. Exactly 20 rows signals that
        // another page may exist: 20 turns paging on and 7 turns it off. Each row becomes an entry
        // keyed and valued by its row id.
        refreshMoreTabsShow();
        if (pageIndex == 1) {
            if (mGroupSinglNames != null && !this.mGroupSinglNames.isEmpty()) {
                this.mGroupSinglNames.clear();
            }
        }
        if (data != null && data.size() == 20) {
            mGroupOptionAdapter.setCanLoading(true);
        } else {
            mGroupOptionAdapter.setCanLoading(false);
        }

        if (data != null) {
            for (WorksheetRecordListEntity childEntity : data) {
                WorkSheetNavGroupShowName singleGroup = new WorkSheetNavGroupShowName();
                singleGroup.name = childEntity.mTitle;
                singleGroup.mKey = childEntity.getRowId();
                singleGroup.value = childEntity.getRowId();
                singleGroup.hasChildren = childEntity.getChildCount() > 0;
                singleGroup.path = childEntity.mPath;
                // When the view shows only appointed entries and navFilters holds a non-empty JSON
                // list, rows not named in it are dropped. An empty or missing list keeps every
                // row.
                if (mWorkSheetView.isNavShowAppoint()) {
                    String navFilters = mWorkSheetView.getNavFilters();
                    if (navFilters != null && !TextUtils.isEmpty(navFilters)) {
                        ArrayList<String> items = new Gson().fromJson(navFilters, new TypeToken<List<String>>() {
                        }.getType());

                        if (items == null || items.size() <= 0) {
                            mGroupSinglNames.add(singleGroup);
                        } else {
                            WorkSheetViewAppointItemData itemData = getAppointItemById(items, childEntity.getRowId());
                            if (itemData  != null) {
                                mGroupSinglNames.add(singleGroup);
                            }
                        }
                    } else {
                        mGroupSinglNames.add(singleGroup);
                    }
                } else {
                    mGroupSinglNames.add(singleGroup);
                }


            }
        }
        // The "all" entry is added only at the top level (no more than one tab), on page 1, and
        // when there are no keywords.
        if (!(mMoreLevelTabs == null || mMoreLevelTabs.isEmpty() || mMoreLevelTabs.size() == 1)) {
        }else {
            if (mDefaultAllGroupShowName != null && pageIndex == 1 && TextUtils.isEmpty(mKeyWords)) {
                mGroupSinglNames.add(0, mDefaultAllGroupShowName);
            }
        }

        refreshGroupTitleShow();
        mRecyclerView.setBackgroundColor(res().getColor(R.color.white));
        getNavGroupCount();
    }

    /**
     * Each list element is itself a JSON object string and is parsed in turn; the first whose mId
     * equals the row id is returned. A parse error ends the search with null, which drops the row.
     */
    private WorkSheetViewAppointItemData getAppointItemById(ArrayList<String> items, String rowId) {
        Gson gson = new Gson();
        try {
            if (items != null) {
                for (String json : items) {
                    WorkSheetViewAppointItemData t = gson.fromJson(json, WorkSheetViewAppointItemData.class);
                    if (t != null && t.mId.equals(rowId)) {
                        return t;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void refreshGroupTitleShow() {
        // The group heading shows only during a keyword search on a grouped view that has at least
        // one group entry.
        if (!TextUtils.isEmpty(mKeyWords) && //关键词搜索
                mNavGroupControl != null
                && mGroupSinglNames!= null && mGroupSinglNames.size() > 0
                ) {
            mTvGroupTitle.setVisibility(View.VISIBLE);
        }else {
            mTvGroupTitle.setVisibility(View.GONE);
        }

    }

    private void refreshMoreTabsShow() {
        // Only multi-level groups use the tab bar. It is visible when there are no keywords and
        // there is more than the root tab.
        if ((mNavGroupControl.mType == 29 && !TextUtils.isEmpty(mWorkSheetView.getFirstViewGroup().viewId))
                || mNavGroupControl.mType == 35) {
            mRecyclerViewMoreLevelTabs.setVisibility(TextUtils.isEmpty(mKeyWords) && mMoreLevelTabs != null && mMoreLevelTabs.size() > 1
                    ? View.VISIBLE : View.GONE);
        }
    }

    private WorkSheetFilterItem generateFilterItem(WorksheetTemplateControl mNavGroupControl, WorkSheetNavGroupShowName workSheetNavGroupShowName) {
        // Builds the filter for one group entry with spliceType 1 and filterType 2 for option
        // controls. Type 29 uses 24, unless the first group has a viewId, in which case that
        // group's filterType is used. Type 35 always takes the group's filterType. The entry's
        // value becomes the only filter value, and the "all" entry returns null.
        WorkSheetFilterItem filterItem = new WorkSheetFilterItem();
        filterItem.controlId = mNavGroupControl.mControlId;
        filterItem.dataType = mNavGroupControl.getType();
        filterItem.spliceType = 1;
        filterItem.filterType = 2;
        if (mNavGroupControl.isOptionControl()) {
            filterItem.filterType = 2;
        } else if (mNavGroupControl.getType() == 29) {
            filterItem.filterType = 24;
            if (!TextUtils.isEmpty(mWorkSheetView.getFirstViewGroup().viewId)) {
                filterItem.filterType = mWorkSheetView.getFirstViewGroup().filterType;
            }
        } else if (mNavGroupControl.getType() == 35) {
            filterItem.filterType = 24;
            filterItem.filterType = mWorkSheetView.getFirstViewGroup().filterType;
        }
        filterItem.values = new ArrayList<>();
        if (!workSheetNavGroupShowName.value.equals("no-filter")) {
            filterItem.values.add(workSheetNavGroupShowName.value);
            filterItem.mControlName = workSheetNavGroupShowName.name;
            return filterItem;
        }
        return null;
    }

    private void getData(boolean isLoadMore, WorkSheetView workSheetView, boolean onlyGetCount) {
        // Java evaluates arguments left to right, so mIsMy ? 2 : 1 is read before
        // getFilterControlItemsJson can change mIsMy; refreshData calls refreshIsMy first so the
        // two agree. The flag after onlyGetCount is false here and true in searchRow. Errors while
        // building the request are caught and logged.
        mNewRowCount = 0;
        try {
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, mKeyWords, mIsMy ? 2 : 1, 1,
                    getSortJsonString(), getFilterControlItemsJson(), mIsUnread, isLoadMore, mGetType, mAppId, mWorkSheetView.viewId,
                    getWorkSheetPermissions(), mWorkSheetView, mTemplateEntity, getFastFilterJson(), getNavGroupItemJson(), onlyGetCount, false, mChartId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getFastFilterJson() {
        // Returns "" when the view has no fast filters or none survives
        // handleWorkSheetFilterItems. onlyGetCount depends on that empty string.
        if (mGson == null) {
            mGson = new Gson();
        }
        String jsonString = "";
        if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson, getTemplateControls());
            if (workSheetFilterItems.size() > 0) {
                jsonString = mGson.toJson(workSheetFilterItems);
            }
        }
        return jsonString;
    }

    private String getNavGroupItemJson() {
        // Wraps the group filter, if there is one, in a list and always returns the serialized
        // result rather than an empty string.
        if (mGson == null) {
            mGson = new Gson();
        }
        ArrayList<WorkSheetFilterItem> items = new ArrayList<>();
        if (mNavWorkSheetFilterItem != null) {
            items.add(mNavWorkSheetFilterItem);
        }
        ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(items, mGson, getTemplateControls());
        String jsonString = mGson.toJson(workSheetFilterItems);
        return jsonString;

    }

    private String getFilterControlItemsJson() {
        // Picks the filter source in priority order: a selected custom filter (which also clears
        // mIsMy), then the view's normal filters, then the view's plain filter items, and
        // otherwise "". With normal filters, mFilterItems is rebuilt from every selected list, and
        // the "own" list sets mIsMy instead of adding items. Example: "own" selected plus list A
        // selected with 2 items gives mIsMy true and two items.
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mWorkSheetView.mIsCustomFilterSelected && mWorkSheetView.mCustomFilterItems != null) {
            mFilterItems = mWorkSheetView.mCustomFilterItems;
            mIsMy = false;
        } else {
            if (mWorkSheetView.mNormalFilters != null && !mWorkSheetView.mNormalFilters.isEmpty()) {
                mFilterItems.clear();
                for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
                    if (filterList.filterId.equals("own")) {
                        mIsMy = filterList.isSelected;
                    } else {
                        if (filterList.items != null) {
                            if (filterList.isSelected) {
                                mFilterItems.addAll(filterList.items);
                            }

                        }
                    }
                }
            } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());
                String jsonString = mGson.toJson(workSheetFilterItems);
                return jsonString;
            } else {
                return "";
            }
        }
        ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
        String jsonString = mGson.toJson(workSheetFilterItems);

        return jsonString;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // In check mode the select-all item is added, and its title shows the action that the next
        // tap will perform.
        if (mIsCheckMode) {
            getActivity().getMenuInflater().inflate(R.menu.all_select, menu);
            MenuItem item = menu.findItem(R.id.action_select_all);

            item.setTitle(mIsAllSelected ? R.string.cancel_all_check : R.string.check_all);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In check mode every menu item is consumed. Only select-all acts, flipping all rows and
        // the item's title.
        if (mIsCheckMode) {
            int itemId = item.getItemId();
            if (itemId == R.id.action_select_all) {
                mIsAllSelected = !mIsAllSelected;
                handleAllSelectedStatus();
                getActivity().invalidateOptionsMenu();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        // Makes sure the list container is visible and the empty layout hidden before the refresh
        // spinner shows.
        super.showLoading();
        if (mSwipeRefresh.getVisibility() != View.VISIBLE) {
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefresh.setRefreshing(false);
    }

    private String getSortJsonString() {
        // A sort chosen by the user wins. Without one, the view's moreSortItems give one entry
        // each. Otherwise sortCid gives one entry whose ascending flag is true for every sortType
        // except 1, so sortCid "c1" with sortType 1 sends ascending false. When none of these
        // applies, an entry with the empty control id and isAsnc is still sent.
        if (mGson == null) {
            mGson = new Gson();
        }
        if (TextUtils.isEmpty(mSelectControlId)) {

            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> beans = new ArrayList<>();
                for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
                    WorkSheetSortBean bean = new WorkSheetSortBean(item.controlId, item.isAsc);
                    beans.add(bean);
                }
                if (beans.size() > 0) {
                    Gson gson = new Gson();
                    String jsonString = gson.toJson(beans);
                    return jsonString;
                }

            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> beans = new ArrayList<>();
                WorkSheetSortBean bean = new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType != 1);
                beans.add(bean);
                Gson gson = new Gson();
                String jsonString = gson.toJson(beans);
                return jsonString;
            }
        }
        ArrayList<WorkSheetSortBean> beans  = new ArrayList<>();
        WorkSheetSortBean bean = new WorkSheetSortBean(mSelectControlId, isAsnc);
        beans.add(bean);
        String jsonString = mGson.toJson(beans);
        return jsonString;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bus registration here is paired with unregistration in onDestroyView, so subscribers run
        // only while the view exists.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        MDEventBus.getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templates) {
        mTemplateEntity = templates;
    }

    @Override
    public void intoErrorActivity(int errorCode, String entityname) {
        // Opens the error screen and closes this one.
        Bundler.workSheetRowErrorActivity(errorCode)
                .mWorksheetId(mWorksheetId)
                .mEntityName(entityname)
                .start(getActivity());
        finishView();
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail info) {
        // A null detail keeps the previously stored one.
        if (info != null) {
            mWorkSheetDetailInfo = info;
            mWorkSheetDetailInfo.parseSwitch();
        }
    }

    @Override
    public void updateEntityName(String entityname) {
        mEntityName = entityname;
    }

    private boolean mBatchIsShow;

    /**
     * Batch permissions default to true until renderViewPermissionIntoBatch sets them. The batch
     * cap defaults to 1000 until renderAppSetting supplies a positive value.
     */
    private boolean mCanPiliangEdit = true;
    private boolean mCanPiliangDelete = true;
    private int mMaxBatchCount = 1000;

    @Override
    public void setMoreItemVisible(int flag, boolean isShow) {
        // Only flag 2 is tracked here.
        if (flag == 2) {
            mBatchIsShow = isShow;
        }
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> cellEntities, int rowCount, boolean hasMore, boolean doRefresh, boolean isFilterAction) {

        // Called with each page of records. A filter action, which is a keyword search, shows the
        // search list. Otherwise the empty layout stays visible only in count-only mode. doRefresh
        // replaces the data and scrolls the active list to the top; without it, rows are appended.
        // hasMore turns paging on or off, and the total is stored and posted.
        if (!isFilterAction) {
            if (!onlyGetCount()) {
                if (mEmptyLayout.getVisibility() == View.VISIBLE) {
                    mEmptyLayout.setVisibility(View.GONE);
                }
            } else {
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mRecyclerViewSearchRow.setVisibility(View.VISIBLE);
        }
        mSwipeRefresh.setRefreshing(false);
        WorkSheetControlUtils.sortShowControls(cellEntities, mWorkSheetView.mControlsSorts);
        if (doRefresh) {
            mAdapter.setData(cellEntities);
            mAdapter.setCount(rowCount);
            if (isFilterAction) {
                mRecyclerViewSearchRow.scrollToPosition(0);
            }else {
                mRecyclerView.scrollToPosition(0);
            }
        } else {
            mAdapter.addData(cellEntities);
        }
        if (!hasMore) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
            mAdapter.setLoadMoreEnable(false);
        } else {
            mAdapter.setCanLoading(true);
            mAdapter.setLoadMoreEnable(true);
        }
        mAllCount = rowCount;
        refreshTopNum(rowCount);
        // Rows that arrive while select-all is on are selected too, so all-selected covers every
        // loaded row.
        if (mIsCheckMode && mIsAllSelected) {
            if (cellEntities != null) {
                handleAllSelectedStatus();
            }
        }
        // The full rebind is posted so it runs after the current layout pass.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
        refreshRecordTitleShow();
    }

    private void refreshRecordTitleShow() {
        // The record heading shows only during a keyword search on a grouped view that returned at
        // least one row.
        if (!TextUtils.isEmpty(mKeyWords) && //关键词搜索
                mNavGroupControl != null
                && mAdapter.getDataList() != null && mAdapter.getDataList().size() > 0
                ) {
            mTvRecordTitle.setVisibility(View.VISIBLE);
        }else {
            mTvRecordTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Throwable e) {
        // Also serves as the empty state: it clears rows, shows the empty layout and posts a count
        // of 0. Under the default filter the title says the view has no records, and otherwise
        // that nothing matches. Both fall back to a generic name when the entity name is empty.
        super.showError(e);

        try {
            if (mAdapter != null) {
                mAdapter.getDataList().clear();
                mAdapter.notifyDataSetChanged();
            }

            if (mSwipeRefresh != null) {
                mSwipeRefresh.setVisibility(View.VISIBLE);
            }
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setTitle(isDefaultFilter() ? getString(R.string.no_record_in_view,
                        !TextUtils.isEmpty(mEntityName) ? mEntityName : getString(R.string.new_record))
                        : getString(R.string.no_record, !TextUtils.isEmpty(mEntityName) ? mEntityName : getString(R.string.new_record)));
            }
            refreshTopNum(0);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void refreshTopNum(int rowCount) {
        // The count is tagged with the view id, so listeners can tell which view it belongs to.
        MDEventBus.getBus().post(new EventWorksheetRowNumChange(mWorkSheetView.viewId, rowCount));
    }

    @Override
    public void showLoadMoreError(boolean isDataException) {
        // A data exception offers tap-to-reload in the footer; any other error ends paging with
        // the no-data footer.
        if (isDataException) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.showNoData();
        }
    }

    @Override
    public void confirmFilter(final boolean isMy, final boolean isUnread, final ArrayList<WorkSheetFilterItem> filterItems, boolean isDefaultFilter, String filterId) {
        // Returns early when nothing changed. The item list is compared by reference, so a new
        // list with equal content still counts as a change. Otherwise it syncs the "own" normal
        // filter and marks the custom filter selected only for a non-empty list. It then selects
        // the normal filter whose id is filterId and reloads through initLazyData.
        if (isMy == mIsMy
                && mIsUnread == isUnread
                && mFilterItems == filterItems
                && mIsDefaultFilter == isDefaultFilter
                && TextUtils.equals(mFilterId, filterId)) {
            return;
        }
        mIsMy = isMy;
        if (mWorkSheetView != null) {

            if (mWorkSheetView.mNormalFilters != null) {
                for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
                    if (filterList.filterId.equals("own")) {
                        filterList.isSelected = mIsMy;
                    }

                }
            }
        }


        mIsUnread = isUnread;
        mFilterItems = filterItems;
        if (filterItems != null && filterItems.size() > 0 && mWorkSheetView != null) {
            mWorkSheetView.mIsCustomFilterSelected = true;
            mWorkSheetView.mCustomFilterItems = mFilterItems;
        }
        mIsDefaultFilter = isDefaultFilter;
        mFilterId = filterId;

        if (mWorkSheetView != null) {
            if (mWorkSheetView.mNormalFilters != null) {
                for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
                    if (filterList.filterId.equals(mFilterId)) {
                        filterList.isSelected = true;
                    }
                }
            }
        }

        initLazyData();
    }

    @Override
    public void resetFilterAndRefresh() {
        // Clears the local filters and the view's custom filter, then reloads. Normal filter
        // selections are kept.
        mIsMy = false;
        mIsUnread = false;
        mFilterItems = new ArrayList<>();
        if (mWorkSheetView != null) {
            mWorkSheetView.mIsCustomFilterSelected = false;
            mWorkSheetView.mCustomFilterItems = null;
        }
        initLazyData();
    }

    @Override
    public void clearReportId() {
        mChartId = "";
    }

    @Override
    public void confirmSort(boolean isAsc, String selectControlId, boolean isDefaultSort) {
        // Stores the sort and reloads. The default flag passed in also sets mIsDefaultFilter.
        isAsnc = isAsc;
        mSelectControlId = selectControlId;
        mIsDefaultFilter = isDefaultSort;

        initLazyData();
    }

    @Override
    public void resetSort() {
        try {
            isAsnc = false;
            mSelectControlId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        initLazyData();
    }

    @Override
    public boolean isDefaultFilter() {
        // Default means no unread filter, no own filter and no filter items. The view's fast and
        // normal filters are not considered here.
        return !mIsUnread && !mIsMy && (mFilterItems == null || mFilterItems.isEmpty());
    }

    @Override
    public boolean isNewDefaultFilter() {
        // Unlike isDefaultFilter, this checks the view itself. It is true only when no fast filter
        // and no custom filter survives handling and no normal filter is selected.
        if (mGson == null) {
            mGson = new Gson();
        }
        boolean newDefaultFilter = true;
        if (mWorkSheetView != null) {

            boolean hasFastFilter = false;
            if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson, getTemplateControls());
                if (workSheetFilterItems != null && !workSheetFilterItems.isEmpty()) {
                    hasFastFilter = true;
                }
            }

            boolean hasCustomFilter = false;
            if (mWorkSheetView.mCustomFilterItems != null) {
                ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mCustomFilterItems, mGson, getTemplateControls());
                if (workSheetFilterItems != null && !workSheetFilterItems.isEmpty()) {
                    hasCustomFilter = true;
                }
            }

            boolean hasNormalFilter = false;
            if (mWorkSheetView.mNormalFilters != null) {
                for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
                    if (filterList.isSelected) {
                        hasNormalFilter = true;
                    }
                }
            }
            newDefaultFilter = !hasFastFilter && !hasCustomFilter && !hasNormalFilter;
        }
        return newDefaultFilter;
    }

    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        // Returns a shallow copy of the template list made with ArrayList.clone. Filter handling
        // can change the list without touching the template, but the control objects are shared.
        // Returns null without a template.
        ArrayList<WorksheetTemplateControl> controls = null;
        if (mTemplateEntity != null && mTemplateEntity.mControls != null) {
            controls = (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
        }
        return controls;
    }

    @Override
    public boolean isDefaultSort() {
        return TextUtils.isEmpty(mSelectControlId);
    }

    @Override
    public String getSortControlId() {
        return mSelectControlId;
    }

    @Override
    public Boolean isAsnc() {
        return isAsnc;
    }


    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        initLazyData();
    }


    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // A row created from this view's tab either triggers a full refresh for a draft, or is
        // built locally with the current template and inserted at the top (addRecord with -1). A
        // row created through this fragment's pending relevance button instead settles that
        // button. With auto-submit the button runs again for the same row; otherwise it is
        // cleared.
        if (event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
            if (event.mIsFromDraft) {
                refreshData();
                return;
            }
            event.mWorkSheetRecordHistoryEntity.mTemplates = mTemplateEntity;
            mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, mWorkSheetView, mControlPermissions, -1);
        } else if (NewWorkSheetViewRecordListFragment.class.equals(event.mClass)) {
            if (mAddRelevanceBtn != null && event.mBtnId != null && mAddRelevanceBtn.btnId.equals(event.mBtnId)) {

                if (mIsSingleRelevance) {
                    if (!TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId)) {
                        if (mUpdateRelevanceRelevanceControl != null) {
                        }
                    }
                } else {
                    // For a multiple relevance, the new row id is read from the "rowid" field of
                    // the first data JSON, and the pending relevance-of-relevance state is reset.
                    String rowId = "";
                    if (event.mWorkSheetRecordHistoryEntity.mDatas != null && event.mWorkSheetRecordHistoryEntity.mDatas.length > 0) {
                        JSONObject jsonObject = JSONObject.parseObject(event.mWorkSheetRecordHistoryEntity.mDatas[0]);
                        rowId = jsonObject.getString("rowid");
                    }
                    if (!TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId)) {
                        if (!TextUtils.isEmpty(rowId)) {
                        }
                        mUpdateRelevanceRelevanceControl = null;
                        mUpdateRelevanceRelevanceRowId = "";
                    }
                }
                mIsAutoSubmit = event.mIsAutoSubmit;
                mAutoCount = event.mAutoCount;
                if (event.mIsAutoSubmit) {
                    handleCustomBtnClick(mAddRelevanceBtn, mLongClickEntity);
                } else {
                    mAddRelevanceBtn = null;
                }
            }
        }
    }


    private void sendRefreshNavFilterEvent() {
        // Posts only when hosted in the group row list screen.
        if (getActivity() != null && getActivity() instanceof WorkSheetGroupFilterRowListActivity) {
            MDEventBus.getBus().post(new EventRefreshNavFilter(mWorkSheetView.viewId));
        }
    }

    @Override
    public void updateCurrentRelRowSuccess() {
        try {
            // After the related row is linked, a pending button whose workflowType is 1 starts its
            // workflow on the long-pressed row. Failures are logged.
            if (mAddRelevanceBtn != null && mAddRelevanceBtn.workflowType == 1) {
                doWorkFlowBtn(mAddRelevanceBtn, mLongClickEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void updateWorkSheetRow(EventWorkSheetRecordCreated event) {
       // Does nothing without a long-pressed row; the presenter links the created row to it.
       if (mLongClickEntity != null) {
           mPresenter.handleAddRowRelevance(event.mWorkSheetRecordHistoryEntity, mControlPermissions, mWorkSheetView);
       }

    }


    @Override
    public void updateRelRelRowSuccess() {
        // Same follow-up as updateCurrentRelRowSuccess, for a row linked one level further.
        if (mAddRelevanceBtn != null && mAddRelevanceBtn.workflowType == 1) {
            doWorkFlowBtn(mAddRelevanceBtn, mLongClickEntity);
        }
    }

    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> cellEntities, WorkSheetRecordHistoryEntity entities) {
        // Pairs each new row with the source JSON at the same index and serializes the pairs as
        // relevance values. These are written into the pending control, which the presenter then
        // saves on the linked row using mControl's data source, view and app. The pending state is
        // cleared afterwards, and failures such as a missing pending control are logged.
        try {
            ArrayList<String> renderSourceDatas = new ArrayList<>(Arrays.asList(entities.mDatas));
            ArrayList<WorkSheetRelevanceRowData> rows = new ArrayList<>();
            for (WorksheetRecordListEntity cellEntity : cellEntities) {
                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                rowData.name = cellEntity.mTitle;
                rowData.sid = cellEntity.getRowId();
                rowData.sourcevalue = renderSourceDatas.get(cellEntities.indexOf(cellEntity));
                rows.add(rowData);
            }
            String row = mGson.toJson(rows);
            mUpdateRelevanceRelevanceControl.value = row;
            mPresenter.updateRelRelRow(mControl.mDataSource, mUpdateRelevanceRelevanceRowId, mUpdateRelevanceRelevanceControl, mControl.viewId, mControl.appId);
            mUpdateRelevanceRelevanceControl = null;
            mUpdateRelevanceRelevanceRowId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> cellEntities, WorkSheetRecordHistoryEntity entities) {
        // Builds the same relevance JSON and writes it into the long-pressed row's control at
        // mSingleRelevancePos. Position 0 skips that write; getPositionById gives 0 both for the
        // first control and for no match. The row is saved only while a relevance button is
        // pending.
        ArrayList<String> renderSourceDatas = new ArrayList<>(Arrays.asList(entities.mDatas));
        ArrayList<WorkSheetRelevanceRowData> rows = new ArrayList<>();
        for (WorksheetRecordListEntity cellEntity : cellEntities) {
            WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
            rowData.name = cellEntity.mTitle;
            rowData.sid = cellEntity.getRowId();
            rowData.sourcevalue = renderSourceDatas.get(cellEntities.indexOf(cellEntity));
            rows.add(rowData);
        }
        if (mSingleRelevancePos != 0) {
            String relRows = new Gson().toJson(rows);
            mLongClickEntity.mAllControls.get(mSingleRelevancePos).value = relRows;
        }
        ArrayList<Integer> seletPosList = new ArrayList<>();
        seletPosList.add(mSingleRelevancePos);
        if (mAddRelevanceBtn != null) {
            mPresenter.updateRow(mWorksheetId, mLongClickEntity.getRowId(), mLongClickEntity.mAllControls, seletPosList, mWorkSheetView == null ? "" : mWorkSheetView.viewId, mAppId, false);
        }

    }


    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> data, int addPosition) {
        // Inserts at addPosition + 1. A value of -1 puts new rows at the top and scrolls there; a
        // copy of the row at 4 lands at 5, right after it. Load-more is switched off when the list
        // was empty. The count rises by one however many rows were added.
        if (data.isEmpty()) {
            return;
        }
        if (mAdapter != null) {
            setMoreItemVisible(2, true);
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            if (mAdapter.getDataList() == null || mAdapter.getDataList().isEmpty()) {
                mAdapter.setLoadMoreEnable(false);
            }
            mAdapter.addData(data, addPosition + 1);
            mAdapter.updateCount();
            if (addPosition == -1) {
                mRecyclerView.scrollToPosition(0);
            }
            refreshTopNum(++mAllCount);
        }
    }

    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView event) {
        // Only events for this app and worksheet act. The view object is replaced only for the
        // same view id, but any matching event triggers a reload.
        if (event.mAppId.equals(mAppId) && event.mWorkSheetId.equals(mAppWorkSheet.workSheetId)) {
            if (event.mWorkSheetView != null && event.mWorkSheetView.viewId.equals(this.mWorkSheetView.viewId)) {
                mWorkSheetView = event.mWorkSheetView;
                mAdapter.setWorkSheetView(mWorkSheetView);
            }
            initLazyData();
        }
    }

    @Subscribe
    public void onBatchDeleteRowSuccessEvent(BatchDeleteRowSuccessEvent event) {
        if (event.viewId.equals(mWorkSheetView.viewId)) {
            initLazyData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(final EventDeleteRow deleteRow) {
        // Finds the deleted row by id, removes it by index and breaks at once, so the iterator is
        // not used after the list changed. An emptied list shows the empty state, and the count
        // drops by one.
        if (mAdapter != null) {
            Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                WorksheetRecordListEntity l = iterator.next();
                if (TextUtils.equals(deleteRow.rowId, l.mRowId)) {
                    mAdapter.getDataList().remove(index);
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.getDataList().isEmpty()) {
                        showError(null);
                    }
                    refreshTopNum(--mAllCount);
                    break;
                }
                index++;
            }
        }
    }


    @Subscribe
    public void eventUpdateRow(final EventUpdateRow eventUpdateRow) {
        // Skips empty updates and updates made of a single type-103 control. It builds a full
        // control set from cloned template controls plus system controls, carrying the changed
        // values, so the row rebuild sees every column. If that fails, a copy of the event's
        // controls is used instead. The presenter rebuilds the row and calls updateRow.
        if (eventUpdateRow.mControlArrayList == null || CollectionUtil.isEmpty(eventUpdateRow.mControlArrayList)) {
            return;
        }
        if (eventUpdateRow.mControlArrayList.size() == 1 && eventUpdateRow.mControlArrayList.get(0).mType == 103) {
            return;
        }
        ArrayList<WorksheetTemplateControl> mMirrorControls = null;
        try {
            mMirrorControls = new ArrayList<>();
            for (WorksheetTemplateControl sourceControl : mTemplateEntity.mControls) {
                mMirrorControls.add(sourceControl.clone());
            }
            WorkSheetControlUtils.addSystemControls(mMirrorControls);
            for (WorksheetTemplateControl templateControl : mMirrorControls) {
                for (WorksheetTemplateControl control : eventUpdateRow.mControlArrayList) {
                    if (templateControl.mControlId.equals(control.mControlId)) {
                        templateControl.value = control.value;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            mMirrorControls = null;
        }
        int index = 0;
        for (WorksheetRecordListEntity worksheetRecordListEntity : mAdapter.getDataList()) {
            if (TextUtils.equals(worksheetRecordListEntity.mRowId, eventUpdateRow.mRowId)) {
                try {
                    if (mWorkSheetView != null) {
                        mPresenter.updateLocalRow(index, worksheetRecordListEntity, mMirrorControls == null ? (ArrayList<WorksheetTemplateControl>) eventUpdateRow.mControlArrayList.clone() : mMirrorControls, mWorkSheetView, mControlPermissions);
                    } else {
                        mPresenter.updateLocalRow(index, worksheetRecordListEntity, mMirrorControls == null ? (ArrayList<WorksheetTemplateControl>) eventUpdateRow.mControlArrayList.clone() : mMirrorControls, mWorkSheetView, mControlPermissions);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mPresenter.updateLocalRow(index, worksheetRecordListEntity, mMirrorControls == null ? (ArrayList<WorksheetTemplateControl>) eventUpdateRow.mControlArrayList.clone() : mMirrorControls, mWorkSheetView, mControlPermissions);
                }
                break;
            }
            index++;
        }
    }

    @Subscribe
    public void onEventRefreshNavFilter(EventRefreshNavFilter event) {
        try {
            // A list that already shows one group's rows ignores the event. The grouped top list
            // reloads its groups and counts.
            if (event.check(mWorkSheetView.viewId)) {
                if (mNavWorkSheetFilterItem != null) {
                    return;
                }
                if (mNavGroupControl != null) {
                    L.d("里面数据有变化，刷新外面分组筛选列表");
                    refreshData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void updateRow(int index, WorksheetRecordListEntity worksheetRecordListEntity) {
        // Replaces the row at the same index and rebinds it, then asks the presenter whether the
        // row still belongs to the view, which may lead to removeRow.
        mAdapter.getDataList().remove(index);
        mAdapter.getDataList().add(index, worksheetRecordListEntity);
        mAdapter.notifyItemChanged(index);
        if (mWorkSheetView != null) {
            mPresenter.checkRowIsViewData(mWorkSheetView.viewId, worksheetRecordListEntity, index, mAppId, mWorksheetId);
        }
    }

    @Override
    public void removeRow(int index, WorksheetRecordListEntity worksheetRecordListEntity) {
        // Finds the row by id, not by the given index. An emptied list shows the empty state, and
        // the count drops by one.
        try {
            int position = 0;
            Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
            while (iterator.hasNext()) {
                WorksheetRecordListEntity l = iterator.next();
                if (TextUtils.equals(worksheetRecordListEntity.mRowId, l.mRowId)) {
                    mAdapter.getDataList().remove(position);
                    mAdapter.notifyDataSetChanged();

                    if (mAdapter.getDataList().isEmpty()) {
                        showError(null);
                    }
                    refreshTopNum(--mAllCount);
                    break;
                }
                position++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {
        // Stores the permissions in both fields, then either shows the click-to-search prompt or
        // requests the first page. This is where the record load of a non-grouped view actually
        // starts.
        if (workSheetControlPermissions != null) {
            this.mWorkSheetPermissions = workSheetControlPermissions;
            this.mControlPermissions = workSheetControlPermissions;
        }
        if (onlyGetCount() && mEmptyLayout != null) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setTitle(getString(R.string.click_search_show_result));
        }
        if (!onlyGetCount()) {
            getData(false, mWorkSheetView, false);
        }
    }

    @Subscribe
    public void eventRestoreRow(EventRestoreRow event) {
        getData(false, mWorkSheetView, false);
    }

    /**
     * Rows picked in check mode. Refresh, select-all changes, deletion and leaving check mode all
     * clear it.
     */
    private ArrayList<WorksheetRecordListEntity> mSelectEntities = new ArrayList<>();

    @Subscribe
    public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event) {
        // Only events tagged with this instance's bus id and class act. In check mode with a
        // selection, clickType 1 starts the workflow for all selected rows with a progress dialog,
        // and 2 asks first. Any other type runs the button against a blank row built from the
        // template, then leaves check mode. Outside that case, the button runs on the long-pressed
        // row if the row id matches.
        if (event.check(mEventBusId, this.getClass())) {
            if (mIsCheckMode && mSelectEntities != null && mSelectEntities.size() > 0) {
                if (event.mBtn.clickType == 1) {
                    doWorkFlowBtn(event.mBtn, mSelectEntities);
                    showWorkFlowProcessDialog(event.mBtn);
                } else if (event.mBtn.clickType == 2) {
                    final WorkSheetRowBtn btn = event.mBtn;
                    new DialogBuilder(getActivity())
                            .title(btn.confirmMsg)
                            .positiveText(btn.sureName)
                            .negativeText(btn.cancelName)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    doWorkFlowBtn(btn, mSelectEntities);
                                    showWorkFlowProcessDialog(btn);
                                }
                            })
                            .show();
                } else {
                    mLongClickRowDetail = null;
                    WorksheetRecordListEntity listEntity = new WorksheetRecordListEntity();
                    listEntity.mShowControls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
                    listEntity.mStageShowControls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
                    WorkSheetControlUtils.addSystemControls(listEntity.mShowControls);
                    handleCustomBtnClick(event.mBtn, listEntity);
                    notifyActivityExitChangemode();
                }

                return;
            }

            if (mLongClickEntity != null && mLongClickEntity.mRowId.equals(event.mRowId)) {
                mLongClickRowDetail = event.mRowDetailData;
                handleCustomBtnClick(event.mBtn, mLongClickEntity);
            }
        }
    }

    private void notifyActivityExitChangemode() {
        // Tells whichever of the three host types is present to leave check mode.
        if (getActivity() instanceof NewWorkSheetViewTabActivity) {
            ((NewWorkSheetViewTabActivity) getActivity()).changeToCheckMode(false);
        } else if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).changeToCheckMode(false);
        } else if (getActivity() instanceof WorkSheetGroupFilterRowListActivity) {
            ((WorkSheetGroupFilterRowListActivity) getActivity()).changeToCheckMode(false);
        }

    }

    private void showWorkFlowProcessDialog(WorkSheetRowBtn btn) {
        // Resets the error tally, sizes the progress bar to the selection, and leaves check mode
        // when the dialog is dismissed. updateDialogShow advances it.
        mPiLiangWorkFlowErrorNum = 0;
        mErrorWorkFlowEntities.clear();
        mWorkFlowDialog = new DialogBuilder(getActivity())
                .showPositiveButton(false)
                .showNegativeButton(false)
                .progress(false, mSelectEntities.size())
                .title(btn.name)
                .canceledOnTouchOutside(false)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        notifyActivityExitChangemode();
                    }
                })
                .build();
        mWorkFlowDialog.show();
    }

    private void handleCustomBtnClick(final WorkSheetRowBtn btn, final WorksheetRecordListEntity listEntity) {
        // Remembers the row and button for later callbacks, then dispatches on clickType: 1 starts
        // the workflow, 2 confirms first, and 3 writes data. Within type 3, writeObject 1 targets
        // the current row (writeType 1 edits fields, 2 adds a related row). writeObject 2 targets
        // the row already linked through relationControl. Controls come from the long-press detail
        // when present, otherwise from the row.
        if (btn == null) return;
        mLongClickEntity = listEntity;
        mClickBtn = btn;
        if (btn.clickType == 1) {
            doWorkFlowBtn(btn, listEntity);
        } else if (btn.clickType == 2) {
            showConfirmWorkFlowDialog(btn, listEntity);
        } else if (btn.clickType == 3) {
            if (btn.writeObject == 1) {
                if (btn.writeType == 1) {
                    mIsAutoSubmit = false;
                    mAutoCount = 0;
                    WorkSheetControlUtils.editCurrentRowFiled(btn, listEntity.mAllControls, mWorkSheetDetailInfo, mAppId, mWorksheetId, listEntity.getRowId(), mGetType, mWorkSheetView, WorkSheetGradeViewRecordListFragment.class, getActivity(), mLongClickRowDetail, mSelectEntities);
                } else if (btn.writeType == 2) {
                    if (isAppExpire) {
                        return;
                    }
                    // A single relevance (mEnumDefault 1) that already holds a value cannot take
                    // another one. Empty, "[]" and "[{}]" all count as having no value.
                    WorksheetTemplateControl control = getControlById(mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : listEntity.mAllControls, btn.addRelationControl);
                    if (control != null) {
                        mSingleRelevancePos = getPositionById(mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : listEntity.mAllControls, btn.addRelationControl);
                        if (control.mEnumDefault == 1) {
                            if (TextUtils.isEmpty(control.value) || "[]".equals(control.value) || "[{}]".equals(control.value)) {
                                getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn);
                            } else {
                                new DialogBuilder(getActivity())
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
                WorksheetTemplateControl control = getControlById(mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : listEntity.mAllControls, btn.relationControl);
                if (control != null) {
                    // The linked row is the first entry of the control's JSON value; only that row
                    // is edited or extended.
                    if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value) && !"[{}]".equals(control.value)) {
                        if (btn.writeType == 1) {
                            String showJsonData = control.value;
                            ArrayList<WorkSheetRelevanceRowData> worksheetTemplateControls = new ArrayList<>();
                            try {
                                worksheetTemplateControls = new Gson().fromJson(showJsonData, new TypeToken<ArrayList<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (worksheetTemplateControls != null && !worksheetTemplateControls.isEmpty()) {
                                    WorkSheetRelevanceRowData rowData = worksheetTemplateControls.get(0);
                                    mPresenter.getRelevanceRowAndEdit(control, rowData, btn, mGetType);
                                }
                            } catch (Exception e) {
                                L.e(e);
                            }
                        } else if (btn.writeType == 2) {//关联子表行
                            if (isAppExpire) {
                                return;
                            }

                            String showJsonData = control.value;
                            ArrayList<WorkSheetRelevanceRowData> worksheetTemplateControls = new ArrayList<>();
                            try {
                                worksheetTemplateControls = new Gson().fromJson(showJsonData, new TypeToken<ArrayList<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (worksheetTemplateControls != null && !worksheetTemplateControls.isEmpty()) {
                                    WorkSheetRelevanceRowData rowData = worksheetTemplateControls.get(0);
                                    mControl = control;
                                    mPresenter.getRelevanceMultipleWorkSheetDetailInfo(control.mDataSource, control, btn, rowData);
                                }
                            } catch (Exception e) {
                                L.e(e);
                            }

                        }
                    } else {
                        new DialogBuilder(getActivity())
                                .showNegativeButton(false)
                                .showPositiveButton(true)
                                .titleColor(res().getColor(R.color.red))
                                .title(getString(R.string.cannot_excute_btn_name, btn.name))
                                .content(getString(R.string.btn_control_has_no_relevance_tips, control.mControlName))
                                .show();

                    }
                } else {
                    showFiledHideOrDeleted(btn);
                }
            }
        }
    }

    private void showConfirmWorkFlowDialog(final WorkSheetRowBtn btn, final WorksheetRecordListEntity listEntity) {
        // Runs the workflow only after the user confirms with the button's own texts.
        new DialogBuilder(getActivity())
                .title(btn.confirmMsg)
                .positiveText(btn.sureName)
                .negativeText(btn.cancelName)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        doWorkFlowBtn(btn, listEntity);
                    }
                })
                .show();
    }


    private void showFiledHideOrDeleted(WorkSheetRowBtn btn) {
        // Shown when the control a button needs is missing from the row's controls.
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .titleColor(res().getColor(R.color.red))
                .title(getString(R.string.cannot_excute_btn_name, btn.name))
                .content(getString(R.string.relevance_filed_hide_or_deleted))
                .show();
    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl currentRelevanceControl, WorkSheetRelevanceRowData rowData, WorkSheetRowBtn btn) {
        // Remembers the linked row id and resets auto-submit before handing over to the shared
        // edit flow.
        mUpdateRelevanceRowId = rowData.sid;
        mIsAutoSubmit = false;
        mAutoCount = 0;
        WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetailData, currentRelevanceControl, rowData, btn, mGetType, mWorkSheetView, mLongClickEntity, getActivity(), NewWorkSheetViewRecordListFragment.class);
    }


    private void getRelevanceWorkSheetDetailInfo(String dataSource, WorksheetTemplateControl control, WorkSheetRowBtn btn) {
        // Requests the related worksheet detail for the current row, flagged true, with no row
        // detail.
        mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn, true, null);
    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail worksheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn btn, boolean isCrrentRow, RowDetailData rowDetailData) {
        // Records the pending button, whether the target allows one relation, and the control, so
        // onRowCreatedEvent can finish once the new row is saved. The row id passed on comes from
        // getRelevanceRowId. The data source is this worksheet, or mControl's data source when the
        // target is a linked row.
        mAddRelevanceBtn = btn;
        mIsSingleRelevance = control.mEnumDefault == 1;
        mRelevanceRowControl = control;
        mIsAutoSubmit = false;
        mAutoCount = 0;
        if (worksheetDetail != null && worksheetDetail.template != null && worksheetDetail.template.mControls != null) {
            WorkSheetControlUtils.handleCurrentEntityRelevanceRow(worksheetDetail.template.mControls, mWorksheetId, mLongClickEntity, rowDetailData, btn.addRelationControl);
        }

        String mDataSource = mWorksheetId;
        if (!isCrrentRow && mControl != null) {
            mDataSource = mControl.mDataSource;
        }
        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(control, worksheetDetail, mWorkSheetDetailInfo, mDataSource, mAppId, btn, getRelevanceRowId(), getActivity(), null, NewWorkSheetViewRecordListFragment.class, mLongClickEntity, mWorksheetId, isCrrentRow, rowDetailData);
    }

    private void handleCurrentEntityRelevanceRow(WorkSheetDetail worksheetDetail, String addRelationControl) {
        if (worksheetDetail.template != null && worksheetDetail.template.mControls != null) {
            for (WorksheetTemplateControl templateControl : worksheetDetail.template.mControls) {
                if (templateControl.mType == 29) {
                    //判断关联控件的数据源是选中的工作表
                    if (mWorksheetId.equals(templateControl.mDataSource)) {
                        if (templateControl.mSourceContrilId.equals(addRelationControl)) {
                            templateControl.mCanEditable = false;
                            ArrayList<WorkSheetRelevanceRowData> rows = new ArrayList<>();
                            WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                            rowData.name = mLongClickEntity.formatTitle;
                            rowData.sid = mLongClickEntity.getRowId();
                            rowData.sourcevalue = mLongClickEntity.sourceValue;
                            rows.add(rowData);
                            String row = new Gson().toJson(rows);
                            templateControl.value = row;

                            for (WorksheetTemplateControl t : worksheetDetail.template.mControls) {
                                if (t.mType == 30) {
                                    if (t.mDataSource != null && t.mDataSource.contains(templateControl.mControlId)) {


                                        try {
                                            JsonParser parser = new JsonParser();
                                            if (!TextUtils.isEmpty(rowData.sourcevalue)) {
                                                JsonObject jsonObject = parser.parse(rowData.sourcevalue).getAsJsonObject();
                                                JsonElement element = jsonObject.get(t.mSourceContrilId);
                                                String sourceVal = element.getAsString();
                                                t.value = sourceVal;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            return;
                        }


                    }
                }
            }
        }
    }

    private String getRelevanceRowId() {
        // For current-row buttons this is the long-pressed row's id, and for linked-row buttons
        // the pending linked row id. It is "" when no button was clicked.
        String rowId = "";
        if (mClickBtn != null) {
            if (isCurrentRow()) {
                if (mLongClickEntity != null) {
                    rowId = mLongClickEntity.mRowId;
                }
            } else {
                rowId = mUpdateRelevanceRelevanceRowId;
            }
        }
        return rowId;
    }

    private boolean isCurrentRow() {
        // Needs mClickBtn to be set; getRelevanceRowId checks that before calling.
        return mClickBtn.writeObject == 1;
    }

    private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> controls, String addRelationControl) {
        // First control whose id matches, or null for a null or empty list or when nothing
        // matches.
        WorksheetTemplateControl control = null;
        if (controls != null && !controls.isEmpty()) {
            for (WorksheetTemplateControl c : controls) {
                if (c.mControlId.equals(addRelationControl)) {
                    return c;
                }
            }
        }
        return control;
    }

    private int getPositionById(ArrayList<WorksheetTemplateControl> controls, String addRelationControl) {
        // Index of the first control with the id, or 0 when none matches.
        int postion = 0;
        if (controls != null && !controls.isEmpty()) {
            for (WorksheetTemplateControl c : controls) {
                if (c.mControlId.equals(addRelationControl)) {
                    postion = controls.indexOf(c);
                    break;
                }
            }
        }
        return postion;
    }

    private WorksheetRecordListEntity mLongClickEntity;
    /**
     * Random for each instance, so events carrying it reach only this fragment even when several
     * lists are open.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private FloatMenu mFloatMenu;
    private ArrayList<WorkSheetRowBtn> mBtnList;
    private void doWorkFlowBtn(WorkSheetRowBtn btn, WorksheetRecordListEntity entity) {
        ArrayList<String> rowIds = new ArrayList<>();
        rowIds.add(entity.mRowId);
        // Marks the button disabled, so the row menu shows it greyed; onDoActionClick enables all
        // buttons again.
        btn.disable = true;
        mOneFlowStarting = true;
        mPresenter.startProcess(mWorksheetId, rowIds, btn, false, mEventBusId);
    }

    private void doWorkFlowBtn(WorkSheetRowBtn btn, ArrayList<WorksheetRecordListEntity> entities) {
        // Batch form: one request with every selected row id and the batch flag set.
        ArrayList<String> rowIds = new ArrayList<>();
        for (WorksheetRecordListEntity entity : entities){
            rowIds.add(entity.mRowId);
        }
        btn.disable = true;
        mMoreFlowStarting = true;
        mPresenter.startProcess(mWorksheetId, rowIds, btn, true, mEventBusId);
    }

    @Override
    public void startProcessResult(Boolean isSuccess, WorkSheetRowBtn mClickBtn) {
        // On success shows a short snackbar with a loading icon inserted before the message text
        // in the snackbar's content layout.
        if (isSuccess) {

            String msg = getString(R.string.start_workflow_process_tips, mClickBtn.name);
            Snackbar snackbar = Snackbar.make(getActivityRootView(), msg, Snackbar.LENGTH_SHORT);
            ViewGroup layout = (ViewGroup) snackbar.getView();
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) layout.getChildAt(0);
            View icon = LayoutInflater.from(layout.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
            ImageView ivIcon = icon.findViewById(R.id.iv_icon);
            ivIcon.setImageResource(R.drawable.ic_process_loading_button);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            contentLayout.addView(icon, 0, layoutParams);
            snackbar.show();
        }
    }

    @Override
    public View getActivityRootView() {
        // The root view comes from NewWorkSheetViewTabActivity. With no activity, or with a host
        // of another type where the cast throws, mRecyclerView is used.
        View rootView;
        if (getActivity() == null) {
            rootView = mRecyclerView;
        } else {
            if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                View mRootView = ((NewWorkSheetViewTabActivity) getActivity()).getRootView();
            }else if (getActivity() instanceof AppDetailActivity) {
                View mRootView = ((AppDetailActivity) getActivity()).getRootView();
            }else if (getActivity() instanceof WorkSheetGroupFilterRowListActivity) {
                View mRootView = ((WorkSheetGroupFilterRowListActivity) getActivity()).getRootView();
            }
            try {
                rootView = ((NewWorkSheetViewTabActivity) getActivity()).getRootView();
            }catch (Exception e) {
                e.printStackTrace();
                rootView = mRecyclerView;

            }
        }
        return rootView;
    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return myOnTouchListener;
    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn btn, WorkSheetRelevanceRowData rowData) {
        // Looks for the button's addRelationControl among the linked row's controls. A single
        // relevance first fetches the linked row, so renderRelevanceRow can check whether it is
        // empty. Otherwise the cloned control and linked row id are stored and the related
        // worksheet detail is requested. A missing control shows the hidden-or-deleted dialog.
        try {
            if (rowDetailData != null && rowDetailData.receiveControls != null && !rowDetailData.receiveControls.isEmpty()) {
                boolean hasHideOrDeleted = true;
                for (WorksheetTemplateControl c : rowDetailData.receiveControls) {
                    if (c.mControlId.equals(btn.addRelationControl)) {
                        hasHideOrDeleted = false;
                        if (c.mEnumDefault == 1) {
                            mPresenter.getRelevanceRowById(control, rowData, mGetType, btn, c);
                        } else {
                            mUpdateRelevanceRelevanceRowId = rowData.sid;
                            mUpdateRelevanceRelevanceControl = c.clone();
                            mReverserRowId = rowData.sid;
                            mPresenter.getRelevanceWorkSheetDetailInfo(c.mDataSource, c, btn, false, rowDetailData);
                        }
                    }
                }
                if (hasHideOrDeleted) {
                    showFiledHideOrDeleted(btn);
                }
            } else {
                showFiledHideOrDeleted(btn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl relevanceControl, WorkSheetRowBtn btn, WorkSheetRelevanceRowData rowData) {
        // Creates a related row only if the linked row's control is still empty, remembering a
        // clone of the control and the linked row id. A filled control shows a refusal dialog, and
        // a missing one the hidden-or-deleted dialog.
        if (rowDetailData != null && rowDetailData.receiveControls != null && !rowDetailData.receiveControls.isEmpty()) {
            final WorksheetTemplateControl currentControl = getControlById(rowDetailData.receiveControls, relevanceControl.mControlId);
            if (currentControl != null) {
                String value = currentControl.value;
                if (TextUtils.isEmpty(value) || "[]".equals(value) || "[{}]".equals(value)) {
                    mUpdateRelevanceRelevanceRowId = rowData.sid;
                    mUpdateRelevanceRelevanceControl = relevanceControl.clone();
                    mPresenter.getRelevanceWorkSheetDetailInfo(relevanceControl.mDataSource, relevanceControl, btn, false, rowDetailData);
                } else {
                    new DialogBuilder(getActivity())
                            .showNegativeButton(false)
                            .showPositiveButton(true)
                            .titleColor(res().getColor(R.color.red))
                            .title(getString(R.string.cannot_excute_btn_name, btn.name))
                            .content(getString(R.string.control_has_already_relevance, relevanceControl.mControlName))
                            .show();

                }
            } else {
                showFiledHideOrDeleted(btn);
            }
        } else {
            showFiledHideOrDeleted(btn);
        }
    }

    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        if (LorbedorApp.getInstance().isRunForegroundRunning()) {
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, NewWorkSheetViewRecordListFragment.class, getActivity(), mEventBusId);
        }

    }

    @Subscribe(sticky = true)
    public void onEventWorkFlowProcessSocket(final EventWorkFlowProcessSocket event) {
        // Sticky and delayed 500 ms on the list's handler, and only messages for this worksheet
        // act. Statuses 0, 3 and 4 count as errors and record the row, status 1 picks its message
        // by type, and status 2 re-checks the affected rows against the view. In batch mode the
        // progress goes to the dialog. Otherwise a snackbar shows and the sticky event is removed,
        // so a later registration does not receive it again.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if ((!TextUtils.isEmpty(mWorksheetId)) && (event.mSocketData.mWorksheetId.equals(mWorksheetId) )) {
                        WorkFlowProcessSocket socket = event.mSocketData;
                        String processMsg = "";
                        int imgRes = 0;
                        if (socket.status == 0) {
                            processMsg = getString(R.string.workflow_process_not_start, socket.title);
                            mPiLiangWorkFlowErrorNum += 1;
                            addEntityById(socket);
                            imgRes = R.drawable.ic_details_gray;
                        } else if (socket.status == 1) {
                            if (socket.type == 3) {
                                processMsg = getString(R.string.workflow_process_wait_input, socket.title);
                                imgRes = R.drawable.ic_workflow_socket_edit_approval_button;
                            } else if (socket.type == 4) {
                                processMsg = getString(R.string.workflow_process_wait_approval, socket.title);
                                imgRes = R.drawable.ic_workflow_socket_edit_approval_button;
                            } else {
                                processMsg = getString(R.string.workflow_process_success, socket.title);
                                imgRes = R.drawable.ic_work_filter_ok_gray;
                            }
                        } else if (socket.status == 2) {
                            L.d("工作流执行完成Complete");
                            processMsg = getString(R.string.workflow_process_success, socket.title);
                            imgRes = R.drawable.ic_work_filter_ok_gray;
                            if (mWorkSheetView != null) {
                                if (mLongClickEntity != null) {
                                    // Status 2 re-checks every selected row in batch mode, and
                                    // only the long-pressed row otherwise.
                                    if (mSelectEntities != null && !mSelectEntities.isEmpty()) {
                                        //批量
                                        for (WorksheetRecordListEntity entity : mSelectEntities) {
                                            int position = mAdapter.getDataList().indexOf(entity);
                                            mPresenter.checkRowIsViewData(mWorkSheetView.viewId, entity, position, mAppId, mWorksheetId);

                                        }
                                    } else {//单条
                                        int position = mAdapter.getDataList().indexOf(mLongClickEntity);
                                        mPresenter.checkRowIsViewData(mWorkSheetView.viewId, mLongClickEntity, position, mAppId, mWorksheetId);
                                    }

                                }
                            }
                        } else if (socket.status == 3 || socket.status == 4) {
                            processMsg = getString(R.string.workflow_process_failed, socket.title);
                            mPiLiangWorkFlowErrorNum += 1;
                            addEntityById(socket);
                            imgRes = R.drawable.ic_details_gray;
                        }
                        if (mSelectEntities != null && mSelectEntities.size() > 0) {
                            updateDialogShow(socket);
                        } else {
                            Snackbar snackbar = Snackbar.make(getActivityRootView(), processMsg, Snackbar.LENGTH_SHORT);
                            ViewGroup layout = (ViewGroup) snackbar.getView();
                            SnackbarContentLayout contentLayout = (SnackbarContentLayout) layout.getChildAt(0);
                            View icon = LayoutInflater.from(layout.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                            ImageView ivIcon = icon.findViewById(R.id.iv_icon);
                            ivIcon.setImageResource(imgRes);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER_VERTICAL;
                            contentLayout.addView(icon, 0, layoutParams);
                            snackbar.show();
                            MDEventBus.getBus().removeStickyEvent(event);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    private void addEntityById(WorkFlowProcessSocket socket) {
        // Records the failed row if it is loaded here; a row that is not in the list is skipped.
        WorksheetRecordListEntity entity = getEntityById(mAdapter.getDataList(), socket.rowId);
        if (entity != null) {
            mErrorWorkFlowEntities.add(entity);
        }
    }

    private WorksheetRecordListEntity getEntityById(ArrayList<WorksheetRecordListEntity> dataList, String rowId) {
        // First loaded row with the id, or null.
        for (WorksheetRecordListEntity entity : dataList) {
            if (entity.mRowId.equals(rowId)) {
                return entity;
            }
        }
        return null;
    }

    private void updateDialogShow(WorkFlowProcessSocket socket) {
        // Shows finished/total and closes the dialog when the two are equal. With no errors a done
        // message appears. Otherwise a snackbar reports successes and failures; for example, 10
        // finished with 3 errors shows 7 and 3, with successes clamped at 0. Its action opens the
        // failed rows.
        if (mWorkFlowDialog != null) {
            mWorkFlowDialog.setContent(socket.mFinishedNum + "/" + socket.mTotalNum);
            mWorkFlowDialog.setProgress(socket.mFinishedNum);
            mWorkFlowDialog.setMaxProgress(socket.mTotalNum);
            if (socket.mFinishedNum == socket.mTotalNum) {
                mWorkFlowDialog.dismiss();
                if (mPiLiangWorkFlowErrorNum == 0) {
                    showMsg(R.string.work_flow_finished_all);
                } else {
                    int successNum = socket.mTotalNum - mPiLiangWorkFlowErrorNum;
                    if (mPiLiangWorkFlowErrorNum > 0) {
                        Snackbar.make(getActivityRootView(), getString(R.string.work_flow_finished_has_error_num, Math.max(successNum, 0), mPiLiangWorkFlowErrorNum), Snackbar.LENGTH_LONG)
                                .setAction(R.string.look_workflow_detail, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        WeakDataHolder.getInstance().saveData("WORKFLOW_ERR_ENTITIES" + mWorkSheetView.viewId, mErrorWorkFlowEntities);
                                        Bundler.workFlowDoDetailsDialogFragment(mAppId, mWorksheetId, mWorkSheetView, mGetType).create().show(getChildFragmentManager(), "");

                                    }
                                }).show();
                    } else {
                        Snackbar.make(getActivityRootView(), getString(R.string.work_flow_finished_has_error_num, Math.max(successNum, 0), mPiLiangWorkFlowErrorNum), Snackbar.LENGTH_LONG).show();
                    }
                }


            }
        }

    }

    @Override
    public boolean isMenuShowing() {
        // Closes an open float menu and reports whether it did.
        if (mFloatMenu != null && mFloatMenu.isShowing()) {
            mFloatMenu.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void loadNoScheduledCount(int ntCount) {

    }

    @Override
    public void makeFullIconMarginBottom() {

    }

    @Override
    public void viewPhoto() {

    }

    @Override
    public boolean isViewError() {
        return false;
    }

    private void updateWorksheetInfo() {

    }

    public void setOnRecyclerScrollListener(NewWorkSheetViewTabFragment.OnRecyclerViewScrollListener onRecyclerScrollListener) {
        mRecyclerScrollListener = onRecyclerScrollListener;
    }

    @Override
    public void deleteRowsSuccess() {
        // Removes every loaded row whose id matches a selected row, then clears the selection and
        // rebinds.
        Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
        while (iterator.hasNext()) {
            WorksheetRecordListEntity next = iterator.next();
            if (mSelectEntities != null && mSelectEntities.size() > 0) {
                for (WorksheetRecordListEntity sEntity : mSelectEntities) {
                    if (next.mRowId.equals(sEntity.mRowId)) {
                        iterator.remove();
                    }
                }
            }
        }
        mSelectEntities.clear();
        mAdapter.notifyDataSetChanged();
    }

    public int getRowCount() {
        return mAllCount;
    }

    public void exitChangeMode() {
        // Restores the full-screen entry for table views that do not show a single group's rows.
        // It also clears the selection and every row's checked flag, then rebuilds the menu.
        mIsCheckMode = false;
        if (mWorkSheetView != null) {
            mRlFullScreen.setVisibility(mWorkSheetView.isTable() && mNavWorkSheetFilterItem == null ? View.VISIBLE : View.GONE);
        }
        mIsAllSelected = false;
        mSelectEntities.clear();
        mAdapter.changeCheckMode(false);
        Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
        while (iterator.hasNext()) {
            WorksheetRecordListEntity next = iterator.next();
            next.isChecked = false;
        }
        getActivity().invalidateOptionsMenu();
    }

    public ArrayList<String> getSelectedRowIds() {
        ArrayList<String> rowIds = new ArrayList<>();
        for (WorksheetRecordListEntity entity : mSelectEntities) {
            rowIds.add(entity.getRowId());
        }
        return rowIds;
    }

    public void onEditRowClick() {
        // Requires a selection that is no larger than mMaxBatchCount; with the cap at 1000,
        // selecting 1001 rows shows a message. The template is handed over through WeakDataHolder.
        if (mSelectEntities.isEmpty()) {
            return;
        }
        if (mSelectEntities != null && mSelectEntities.size() > mMaxBatchCount) {
            showMsg(res().getString(R.string.num_of_piliang_more_than, mMaxBatchCount));
            return;
        }
        WeakDataHolder.getInstance().saveData(TEMPLATE_ID + mAppId + mWorksheetId, mTemplateEntity);
        Bundler.workSheetRowBatchOperationValueActivity(mWorksheetId, mWorkSheetView.viewId, mWorkSheetView.mHideControlIds, mAppId, null, mControlPermissions, mWorkSheetDetailInfo.mProjectId, getSelectedRowIds()).start(getActivity());
    }

    public void onDeleteRowClick() {
        // Asks for confirmation before the presenter deletes all selected rows; deleteRowsSuccess
        // then removes them locally.
        if (mSelectEntities.isEmpty()) {
            return;
        }
        new DialogBuilder(getActivity())
                .title(R.string.batch_delete_title)
                .content(res().getString(R.string.delete_worksheet_content, mWorkSheetDetailInfo.mEntityname, mWorkSheetDetailInfo.mEntityname))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.deleteWorksheetRows(mWorksheetId, mSelectEntities, mWorkSheetDetailInfo.mEntityname, mWorkSheetView.viewId,mAppId);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * Sent with every record request; clearReportId empties it.
     */
    public String mChartId;
    public void onDoActionClick() {
        // Checks the selection and the cap and requires a button list. It enables every button
        // disabled by an earlier run and stores the detail under "WorkSheetDataId" plus the
        // worksheet id. It then opens the button list in multi-row mode with this instance's bus
        // id.
        if (mSelectEntities.isEmpty()) {
            return;
        }
        if (mSelectEntities != null && mSelectEntities.size() > mMaxBatchCount) {
            showMsg(res().getString(R.string.num_of_piliang_more_than, mMaxBatchCount));
            return;
        }
        if (mBtnList == null || mBtnList.size() == 0) {
            return;
        }
        AppWorkSheet appWorkSheet = mAppWorkSheet;
        for (WorkSheetRowBtn btn : mBtnList) {
            btn.disable = false;
        }
        if (mWorkSheetDetailInfo != null) {
            WeakDataHolder.getInstance().saveData("WorkSheetDataId" + appWorkSheet.workSheetId, mWorkSheetDetailInfo);
        }
        Bundler.workSheetBtnListActivity(mAppId, appWorkSheet.workSheetId, mWorkSheetView, "", getString(R.string.piliang_action_tips), NewWorkSheetViewRecordListFragment.class, mEventBusId, false)
                .enterAnimRes(R.anim.window_enter_from_bottom)
                .exitAnimRes(R.anim.window_exit_to_bottom)
                .noNeedLoadData(false)
                .mProjectId(mWorkSheetDetailInfo.mProjectId)
                .isFromBin(false)
                .isMoreEntityClick(true)
                .start(getActivity());
    }

    @Subscribe
    public void onEvetUpdatePiliangValue(EvetUpdatePiliangValue event) {
        // Reloads the first page after a batch value update.
        getData(false, mWorkSheetView, false);
    }

    public boolean isBtnEmpty() {
        return mBtnList == null || mBtnList.isEmpty();
    }

    public boolean canPiliangEdit() {
        return mCanPiliangEdit;
    }

    public boolean canPiliangDelete() {
        return mCanPiliangDelete;
    }

    private boolean mIsAllSelected;

    public void changeAllSelected(boolean isAllCheck) {
        mIsAllSelected = isAllCheck;
        handleAllSelectedStatus();
    }

    private void handleAllSelectedStatus() {
        // Applies the flag to every loaded row and rebuilds mSelectEntities from scratch, then
        // updates the count and buttons. With no rows it does nothing.
        if (mAdapter == null) {
            return;
        }
        if (mAdapter.getDataList() != null && mAdapter.getDataList().size() > 0) {
            mSelectEntities.clear();
            for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
                entity.setChecked(mIsAllSelected);
                if (mIsAllSelected) {
                    mSelectEntities.add(entity);
                }
            }
            mAdapter.notifyDataSetChanged();
            refreshSelectChangesViews();
        }
    }

    private NewWorkSheetViewTabFragment mContainerView;
    /**
     * Value of the group level shown now. Drill-down and tab clicks set it, and refreshData reuses
     * it.
     */
    private String mCurrentKanBanKey;
    private AppSetting mAppSetting;

    public void setContainerView(NewWorkSheetViewTabFragment containerView) {
        mContainerView = containerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds all rows each time the fragment resumes.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderAppSetting(AppSetting mAppSetting) {
        this.mAppSetting = mAppSetting;
        if (this.mAppSetting != null) {
            // A positive limit from the app setting replaces the batch cap; zero or a negative
            // value falls back to 1000.
            mMaxBatchCount = mAppSetting.worktableBatchOperateDataLimitCount > 0 ? mAppSetting.worktableBatchOperateDataLimitCount : 1000;
        }
    }


    @Override
    public boolean isMy() {
        return mIsMy;
    }

    @Override
    public boolean isUnread() {
        return mIsUnread;
    }

    @Override
    public String getFilterId() {
        return mFilterId;
    }

    @Override
    public ArrayList<WorkSheetFilterItem> getFilterItems() {
        return mFilterItems;
    }

    @Subscribe
    public void onEventCopyRowsSuccess(EventCopyRowsSuccess event) {
        // Finds the copied source row (the last match if ids repeat) and inserts the copy right
        // after it through addRecord. If the source row is not loaded here, nothing is added.
        if(event.worksheetId.equals(mWorksheetId)){
            event.mWorkSheetRecordHistoryEntity.mTemplates = mWorkSheetDetailInfo.template;
            int insertPosition = -1;
            if (mAdapter.getDataList() != null) {
                try {
                    for (WorksheetRecordListEntity record : mAdapter.getDataList()) {
                        if (record.mRowId.equals(event.rowId)) {
                            insertPosition = mAdapter.getDataList().indexOf(record);
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (insertPosition >= 0) {
                mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, mWorkSheetView, mControlPermissions, insertPosition);
            }
        }
    }

    public WorkSheetFilterItem getCurrentFastTypeItem() {
        // Lazily picks the first fast filter that the template marks as a text filter and keeps
        // it. Returns null when none qualifies.
        if (mCurrentFastTypeItem == null && mWorkSheetView.mFastFilterItems != null) {
            for (WorkSheetFilterItem filterItem : mWorkSheetView.mFastFilterItems) {
                if (mTemplateEntity != null && WorkSheetControlUtils.isSheetFilterTextType(filterItem, mTemplateEntity.mControls)) {
                    mCurrentFastTypeItem = filterItem;
                    return filterItem;
                }
            }
        }
        return mCurrentFastTypeItem;
    }

    public void setCurrentFastTypeItem(WorkSheetFilterItem operateItem) {
        // Null is ignored. The chosen item becomes the text target and every other fast filter's
        // values are cleared, so only one fast text filter applies at a time.
        if (operateItem == null) return;
        mCurrentFastTypeItem = operateItem;
        if (mWorkSheetView != null && mWorkSheetView.mFastFilterItems != null) {
            for (WorkSheetFilterItem fastItem : mWorkSheetView.mFastFilterItems) {
                if (!fastItem.controlId.equals(operateItem.controlId)) {
                    if (fastItem.values != null) {
                        fastItem.values.clear();
                    }
                }
            }
        }

    }

    @Override
    public void refreshData() {
        // A grouped view reloads the current group level and, with keywords, also searches records
        // into the search list. Any other view syncs the own filter and reloads records,
        // count-only when required. Without keywords on a grouped view the search list and both
        // headings are hidden.
        if (mNavGroupControl != null) {
            onNavGroupListLoadMore(false, mCurrentKanBanKey);
            if (!TextUtils.isEmpty(mKeyWords)
                    && mNavGroupControl != null
                    ) {
                searchRow(false, mWorkSheetView, false);
            }
        }else {
            refreshIsMy();
            getData(false, mWorkSheetView, onlyGetCount());
        }
        if (TextUtils.isEmpty(mKeyWords) && mNavGroupControl != null) {
            mRecyclerViewSearchRow.setVisibility(View.GONE);
            mTvGroupTitle.setVisibility(View.GONE);
            mTvRecordTitle.setVisibility(View.GONE);
        }

    }


    private void refreshIsMy() {
        // Copies the selection of the "own" normal filter into mIsMy.
        if (mWorkSheetView.mNormalFilters == null) {
            return;
        }
       for (WorkSheetFilterList fileFilterItem : mWorkSheetView.mNormalFilters) {
                if (fileFilterItem.filterId.equals("own")) {
                    mIsMy = fileFilterItem.isSelected;
                }
        }
    }


    public void onSearchContentChange(String content) {
        // Text goes into the fast text filter when one is chosen and this is not the grouped top
        // list. Words are split on single spaces, so "red car" gives ["red", "car"], and keywords
        // are cleared. Otherwise the text becomes the keyword. Only empty text triggers a reload
        // here.
        if (mCurrentFastTypeItem != null
                && (mNavGroupControl == null || mNavWorkSheetFilterItem != null)) {
            mKeyWords = "";
            if (mCurrentFastTypeItem.values == null) {
                mCurrentFastTypeItem.values = new ArrayList<>();
            }
            mCurrentFastTypeItem.values.clear();
            ArrayList<String> filterValues = new ArrayList<>();
            if (!TextUtils.isEmpty(content)) {
                String[] split = new String[0];
                try {
                    split = content.split(" ");
                    filterValues = new ArrayList<>(Arrays.asList(split));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if ((filterValues == null || filterValues.isEmpty()) && !StringUtil.isBlank(content)) {
                filterValues.add(content);
            }
            mCurrentFastTypeItem.values.addAll(filterValues);
        }else {
            mKeyWords = content;
        }

        if (TextUtils.isEmpty(content)) {
            refreshData();
        }

        if (mGroupOptionAdapter != null) {
            mGroupOptionAdapter.setKeyWords(mKeyWords);
        }
    }

    private void searchRow(boolean isLoaMore, WorkSheetView workSheetView, boolean onlyGetCount) {
        // Same request as getData, but the flag after onlyGetCount is true where getData passes
        // false.
        mNewRowCount = 0;
        try {
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, mKeyWords, mIsMy ? 2 : 1, 1,
                    getSortJsonString(), getFilterControlItemsJson(), mIsUnread, isLoaMore, mGetType, mAppId, mWorkSheetView.viewId,
                    getWorkSheetPermissions(), mWorkSheetView, mTemplateEntity, getFastFilterJson(), getNavGroupItemJson(), onlyGetCount, true, mChartId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void newConfirmFilter(WorkSheetView workSheetView1) {
        // Copies only the normal filter lists from the other view object; no reload starts.
        mWorkSheetView.mNormalFilters = workSheetView1.mNormalFilters;
    }
}
