/*
 * Shows a company's app groups in a refreshable list split into marked, personal and project
 * sections, and lets the user open a group or toggle its mark. Loading goes through the injected
 * presenter, which calls back into renderHomeAppsData and postRefreshing. Mark toggles also go to
 * the presenter and come back in markGroupResult, which patches the cached data and the list
 * locally instead of reloading. The activity registers on the event bus during injection and
 * unregisters in onDestroy. It reloads when a refresh event arrives, and on pause it posts its
 * data if any mark changed.
 */
package com.lorbedor.presentation.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppGroupList;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.adapter.HomeAppGroupListAdapter;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventChangeAppGroupMark;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppGroupListPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppGroupListView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class HomeAppGroupListActivity extends BaseActivityV2 implements IHomeAppGroupListView {

    RecyclerView mRecyclerView;
    RefreshLayout mSwipeRefresh;

    Company mCompany;

    @Inject
    IHomeAppGroupListPresenter mPresenter;
    private HomeAppGroupListAdapter mHomeAppGroupListAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
     */
    private ArrayList<HomeAppGroupList> mDataList = new ArrayList<>();
    /**
     * Holds the last loaded data so mark changes can update its marked id list and be posted on
     * pause.
     */
    private HomeAppsOutDataV2 mHomeAppsOutDataV2;
    /**
     * Set after any successful mark change and never cleared, so every later pause posts the data
     * again.
     */
    private boolean mNeedRefresh;

    @Override
    protected void initInjector() {
        // Registering here during injection pairs with the unregister in onDestroy.
        MDEventBus.getBus().register(this);
        Bundler.inject(this);
        DaggerHomeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.app_group);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHomeAppGroupListAdapter = new HomeAppGroupListAdapter(mDataList);
        mRecyclerView.setAdapter(mHomeAppGroupListAdapter);

        initClick();
    }

    private void initClick() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        mHomeAppGroupListAdapter.setOnItemClickListener(new HomeAppGroupListAdapter.OnItemClickListener() {
            @Override
            public void onHomeAppGroupClick(int outPos, int innerPosition, HomeAppGroup homeAppGroup) {
                // The detail screen gets a copy with an empty app list rather than the displayed
                // group; appIds is assigned by reference, so both groups share one list.
                HomeAppGroup homeAppGroup1 = new HomeAppGroup();
                homeAppGroup1.id = homeAppGroup.id;
                homeAppGroup1.groupType = homeAppGroup.groupType;
                homeAppGroup1.isMarked = homeAppGroup.isMarked;
                homeAppGroup1.name = homeAppGroup.name;
                homeAppGroup1.enName = homeAppGroup.enName;
                homeAppGroup1.iconUrl = homeAppGroup.iconUrl;
                homeAppGroup1.count = homeAppGroup.count;
                homeAppGroup1.appIds = homeAppGroup.appIds;
                homeAppGroup1.mApps = new ArrayList<>();
                Bundler.homeGroupDetailActivity(mCompany, homeAppGroup1).start(HomeAppGroupListActivity.this);
            }

            @Override
            public void onHomeAppGroupMarkedClick(int outPos, int innerPosition, HomeAppGroup homeAppGroup) {
                mPresenter.markAppGroup(homeAppGroup, getProjectId());
            }
        });
    }

    private String getProjectId() {
        // Falls back to an empty string when no company was passed.
        return mCompany != null ? mCompany.companyId : "" ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_whith_refresh;
    }

    @Override
    protected void initData() {
        // Dereferences mCompany directly, unlike getProjectId, so a company must be set before
        // data loads.
        mPresenter.getHomeApps(mCompany.companyId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void postRefreshing(boolean refresh) {
        mSwipeRefresh.postRefreshing(refresh);
    }

    @Override
    public void renderHomeAppsData(HomeAppsOutDataV2 homeAppsOutDataV2) {
        // Every load rebuilds all sections from scratch; a null result leaves the list empty.
        mDataList.clear();
        mHomeAppsOutDataV2 = homeAppsOutDataV2;

        if (homeAppsOutDataV2 != null) {
            // The marked section, type 0, follows the order of markedGroupIds and skips ids with
            // no matching group. For ids [a, b, c] where only a and c resolve, it holds a then c.
            if (homeAppsOutDataV2.markedGroupIds != null && homeAppsOutDataV2.markedGroupIds.size() > 0){
                HomeAppGroupList homeAppGroupList = new HomeAppGroupList();
                homeAppGroupList.type = 0;
                homeAppGroupList.appGroups = new ArrayList<>();
                for (String s : homeAppsOutDataV2.markedGroupIds) {
                    HomeAppGroup group = homeAppsOutDataV2.getGroupById(s);
                    if (group != null){
                        homeAppGroupList.appGroups.add(group);
                    }
                }
                mDataList.add(homeAppGroupList);
            }

            // The personal (type 1) and project (type 2) sections follow, each added only when
            // non-empty, so the list has zero to three sections and type 0 comes first whenever
            // present.
            if (!homeAppsOutDataV2.isPersonalGroupEmpty()) {
                HomeAppGroupList homeAppGroupList = new HomeAppGroupList();
                homeAppGroupList.type = 1;
                homeAppGroupList.appGroups = new ArrayList<>();
                homeAppGroupList.appGroups.addAll(homeAppsOutDataV2.personalGroups);
                mDataList.add(homeAppGroupList);
            }
            if (!homeAppsOutDataV2.isProjectGroupEmpty()) {
                HomeAppGroupList homeAppGroupList = new HomeAppGroupList();
                homeAppGroupList.type = 2;
                homeAppGroupList.appGroups = new ArrayList<>();
                homeAppGroupList.appGroups.addAll(homeAppsOutDataV2.projectGroups);
                mDataList.add(homeAppGroupList);
            }
        }
        mHomeAppGroupListAdapter.notifyDataSetChanged();
    }

    @Override
    public void markGroupResult(HomeAppGroup homeAppGroup,Boolean success) {
        // Only a successful toggle flips isMarked locally; otherwise the display stays as it was.
        if (success) {
            mNeedRefresh = true;
            homeAppGroup.isMarked = !homeAppGroup.isMarked;
            handleMarkGroupIds(homeAppGroup);
        }
    }
    /**
     * Mirrors a mark change in both the cached marked id list and the type-0 section, so the
     * screen matches what a reload would show without another request.
     */
    private void handleMarkGroupIds(HomeAppGroup homeAppGroup) {
        if (homeAppGroup.isMarked) { //手动处理
            if (mHomeAppsOutDataV2 != null) {
                if (mHomeAppsOutDataV2.markedGroupIds == null) {
                    mHomeAppsOutDataV2.markedGroupIds = new ArrayList<>();
                }
                mHomeAppsOutDataV2.markedGroupIds.add(homeAppGroup.id);
            }
            if (mDataList != null) {
                // If a marked section already heads the list, the group is appended to it.
                // Otherwise a new section is built from all marked ids, which now include this
                // group, and inserted at the top.
                if (!mDataList.isEmpty() && mDataList.get(0).type == 0) {
                    if (mDataList.get(0).type == 0 && mDataList.get(0).appGroups != null) {
                        mDataList.get(0).appGroups.add(homeAppGroup);
                    }
                } else {
                    HomeAppGroupList homeAppGroupList = new HomeAppGroupList();
                    homeAppGroupList.type = 0;
                    homeAppGroupList.appGroups = new ArrayList<>();
                    for (String s : mHomeAppsOutDataV2.markedGroupIds) {
                        HomeAppGroup group = mHomeAppsOutDataV2.getGroupById(s);
                        if (group != null){
                            homeAppGroupList.appGroups.add(group);
                        }
                    }
                    mDataList.add(0, homeAppGroupList);
                }
            }
        } else {
            if (mHomeAppsOutDataV2.markedGroupIds != null) {
                // The id is passed as an object, so this drops the first matching id string rather
                // than an index.
                mHomeAppsOutDataV2.markedGroupIds.remove(homeAppGroup.id);
            }
            if (mDataList != null && mDataList.size() > 0&& mDataList.get(0).type == 0&& mDataList.get(0).appGroups != null) {
                // Removal uses the group's equality. When the section empties it is dropped: with
                // A as the only marked group, unmarking A leaves the personal section first.
                mDataList.get(0).appGroups.remove(homeAppGroup);
                if (mDataList.get(0).appGroups.isEmpty()) {
                    mDataList.remove(0);
                }
            }
        }
        mHomeAppGroupListAdapter.notifyDataSetChanged();
    }

    @Subscribe()
    public void onEventRefreshAppsList(EventRefreshAppsList eventRefreshAppsList) {
        // A refresh event reloads from the presenter, just as a pull to refresh does.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNeedRefresh){
            // Hands the updated data to other subscribers so they can show the new marks.
            MDEventBus.getBus().post(new EventChangeAppGroupMark(mHomeAppsOutDataV2));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
