/*
 * Lists schedules from one of three sources chosen by type: all schedules, those conflicting with
 * a start and end time, or a shared set that can be searched, picked or newly created. The
 * injected presenter loads data and answers through showSchedules, showLoading, hideLoading and
 * showLoadingFail, while pull-to-refresh and refreshPage both rerun initData. In mode 2, picking
 * an item or getting a ScheduleCreateEvent addressed to this class posts a ScheduleSelectEvent
 * with clazz and id on the event bus and finishes the host activity. In modes 0 and 1 a tap opens
 * a detail screen instead.
 */
package com.lorbedor.presentation.ui.schedule;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class ScheduleListFragment extends BaseFragmentV2 implements IScheduleListView {

    /**
     * Set by ScheduleListFragment$$ViewBinder; null before binding and after unbinding.
     */
    TextView tvLabel;
    RecyclerView rvSchedule;
    CommonEmptyLayout vNoData;
    RefreshLayout srlSchedule;
    TextView mTvCreateSchedule;
    @Inject
    IScheduleListPresenter mScheduleListPresenter;
    /**
     * In this class id and clazz are used only as the return address in ScheduleSelectEvent, never
     * for loading.
     */
    String id;
    String startDate;
    String endDate;
    //0 - 加载所有的日程，1 - 加载冲突的日程，2 - 加载共享的日程
    int type;
    ArrayList<Contact> members;
    ArrayList<Contact> contactList;
    Class clazz;
    /**
     * Stays 0 in this class and goes into the presenter's init together with contactList.
     */
    int roleType = 0;
    /**
     * The adapter is built on this very list, so showSchedules refills it in place instead of
     * replacing it, which keeps the adapter on the current data.
     */
    private List<ScheduleDetailVM> mScheduleData = new ArrayList<>();
    private ScheduleListAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule;
    }

    @Override
    protected void initInjector() {
        // mScheduleListPresenter stays null until this injection runs, and bindPresenter calls
        // init on it.
        DaggerScheduleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Paired with the unregister in onDestroy, so the bus stops delivering to this fragment
        // once it is destroyed.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        mScheduleListPresenter.init(roleType, contactList);
        return mScheduleListPresenter;
    }

    @Override
    protected void setView() {
        // Only the shared mode shows the label and the create button; in other modes both keep the
        // visibility set in the layout.
        if (type == 2) {
            tvLabel.setText(R.string.schedule_list_share_label);
            tvLabel.setVisibility(View.VISIBLE);
            mTvCreateSchedule.setVisibility(View.VISIBLE);
        }
        layoutManager = new LinearLayoutManager(getActivity());
        rvSchedule.setLayoutManager(layoutManager);
        rvSchedule.setItemAnimator(new DefaultItemAnimator());
        adapter = new ScheduleListAdapter(getActivity(), mScheduleData, true);
        rvSchedule.setAdapter(adapter);
        setListener();
    }

    @Override
    public void initData() {
        // Modes 0 and 2 load relative to the current moment; any other type requests nothing.
        switch (type) {
            case 0:
                mScheduleListPresenter.loadAllSchedules(new Date());
                break;
            case 1:
                // If either date is empty nothing is requested, so the list keeps its previous
                // contents.
                if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                    mScheduleListPresenter.loadConflictSchedules(
                            DateUtil.getDate(startDate, "yyyy-MM-dd HH:mm"),
                            DateUtil.getDate(endDate, "yyyy-MM-dd HH:mm"));
                }
                break;
            case 2:
                mScheduleListPresenter.loadOnlySchedules(new Date());
                break;
        }
    }

    public void setListener() {
        srlSchedule.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (type) {
                    case 0:
                    case 1:
                        // Guards against a position outside the current list and against entries
                        // that are null or have no data.
                        if (position >= 0 && position < mScheduleData.size()) {
                            if (mScheduleData.get(position) != null &&
                                    mScheduleData.get(position).getData() != null) {
                                // Entries from a task open the task checklist by its id; the
                                // others open the schedule detail with the recurrence time and a
                                // view model converted from the data.
                                if (mScheduleData.get(position).getData().isFromTask) {
                                    Bundler.newTaskDetailCheckListActivity(mScheduleData.get(position).getData().id).start(getActivity());
                                } else {
                                    Bundler.scheduleDetailActivity()
                                            .recurTime(mScheduleData.get(position).getData().recurringTime)
                                            .scheduleDetailVM(VMUtil.toVM(mScheduleData.get(position).getData(), ScheduleDetailVM.class)).start(getActivity());
                                }
                            }
                        }
                        break;
                    case 2:
                        if (position >= 0 && position < mScheduleData.size()) {
                            if (mScheduleData.get(position) != null &&
                                    mScheduleData.get(position).getData() != null) {
                                // Mode 2 selects the entry instead of opening it, which also
                                // finishes the host activity.
                                selectSchedule(mScheduleData.get(position));
                            }
                        }
                        break;
                }
            }
        });
        RxViewUtil.clicks(mTvCreateSchedule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void nothing) {
                // Opens creation with ScheduleListFragment.class and null, the same pair
                // onScheduleCreateEvent checks for.
                Bundler.scheduleCreateOrEditActivity(0, ScheduleListFragment.class, null).members(members).start(getActivity());
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only the shared mode gets the search menu.
        if (type == 2) {
            inflater.inflate(R.menu.menu_only_search, menu);
            MenuItem searchItem = menu.findItem(R.id.menu_search);

            if (searchItem != null) {
                searchItem.setVisible(true);
                SearchView searchView = (SearchView) searchItem.getActionView();
                if (searchView != null) {
                    // The unlimited width lets the search field fill the toolbar, and
                    // IME_FLAG_NO_EXTRACT_UI keeps the full-screen extract editor from covering
                    // the list in landscape.
                    searchView.setMaxWidth(Integer.MAX_VALUE);
                    searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                    AutoCompleteTextView textView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);

                    try {
                        textView.setHint(R.string.schedule_list_search_hint);
                        // The cursor drawable is set through TextView's private field
                        // mCursorDrawableRes by reflection; any exception, such as a missing field
                        // or a null textView, is only logged.
                        Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                        mCursorDrawableRes.setAccessible(true);
                        mCursorDrawableRes.set(textView, R.drawable.cursor);
                    } catch (Exception e) {
                        L.e(e);
                    }

                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // Every text change goes to the presenter; returning false leaves the
                            // SearchView's default handling in place.
                            mScheduleListPresenter.search(newText);
                            return false;
                        }
                    });
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void refreshPage() {
        initData();
    }

    @Override
    public void showSchedules(List<ScheduleDetailVM> schedules) {
        mScheduleData.clear();
        mScheduleData.addAll(schedules);
        adapter.clearDataIndex();
        adapter.notifyDataSetChanged();
        // An empty result hides the list and shows the no-data layout.
        if (mScheduleData.size() > 0) {
            rvSchedule.setVisibility(View.VISIBLE);
            vNoData.setVisibility(View.GONE);
        } else {
            rvSchedule.setVisibility(View.GONE);
            vNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        srlSchedule.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        srlSchedule.postRefreshing(false);
    }

    @Override
    public void showLoadingFail() {
        // On failure both the list and the no-data layout are hidden, so the area stays blank.
        rvSchedule.setVisibility(View.GONE);
        vNoData.setVisibility(View.GONE);
    }

    @Subscribe
    @Override
    public void onScheduleCreateEvent(ScheduleCreateEvent event) {
        // Events whose check against ScheduleListFragment.class and null fails are ignored.
        if (!event.check(ScheduleListFragment.class, null)) {
            return;
        }
        selectSchedule(event.mScheduleDetailVM);
    }

    @Override
    public void selectSchedule(ScheduleDetailVM scheduleDetailVM) {
        ScheduleSelectEvent event = new ScheduleSelectEvent();
        event.mScheduleDetailVM = scheduleDetailVM;
        event.mClass = clazz;
        event.mId = id;
        MDEventBus.getBus().post(event);
        // Runs right after posting, so the activity closes once the choice is sent; getActivity()
        // must not be null, so this has to run while the fragment is attached.
        getActivity().finish();
    }
}
