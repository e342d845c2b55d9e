/*
 * Shows a scrolling list of schedules in which the user opens one or, when type is 2, picks one to
 * attach members to. Load requests go to the injected presenter, and the view methods (showData,
 * showMoreData, showBeforeDta) replace, append to or insert into mScheduleData, the same list the
 * adapter was built on, each followed by an adapter notify. A scroll listener tracks whether
 * today's row is on screen, pushes the top month to the host's title, and adds a "before" header
 * when the list is pulled at its top. Bus registration in initInjector is matched by unregistering
 * in onDestroy. A ScheduleChooseEvent confirms the pick, and success posts a ScheduleSelectEvent
 * and finishes the activity.
 */
package com.lorbedor.presentation.ui.schedule;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.lorbedor.presentation.ui.schedule.event.ChangeCheckBtnStatusEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleChooseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDateListView;
import com.lorbedor.presentation.ui.schedule.view.IScheduleTitleView;
import com.lorbedor.presentation.ui.schedule.widget.ScheduleDateListLoadMoreView;
import com.lorbedor.presentation.ui.task.event.EventScheduleText;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class ScheduleDateSelectListFragment extends BaseFragmentV2 implements IScheduleDateListView {

    /**
     * Filled from the fragment's arguments; the value 2 turns item clicks into single selection,
     * and any other value opens detail screens.
     */
    int type;
    int roleType = 0;
    ArrayList<Contact> contactList;
    RecyclerView mRvCommonRecycler;
    RefreshLayout mRflCommonLayout;
    private ScheduleDateListLoadMoreView mBeforeView;
    private ScheduleDateListLoadMoreView mLoadMoreView;
    private ScheduleDateListAdapter adapter;
    private LinearLayoutManager layoutManager;
    @Inject
    IScheduleDateListPresenter mScheduleListPresenter;

    /**
     * Handed to the adapter's constructor, so it is edited in place and never reassigned; every
     * change needs a matching adapter notify.
     */
    private List<IScheduleListItem> mScheduleData = new ArrayList<>();
    /**
     * List position of today's item, used for the visibility check and scrollToToday; it is reset
     * to 0 on reload and shifted when earlier items are inserted.
     */
    private int mTodayScheduleItemPosition;
    /**
     * Starts true. The scroll listener flips it and calls invalidateOptionsMenu on each flip so
     * the host menu can read getTodayItemVisible() again.
     */
    private boolean mIsTodayItemVisible = true;
    private int mCurYear;
    /**
     * -1 matches no real month, so the first month item to reach the top always triggers
     * updateTitle.
     */
    private int mCurMonth = -1;
    /**
     * Copied from the last FloatButtonStateEvent and required before the "before" header is added.
     */
    private boolean parentScrollDown = false;
    /**
     * Index in mScheduleData of the checked item in selection mode; -1 means nothing is selected.
     */
    private int mLastSelectPosition = -1;
    /**
     * clazz and id are not used for loading; they are only passed on in the ScheduleSelectEvent
     * from showAddMemberSuccess.
     */
    Class clazz;
    String id;
    ArrayList<Contact> members;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_datelist_recycler;
    }

    @Override
    protected void initInjector() {
        // Registers before injection so bus events reach the fragment from this point; onDestroy
        // undoes it.
        MDEventBus.getBus().register(this);
        DaggerScheduleComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        // Fills type, roleType, contactList, members, clazz and id from the arguments.
        // bindPresenter reads type, roleType and contactList, so this must run first.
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
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItemPostion = layoutManager.findFirstVisibleItemPosition();
                // The one-item slack on each side counts today as visible when it sits just past
                // an edge. Example: today at 10, first visible 11, last visible 20 gives 11 <= 11
                // and 20 >= 9, so it counts as visible.
                if (layoutManager.findFirstVisibleItemPosition() <= mTodayScheduleItemPosition + 1 &&
                        layoutManager.findLastVisibleItemPosition() >= mTodayScheduleItemPosition - 1) {
                    if (!mIsTodayItemVisible) {
                        mIsTodayItemVisible = true;
                        // Runs only on a change of state, so the menu is not rebuilt on every
                        // scroll frame.
                        getActivity().invalidateOptionsMenu();
                    }
                } else {
                    if (mIsTodayItemVisible) {
                        mIsTodayItemVisible = false;
                        getActivity().invalidateOptionsMenu();
                    }
                }

                // Items of type 2 carry a year and month. The title changes only when the top
                // visible item moves into a different month. The "before" header takes position 0.
                if (adapter != null && adapter.getHeaderView() != null) {
                    firstVisibleItemPostion--;
                }
                if (firstVisibleItemPostion >= 0 && firstVisibleItemPostion < mScheduleData.size() && mScheduleData.get(firstVisibleItemPostion).getType() == 2) {
                    int curMoth = ((BaseScheduleDetailItem) mScheduleData.get(firstVisibleItemPostion)).getMonth();
                    if (mCurMonth != curMoth) {
                        mCurMonth = curMoth;
                        mCurYear = ((BaseScheduleDetailItem) mScheduleData.get(firstVisibleItemPostion)).getYear();
                        updateTitle();
                    }
                }

                // With no header present, pull-to-refresh stays off; only addBeforeView turns it
                // on.
                if (adapter != null && adapter.getHeaderView() == null) {
                    mRflCommonLayout.setEnabled(false);
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The header is added once, only while none is present, the last float-button
                // event had isShow true, and the first item is fully shown, meaning the list is at
                // its very top.
                if (adapter.getHeaderView() == null && parentScrollDown && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    addBeforeView();
                }
            }
        });

        // The adapter gets mScheduleData itself, not a copy made here.
        adapter = new ScheduleDateListAdapter(getActivity(), mScheduleData);
        mLoadMoreView = new ScheduleDateListLoadMoreView(getActivity());
        mBeforeView = new ScheduleDateListLoadMoreView(getActivity());
        mRvCommonRecycler.setAdapter(adapter);
        // The footer stays at the end of the list, and a click on it requests the next page.
        adapter.addFooterView(mLoadMoreView);
        mRvCommonRecycler.post(new Runnable() {
            @Override
            public void run() {
                // Runs from the recycler's message queue rather than at once.
                EdgeChangerUtil.setEdgeGlowColor(mRvCommonRecycler, ContextCompat.getColor(getActivity(), R.color.cooperation_schedule));
            }
        });
        setListener();
    }

    @Override
    public void initData() {
        // A full reload: the header goes, schedules load from the current date, refresh is
        // disabled until the header returns, and today's position starts from 0 again.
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


        // Both click streams end at the fragment's destroy event through bindToDestroyEvent.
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
            public void onItemClick(IScheduleListItem object, int position) {
                if (object instanceof ScheduleDetailVM) {
                    final ScheduleDetailVM vm = ((ScheduleDetailVM) object);
                    if (type == 2) {
                        // Tapping the item that is already checked does nothing. Otherwise the old
                        // item is unchecked, the new one checked, and both are redrawn with the
                        // "update_check" payload. Example: checking 3 and then 5 unsets item 3,
                        // sets item 5, and leaves mLastSelectPosition at 5.
                        if (mLastSelectPosition != position) {
                            // Posts true once a selection exists; showData posts false when it
                            // clears the selection.
                            MDEventBus.getBus().post(new ChangeCheckBtnStatusEvent(true));
                            if (mLastSelectPosition > -1) {
                                ScheduleDetailVM temp = (ScheduleDetailVM) mScheduleData.get(mLastSelectPosition);
                                temp.setSelected(false);
                                adapter.notifyItemChanged(mLastSelectPosition, "update_check");
                            }
                            vm.setSelected(true);
                            adapter.notifyItemChanged(position, "update_check");
                            mLastSelectPosition = position;
                        }
                    } else {


                        // Schedules that came from a task open the task checklist screen by id,
                        // and the rest open the schedule detail screen with the host class and the
                        // recurrence time.
                        if (vm.getData().isFromTask) {
                            Bundler.newTaskDetailCheckListActivity(vm.getData().id).start(getActivity());
                        } else {
                            Bundler.scheduleDetailActivity()
                                    .clazz(getHostClass())
                                    .recurTime(vm.getRecurTime())
                                    .scheduleDetailVM(vm)
                                    .start(getActivity());
                        }
                    }

                } else if (object instanceof ScheduleToCreateVM) {
                    // The create item opens the create screen, passing the host class and the
                    // members list.
                    Bundler.scheduleCreateOrEditActivity(0, getHostClass(), null)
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
    public void showData(List<IScheduleListItem> data) {
        // runOnUiThread runs the removal at once on the main thread and otherwise queues it, so on
        // another thread it may run after the list below is replaced.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.removeHeaderView();
            }
        });
        // A new data set voids today's position and the selection, and the check button is told
        // that nothing is selected.
        mTodayScheduleItemPosition = 0;
        mScheduleData.clear();
        mScheduleData.addAll(data);
        adapter.notifyDataSetChanged();
        mRvCommonRecycler.scrollToPosition(0);
        mLastSelectPosition = -1;
        MDEventBus.getBus().post(new ChangeCheckBtnStatusEvent(false));

    }

    @Subscribe
    public void onFloatButtonState(FloatButtonStateEvent event) {
        parentScrollDown = event.isShow;
    }

    @Override
    public void showMoreData(List<IScheduleListItem> data) {
        // New items go after the old ones. Example: with 20 items and 5 new, positions 20 to 24
        // are reported as inserted.
        int positionStart = mScheduleData.size();
        mScheduleData.addAll(data);
        adapter.notifyHFItemRangeInserted(positionStart, data.size());

    }

    @Override
    public void showBeforeDta(List<IScheduleListItem> data) {
        // Earlier schedules go right after the run of unconfirmed schedules
        int insertIndex = 0;
        // Finds the end of the first run of unconfirmed schedules. Example: U, U, D gives 2, since
        // index 0 continues and index 1 is followed by a non-unconfirmed item. If the list ends
        // inside the run, the index is count, and with no unconfirmed item it stays 0.
        int count = mScheduleData.size();
        for (int i = 0; i < count; i++) {
            IScheduleListItem obj = mScheduleData.get(i);
            if (obj instanceof ScheduleDetailVM && ((ScheduleDetailVM) obj).isUnconfirmed()) {
                if (i == count - 1) {
                    insertIndex = count;
                    break;
                } else {
                    IScheduleListItem next = mScheduleData.get(i + 1);
                    if (next instanceof ScheduleDetailVM && ((ScheduleDetailVM) next).isUnconfirmed()) {
                        continue;
                    } else {
                        insertIndex = i + 1;
                        break;
                    }
                }
            }
        }
        mScheduleData.addAll(insertIndex, data);
        adapter.notifyHFItemRangeInserted(insertIndex, data.size());
        // Every item inserted shifts today by the same count, on the assumption that it lies after
        // insertIndex. The selection shifts only when it lies at or after insertIndex.
        mTodayScheduleItemPosition += data.size();
        // Example: selection 4, insertIndex 2 and 3 new items moves the selection to 7, so it
        // still points at the same schedule.
        if (mLastSelectPosition >= insertIndex) {
            mLastSelectPosition += data.size();
        }
    }

    @Override
    public void selectSchedule(ScheduleDetailVM vm) {
        // Passes the chosen schedule and this fragment's members list to the presenter.
        mScheduleListPresenter.addMembers(vm, members);
    }

    @Override
    public void showLoadMoreDate(Date date, boolean isThisYear) {
        mLoadMoreView.setDateShow(date, isThisYear);

    }

    @Override
    public void showBeforeDate(Date date, boolean isThisYear) {
        mBeforeView.setBeforeDateShow(date, isThisYear);
        // Scrolls back to the top where the header is, and posts the date and year flag for other
        // listeners.
        mRvCommonRecycler.scrollToPosition(0);
        MDEventBus.getBus().post(new EventScheduleText(date, isThisYear));
    }

    @Override
    public Class getHostClass() {
        return getActivity().getClass();
    }

    @Override
    public void updateTitle() {
        // Hosts that do not implement IScheduleTitleView get no title update, and nothing else
        // happens.
        if (getActivity() instanceof IScheduleTitleView) {
            ((IScheduleTitleView) getActivity()).updateTitle(mCurMonth, mCurYear);
        }
    }

    @Override
    public void setTodayScheduleItemPosition(int todayScheduleItemPosition) {
        mTodayScheduleItemPosition = todayScheduleItemPosition;
    }

    @Override
    public int getCurMonth() {
        return mCurMonth;
    }

    @Override
    public void setCurMonth(int curMonth) {
        mCurMonth = curMonth;
    }


    @Override
    public void showLoadState(final boolean loading) {
        // With no activity attached there is no UI thread to post to, so the call is dropped.
        if (getActivity() == null) {
            return;
        }
        // The refresh change goes on the layout's own queue after reaching the main thread.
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
    public void showAddMemberSuccess(ScheduleDetailVM vm) {
        ScheduleSelectEvent event = new ScheduleSelectEvent();
        event.mScheduleDetailVM = vm;
        event.mClass = clazz;
        event.mId = id;
        MDEventBus.getBus().post(event);
        // Ends the host activity right after posting the result.
        getActivity().finish();
    }

    @Subscribe
    public void eventScheduleSelect(ScheduleChooseEvent event) {
        // A confirm with nothing selected does nothing; otherwise the checked schedule is sent to
        // the presenter with the members.
        if (mLastSelectPosition > -1) {
            ScheduleDetailVM temp = (ScheduleDetailVM) mScheduleData.get(mLastSelectPosition);
            mScheduleListPresenter.addMembers(temp, members);
        }
    }


    public void scrollToToday() {
        if (layoutManager != null) {
            // Position 0 is used as it is, and any other position moves one further. Example:
            // today at 0 scrolls to 0, today at 7 scrolls to 8, both aligned to the top edge.
            int position = mTodayScheduleItemPosition == 0 ? mTodayScheduleItemPosition : mTodayScheduleItemPosition + 1;
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    private void addBeforeView() {

        adapter.addHeaderView(mBeforeView);
        // Turns pull-to-refresh on with the header; a refresh then runs initData, which removes
        // the header and turns refresh off again.
        mRflCommonLayout.setEnabled(true);
    }

    public boolean getTodayItemVisible() {
        return mIsTodayItemVisible;
    }

    public int getCurYear() {
        return mCurYear;
    }

}
