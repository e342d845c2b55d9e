/*
 * Shows worksheet records for one calendar-scheduling page (all, scheduled or not scheduled) in a
 * paged list with search, pull-to-refresh and, on the scheduled page, a header that loads earlier
 * days. setView resolves the template, builds the adapter and scroll listener, and initClick wires
 * item clicks, the header, search and refresh. Every reload goes through initLazyData, getData or
 * getScheduledData, which pass the keyword, the sort JSON and the filter JSON to the presenter.
 * The presenter answers through loadData, loadDataBeforeMore or showLoadEmpty. These update
 * mDataList, which the adapter reads directly, along with mHasFront and the scroll listener's
 * loading flags.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreOnScrollListener;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.schedule.widget.ScheduleDateListLoadMoreView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCalendarSchedulingAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarSchedulingPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCalendarSchedulingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 日程调度
 */

@RequireBundler
public class WorkSheetCalendarSchedulingFragment extends LazyBaseFragment implements IWorkSheetCalendarSchedulingView {

    /**
     * Values for the mPageType argument. They pick the page title, the filters added in
     * getFilterControlItemsJson and whether loading goes through getScheduledData (Scheduled) or
     * getData (All and NoScheduled).
     */
    @IntDef({SchedulingPageType.All, SchedulingPageType.Scheduled, SchedulingPageType.NoScheduled})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SchedulingPageType {
        int All = 0;
        int Scheduled = 1;
        int NoScheduled = 2;
    }

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.rfl_common_layout)
    RefreshLayout mSwipeRefresh;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Arg
    AppWorkSheet mAppWorkSheet;
    // 我的 or 全部
    private boolean mIsMy;
    /**
     * Both flags are passed to every presenter call; mIsMy true sends 2 and false sends 1.
     */
    private boolean mIsUnread;

    @Arg
    int mPageType;
    @Arg
    String mAppId;

    @Arg
    public WorksheetTemplateEntity mTemplateEntity;
    @Arg
    WorkSheetView mWorkSheetView;//视图信息

    /**
     * Passed to the presenter on each load and to the record detail screen on item click.
     */
    int mGetType = 1;

    Unbinder unbinder;
    private WorkSheetCalendarSchedulingAdapter mAdapter;

    /**
     * This same list instance is handed to the adapter in setView, so loadData and
     * loadDataBeforeMore change the adapter's content in place and then only need to notify it.
     */
    private List<WorksheetRecordListEntityVM> mDataList = new ArrayList<>();

    private boolean mHasFront = true;//上一天是否有日程
    private boolean hasScrolled = false;
    private boolean parentScrollDown = false;

    @Inject
    IWorkSheetCalendarSchedulingPresenter mPresenter;

    /**
     * Holds the current search text as typed; it is sent with every load and also picks the
     * empty-state text.
     */
    private String mKeyWorkds;
    private LoadMoreOnScrollListener mOnScrollListener;
    private ScheduleDateListLoadMoreView mBeforeView;
    private String pageTitle;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // 获得模板实体
        try {
            // The template is read from a shared holder keyed by the template id prefix, the app
            // id and the view id (an empty suffix when there is no view). A failed cast or lookup
            // is only printed, and a missing entry leaves mTemplateEntity as passed in.
            WorksheetTemplateEntity holderEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + (mWorkSheetView != null ? mWorkSheetView.viewId : ""));
            if (holderEntity != null) {
                mTemplateEntity = holderEntity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // load before data item
        mBeforeView = new ScheduleDateListLoadMoreView(getActivity());
        // The header view is built once here and reused each time addBeforeView attaches it.
        mBeforeView.setTextShow(getString(R.string.click_to_load_front_calendar));
        // There is no default case, so any other page type leaves pageTitle null; pageTitle is
        // also used in showLoadEmpty.
        switch (mPageType) {
            case SchedulingPageType.All:
                pageTitle = getString(R.string.calendar_scheduling_all);
                break;
            case SchedulingPageType.Scheduled:
                pageTitle = getString(R.string.calendar_scheduled);
                break;
            case SchedulingPageType.NoScheduled:
                pageTitle = getString(R.string.calendar_not_scheduled);
                break;
        }

        mEtSearch.setHint(getString(R.string.search) + pageTitle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets the page type and view, and it shares mDataList instead of copying it.
        mAdapter = new WorkSheetCalendarSchedulingAdapter(getActivity(), mDataList, mWorkSheetView, mPageType);
        mRecyclerView.setAdapter(mAdapter);
        (mOnScrollListener = new LoadMoreOnScrollListener(mRecyclerView) {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the scroll stops with position 0 fully visible, the earlier-days header is
                // added, but only if no header is attached yet and the last response reported
                // earlier days.
                if (mAdapter.getHeaderView() == null) {
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && mHasFront) {
                        addBeforeView();
                    }
                }
            }

            @Override
            public void onLoadMore(int currentPage) {
                // The loading flag is set only once at least 20 rows are shown; the Scheduled page
                // then loads more through getScheduledData and the other pages through getData.
                if (mDataList.size() >= 20) {
                    mOnScrollListener.setLoading(true);
                }
                if (mPageType == SchedulingPageType.Scheduled) {
                    getScheduledData(mWorkSheetView, false, true);
                } else {
                    getData(true, mWorkSheetView);
                }
            }
        }).setCanLoading(true);
        initClick();
    }

    private void addBeforeView() {
        mAdapter.addHeaderView(mBeforeView);
        hasScrolled = false;
    }

    private void initClick() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<WorksheetRecordListEntityVM>() {
            @Override
            public void onItemClick(WorksheetRecordListEntityVM data, int position) {
                WorksheetRecordListEntity worksheetRecordListEntity = data.getData();
                // Opens the record detail screen with the tapped row's id, this worksheet as the
                // source, this app and this view.
                Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, mGetType, 2)
                        .mRowId(worksheetRecordListEntity.mRowId)
                        .mSourceId(mAppWorkSheet.workSheetId)
                        .mClass(WorkSheetCalendarSchedulingFragment.class)
                        .mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .start(getActivity());
            }
        });

        // Tapping the header requests the days before the first loaded one; the presenter answers
        // through loadDataBeforeMore.
        RxViewUtil
                .clicks(mBeforeView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getScheduledData(mWorkSheetView, true, false);
                    }
                });
        // The scroll listener is registered here, after the adapter and the header click are set
        // up.
        mRecyclerView.addOnScrollListener(mOnScrollListener);

        // Clearing resets both the field and mKeyWorkds before reloading, so the reload runs
        // without a keyword.
        RxViewUtil
                .clicks(mIvClearSearch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mEtSearch.setText("");
                        mKeyWorkds = "";
                        KeyBoardUtils.hideKeyboard(mEtSearch);
                        mEtSearch.clearFocus();

                        initLazyData();
                    }
                });

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initLazyData();
            }
        });

        // Typing only stores the keyword and toggles the clear icon; a reload happens on the
        // keyboard search action, on clear or on pull-to-refresh.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mKeyWorkds = s.toString();
                mIvClearSearch.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other editor actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    initLazyData();
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    protected void initLazyData() {
        // Full reload for the current page. The Scheduled page sets mHasFront back to true before
        // reloading; the other pages mark the scroll listener as loading before calling getData.
        switch (mPageType) {
            case SchedulingPageType.All:
                mOnScrollListener.setLoading(true);
                getData(false, mWorkSheetView);
                break;
            case SchedulingPageType.Scheduled:
                mHasFront = true;
                getScheduledData(mWorkSheetView, false, false);
                break;
            case SchedulingPageType.NoScheduled:
                mOnScrollListener.setLoading(true);
                getData(false, mWorkSheetView);
                break;
        }
    }

    private void getData(boolean isLoaMore, WorkSheetView workSheetView) {
        // The request uses the fields mWorkSheetView and mTemplateEntity. Any exception while
        // building or sending it, for example from sort or filter building, is printed and no
        // request is made.
        try {
            //日程调度排序字段
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, mKeyWorkds, mIsMy ? 2 : 1, 1, getSortJsonString(),
                    getFilterControlItemsJson(), mIsUnread, isLoaMore, mGetType, mAppId, mWorkSheetView.viewId, null, mWorkSheetView, mTemplateEntity);//将选中的集合转化成控件筛选的json数组
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getScheduledData(WorkSheetView workSheetView, boolean loadFront, boolean loadMore) {
        // loadFront and loadMore call the overload that takes a trailing flag, with true for
        // earlier days and false for the next page. A plain reload uses the overload without the
        // flag, inside a try block.
        if (loadFront || loadMore) {
            if (loadFront) {
                mPresenter.getScheduledWorkSheetRecordHistory(mAppWorkSheet.workSheetId, mKeyWorkds, !mIsMy ? 1 : 2, 1,
                        getSortJsonString(), getFilterControlItemsJson(), mIsUnread, mGetType, mAppId, mWorkSheetView.viewId, null, mWorkSheetView, mTemplateEntity, true);//将选中的集合转化成控件筛选的json数组
            } else if (loadMore) {
                mPresenter.getScheduledWorkSheetRecordHistory(mAppWorkSheet.workSheetId, mKeyWorkds, mIsMy ? 2 : 1, 1,
                        getSortJsonString(), getFilterControlItemsJson(), mIsUnread, mGetType, mAppId, mWorkSheetView.viewId, null, mWorkSheetView, mTemplateEntity, false);//将选中的集合转化成控件筛选的json数组
            }
        } else {
            try {
                mPresenter.getScheduledWorkSheetRecordHistory(mAppWorkSheet.workSheetId, mKeyWorkds, mIsMy ? 2 : 1, 1,
                        getSortJsonString(), getFilterControlItemsJson(), mIsUnread, mGetType, mAppId, mWorkSheetView.viewId, null, mWorkSheetView, mTemplateEntity);//将选中的集合转化成控件筛选的json数组
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Gson mGson;
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    public Boolean isAsnc = false;
    public String mSelectControlId = "";

    /**
     * Sort order is chosen by priority: a selected control, then the view's moreSortItems, then
     * its sortCid, then a fallback. The result is always a JSON array of WorkSheetSortBean built
     * from a control id and an ascending flag.
     */
    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        // A selected control overrides any sort saved in the view, for example mSelectControlId
        // "c1" with isAsnc true gives a one-item list (c1, true).
        if (!TextUtils.isEmpty(mSelectControlId)) {
            ArrayList<WorkSheetSortBean> tempSortItems = new ArrayList<>();
            tempSortItems.add(new WorkSheetSortBean(mSelectControlId, isAsnc));
            return mGson.toJson(tempSortItems);
        }
        if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
            ArrayList<WorkSheetSortBean> sortItems = new ArrayList<>();
            for (WorkSheetFilterItem tempItem : mWorkSheetView.moreSortItems) {
                sortItems.add(new WorkSheetSortBean(tempItem.controlId, tempItem.isAsc));
            }
            if (sortItems.size() > 0) {
                return new Gson().toJson(sortItems);
            }
        } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
            ArrayList<WorkSheetSortBean> sortItems = new ArrayList<>();
            // sortType 1 maps to ascending false and any other value maps to true, so sortCid "x"
            // with sortType 1 gives one bean (x, false).
            sortItems.add(new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType == 1 ? false : true));
            return new Gson().toJson(sortItems);
        }
        // With no selected control and no sort in the view, this serializes a single bean with the
        // empty mSelectControlId.
        ArrayList<WorkSheetSortBean> tempSortItems = new ArrayList<>();
        tempSortItems.add(new WorkSheetSortBean(mSelectControlId, isAsnc));
        return mGson.toJson(tempSortItems);
    }

    /**
     * Returns the filter JSON for the presenter. The page-specific filters come from
     * WorkSheetControlUtils, built from the view and the template.
     */
    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        // noScheduledFilters is filled on the NoScheduled page and scheduledItems on the
        // Scheduled page.
        ArrayList<WorkSheetFilterItem> noScheduledFilters = new ArrayList<>();
        ArrayList<WorkSheetFilterItem> scheduledItems = new ArrayList<>();
        if (mPageType == SchedulingPageType.NoScheduled) {
            WorkSheetControlUtils.getNoShcheduledFiltersJson(noScheduledFilters, mWorkSheetView, mTemplateEntity);
        } else if (mPageType == SchedulingPageType.Scheduled) {
            WorkSheetControlUtils.getScheduledFiltersJson(scheduledItems, mWorkSheetView, mTemplateEntity);
        }
        String finalJson = "";
        // User-chosen filters take precedence over the view's saved mFilterItems. Each page's own
        // filters are appended to the user-chosen ones. With no filters at all, the result is an
        // empty string.
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            // getTemplateControls may return null here when the template has no controls or is
            // missing.
            ArrayList<WorkSheetFilterItem> finalItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
            if (mPageType == SchedulingPageType.NoScheduled && noScheduledFilters.size() > 0) {
                finalItems.addAll(noScheduledFilters);
            }
            if (mPageType == SchedulingPageType.Scheduled && scheduledItems.size() > 0) {
                finalItems.addAll(scheduledItems);
            }
            finalJson = mGson.toJson(finalItems);
        } else if (mPageType == SchedulingPageType.NoScheduled && noScheduledFilters.size() > 0) {
            finalJson = mGson.toJson(noScheduledFilters);
        } else if (mPageType == SchedulingPageType.Scheduled && scheduledItems.size() > 0) {
            finalJson = mGson.toJson(scheduledItems);
        } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> finalItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());
            finalJson = mGson.toJson(finalItems);
        }
        return finalJson;
    }


    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        // Returns a shallow copy of the template's control list. If mTemplateEntity or its list is
        // null, the exception is printed and null is returned.
        ArrayList<WorksheetTemplateControl> controls = null;
        try {
            controls = (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return controls;
    }

    /**
     * Adds a filter item for the control with filterType 7 and spliceType 2. If no control with
     * that id is in the template, nothing is added.
     */
    private void addOneTimeEmptyFilter(ArrayList<WorkSheetFilterItem> noScheduledFilters, String controlId) {
        WorkSheetFilterItem noShcheduFilterItem = new WorkSheetFilterItem();
        WorksheetTemplateControl templateControl = WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, controlId);
        if (templateControl != null) {
            noShcheduFilterItem.controlId = templateControl.mControlId;
            noShcheduFilterItem.dataType = templateControl.mType;
            noShcheduFilterItem.filterType = 7;
            noShcheduFilterItem.spliceType = 2;
            noScheduledFilters.add(noShcheduFilterItem);
        }
    }

    private void addOneTimeNoEmptyFilter(ArrayList<WorkSheetFilterItem> noScheduledFilters, String controlId) {
        WorkSheetFilterItem noShcheduFilterItem = new WorkSheetFilterItem();
        WorksheetTemplateControl templateControl = WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, controlId);
        // For an id that checkIsSystemFiled accepts, the template lookup is replaced by a control
        // from createCtimeControl; the item gets filterType 8 and spliceType 1.
        if (WorkSheetControlUtils.checkIsSystemFiled(controlId)) {
            templateControl = WorkSheetControlUtils.createCtimeControl("");
        }
        if (templateControl != null) {
            noShcheduFilterItem.controlId = templateControl.mControlId;
            noShcheduFilterItem.dataType = templateControl.mType;
            noShcheduFilterItem.filterType = 8;
            noShcheduFilterItem.spliceType = 1;
            noScheduledFilters.add(noShcheduFilterItem);
        }
    }

    /**
     * Shows the result of a full load or a next page. The list and recycler view are made visible,
     * and refreshing stops.
     */
    @Override
    public void loadData(ArrayList<WorksheetRecordListEntity> worksheetEntityList, int pageCount, boolean hasNext, boolean renevDate, boolean hasBefore) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);

        // On the Scheduled page this decides whether scrolling to the top can attach the
        // earlier-days header again.
        mHasFront = hasBefore; // 上一天是否存在日程
        ArrayList<WorksheetRecordListEntityVM> tempEntityList = new ArrayList<>();
        if (worksheetEntityList != null) {
            tempEntityList = (ArrayList<WorksheetRecordListEntityVM>) VMUtil.toVMList(worksheetEntityList, WorksheetRecordListEntityVM.class);
        }
        mSwipeRefresh.setRefreshing(false);
        if (mSwipeRefresh.getVisibility() == View.GONE) {
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
        // renevDate true replaces the list and scrolls back to the top, and false appends the
        // page; for example 20 shown rows plus a 10-row page gives 30.
        if (renevDate) {
            mDataList.clear();
            mDataList.addAll(tempEntityList);
            mRecyclerView.scrollToPosition(0);
        } else {
            mDataList.addAll(tempEntityList);
        }
        // Loading is turned off, and further pages are allowed only when the response reports
        // hasNext.
        mOnScrollListener.setLoading(false);
        mOnScrollListener.setCanLoading(hasNext);
        // The change is notified on a later pass of the view's message queue, after this call has
        // returned.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Handles the response to an earlier-days or next-page request on the Scheduled page. With
     * isFront, hasNext means that still earlier days exist.
     */
    @Override
    public void loadDataBeforeMore(ArrayList<WorksheetRecordListEntity> worksheetEntityList, int pageCount, boolean hasNext, boolean isFront) {
        if (isFront) {
            mHasFront = hasNext; // 上一天是否存在日程
        }
        ArrayList<WorksheetRecordListEntityVM> tempEntityList = new ArrayList<>();
        if (worksheetEntityList != null) {
            tempEntityList = (ArrayList<WorksheetRecordListEntityVM>) VMUtil.toVMList(worksheetEntityList, WorksheetRecordListEntityVM.class);
        }
        mSwipeRefresh.setRefreshing(false);
        if (mSwipeRefresh.getVisibility() == View.GONE) {
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
        // Earlier days are inserted at index 0 and the list jumps to the top. The header stays
        // attached only while more earlier days exist, and it is added or removed as needed.
        if (isFront) {
            mDataList.addAll(0, tempEntityList);
            mRecyclerView.scrollToPosition(0);

            if (hasNext) {
                if (mAdapter.getHeaderView() == null) {
                    addBeforeView();
                }
            } else {
                if (mAdapter.getHeaderView() != null) {
                    mAdapter.removeHeaderView();
                }
            }
        } else {
            // A next page is appended, and only this branch updates the load-more flags.
            mDataList.addAll(tempEntityList);
            mOnScrollListener.setLoading(false);
            mOnScrollListener.setCanLoading(hasNext);

        }
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showLoadEmpty() {
        mSwipeRefresh.postRefreshing(false);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        String emptyString = getString(R.string.no_calendar_sheduling_data_s, pageTitle);
        mEmptyLayout.setTitle(!TextUtils.isEmpty(mKeyWorkds) ? getString(R.string.no_search_result) : emptyString);
        mEmptyLayout.setIconDrawableId(TextUtils.isEmpty(mKeyWorkds) ? R.drawable.ic_record_empty : R.drawable.btn_search_gray);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        // The returned unbinder must be kept, because onDestroyView calls it to clear the bound
        // view fields.
        unbinder = ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields after the base class destroys the view; calling unbind again on
        // the same unbinder would throw.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_calendar_shceduling;
    }
}
