/*
 * Shows worksheet records grouped into horizontal, page-snapping lanes, one lane per value of a
 * grouping control, and lets a record be dragged to another lane to change that value.
 * initInjector fills the arguments, injects the presenter and registers for bus events. setView
 * builds the pager, the adapter and the drag helper. initLazyData asks for the worksheet detail,
 * and renderWorkSheetDetail resolves the grouping control and then calls getAllStageData, which
 * does nothing while the detail is missing. The lane list mStages is shared by reference with the
 * adapter, so every handler mutates it in place and then calls notifyDataSetChanged. Filter and
 * sort state live in fields and are turned into JSON on each request.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.freelib.multiitem.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetStageViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class WorkSheetStageViewRecordListFragment extends LazyBaseNoShdowFragment implements IWorkSheetStageViewRecordListView {

    /**
     * The presenter is injected in initInjector and returned from bindPresenter. Every load, lane
     * update and relevance request goes through it.
     */
    @Inject
    IWorkSheetStageViewRecordListPresenter mPresenter;

    @BindView(R.id.tv_edit_filed)
    TextView mTvEditFiled;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_my_root)
    MyDispatchRelativeLayout mRlMyRoot;
    @BindView(R.id.rl_full_screen)
    RelativeLayout mRlFullScreen;
    @BindView(R.id.tv_empty_content)
    TextView mTvEmptyContent;

    /**
     * Created in setView with mStages itself, so the adapter shows whatever mStages holds after
     * the next notify call.
     */
    private WorkSheetRowStagePageAdapter mAdapter;
    @Arg
    String mAppId;
    /**
     * Passed unchanged into every lane load and into the record detail screen launch.
     */
    int mGetType = 1;

    /**
     * Parent tab fragment, set through setContainerView. onResume calls into it, and the
     * full-screen click reads its first entity when it is set.
     */
    private NewWorkSheetViewTabFragment mContainerView;
    /**
     * Lanes in the order the pager shows them. renderAllStageData replaces the whole list, while
     * the drag and event handlers patch it in place by index or key.
     */
    private ArrayList<WorkSheetRowStage> mStages = new ArrayList<>();
    private ArrayList<WorkSheetControlPermission> mWorkSheetPermissions = new ArrayList<>();
    /**
     * Sent with every request. getFilterControlItemsJson may overwrite mIsMy from the view's "own"
     * normal filter, and a true value is sent as 2, false as 1.
     */
    private boolean mIsUnread;
    private boolean mIsMy;
    /**
     * Chosen sort control. When it is empty, getSortJsonString falls back to the view's own sort
     * settings.
     */
    public String mSelectControlId = "";
    public Boolean isAsnc = false;
    private Gson mGson;
    /**
     * Items sent as the filter JSON. getFilterControlItemsJson either points this at the view's
     * custom items or clears and refills it from the selected normal filters.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    private boolean mIsDefaultFilter = true;
    @Arg
    WorkSheetView mWorkSheetView;
    /**
     * 筛选id
     */
    private String mFilterId = "";
    /**
     * Built in setView and handed out through getTouchListener.
     */
    private NewWorkSheetViewTabActivity.MyOnTouchListener myOnTouchListener;
    private FloatMenu mFloatMenu;
    @Arg
    AppWorkSheet mAppWorkSheet;
    /**
     * One helper is wired to both the lane pager and the root layout, and dispatchTouchEvent
     * forwards touches to it.
     */
    private ItemDragHelper mDragHelper;
    /**
     * Inner row list where the current drag started. onDragFinish clears the touch-interception
     * block on it.
     */
    private RecyclerView mDragRecyclerView;
    /**
     * Set by renderWorkSheetDetail. getAllStageData and the admin check both depend on it.
     */
    private WorkSheetDetail mWorkSheetDetail;
    private String mWorkSheetId;
    /**
     * 画板id
     */
    public String mChartId;
    /**
     * Key and page of the last load-more request, so repeated load-more callbacks for the same
     * lane page send only one request. renderAllStageData resets both fields.
     */
    private String lastLoadMoreStageKey = "";
    private int lastLoadMoreStageIndex = 0;

    /**
     * Raw screen coordinates of the last ACTION_DOWN seen by myOnTouchListener.
     */
    private Point mPoint = new Point();
    @Arg
    boolean mIsExpire;
    @Arg
    boolean mIsAppLock;
    @Arg
    boolean mHasOneMoreView;
    /**
     * Field permissions from the arguments, replaced by renderWorksheetFiledPermission when a
     * non-null list arrives. onDrag checks this list before a drag may start.
     */
    @Arg
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    /**
     * Control whose value decides which lane a record belongs to. It is looked up among the
     * template controls first and then among the system controls, in renderWorkSheetDetail and
     * isViewError.
     */
    private WorksheetTemplateControl mViewGroupControl;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_stage_view_record_list;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields such as mAppId, mWorkSheetView and mAppWorkSheet from the fragment
        // arguments before anything reads them.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Unregistered only in onDestroy, so the @Subscribe handlers below stay registered for the
        // fragment's whole lifetime.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returns false before setView has created the helper. After that, the helper decides
        // whether the event was consumed.
        return mDragHelper != null && mDragHelper.onTouch(ev);
    }

    @Override
    protected void setView() {
        mFloatMenu = new FloatMenu(getActivity());
        mFloatMenu.inflate(R.menu.chat_pop_menu);

        // On ACTION_DOWN this records the raw touch point, and if the float menu is open it closes
        // the menu and returns false. Every other case returns true.
        myOnTouchListener = new NewWorkSheetViewTabActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    mPoint.x = (int) ev.getRawX();
                    mPoint.y = (int) ev.getRawY();
                    if (mFloatMenu != null && mFloatMenu.isShowing()) {
                        mFloatMenu.dismiss();
                        return false;
                    }
                }
                return true;
            }
        };

        mWorkSheetId = mAppWorkSheet.workSheetId;

        // Lanes sit side by side. The PagerSnapHelper below makes each swipe settle on a single
        // lane.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);

        // The adapter keeps the mStages reference itself. That is why later code never assigns a
        // new list to mStages and only clears it and adds to it.
        mAdapter = new WorkSheetRowStagePageAdapter(mStages, mWorkSheetView, false, mAppId);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);

        // The same helper is given to the root layout so that touches routed through that layout
        // reach it during a drag.
        mDragHelper = new ItemDragHelper(mRecyclerView);
        mDragHelper.setOnItemDragListener(onDragFinishListener);
        mRlMyRoot.setDragHelper(mDragHelper);
        // Must run after mAdapter exists, because it installs the record click listener on the
        // adapter.
        initClickListener();
    }

    /**
     * Filled by onDragFinish. "RecPos" is a lane index in mStages and "ItemPos" is a row index
     * inside that lane's rowDatas. dragSuccess reads all four values to confirm or undo the move.
     */
    private int mDragStartRecPos;
    private int mDragStartItemPos;
    private int mDragEndRecPos;
    private int mDragEndItemPos;

    @Override
    public void dragSuccess(boolean isChangedDatasource) {
        if (isChangedDatasource) {
            mStages.get(mDragEndRecPos).totalNum = mStages.get(mDragEndRecPos).totalNum + 1;
            mStages.get(mDragStartRecPos).totalNum = mStages.get(mDragStartRecPos).totalNum - 1;
            for (WorksheetTemplateControl templateControl : mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos).mStageShowControls) {
                if (templateControl.mControlId.equals(mViewGroupControl.mControlId)) {

                    // For a grouping control of type 26, the value becomes a JSON array holding
                    // the Contact parsed from the lane's stageName. The array is empty when
                    // stageName is empty or parses to null. mGson is already created by then,
                    // because the lane load built the sort and filter JSON.
                    if (mViewGroupControl.mType == 26) {
                        List<Contact> contactList = new ArrayList<>();
                        if (!TextUtils.isEmpty(mStages.get(mDragEndRecPos).stageName)) {
                            Contact contact = new Gson().fromJson(mStages.get(mDragEndRecPos).stageName, Contact.class);
                            if (contact != null) {
                                contactList.add(contact);
                            }
                        }
                        templateControl.value = mStages.get(mDragEndRecPos).kanBanKey.equals("-1") ? "" : mGson.toJson(contactList);
                    } else {
                        templateControl.value = mStages.get(mDragEndRecPos).kanBanKey.equals("-1") ? "" : mStages.get(mDragEndRecPos).kanBanKey;
                    }
                    mPresenter.setSpecialControlValue(templateControl);
                    mAdapter.notifyDataSetChanged();
                }
            }
            try {
                // Removing the source lane shifts the indexes of every later lane down by one, and
                // the adapter is refreshed just below.
                if (mStages.get(mDragStartRecPos).totalNum == 0) {
                    mStages.remove(mDragStartRecPos);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // Undo example: a row moved from lane 0 item 2 to lane 3 item 0 is removed at lane 3
            // index 0 and reinserted at lane 0 index 2, and both totals are restored.
            try {
                WorksheetRecordListEntity worksheetRecordListEntity = mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos);
                mStages.get(mDragEndRecPos).rowDatas.remove(mDragEndItemPos);
                mStages.get(mDragEndRecPos).totalNum = mStages.get(mDragEndRecPos).totalNum - 1;
                mStages.get(mDragStartRecPos).rowDatas.add(mDragStartItemPos, worksheetRecordListEntity);
                mStages.get(mDragStartRecPos).totalNum = mStages.get(mDragStartRecPos).totalNum + 1;
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public WorkSheetRowStage getCurrentKanban() {
        RecyclerView.LayoutManager layoutManager = this.mRecyclerView.getLayoutManager();
        int firstItem;
        int lastItem = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            lastItem = linearLayoutManager.findLastVisibleItemPosition();
            mRecyclerView.getScrollX();
            mRecyclerView.getLeft();
            mRecyclerView.computeVerticalScrollOffset();
            int dx = mRecyclerView.computeHorizontalScrollOffset();
            if (mStages.size() == 2) {
                if (dx == 0) {
                    return mStages.get(0);
                } else {
                    return mStages.get(1);
                }
            } else {
                try {
                    if (lastItem - firstItem == 1 && (lastItem == mStages.size() || lastItem == mStages.size() - 1)) {
                        if (mViewGroupControl.mType == 29) {
                            return mStages.get(lastItem - 1);
                        }
                        return mStages.get(lastItem);
                    } else if (lastItem == firstItem) {
                        return mStages.get(firstItem);
                    } else {
                        return mStages.get(lastItem - 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return mStages.get(mStages.size() - 1);
                }
            }
        }
        return mStages.get(mStages.size() - 1);
    }

    OnItemDragListener onDragFinishListener = new OnItemDragListener() {
        @Override
        public void onDragFinish(RecyclerView recyclerView, int toPostion, int fromPosition) {
            try {
                super.onDragFinish(recyclerView, toPostion, fromPosition);
                mDragRecyclerView.requestDisallowInterceptTouchEvent(false);
                mDragStartRecPos = originalRecyclerPosition;
                mDragStartItemPos = originalItemPosition;
                mDragEndRecPos = toPostion;
                mDragEndItemPos = fromPosition;
                // Brings the target lane into view whether or not the row changed lanes.
                mRecyclerView.smoothScrollToPosition(mDragEndRecPos);
                // A drop within the same lane sends no request. A drop into another lane asks the
                // presenter to move the row to that lane's value, and dragSuccess applies or
                // undoes the change.
                if (mDragStartRecPos != mDragEndRecPos) {
                    mPresenter.updateRowStage(mWorkSheetId, mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos).mRowId,
                            mStages.get(mDragEndRecPos), mAppId, mWorkSheetView.viewId, mViewGroupControl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onRecyclerChanged(RecyclerView formMasterRecycler, RecyclerView nowMasterRecycler, int fromPosition, int toPosition, int newRecyclerIndex, int oldReyclerIndex) {
            if (nowMasterRecycler.getAdapter() instanceof BaseItemAdapter) {
                return super.onRecyclerChanged(formMasterRecycler, nowMasterRecycler, fromPosition, toPosition, newRecyclerIndex, oldReyclerIndex);
            }
            return false;
        }
    };


    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView workSheetView) {
        if (!workSheetView.mAppId.equals(mAppId) || !workSheetView.mWorkSheetId.equals(mAppWorkSheet.workSheetId)) {
            return;
        }
        if (workSheetView.mWorkSheetView != null) {
            WorkSheetView view = workSheetView.mWorkSheetView;
            if (view.viewId.equals(mWorkSheetView.viewId)) {
                mWorkSheetView = view;
                getAllStageData();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(EventDeleteRow event) {
        if (mAdapter != null) {
            for (WorkSheetRowStage rowStage : mStages) {
                if (rowStage.rowDatas != null) {
                    for (Iterator<WorksheetRecordListEntity> rowDataIterator = rowStage.rowDatas.iterator(); rowDataIterator.hasNext(); ) {
                        WorksheetRecordListEntity rowData = rowDataIterator.next();
                        if (TextUtils.equals(event.rowId, rowData.mRowId)) {
                            rowDataIterator.remove();
                            rowStage.totalNum = rowStage.totalNum - 1;
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        try {
            if (event.mControlArrayList != null && event.mControlArrayList.size() > 0) {
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(event.mControlArrayList, mViewGroupControl.mControlId);
                if (control != null && !TextUtils.isEmpty(control.value)) {
                    // A key missing from mStages can only appear as a lane through a full reload,
                    // so patching in place is skipped.
                    if (getStageByKey(control.value) == null) {
                        this.getAllStageData();
                        return;
                    }
                }
            }

            /**
             * 更新当前行
             */
            stageLoop:
            for (WorkSheetRowStage rowStage : mStages) {
                if (rowStage.rowDatas != null) {
                    boolean havaStageKanBan = false;
                    for (Iterator<WorksheetRecordListEntity> rowDataIterator = rowStage.rowDatas.iterator(); rowDataIterator.hasNext(); ) {
                        WorksheetRecordListEntity rowData = rowDataIterator.next();
                        if (TextUtils.equals(event.mRowId, rowData.mRowId)) {
                            String newkey = "";
                            if (rowData.mStageShowControls != null) {
                                // 遍历更新的编辑
                                for (WorksheetTemplateControl updateControl : event.mControlArrayList) {
                                    if (mViewGroupControl.mControlId.equals(updateControl.mControlId)) {
                                        // 如果两个key不一样
                                        if (!rowStage.kanBanKey.equals(updateControl.value)) {
                                            newkey = updateControl.value;
                                            havaStageKanBan = true;
                                        }
                                    }
                                    for (WorksheetTemplateControl oldControl : rowData.mStageShowControls) {
                                        if (oldControl.mControlId.equals(updateControl.mControlId)) {
                                            oldControl.value = updateControl.value;
                                            mPresenter.setSpecialControlValue(oldControl);
                                            // For a control with attribute 1, the new value is
                                            // also copied into the row's title and title control.
                                            if (oldControl.mAttribute == 1) {
                                                rowData.setTitle(updateControl.value);
                                                rowData.setTitleControl(updateControl);
                                            }
                                        }
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }

                            if (havaStageKanBan) {
                                // When no lane has the new key, for example when the value was
                                // cleared to "", the row keeps its lane and only its values
                                // change.
                                WorkSheetRowStage newStage = getStageByKey(newkey);
                                if (newStage != null) {
                                    if (newStage.rowDatas == null) {
                                        newStage.rowDatas = new ArrayList<>();
                                    }
                                    newStage.rowDatas.add(0, rowData);
                                    newStage.totalNum = newStage.totalNum + 1;
                                    // Removal goes through the iterator because this lane's
                                    // rowDatas is being iterated. The labelled break right after
                                    // ends both loops.
                                    rowDataIterator.remove();
                                    rowStage.totalNum = rowStage.totalNum - 1;
                                }
                            }
                            break stageLoop;
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkHasEmptyStrageNeedReload();
    }

    /**
     * 检查是否存在没有任何数据的筛选 如果有 则刷新整个视图
     */
    private void checkHasEmptyStrageNeedReload() {
        if (mWorkSheetView != null) {
            if ("1".equals(mWorkSheetView.getNavShow()) && mStages != null && mStages.size() > 0) {
                boolean hasEmptyStage = false;
                for (WorkSheetRowStage rowStage : mStages) {
                    if (rowStage.totalNum == 0) {
                        hasEmptyStage = true;
                        break;
                    }
                }
                if (hasEmptyStage) {
                    getAllStageData();
                }
            }
        }
    }

    /**
     * Linear search by kanBanKey where the first match wins, and null is returned when none
     * matches. key.equals is called, so key must be non-null whenever any lane exists.
     */
    public WorkSheetRowStage getStageByKey(String key) {
        if (mStages != null) {
            for (WorkSheetRowStage rowStage : mStages) {
                String kanKey = key;
                if (kanKey.equals(rowStage.kanBanKey)) {
                    return rowStage;
                }
            }
        }
        return null;
    }

    public void setContainerView(NewWorkSheetViewTabFragment containerView) {
        mContainerView = containerView;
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

    @Override
    public String getSortControlId() {
        return mSelectControlId;
    }

    @Override
    public Boolean isAsnc() {
        return isAsnc;
    }

    @Override
    public void refreshData() {
        refreshIsMy();
        getAllStageData();
    }

    private void refreshIsMy() {
        // Only the "own" entry is read. Without one, mIsMy keeps its previous value.
        for (WorkSheetFilterList sheetFilterList : mWorkSheetView.mNormalFilters) {
            if (sheetFilterList.filterId.equals("own")) {
                mIsMy = sheetFilterList.isSelected;
            }
        }
    }

    @Override
    protected void initLazyData() {
        mPresenter.getAppWorkSheetDetailInfo(mAppId, mAppWorkSheet.workSheetId, mWorkSheetView.viewId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bindings are released in onDestroyView through this unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        if (workSheetDetail != null) {
            mWorkSheetDetail = workSheetDetail;
            // Runs before any showEmpty call so the prompt text and edit link match the user's
            // role.
            refreshEmptyContent();
            /**
             * 如果泳道视图是空的，提示用户配置视图
             */
            if (mWorkSheetView != null) {
                if (TextUtils.isEmpty(mWorkSheetView.viewControl)) {
                    this.showEmpty(true);
                } else {
                    if (workSheetDetail.template != null) {
                        mViewGroupControl = WorkSheetControlUtils.getControlById(workSheetDetail.template.mControls, mWorkSheetView.viewControl);
                        if (mViewGroupControl == null) {
                            ArrayList<WorksheetTemplateControl> controlList = new ArrayList<>();
                            WorkSheetControlUtils.addSystemControls(controlList);
                            mViewGroupControl = WorkSheetControlUtils.getControlById(controlList, mWorkSheetView.viewControl);
                        }

                        if (mViewGroupControl == null) {
                            this.showEmpty(true);
                        } else {
                            this.showEmpty(false);
                            mViewGroupControl.parseFiledPermission(2);
                            mAdapter.setViewGroupControl(mViewGroupControl);
                            getAllStageData();
                        }
                    }
                }
            }
        }
    }

    /**
     * 当泳道视图为空时，编辑字段的文案 如果是管理员或拥有者，则是编辑视图字段 否则是管理员配置视图错误
     */
    private void refreshEmptyContent() {
        // Needs mWorkSheetDetail to be set, because isAdminOrOnwer reads its role type.
        if (isAdminOrOnwer()) {
            mTvEmptyContent.setText(R.string.select_stage_view_filed_tips);
            mTvEditFiled.setVisibility(View.VISIBLE);
        } else {
            mTvEmptyContent.setText(R.string.worksheet_view_configure_error);
            mTvEditFiled.setVisibility(View.GONE);
        }
    }

    /**
     * 是否是管理员或Onwer
     *
     * @return
     */
    private boolean isAdminOrOnwer() {
        // Role types 1 and 2 both count as admin or owner here.
        return mWorkSheetDetail.mRoleType == 2 || mWorkSheetDetail.mRoleType == 1;
    }

    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        if (mWorkSheetDetail != null) {
            return mWorkSheetDetail.template;
        }
        return null;
    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return mWorkSheetDetail;
    }

    @Override
    public void intoErrorActivity(int type, String entityName) {
        // Opens the error screen for this worksheet with the given type and entity name, then
        // closes this view.
        Bundler.workSheetRowErrorActivity(type).mWorksheetId(mWorkSheetId).mEntityName(entityName).start(getActivity());
        finishView();
    }

    @Override
    public void confirmFilter(boolean isMy, boolean isUnread, ArrayList<WorkSheetFilterItem> filterItems,
                              boolean isDefaultFilter, String filterId) {
        /**
         * 处理筛选id问题
         */
        if (mFilterId == null) {
            mFilterId = "";
        }
        if (filterId == null) {
            filterId = "";
        }
        // Filter lists are compared by reference, so an equal list in a new object still causes a
        // reload.
        if (isMy == mIsMy && mIsUnread == isUnread && mFilterItems == filterItems && mIsDefaultFilter == isDefaultFilter
                && mFilterId.equals(filterId)) {
            return;
        }
        mIsMy = isMy;
        mIsUnread = isUnread;
        mFilterItems = filterItems;
        mIsDefaultFilter = isDefaultFilter;
        mFilterId = filterId;
        getAllStageData();
    }

    @Override
    public void resetFilterAndRefresh() {
        // mIsDefaultFilter and mFilterId keep their values. During the reload,
        // getFilterControlItemsJson may also refill mIsMy and mFilterItems from the view's
        // filters.
        mIsMy = false;
        mIsUnread = false;
        mFilterItems = new ArrayList<>();
        getAllStageData();
    }

    @Override
    public void confirmSort(boolean isAsnc, String selectControlId, boolean isDefaultSort) {
        this.isAsnc = isAsnc;
        mSelectControlId = selectControlId;
        // The default-sort flag is stored in mIsDefaultFilter, the same field confirmFilter
        // writes.
        mIsDefaultFilter = isDefaultSort;
        getAllStageData();

    }

    @Override
    public void resetSort() {
        try {
            isAsnc = false;
            // An empty id makes getSortJsonString fall back to the view's moreSortItems or
            // sortCid.
            mSelectControlId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        getAllStageData();
    }

    @Override
    public void refreshAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    private void initClickListener() {
        RxViewUtil.clicks(mTvEditFiled)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The template is stored under a key made from the template id constant,
                        // the app id and the worksheet id, and then the view-edit screen opens.
                        // This needs the detail to be loaded first.
                        WeakDataHolder
                                .getInstance()
                                .saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorkSheetDetail.template);
                        Bundler.addWorkSheetViewActivity(mWorkSheetView, null, mWorkSheetDetail.mProjectId, mAppId, mWorkSheetId).start(getActivity());
                    }
                });

        mAdapter.setOnRecordClickListener(new WorkSheetRowStagePageAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(WorksheetRecordListEntity entity, int rowPos, int stagePos) {
                ArrayList<String> rowIds = new ArrayList<>();
                WorkSheetRowStage rowStage = null;
                try {
                    rowStage = mStages.get(rowPos);
                    if (rowStage != null && rowStage.rowDatas != null && rowStage.rowDatas.size() > 0) {
                        for (WorksheetRecordListEntity worksheetRecordListEntity : rowStage.rowDatas) {
                            rowIds.add(worksheetRecordListEntity.getRowId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, mGetType, 2)
                        .mRowId(entity.mRowId)
                        .mSourceId(mWorkSheetId)
                        .isFromHistoryList(true)
                        .mClass(WorkSheetStageViewRecordListFragment.class)
                        .mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .mCanScrollToNextRow(true)
                        .mNextRowIds(rowIds)
                        .mKanbanKey((rowStage != null) ? rowStage.kanBanKey : "")
                        .mStageViewGroupControl(mViewGroupControl)
                        .mSortString(getSortJsonString())
                        .mFilterString(getFilterControlItemsJson())
                        .start(getActivity());
            }

            @Override
            public void onLoadMore(WorkSheetRowStage stage) {
                // Example: lane "a" page 1 is requested, and a second callback for "a" page 1
                // returns here. After renderMoreData raises the lane's pageIndex to 2, the next
                // callback gets through.
                if (lastLoadMoreStageIndex == stage.pageIndex && lastLoadMoreStageKey.equals(stage.kanBanKey)){
                    // 同一泳道的同一页不重复请求
                    return;
                }
                getStageMoreData(stage);
                lastLoadMoreStageIndex = stage.pageIndex;
                lastLoadMoreStageKey = stage.kanBanKey;
            }

            @Override
            public void onDrag(BaseViewHolder holder, RecyclerView recyclerViewRow, View rootView, int rowStagePosition) {
                int pos = holder.getItemPosition();
                try {
                    WorkSheetRowStage workSheetRowStage = mStages.get(rowStagePosition);
                    WorksheetRecordListEntity entity = workSheetRowStage.rowDatas.get(pos);
                    if (entity != null) {
                        if (!entity.mAllowedit) {
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    boolean hasPermission = true;
                    WorkSheetControlPermission permission = WorkSheetControlUtils.getControlPermissionById(mControlPermissions, mViewGroupControl.mControlId);
                    if (permission != null) {
                        if (permission.notEdit || permission.notRead) {
                            hasPermission = false;
                        }
                    }
                    if (!hasPermission) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mViewGroupControl.filedPermissionEdit) {
                    if (!isCreateStageControl()) {
                        mDragHelper.startDrag(holder);
                        mDragRecyclerView = recyclerViewRow;
                        // Stops the lane pager from intercepting the drag's sideways moves.
                        // onDragFinish releases the block on the same list.
                        recyclerViewRow.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }

            @Override
            public void onAddRelevanceClick() {
                // Requests the detail of the worksheet that the grouping control's data source
                // points at.
                mPresenter.getRelevanceWorkSheetDetail(mViewGroupControl.mDataSource);
            }
        });

        RxViewUtil.clicks(mRlFullScreen)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mContainerView != null) {
                            // The parent's first entity is stored under a fixed key only when the
                            // parent has been set. The full-screen activity then opens with the
                            // same arguments and grouping control.
                            WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mContainerView.getFirstEntity());
                        }
                        Bundler.workSheetStageViewRecordFullScreenActivity(mAppId, mAppWorkSheet, mWorkSheetView, mControlPermissions, mHasOneMoreView, mViewGroupControl, mIsAppLock, mIsExpire)
                                .mChartId(mChartId)
                                .start(getActivity());
                    }
                });
    }

    private boolean isCreateStageControl() {
        // Lanes grouped by control id "caid" can't be dragged; onDrag checks this.
        return "caid".equals(mViewGroupControl.mControlId);
    }

    private void getStageMoreData(WorkSheetRowStage stage) {
        // Same request as getAllStageData, but it asks for more rows of one lane, using the
        // current sort and filter JSON. It reads mWorkSheetDetail.template, so the detail must be
        // loaded.
        mPresenter.getStageMoreData(mAppWorkSheet.workSheetId, "", mIsMy ? 2 : 1,
                1, getSortJsonString(), getFilterControlItemsJson(), mIsUnread, false, mGetType, mAppId, mWorkSheetView.viewId,
                mControlPermissions, mWorkSheetView, mWorkSheetDetail.template, mViewGroupControl == null ? "" : mViewGroupControl.mDataSource, stage, mChartId);
    }

    @Override
    public void renderMoreData(WorkSheetRowStage rowStage, WorkSheetRecordHistoryEntity entity) {
        // The response's first lane is appended to the lane that indexOf finds in mStages.
        // pageIndex advances only while more data remains, so the last page is not requested
        // again. A lane that has disappeared in a full reload is ignored.
        if (mStages.indexOf(rowStage) != -1) {
            int index = mStages.indexOf(rowStage);
            try {
                WorkSheetRowStage stage = entity.mStages.get(0);
                mStages.get(index).hasMoreData = stage.hasMoreData;
                mStages.get(index).pageIndex = stage.hasMoreData ? mStages.get(index).pageIndex + 1 : mStages.get(index).pageIndex;
                mStages.get(index).rowDatas.addAll(stage.rowDatas);
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getAllStageData() {
        if (mWorkSheetDetail != null) {
            // Every filter, sort and event handler reloads through this call. Sort and filter are
            // rebuilt from the current fields on each call.
            mPresenter.getAllStageData(mWorkSheetDetail.mWorksheetId, "", mIsMy ? 2 : 1,
                    1, getSortJsonString(), getFilterControlItemsJson(), mIsUnread, false, mGetType, mAppId, mWorkSheetView.viewId,
                    mControlPermissions, mWorkSheetView, mWorkSheetDetail.template, mViewGroupControl == null ? "" : mViewGroupControl.mDataSource, mViewGroupControl, mChartId);
        }
    }

    /**
     * With no chosen control, the view's moreSortItems are used in order, or else one entry for
     * sortCid that is ascending unless sortType is 1. A chosen control gives one entry with
     * isAsnc. Example: mSelectControlId "", no moreSortItems, sortCid "x", sortType 1 gives a
     * single bean for "x" with ascending false. With no chosen control and no view sort, the JSON
     * is "[]".
     */
    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (TextUtils.isEmpty(mSelectControlId)) {
            // 如果没有。需要默认一个字段
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> sortBeans = new ArrayList<>();
                for (WorkSheetFilterItem filterItem : mWorkSheetView.moreSortItems) {
                    sortBeans.add(new WorkSheetSortBean(filterItem.controlId, filterItem.isAsc));
                }
                if (sortBeans.size() > 0) {
                    return new Gson().toJson(sortBeans);
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> sortBeans = new ArrayList<>();
                sortBeans.add(new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType != 1 ? true : false));
                return new Gson().toJson(sortBeans);
            }
        }

        ArrayList<WorkSheetSortBean> sortBeans = new ArrayList<>();
        WorkSheetSortBean worksheetFilterSortFiledBean = new WorkSheetSortBean(mSelectControlId, isAsnc());
        if (!TextUtils.isEmpty(mSelectControlId)) {
            sortBeans.add(worksheetFilterSortFiledBean);
        }
        return mGson.toJson(sortBeans);
    }

    @Override
    public boolean isDefaultFilter() {
        return !mIsUnread
                && !mIsMy
                && (mFilterItems == null || mFilterItems.isEmpty());
    }

    @Override
    public boolean isDefaultSort() {
        return TextUtils.isEmpty(mSelectControlId);
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        // Reloads all lanes after a field template change so the lanes match the new fields.
        getAllStageData();
    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> filedPermissions) {
        // A null list keeps the previous permissions.
        if (filedPermissions != null) {
            mControlPermissions = filedPermissions;
        }
    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return mControlPermissions;
    }

    @Override
    public View getActivityRootView() {
        if (getActivity() != null) {
            if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                ((NewWorkSheetViewTabActivity) getActivity()).getRootView();
            } else if (getActivity() instanceof AppDetailActivity) {
                ((AppDetailActivity) getActivity()).getRootView();
            }
            return mRecyclerView;
        }
        return mRecyclerView;
    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return myOnTouchListener;
    }

    @Override
    public boolean isMenuShowing() {
        if (mFloatMenu != null && mFloatMenu.isShowing()) {
            mFloatMenu.dismiss();
            return true;
        }
        return false;
    }


    @Override
    public void makeFullIconMarginBottom() {
        try {
            // The cast throws if the layout params are not MarginLayoutParams, and the catch
            // leaves the margins unchanged. Otherwise the margins become 16dp with a 64dp bottom.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRlFullScreen.getLayoutParams();
            int m = DisplayUtil.dp2Px(16);
            layoutParams.setMargins(m, m, m, DisplayUtil.dp2Px(64));
            mRlFullScreen.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderAllStageData(WorkSheetRecordHistoryEntity entity) {
        mStages.clear();
        lastLoadMoreStageKey = "";
        lastLoadMoreStageIndex = 0;
        try {
            if (entity.mStages != null) {
                for (Iterator<WorkSheetRowStage> iterator = entity.mStages.iterator(); iterator.hasNext(); ) {
                    WorkSheetRowStage workSheetRowStage = iterator.next();
                    /**
                     * 无效泳道，略过
                     */
                    if ("-1".equals(workSheetRowStage.kanBanKey) && (workSheetRowStage.rows == null || workSheetRowStage.rows.isEmpty())) {
                        iterator.remove();
                    }
                }
                Collections.sort(entity.mStages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //是否展示空白项
        if (mWorkSheetView != null && mWorkSheetView.getNavShow().equals("1")) {
            if (entity.mStages != null) {
                for (Iterator<WorkSheetRowStage> iterator = entity.mStages.iterator(); iterator.hasNext(); ) {
                    WorkSheetRowStage workSheetRowStage = iterator.next();
                    if (workSheetRowStage.rowDatas == null || workSheetRowStage.rowDatas.size() == 0) {
                        iterator.remove();
                    }
                }
            }
        }
        // Added into the existing list rather than assigned, because the adapter holds this list
        // object.
        mStages.addAll(entity.mStages);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateRow(int position, WorksheetRecordListEntity entity) {

    }

    @Override
    public void removeRow(int position, WorksheetRecordListEntity oldRow) {

    }

    private void showEmpty(boolean show) {
        // The empty prompt, the pager and the full-screen button switch together. isViewError
        // falls back to this prompt's visibility.
        mLlEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        mRlFullScreen.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Priority order: selected custom items (which forces mIsMy to false), then normal filters
     * (the "own" entry sets mIsMy and other selected entries add their items), then the view's
     * saved mFilterItems, then "" when there are none. The first two branches overwrite
     * mFilterItems and mIsMy, so values set by confirmFilter can change on the next request.
     */
    public String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mWorkSheetView.mIsCustomFilterSelected && mWorkSheetView.mCustomFilterItems != null) {
            mFilterItems = mWorkSheetView.mCustomFilterItems;
            mIsMy = false;
        } else if (mWorkSheetView.mNormalFilters != null && !mWorkSheetView.mNormalFilters.isEmpty()) {
            mFilterItems.clear();
            for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
                if (filterList.filterId.equals("own")) {
                    mIsMy = filterList.isSelected;
                } else {
                    if (filterList.items != null && filterList.isSelected) {
                        mFilterItems.addAll(filterList.items);
                    }
                }
            }
        } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            // This branch neither reads nor changes the fragment's mFilterItems.
            ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());
            return mGson.toJson(workSheetFilterItems);
        } else {
            return "";
        }

        ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
        return mGson.toJson(workSheetFilterItems);
    }

    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        // ArrayList.clone makes a shallow copy, so changes to the returned list don't reach the
        // template's list. Returns null when the detail or template is missing.
        try {
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail info) {

    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templates) {

    }

    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> datas, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
    }

    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> records, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {

    }

    @Override
    public void setMoreItemVisible(int number, boolean visible) {

    }

    @Override
    public void showLoadMoreError(boolean error) {

    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> entity, int allCount, boolean isLocation, boolean isEdited, boolean isAppShare) {

    }

    @Override
    public void setRelevanceDatas(ArrayList<WorksheetRecordListEntity> mDatas, int mRelevanceSchedule) {

    }


    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> data, int totalCount) {

    }

    @Override
    public void deleteRowsSuccess() {

    }

    @Override
    public void clearReportId() {

    }

    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> btns) {

    }

    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> btns, View view, WorksheetRecordListEntity entity) {

    }

    @Override
    public void startProcessResult(Boolean b, WorkSheetRowBtn workSheetRowBtn) {

    }

    @Override
    public void loadNoScheduledCount(int total) {

    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl templateControl, WorkSheetRowBtn workSheetRowBtn, boolean updateCurrent, RowDetailData rowDetailData) {

    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl templateControl, WorkSheetRelevanceRowData rowData, WorkSheetRowBtn workSheetRowBtn) {

    }

    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl templateControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData rowData) {

    }

    @Override
    public void updateRelRelRowSuccess() {

    }

    @Override
    public void updateCurrentRelRowSuccess() {

    }

    @Override
    public void updateEntityName(String entityname) {

    }

    @Override
    public void viewPhoto() {

    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        // With add permission, the template and detail are stored under keys made from the data
        // source id, and the new-record screen for that worksheet opens. Without it, a
        // no-permission message is shown.
        if (workSheetDetail.allowAdd) {
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mViewGroupControl.mDataSource, workSheetDetail.template);
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mViewGroupControl.mDataSource, workSheetDetail);
            Bundler.workSheetRecordDetailFragmentActivity(mViewGroupControl.mDataSource, 1, 1)
                    .mSourceId(mViewGroupControl.mDataSource)
                    .mProjectId(workSheetDetail.mProjectId)
                    .mClass(WorkSheetStageViewRecordListFragment.class)
                    .mRelevanceSourceControlId(mViewGroupControl.sourceTitleControlId)
                    .mAppId(mViewGroupControl.appId)
                    .mWorkSheetView(new WorkSheetView(mViewGroupControl.viewId))
                    .mWorksheetTemplateEntity(null)
                    .start(getActivity());
        } else {
            showMsg(R.string.no_permission_add_relevance_row);
        }

    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData) {

    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {

    }

    @Override
    public void renderNavGroupCount(ArrayList<WorkSheetNavGroupCount> workSheetNavGroupCounts) {

    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        if (event.mClass.equals(WorkSheetStageViewRecordListFragment.class)) {
            if (!event.check(WorkSheetStageViewRecordListFragment.class, mViewGroupControl.mDataSource)) {
                return;
            }
            getAllStageData();
        } else if (event.mClass.equals(NewWorkSheetViewTabFragment.class)) {
            if (!event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
                return;
            }
            getAllStageData();
        }
    }

    @Override
    public void updateCheckBoxSuccess(boolean value, ArrayList<WorksheetTemplateControl> updateDatas) {

    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowDetailData, WorksheetTemplateControl templateControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData updateRow) {

    }

    @Override
    public boolean isViewError() {
        if (mWorkSheetView != null) {
            if (TextUtils.isEmpty(mWorkSheetView.viewControl)) {
                return true;
            }
            if (mWorkSheetDetail != null) {
                if (mWorkSheetDetail.template != null) {
                    mViewGroupControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mWorkSheetView.viewControl);
                    if (mViewGroupControl == null) {
                        ArrayList<WorksheetTemplateControl> controlList = new ArrayList<>();
                        WorkSheetControlUtils.addSystemControls(controlList);
                        mViewGroupControl = WorkSheetControlUtils.getControlById(controlList, mWorkSheetView.viewControl);
                    }
                    return mViewGroupControl == null;
                }
            }
        }
        return mLlEmpty != null && mLlEmpty.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onResume() {
        super.onResume();
        // setContainerView must have been called before the fragment resumes.
        mContainerView.refreshTvAddRecordShow();
    }

    @Override
    public boolean isNewDefaultFilter() {
        boolean noLastSheet = true;
        if (mWorkSheetView != null) {
            boolean right = false;
            if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson, getTemplateControls());
                right = workSheetFilterItems != null && !workSheetFilterItems.isEmpty();
            }
            boolean customSearch = false;
            if (mWorkSheetView.mCustomFilterItems != null) {
                ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mCustomFilterItems, mGson, getTemplateControls());
                customSearch = workSheetFilterItems != null && !workSheetFilterItems.isEmpty();
            }
            boolean fastSearch = false;
            if (mWorkSheetView.mNormalFilters != null) {
                for (WorkSheetFilterList workSheetFilterList : mWorkSheetView.mNormalFilters) {
                    if (workSheetFilterList.isSelected) {
                        fastSearch = true;
                    }
                }
            }
            noLastSheet = !right && !customSearch && !fastSearch;
        }
        return noLastSheet;
    }

}
