/*
 * A fragment that lists schedules matching a search keyword and, when one is tapped, hands it with
 * the passed-in members to the presenter; on success it posts a selection event and closes its
 * activity. Keywords arrive over the event bus: a change event stores the keyword and starts a
 * search, a clear event empties the list, and pull-to-refresh repeats the stored search. The
 * presenter reports back through the view methods, which switch between the list and the empty
 * layout and drive the refresh spinner. mClass, mId and members come from the fragment arguments
 * and are only forwarded.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.SearchScheduleListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ClearScheduleSearchEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSeachChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleSearchView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

public class SearchScheduleDataListFragment extends BaseFragmentV2 implements IScheduleSearchView {

    /**
     * Set by the view binder; these view fields are usable only between bind and unbind.
     */
    RecyclerView mRecyclerView;
    CommonEmptyLayout mLayoutEmpty;
    TextView mTvFileNodeEmpty;
    LinearLayout mNoPermission;
    RefreshLayout mRflCommonLayout;

    @Inject
    IScheduleSearchPresenter mPresenter;

    private SearchScheduleListAdapter mAdapter;
    /**
     * Last keyword received; it stays null until the first change event arrives.
     */
    private String mKeyWorld;

    /**
     * Filled from the arguments by Bundler.inject and forwarded unchanged, together with mId, in
     * the selection event.
     */
    Class mClass;

    String mId;

    /**
     * Members passed to the presenter along with the chosen schedule.
     */
    ArrayList<Contact> members;

    @Override
    protected void initInjector() {
        // Order matters: Dagger sets mPresenter, Bundler then copies mClass, mId and members from
        // the arguments, and only then is the fragment registered so its @Subscribe methods get
        // events; onDestroy undoes the registration.
        DaggerScheduleComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The no-permission view is always hidden here, and the empty layout is set up once as a
        // search icon with the no-result subtitle.
        mNoPermission.setVisibility(View.GONE);
        mLayoutEmpty.setIconDrawableId(R.drawable.ic_search);
        mLayoutEmpty.setSubtitle(getString(R.string.no_search_result));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SearchScheduleListAdapter();
        // A click maps the adapter position back to its ScheduleDetail and passes it on.
        mAdapter.setItemClickListener((holder, position) -> {
            ScheduleDetail scheduleDetail = mAdapter.getItem(position);
            select(scheduleDetail);
        });
        mRecyclerView.setAdapter(mAdapter);

        // Top padding of 8dp, converted to pixels for the current display.
        mRecyclerView.setPadding(0, DisplayUtil.dp2Px(8), 0, 0);

        // Pull-to-refresh reruns the search with the stored keyword rather than reading a new one.
        mRflCommonLayout.setOnRefreshListener(() -> {
            mPresenter.searchSchedule(mKeyWorld);
        });

    }

    /**
     * Converts the detail into a view model through VMUtil.toVM, then asks the presenter to add
     * the members; the presenter answers through showAddMemberSuccess.
     */
    private void select(ScheduleDetail scheduleDetail) {
        Observable.just(scheduleDetail)
                .compose(VMUtil.toVM(ScheduleDetailVM.class))
                .subscribe(new Action1<ScheduleDetailVM>() {
                    @Override
                    public void call(ScheduleDetailVM scheduleDetailVM) {
                        mPresenter.addMembers(scheduleDetailVM, members);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showLoading() {
        mRflCommonLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRflCommonLayout.setRefreshing(false);
    }

    @Override
    public void loadSchedule(ArrayList<ScheduleDetail> scheduleDateLists) {
        // The list is hidden only after showNoSearchData, so visibility is switched back just in
        // that case before new data is set.
        if (mRecyclerView.getVisibility() != View.VISIBLE) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        }
        mAdapter.setData(scheduleDateLists);
    }

    @Override
    public void showNoSearchData() {
        mRecyclerView.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddMemberSuccess(ScheduleDetailVM scheduleDetailVM) {
        // The event carries the chosen view model plus the mClass and mId this fragment was opened
        // with, and the host activity is finished right after posting.
        ScheduleSelectEvent scheduleSelectEvent = new ScheduleSelectEvent();
        scheduleSelectEvent.mScheduleDetailVM = scheduleDetailVM;
        scheduleSelectEvent.mClass = mClass;
        scheduleSelectEvent.mId = mId;
        MDEventBus.getBus().post(scheduleSelectEvent);
        getActivity().finish();
    }

    @Subscribe
    public void eventSearchKeyWorldChange(ScheduleSeachChangeEvent scheduleSeachChangeEvent) {
        mKeyWorld = scheduleSeachChangeEvent.mKeyWorlds;
        mPresenter.searchSchedule(mKeyWorld);
    }

    @Subscribe
    public void eventClearSearch(ClearScheduleSearchEvent clearScheduleSearchEvent) {
        // The keyword is reset, so a later refresh searches with an empty string; the adapter's
        // list is emptied in place and the adapter notified, while list and empty-layout
        // visibility stay as they were.
        mKeyWorld = "";
        mAdapter.getDataList().clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the register call in initInjector, so events stop reaching a
        // destroyed fragment.
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
