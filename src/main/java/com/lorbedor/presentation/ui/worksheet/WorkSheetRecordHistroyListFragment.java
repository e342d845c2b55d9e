/*
 * Shows a worksheet's record history as a pull-to-refresh list with sort, filter and statistics
 * buttons, and keeps it current from socket pushes and event-bus events. initData asks the
 * presenter for the worksheet info and saved filters. The presenter answers through the view
 * callbacks: setTemplate starts the first list request, and the rows arrive through loadData,
 * renderAddSuccess or showError. Every list request goes through getData, which serializes the
 * current sort state and filter items. Bus registration happens in initInjector; onDestroyView
 * unregisters it and also stops the ten-minute socket resubscription.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.ProjectSocketOutData;
import com.lorbedor.data.model.local.register.ProjectSocketData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetFilterItemData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.task.event.EventSuborinateSocketReceived;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.BatchDeleteRowSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeReportListIndex;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRowSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowName;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetNameUpdate;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.event.member.EventChangerCharge;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Acts as the presenter's view through IWorksheetRecordListView, so most of the public overrides
 * below are called by mPresenter rather than by the UI.
 */
public class WorkSheetRecordHistroyListFragment extends BaseFragmentV2 implements IWorksheetRecordListView {

    /**
     * Filled by the Dagger injection in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    IWorksheetRecordListPresenter mPresenter;
    /**
     * Created in setView; the bus handlers and presenter callbacks that walk getDataList() rely on
     * setView having run first.
     */
    private WorkSheetHistoryListAdapter mAdapter;

    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;
    @BindView(R.id.tv_new_record)
    TextView mTvNewRecord;
    @BindView(R.id.shadow_view)
    View mShadowView;
    @BindView(R.id.ll_root)
    RelativeLayout mLlRoot;
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    @BindView(R.id.tv_record_size)
    TextView mTvRecordSize;
    @BindView(R.id.iv_statistics)
    ImageView mIvStatistics;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;

    /**
     * WorksheetId
     */
    @Arg
    String mWorksheetId;
    @Arg
    String mId; //链接id
    /**
     * Passed unchanged both to getWorkSheetRecordHistory and as the second argument of the
     * detail-activity builders; the initializer is the default used when no argument is supplied.
     */
    @Arg
    int mGetType = 1;
    @Arg
    Class mClass;
    @Arg
    boolean mIsFromAPK = false;


    /**
     * 他人新增、尚未加载的记录数
     */
    private int mNewRowCount;
    /**
     * Total shown in mTvRecordSize. loadData sets it from the server count, renderAddSuccess adds
     * one and eventRowDelete subtracts one.
     */
    private int mAllCount;

    /**
     * Set in onAttach only when the host activity implements OnDetailInfoInitListener, so it can
     * stay null.
     */
    private OnDetailInfoInitListener mListener;
    /**
     * Created lazily by getFilterControlItemsJson and reused for every later request.
     */
    private Gson mGson;

    /**
     * Set by setTemplate and cleared by eventUpdateFileTemplate. While it is null the sort and
     * filter dialogs refuse to open.
     */
    private WorksheetTemplateEntity mTemplateEntity;
    /**
     * Kept only when the loaded info has mInWorksheet set. The filter dialog, the project id and
     * the window title all read it, and most readers check it for null first.
     */
    private WorkSheetDetail mWorkSheetDetailInfo;
    Unbinder unbinder;
    /**
     * Kept so onDestroyView can unsubscribe the ten-minute interval started in timingStart.
     */
    private Subscriber mTimingSubscribe;
    private String mEntityName; //关联实体名称
    /**
     * Part of the filter state replaced by onEventConfirmWorkSheetFilter; getData sends 2 when it
     * is true and 1 when it is false.
     */
    private boolean mIsMy;
    private boolean mIsUnread;
    private String mFilterId;
    /**
     * Replaced by refreshFilterData and reset on a template update. Here only isFirstStatus is
     * read, to choose the empty-layout title.
     */
    private WorksheetRecordFilter mFilter = new WorksheetRecordFilter();
    private WorkSheetFilterDialogFragment mFilterDialogFragment;
    /**
     * Id of a filter that was just created. refreshFilterList passes it to the open dialog once
     * and then resets it to an empty string.
     */
    private String mNewAddFilterListId;
    /**
     * Null means the filters have not arrived yet. The filter button then asks the presenter for
     * them with true instead of opening the dialog.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<WorkSheetFilterItem>();
    private WorkSheetFilterSortFragment mSortDialogFragment;
    /**
     * Sort state sent by getSortJsonString. With the defaults "ctime" and false the sort icon is
     * grey; any other combination turns it blue.
     */
    public String mSelectControlId = "ctime";
    public Boolean isAsnc = false;

    public interface OnDetailInfoInitListener {
        void onInitWorkSheetInfo(WorkSheetDetail response, WorksheetTemplateEntity templateEntity);
    }

    @Override
    protected void initInjector() {
        // Order matters: Dagger supplies mPresenter, then Bundler.inject fills the @Arg fields
        // from the arguments, and only then does the bus start delivering events to handlers that
        // read both.
        DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_histroy_record_list;
    }

    @Override
    protected void setView() {
        // Wires the list, its scroll behaviour, the adapter and every click source; the @BindView
        // fields must already be bound when this runs.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                    setFabButtonVisible(false);
                }
                if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                    setFabButtonVisible(true);
                }
                if (mNewRowCount > 0) {
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        setNewRecordVisible(false);
                    }
                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        setNewRecordVisible(true);
                    }
                }
            }
        });

        // Paging starts disabled; loadData turns loading on only when the presenter reports more
        // data.
        mAdapter = new WorkSheetHistoryListAdapter(getActivity(), null, null);
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always reloads from the start (isLoadMore false).
                getData(false);
            }
        });

        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                // Clears the unread, discussion and edited flags one by one, each with its own
                // payload so the adapter can rebind only that part of the row.
                WorksheetRecordListEntity entity = mAdapter.getItem(position);
                if (entity.isUnread) {
                    entity.isUnread = false;
                    mAdapter.notifyItemChanged(position, "update_read");
                }
                if (entity.mDiscussUnreads) {
                    entity.mDiscussUnreads = false;
                    mAdapter.notifyItemChanged(position, "update_discuss");
                }
                if (entity.mIsEdited) {
                    entity.mIsEdited = false;
                    mAdapter.notifyItemChanged(position, "update_edited");
                }
                // Puts the template into WeakDataHolder under
                // "WorkSheetRecordDetailFragmentActivity" plus the worksheet id, then opens that
                // activity with third argument 2; the add button uses 1 instead.
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorksheetId, mTemplateEntity);
                Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 2)
                        .mRowId(entity.mRowId)
                        .mSourceId(mWorksheetId)
                        .isFromHistoryList(true)
                        .mClass(WorkSheetRecordHistoryListActivity.class)
                        .mWorksheetTemplateEntity(null)
                        .start(getActivity());
            }

            @Override
            public void loadMore() {
                // Automatic load-more is skipped while fewer than 20 rows are loaded. A tap on the
                // footer still requests the next page unconditionally.
                if (mAdapter.getDataList().size() >= 20) {
                    getData(true);
                }
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public void footViewClick() {
                getData(true);
            }
        });

        // Tapping the empty layout retries a full reload.
        RxViewUtil.clicks(mEmptyLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getData(false);
                    }
                });

        // Opens the same detail activity with third argument 1. The template is stored only when
        // it is present, while the detail info is always stored under the key ending in "Detail".
        RxViewUtil.clicks(mTvAddRecord)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        if (mTemplateEntity != null) {
                            WeakDataHolder.getInstance()
                                    .saveData("WorkSheetRecordDetailFragmentActivity" + mWorksheetId,
                                            mTemplateEntity);
                        }
                        // This call saves mWorkSheetDetailInfo even when it is null, and the next
                        // statement reads its mProjectId only when it is not null.
                        WeakDataHolder.getInstance().saveData(
                                "WorkSheetRecordDetailFragmentActivityDetail" + mWorksheetId,
                                mWorkSheetDetailInfo);
                        Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 1)
                                .mWorksheetTemplateEntity(null)
                                .mSourceId(mWorksheetId)
                                .isFromHistoryList(true)
                                .mClass(WorkSheetRecordHistoryListActivity.class)
                                .mProjectId(mWorkSheetDetailInfo == null ? null : mWorkSheetDetailInfo.mProjectId)
                                .start(getActivity());
                    }
                });
        // Tapping the banner reloads from the top; getData then resets the counter and hides the
        // banner.
        RxViewUtil.clicks(mTvNewRecord)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getData(false);
                    }
                });

        RxViewUtil.clicks(mIvStatistics)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Posts an index change of 1 on the bus instead of opening any screen
                        // here.
                        MDEventBus.getBus().post(new EventChangeReportListIndex(1));
                    }
                });
        RxViewUtil.clicks(mIvFilter)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The first tap loads the filters with true; later taps open the dialog
                        // directly from the cached list.
                        if (mWorkSheetFilters == null) {
                            mPresenter.getWorkSheetFilters(mWorksheetId, true);
                        } else {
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
    }

    /**
     * Does nothing until the template is loaded. It stores the template under the TEMPLATE_ID key
     * and passes the current sort state and this class, so the EventWorksheetSortSelected that
     * comes back can be matched in onEventWorksheetSortSelected.
     */
    private void showSortDialog() {
        if (null == mTemplateEntity) {
            return;
        }
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "",
                mTemplateEntity);
        mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, getClass(),
                mSelectControlId, isAsnc, null).create();
        mSortDialogFragment.show(getActivity()
                .getSupportFragmentManager(), "");
    }

    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected event) {
        // Several lists can share the bus, so a sort choice made for another fragment class is
        // ignored.
        if (!getClass().equals(event.mClass)) {
            return;
        }
        mSelectControlId = event.mSelectControlId;
        isAsnc = event.mNewAsnc;
        refreshSortIcon();
        getData(false);
    }

    /**
     * The icon is grey only for the default "ctime" with isAsnc false. For example, "ctime" with
     * isAsnc true shows blue.
     */
    private void refreshSortIcon() {
        if (mSelectControlId.equals("ctime") && !isAsnc) {
            mIvSort.setImageResource(
                    R.drawable.ic_work_sheet_filter_sort_gray);
        } else {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
        }
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> items) {
        mWorkSheetFilters = items;
    }

    @Override
    public void showFilterDialog() {
        if (mTemplateEntity == null) {
            return;
        }
        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getActivity().getSupportFragmentManager().
                    beginTransaction().
                    remove(mFilterDialogFragment).
                    commit();
        }
        if (null == mWorkSheetDetailInfo) {
            return;
        }
        mFilterDialogFragment =
                Bundler.workSheetFilterDialogFragment(mWorksheetId, mTemplateEntity,
                        mWorkSheetFilters, mIsUnread, mIsMy, mFilterId,
                        WorkSheetRecordHistroyListFragment.class,
                        mPresenter.getCurUser().contactId, mFilterItems)
                        .mProjectId(mWorkSheetDetailInfo.mProjectId)
                        .create();
        mFilterDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    @Subscribe
    public void onEventDeleteFilter(EventDeleteFilter event) {
        if (mWorkSheetFilters == null) {
            return;
        }
        // Matching uses WorkSheetFilterList equality, and only the first equal entry is removed.
        int index = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
        if (index != -1) {
            mWorkSheetFilters.remove(event.mWorkSheetFilterList);
        }

    }

    /**
     * 刷新当前
     *
     * @param event
     */
    @Subscribe
    public void onEventSaveFilterSuccess(EventSaveFilterSuccess event) {
        if (mWorkSheetFilters == null) {
            return;
        }
        // Replaces the saved filter at its old index, so its position in the list is kept; a
        // filter not found in the list is ignored.
        int indexOf = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
        if (indexOf != -1) {
            mWorkSheetFilters.remove(indexOf);
            mWorkSheetFilters.add(indexOf, event.mWorkSheetFilterList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event) {
        if (event.mWorkSheetFilterList != null) {
            // The new id is remembered before the reload so refreshFilterList can pass it to the
            // dialog; the refetch itself runs even when the event carries no filter.
            mNewAddFilterListId = event.mWorkSheetFilterList.filterId;
        }
        refreshFiltersList(true);
    }

    @Override
    public void refreshFilterList() {
        // Without an open dialog, the pending new-filter id is kept for a later call.
        if (mFilterDialogFragment != null) {
            mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
            mNewAddFilterListId = "";
        }
    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList data) {
        // Same path as the bus event: remember the new id, then refetch with isNewAdd true.
        mNewAddFilterListId = data.filterId;
        refreshFiltersList(true);
    }

    @Subscribe
    public void onEventSaveCustomFilter(EventSaveCustomFilter event) {
        // The presenter creates the filter; on success it calls createFilterSuccess.
        mPresenter.createFilter(event.name, event.mWorkSheetFilterItems, event.type, event.workSheetId,
                null, mWorkSheetDetailInfo);
    }

    @Override
    protected void initData() {
        // The records are asked for once the worksheet's template is here (setTemplate).
        mPresenter.getWorksheetInfo(mWorksheetId);
        // Filters are loaded here with false; the filter button later loads them with true when
        // they are still missing.
        mPresenter.getWorkSheetFilters(mWorksheetId, false);
        timingStart();
    }

    /**
     * 用户打开app手动订阅  设置10分钟任务重新订阅一下应用
     */
    private void timingStart() {
        if (mTimingSubscribe == null) {
            mTimingSubscribe = new SimpleSubscriber() {
                @Override
                public void onNext(Object o) {
                    util().socketManager().subscribeWorksheet(mWorksheetId);
                }
            };
        }
        util().socketManager().subscribeWorksheet(mWorksheetId);
        Observable.interval(10L, TimeUnit.MINUTES).subscribe(mTimingSubscribe);
    }


    private void setFabButtonVisible(boolean show) {
        if (show) {
            AnimUtil.showFab(mTvAddRecord);
        } else {
            AnimUtil.hideFab(mTvAddRecord);
        }
    }


    /**
     * isNewAdd is true after a filter is created and false on every ordinary reload.
     */
    public void refreshFiltersList(boolean isNewAdd) {
        mPresenter.getWorkSheetFilters(mWorksheetId, false, isNewAdd);
    }


    /**
     * Every reload also refetches the saved filters and zeroes the unseen-row counter. The banner
     * is hidden only on a fresh load, not on load-more.
     */
    private void getData(boolean isLoadMore) {
        refreshFiltersList(false);
        mNewRowCount = 0;
        if (!isLoadMore && mTvNewRecord.getVisibility() == View.VISIBLE) {
            setNewRecordVisible(false);
        }
        // Sends mIsMy as 2 or 1, the JSON sort array, the filter JSON (an empty string when no
        // items are set), mIsUnread and the current template.
        mPresenter.getWorkSheetRecordHistory(mWorksheetId, "", (mIsMy ? 2 : 1), 1, getSortJsonString(),
                getFilterControlItemsJson(), mIsUnread, isLoadMore, mGetType, null, null, null, mTemplateEntity,
                "");
    }

    /**
     * Always a one-element JSON array. With the defaults it holds a single WorkSheetSortBean built
     * from "ctime" and false.
     */
    private String getSortJsonString(){
        ArrayList<WorkSheetSortBean> workSheetSortBeans = new ArrayList<>();
        workSheetSortBeans.add(new WorkSheetSortBean(mSelectControlId, isAsnc));
        return new Gson().toJson(workSheetSortBeans);
    }

    /**
     * Rows added by the current user are not counted. For example, three add pushes from other
     * accounts turn the banner text into the count 3, which stays until the next getData.
     */
    private void showNewRecord(String accountId) {
        if (!TextUtils.equals(mPresenter.getCurUser().contactId, accountId)) {
            mNewRowCount++;
            if (mTvNewRecord.getVisibility() != View.VISIBLE) {
                setNewRecordVisible(true);
            }
            mTvNewRecord.setText(getString(R.string.x_new_record, mNewRowCount));
        }
    }


    /**
     * Runs on the main thread because it touches views. Messages for another id or with a type
     * other than "worksheet" are dropped; each entry is then dispatched by its event name, and
     * unknown names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventWorksheetSubscribe(EventSuborinateSocketReceived event) {
        ProjectSocketOutData data = event.data;
        if (!TextUtils.equals(data.id, mWorksheetId)) {
            return;
        }
        if (!TextUtils.equals(data.type, "worksheet")) {
            return;
        }

        for (ProjectSocketData socketData : data.data) {
            switch (socketData.event) {
                case "upt_data":
                    updateRow(socketData.rowId);
                    break;
                case "add_rows":
                    showNewRecord(socketData.mAccountId);
                    break;
                case "del_rows":
                    updateDeletedRow(socketData.rowId);
                    break;
                case "res_rows":
                    restoreRow(socketData.rowId);
                    break;
            }
        }
    }

    /**
     * A deleted row stays in the list with mIsDeleted set, rather than being removed. Only the
     * first matching row changes, and an id that is not loaded does nothing.
     */
    private void updateDeletedRow(String rowId) {
        int index = 0;
        for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            if (TextUtils.equals(entity.mRowId, rowId)) {
                entity.mIsEdited = false;
                entity.mIsDeleted = true;
                mAdapter.notifyItemChanged(index);
                break;
            }
            index++;
        }
    }

    /**
     * Only a row currently marked deleted is restored; a matching row that is not deleted is
     * skipped.
     */
    private void restoreRow(String rowId) {
        int index = 0;
        for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            if (TextUtils.equals(rowId, entity.mRowId) && entity.mIsDeleted) {
                entity.mIsDeleted = false;
                mAdapter.notifyItemChanged(index);
                break;
            }
            index++;
        }
    }

    /**
     * Sets the edited flag with the same "update_edited" payload that the item click uses to clear
     * it.
     */
    private void updateRow(String rowId) {
        int index = 0;
        for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            if (TextUtils.equals(entity.mRowId, rowId)) {
                entity.mIsEdited = true;
                mAdapter.notifyItemChanged(index, "update_edited");
                break;
            }
            index++;
        }
    }


    /**
     * Starting a delayed transition on the root animates the layout change caused by the
     * visibility switch.
     */
    private void setNewRecordVisible(boolean show) {
        TransitionManager.beginDelayedTransition(mLlRoot);
        mTvNewRecord.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views exist only after the base class inflates the layout, so binding happens here;
        // the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the view fields, stops bus delivery and stops the resubscription timer, so no
        // handler or tick runs against views that have been unbound.
        super.onDestroyView();
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
        if (mTimingSubscribe != null) {
            mTimingSubscribe.unsubscribe();
        }
    }

    @Override
    public void renderFilterItems(WorkSheetFilterItemData data) {
        return;
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> data, int count, boolean hasMoreData, boolean renderData) {
        mSwipeRefresh.setRefreshing(false);
        if (mSwipeRefresh.getVisibility() == View.GONE) {
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
        if (renderData) {
            mAdapter.setData(data);
            mAdapter.setCount(count);
            mRecyclerView.scrollToPosition(0);
        } else {
            mAdapter.addData(data);
        }
        if (!hasMoreData) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
        } else {
            mAdapter.setCanLoading(true);
        }
        mAllCount = count;
        refreshTopNum(count);
    }

    /**
     * The count is converted to a string for the num_record format.
     */
    private void refreshTopNum(int count) {
        mTvRecordSize.setText(getString(R.string.num_record, count + ""));
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templateEntity) {
        mTemplateEntity = templateEntity;
        // The rows are built on the template (and the empty layout's title uses its state), so
        // the list is asked for again once it is here.
        getData(false);
    }

    /**
     * Also reached with a null throwable from eventRowDelete and updateEntityName just to show the
     * empty state. The title shows mEntityName, or the new_record string when the name is empty,
     * inside no_add_record when mFilter is in its first status and inside no_record otherwise.
     */
    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        if (mAdapter != null) {
            mAdapter.getDataList().clear();
            mAdapter.notifyDataSetChanged();
        }
        mSwipeRefresh.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setTitle(mFilter.isFirstStatus() ? getString(R.string.no_add_record,
                TextUtils.isEmpty(mEntityName) ? getString(R.string.new_record) : mEntityName)
                : getString(R.string.no_record, TextUtils.isEmpty(mEntityName) ? getString(R.string.new_record) : mEntityName));
        refreshTopNum(0);
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail worksheetInfo) {
        if (worksheetInfo != null) {
            getActivity().setTitle(worksheetInfo.mName);
            if (worksheetInfo.mInWorksheet) {
                mWorkSheetDetailInfo = worksheetInfo;
                if (mListener != null) {
                    mListener.onInitWorkSheetInfo(worksheetInfo, mTemplateEntity);
                }
                updateWorksheetInfo();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnDetailInfoInitListener) {
            mListener = (OnDetailInfoInitListener) activity;
        }
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        if (!event.check(WorkSheetRecordHistoryListActivity.class, mWorksheetId)) {
            return;
        }
        event.mWorkSheetRecordHistoryEntity.mTemplates = mTemplateEntity;
        mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity);
    }


    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> data) {
        if (mAdapter != null) {
            setMoreItemVisible(2, true);
            if (mSwipeRefresh.getVisibility() != View.VISIBLE) {
                mSwipeRefresh.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            }
            mAdapter.addData(data, 0);
            mAdapter.updateCount();
            mRecyclerView.scrollToPosition(0);
            refreshTopNum(++mAllCount);
        }
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, int addIndex) {

    }

    @Subscribe
    public void changeAllRowOwner(EventChangeRowAllOwner event) {
        // Acts only on events for this activity class and worksheet, then exits with the member
        // taken from the detail info.
        if (!event.check(WorkSheetRecordHistoryListActivity.class, mWorksheetId)) {
            return;
        }
        mPresenter.exitWorksheet(mWorksheetId, mWorkSheetDetailInfo.member);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(EventDeleteRow event) {
        if (mAdapter != null) {
            int index = 0;
            for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
                if (TextUtils.equals(event.rowId, entity.mRowId)) {
                    mAdapter.getDataList().remove(index);
                    mAdapter.notifyItemRemoved(index);
                    if (mAdapter.getDataList().isEmpty()) {
                        showError(null);
                    }
                    mAllCount--;
                    refreshTopNum(mAllCount);
                    break;
                }
                index++;
            }
        }
    }

    @Subscribe
    public void eventUpdateWorksheetName(EventWorksheetNameUpdate event) {
        // Ignored until detail info is loaded.
        if (mWorkSheetDetailInfo != null && event.workSheetId.equals(mWorkSheetDetailInfo.mWorksheetId)) {
            mWorkSheetDetailInfo.mName = event.name;
            refreshTitle();
        }
    }


    @Subscribe
    public void onEventRestoreRow(EventRestoreRowSuccess event) {
        // A restore changes which rows match the query, so the whole list is reloaded rather than
        // patched.
        getData(false);
    }

    @Subscribe
    public void eventRestoreRow(EventRestoreRow event) {
        getData(false);
    }

    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        // The presenter receives the position and the entity and answers through updateRow(index,
        // entity); an id that is not loaded is ignored.
        int index = 0;
        for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            if (TextUtils.equals(entity.mRowId, event.mRowId)) {
                mPresenter.updateRow(index, entity, event.mControlArrayList);
                break;
            }
            index++;
        }
    }

    @Override
    public void showLoading() {
        // Makes sure the list, not the empty layout, is visible while the refresh spinner runs.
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

    /**
     * Callers check mWorkSheetDetailInfo for null first. The button keeps its current label when
     * mBtnName is empty, and the button is hidden unless mInWorksheet is set.
     */
    private void updateWorksheetInfo() {
        if (!TextUtils.isEmpty(mWorkSheetDetailInfo.mBtnName)) {
            mTvAddRecord.setText(mWorkSheetDetailInfo.mBtnName);
        }
        refreshTitle();
        mTvAddRecord.setVisibility(mWorkSheetDetailInfo.mInWorksheet ? View.VISIBLE : View.GONE);
    }

    /**
     * getActivity can be null once the fragment is detached, so the title update is skipped then.
     */
    private void refreshTitle() {
        if (getActivity() != null) {
            getActivity().setTitle(mWorkSheetDetailInfo.mName);
        }
    }

    @Override
    public void showLoadMoreError(boolean isNetError) {
        if (isNetError) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.showNoData();
        }
    }

    @Subscribe
    public void eventUpdateRowName(EventUpdateRowName event) {
        updateEntityName(event.mRowName);
    }

    @Override
    public void showTransferDialog(Integer count, String type) {
        // The positive button opens owner selection with the current user as the contact to
        // remove. The negative button deletes the worksheet when mPermissionType is 1 and exits it
        // otherwise.
        new DialogBuilder(getActivity())
                .title(res().getString(R.string.exit_worksheet_confirm))
                .content(res().getString(R.string.exit_worksheet_confirm_tips, count, type, type))
                .positiveText(R.string.associate)
                .negativeText(R.string.exit_directly)
                .positiveColor(getResources().getColor(R.color.blue_lorbedor))
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        Bundler.selectWorkSheetRowOwnerActivity(mPresenter.getCurUser(), mWorksheetId, null, true,
                                WorkSheetRecordHistoryListActivity.class, "", "")
                                .mWaitRemoveContact(mPresenter.getCurUser())
                                .start(getActivity());
                        materialDialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        if (mWorkSheetDetailInfo.mPermissionType == 1) {
                            mPresenter.deleteWorksheet(mWorksheetId);
                        } else {
                            mPresenter.exitWorksheet(mWorksheetId, mWorkSheetDetailInfo.member);
                        }
                        materialDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void updateEntityName(String entityName) {
        mEntityName = entityName;
        if (mSwipeRefresh.getVisibility() != View.VISIBLE) {
            showError(null);
        }
    }

    @Override
    public void updateRow(int index, WorksheetRecordListEntity entity) {
        mAdapter.getDataList().remove(index);
        mAdapter.getDataList().add(index, entity);
        mAdapter.notifyItemChanged(index);
    }

    @Override
    public void setMoreItemVisible(int id, boolean visible) {
        if (id == 2) {
            mBatchIsShow = visible;
        }
    }

    @Override
    public void startProcessResult(Boolean isSuccess, WorkSheetRowBtn btn) {

    }

    @Override
    public void intoErrorActivity(int type, String entityName) {
        Bundler.workSheetRowErrorActivity(type)
                .mWorksheetId(mWorksheetId)
                .mEntityName(entityName)
                .start(getActivity());
        finishView();
    }

    @Override
    public void updateValue(int position, int viewId, WorksheetRecordListEntity entity) {
        String payload = "update_third";
        if (viewId == 2) {
            payload = "update_second";
        }
        mAdapter.notifyItemChanged(position, payload);
    }

    @Override
    public void refreshFilterData(WorksheetRecordFilter filter) {
        mFilter = filter;
        getData(false);
    }

    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl templateControl,
                                   WorkSheetRowBtn btn, WorkSheetRelevanceRowData rowId) {

    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl currentControl,
                                          WorkSheetRelevanceRowData clickRow, WorkSheetRowBtn btn) {

    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail worksheetInfo, WorksheetTemplateControl mBtn, WorkSheetRowBtn btn, boolean isNewMethod, RowDetailData rowDetailData) {

    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail worksheetInfo, WorksheetTemplateControl mBtn, WorkSheetRowBtn btn, WorkSheetRelevanceRowData clickRow) {

    }

    /**
     * 滚动列表回到顶部
     */
    public void scrollToTop() {
        // Public so the host can scroll the list back to its first row.
        mRecyclerView.scrollToPosition(0);
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        mTemplateEntity = null;
        mFilter.reset();
        getData(false);
    }


    @Override
    public void showDeleteWorksheetSuccess() {
        MDEventBus.getBus().post(new EventDeleteWorksheet(mWorksheetId));
        util().toastor().showToast(getString(R.string.execute_success));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Starts true and is updated through setMoreItemVisible(2, visible).
     */
    private boolean mBatchIsShow = true;

    @Subscribe
    public void eventChangeCharger(EventChangerCharge event) {
        if (mWorkSheetDetailInfo != null) {
            mWorkSheetDetailInfo.mPermissionType = 2;
            mWorkSheetDetailInfo.mChargeAccount = event.mNewChargerContact;
            updateWorksheetInfo();
        }
    }

    @Subscribe
    public void eventBatchDeleteRows(BatchDeleteRowSuccessEvent event) {
        getData(false);
    }

    @Subscribe
    public void eventShareRangeStatusChange(EventChangeShareRangeStatus event) {
        if (mWorkSheetDetailInfo == null) {
            return;
        }
        mWorkSheetDetailInfo.mShareRange = event.mShareStatus;
    }

    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter event) {
        if (!event.mClass.equals(getClass())) {
            return;
        }
        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getActivity().getSupportFragmentManager().
                    beginTransaction().
                    remove(mFilterDialogFragment).
                    commit();
        }
        mIsUnread = event.isUnread;
        mIsMy = event.isMy;
        mFilterItems = event.mCustomFilterItems;
        mFilterId = event.mFilterId;
        refreshFilterIcon();
        getData(false);
    }

    private String getFilterControlItemsJson() {
        // No items gives an empty string, and the request then carries no item filter.
        if (mFilterItems == null || mFilterItems.isEmpty()) {
            return "";
        }
        if (mGson == null) {
            mGson = new Gson();
        }
        // The items are processed against a copy of the template controls, which is null when the
        // detail info is not loaded.
        ArrayList<WorkSheetFilterItem> finalFilterItemsList =
                WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
        return mGson.toJson(finalFilterItemsList);
    }

    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        // Returns a shallow copy of the controls list, so the filter utility cannot change the
        // cached list itself. Any exception, including a null detail info or template, yields
        // null.
        try {
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void refreshFilterIcon() {
        // The icon is grey only in the default state, blue otherwise.
        if (isDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    private boolean isDefaultFilter() {
        // Default means unread off, mIsMy off and no custom items, where a null list counts the
        // same as an empty one.
        return !mIsUnread && !mIsMy &&
                (mFilterItems == null || mFilterItems.isEmpty());
    }

}
