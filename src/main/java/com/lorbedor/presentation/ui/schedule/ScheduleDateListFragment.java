/*
 * Fragment that shows a schedule list in a RecyclerView with pull-to-refresh, driven by an
 * injected presenter that calls back through IScheduleDateListView. The presenter is initialised
 * in bindPresenter from the bundled arguments. initData requests schedules starting now; showData
 * replaces the list, showMoreData appends to it and showBeforeDta inserts earlier items. A scroll
 * listener tracks whether the "today" row is near the visible range and which month the top detail
 * item belongs to, and refreshes the host's options menu or title when either changes. A header
 * for loading earlier items is added once the parent reports scrolling down and the list sits at
 * its top, and refresh is enabled only while that header is shown.
 */
package com.lorbedor.presentation.ui.schedule;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.app.views.FloatButtonStateEvent;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.BaseScheduleDetailItem;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleToCreateVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.knowledge.adapter.ScheduleDateListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDateListView;
import com.lorbedor.presentation.ui.schedule.view.IScheduleTitleView;
import com.lorbedor.presentation.ui.schedule.widget.ScheduleDateListLoadMoreView;
import com.lorbedor.presentation.ui.task.event.EventScheduleText;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class ScheduleDateListFragment extends BaseFragmentV2 implements IScheduleDateListView {

    /**
     * Filled from the fragment arguments by Bundler.inject. clazz and id are only used again when
     * the result of a member addition is posted in showAddMemberSuccess.
     */
    @Arg
    Class clazz;
    @Arg
    String id;
    /**
     * type 2 puts item clicks into selection mode. type, roleType and contactList are handed to
     * the presenter's init.
     */
    @Arg
    int type;
    @Arg
    int roleType = 0;
    @Arg
    ArrayList<Contact> contactList;
    @Arg
    ArrayList<Contact> members;
    @Inject
    IScheduleDateListPresenter mScheduleListPresenter;

    @BindView(R.id.rfl_common_layout)
    RefreshLayout mRflCommonLayout;

    @BindView(R.id.rv_common_recycler)
    RecyclerView mRvCommonRecycler;

    private ScheduleDateListLoadMoreView mLoadMoreView;
    private ScheduleDateListLoadMoreView mBeforeView;

    private ScheduleDateListAdapter adapter;

    /**
     * Passed to the adapter's constructor. It is only ever changed in place, and each change is
     * followed by an adapter notify call.
     */
    private List<IScheduleListItem> mScheduleData = new ArrayList<>();
    /**
     * 今日的日程在列表中的position
     */
    private int mTodayScheduleItemPosition;
    /**
     * Read through getTodayItemVisible. It is only flipped on a real change, and each flip
     * invalidates the options menu so the host can rebuild it.
     */
    private boolean mIsTodayItemVisible = true;

    /**
     * -1 means no month has been seen yet, so the first detail item that reaches the top always
     * triggers updateTitle. mCurYear is only updated together with a month change.
     */
    private int mCurMonth = -1;
    private int mCurYear;

    private LinearLayoutManager layoutManager;
    private boolean hasScrolled = false;
    /**
     * Holds the last FloatButtonStateEvent.isShow value, and gates adding the earlier-items
     * header.
     */
    private boolean parentScrollDown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_datelist_recycler;
    }

    @Override
    protected void initInjector() {
        // Registration here is paired with the unregister in onDestroy. bindPresenter reads type,
        // roleType and contactList, so Bundler.inject must have filled them before it runs.
        MDEventBus.getBus().register(this);
        DaggerScheduleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        mScheduleListPresenter.init(type, roleType, contactList);
        return mScheduleListPresenter;
    }

    @Override
    protected void setView() {
        layoutManager = new LinearLayoutManager(getActivity());
        mRvCommonRecycler.setLayoutManager(layoutManager);
        mRvCommonRecycler.setItemAnimator(new DefaultItemAnimator());
        mRvCommonRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                L.d("onScrolled   dy:" + dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Today counts as visible when it lies within one row of the visible range. For
                // example, with today at 10, a first visible position of 11 still counts, but 12
                // does not; likewise a last visible position of 9 counts, but 8 does not.
                if (layoutManager.findFirstVisibleItemPosition() > mTodayScheduleItemPosition + 1
                        || layoutManager.findLastVisibleItemPosition() < mTodayScheduleItemPosition - 1) {
                    if (mIsTodayItemVisible) {
                        mIsTodayItemVisible = false;
                        getActivity().invalidateOptionsMenu();
                    }
                } else {
                    if (!mIsTodayItemVisible) {
                        mIsTodayItemVisible = true;
                        getActivity().invalidateOptionsMenu();
                    }
                }
                // Layout positions include the header row when one is present, so one is
                // subtracted to index into mScheduleData.
                if (adapter != null && adapter.getHeaderView() != null) {
                    firstVisibleItem--;
                }
                // The bounds check skips -1 (the header itself at the top, or no visible item) and
                // positions past the data, such as the footer.
                if (firstVisibleItem >= 0 && firstVisibleItem < mScheduleData.size()) {
                    // Only type 2 items are treated as BaseScheduleDetailItem; the casts below
                    // rely on that.
                    if (mScheduleData.get(firstVisibleItem).getType() == 2) {
                        int month = ((BaseScheduleDetailItem) mScheduleData.get(firstVisibleItem)).getMonth();
                        if (mCurMonth != month) {
                            mCurMonth = month;
                            mCurYear = ((BaseScheduleDetailItem) mScheduleData.get(firstVisibleItem)).getYear();
                            updateTitle();
                        }
                    }
                }
                // Without the header, refresh is switched off again on every scroll.
                if (adapter != null && adapter.getHeaderView() == null) {
                    mRflCommonLayout.setEnabled(false);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hasScrolled = true;
                }
                L.d("onScrollStateChanged:" + parentScrollDown);
                // The header is added only when none is shown, the parent last reported scrolling
                // down, and item 0 is fully visible.
                if (adapter.getHeaderView() == null &&
                        parentScrollDown &&
                        layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    addBeforeView();
                }
            }
        });
        adapter = new ScheduleDateListAdapter(getActivity(), mScheduleData);
        mLoadMoreView = new ScheduleDateListLoadMoreView(getActivity());
        mBeforeView = new ScheduleDateListLoadMoreView(getActivity());
        mRvCommonRecycler.setAdapter(adapter);
        // The footer's clicks load later schedules through loadMoreSchedules (see setListener).
        adapter.addFooterView(mLoadMoreView);
        // Posted so the glow colour is applied once the view has been attached and laid out.
        mRvCommonRecycler.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(mRvCommonRecycler,
                        ContextCompat.getColor(getActivity(), R.color.cooperation_schedule));
            }
        });
        setListener();
    }

    @Override
    public void initData() {
        // Also used as the refresh handler. It drops the header, reloads from the current date,
        // disables refresh until the header returns and resets the today position.
        adapter.removeHeaderView();
        mScheduleListPresenter.loadAllSchedules(new Date());
        mRflCommonLayout.setEnabled(false);
        mTodayScheduleItemPosition = 0;
    }

    public void loadBeforeSchedule() {
        mScheduleListPresenter.loadBeforeSchedules();
    }

    public void setListener() {
        mRflCommonLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // Both click streams are bound to the destroy event, so their subscriptions end with the
        // fragment.
        RxViewUtil.clicks(mLoadMoreView).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mScheduleListPresenter.loadMoreSchedules();
            }
        });
        RxViewUtil.clicks(mBeforeView).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mScheduleListPresenter.loadBeforeSchedules();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<IScheduleListItem>() {
            @Override
            public void onItemClick(IScheduleListItem scheduleListItem, int position) {
                // Detail items in selection mode (type 2) go to selectSchedule. Otherwise, items
                // that come from a task open the task checklist by id, and all other detail items
                // open the detail screen with the host class and recur time. Create items open the
                // creation screen with the members.
                if (scheduleListItem instanceof ScheduleDetailVM) {
                    ScheduleDetailVM scheduleVM = (ScheduleDetailVM) scheduleListItem;
                    if (type == 2) {
                        selectSchedule(scheduleVM);
                    } else {
                        if (scheduleVM.getData().isFromTask) {
                            Bundler.newTaskDetailCheckListActivity(scheduleVM.getData().id).start(getActivity());
                        } else {
                            Bundler.scheduleDetailActivity()
                                    .clazz(getHostClass())
                                    .recurTime(scheduleVM.getRecurTime())
                                    .scheduleDetailVM(scheduleVM)
                                    .start(getActivity());
                        }
                    }
                } else if (scheduleListItem instanceof ScheduleToCreateVM) {
                    Bundler.scheduleCreateOrEditActivity(0,
                            getHostClass(), null)
                            .clazz(getHostClass())
                            .members(members)
                            .start(getActivity());
                }
            }
        });
    }

    @Override
    public void showLoading() {
        mRflCommonLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRflCommonLayout.postRefreshing(false);
    }

    @Override
    public void showData(List<IScheduleListItem> iScheduleListItems) {
        // A null activity means the fragment is detached, so the update is skipped. runOnUiThread
        // runs the header removal at once on the UI thread and queues it otherwise.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.removeHeaderView();
            }
        });
        // Resets the today position to 0; the presenter can move it afterwards through
        // setTodayScheduleItemPosition.
        mTodayScheduleItemPosition = 0;
        mScheduleData.clear();
        mScheduleData.addAll(iScheduleListItems);
        adapter.notifyDataSetChanged();
        mRvCommonRecycler.scrollToPosition(0);
    }

    @Subscribe
    public void onFloatButtonState(FloatButtonStateEvent floatButtonStateEvent) {
        parentScrollDown = floatButtonStateEvent.isShow;
    }

    @Override
    public void showMoreData(List<IScheduleListItem> iScheduleListItems) {
        // The old size is where the appended range starts.
        int count = mScheduleData.size();
        mScheduleData.addAll(iScheduleListItems);
        adapter.notifyHFItemRangeInserted(count, iScheduleListItems.size());
    }

    @Override
    public void showBeforeDta(List<IScheduleListItem> iScheduleListItems) {
        int count = mScheduleData.size();
        // Earlier items go right after the first run of consecutive unconfirmed detail items, or
        // at 0 if there are none. For example, [U,U,C] gives index 2, [C,U] gives index 2 (the end
        // of the list), and [U,C,U,U] gives index 1, because only the first run counts. An empty
        // list gives 0.
        int firsrUnconfirmedIndex = 0;
        for (int i = 0; i < count; i++) {
            IScheduleListItem item = mScheduleData.get(i);
            if (item instanceof ScheduleDetailVM) {
                if (((ScheduleDetailVM) item).isUnconfirmed()) {
                    if (i == count - 1) {
                        firsrUnconfirmedIndex = count;
                        break;
                    } else {
                        IScheduleListItem pItem = mScheduleData.get(i + 1);
                        if (!((pItem instanceof ScheduleDetailVM) &&
                                ((ScheduleDetailVM) pItem).isUnconfirmed())) {
                            firsrUnconfirmedIndex = i + 1;
                            break;
                        }
                    }
                }
            }
        }
        mScheduleData.addAll(firsrUnconfirmedIndex, iScheduleListItems);
        adapter.notifyHFItemRangeInserted(firsrUnconfirmedIndex, iScheduleListItems.size());
        // Today's row moves down by the number of inserted items.
        mTodayScheduleItemPosition += iScheduleListItems.size();
    }

    @Override
    public void selectSchedule(ScheduleDetailVM scheduleVM) {
        mScheduleListPresenter.addMembers(scheduleVM, members);
    }

    @Override
    public void showLoadMoreDate(Date date, boolean isNextYear) {
        mLoadMoreView.setDateShow(date, isNextYear);
    }

    @Override
    public void showBeforeDate(Date date, boolean isLastYear) {
        // Sets the header label, jumps back to the top and broadcasts the date for other
        // listeners.
        mBeforeView.setBeforeDateShow(date, isLastYear);
        mRvCommonRecycler.scrollToPosition(0);
        MDEventBus.getBus().post(new EventScheduleText(date, isLastYear));
    }

    @Override
    public Class getHostClass() {
        return getActivity().getClass();
    }

    @Override
    public void updateTitle() {
        // The title is only pushed when the host activity implements IScheduleTitleView.
        if (getActivity() instanceof IScheduleTitleView) {
            ((IScheduleTitleView) getActivity()).updateTitle(mCurMonth, mCurYear);
        }
    }

    @Override
    public void setTodayScheduleItemPosition(int position) {
        mTodayScheduleItemPosition = position;
    }

    @Override
    public int getCurMonth() {
        return mCurMonth;
    }

    @Override
    public void setCurMonth(int month) {
        mCurMonth = month;
    }

    @Override
    public void showLoadState(final boolean loading) {
        if (getActivity() == null) {
            return;
        }
        // Hops to the UI thread, then posts to the layout's own queue, so setRefreshing runs after
        // work already queued on that view.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRflCommonLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRflCommonLayout.setRefreshing(loading);
                    }
                });
            }
        });
    }

    @Override
    public void showAddMemberSuccess(ScheduleDetailVM scheduleDetailVM) {
    // Sends the chosen schedule together with the clazz and id arguments over the event bus, then
    // closes the host activity.
    ScheduleSelectEvent scheduleEvent = new ScheduleSelectEvent();
        scheduleEvent.mScheduleDetailVM = scheduleDetailVM;
        scheduleEvent.mClass = clazz;
        scheduleEvent.mId = id;
        MDEventBus.getBus().post(scheduleEvent);
        getActivity().finish();
    }

    public void scrollToToday() {
        if (layoutManager != null) {
            // Position 0 is used as is, while any other position is shifted by one row. For
            // example, today at 5 scrolls layout position 6 to the top.
            layoutManager.scrollToPositionWithOffset(
                    mTodayScheduleItemPosition == 0 ? mTodayScheduleItemPosition : mTodayScheduleItemPosition + 1, 0);
        }
    }

    private void addBeforeView() {
        // Showing the header enables pull-to-refresh; the scroll listener disables it again once
        // the header is gone.
        adapter.addHeaderView(mBeforeView);
        hasScrolled = false;
        if (mRflCommonLayout != null) {
            mRflCommonLayout.setEnabled(true);
        }
    }

    public boolean getTodayItemVisible() {
        return mIsTodayItemVisible;
    }

    public int getCurYear() {
        return mCurYear;
    }
}
