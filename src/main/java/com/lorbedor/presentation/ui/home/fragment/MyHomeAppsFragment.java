/*
 * Shows the home list of apps grouped by project, with search, QR scanning and a workflow to-do
 * badge, and keeps that list in step with the presenter and app-wide events. The injected
 * presenter fetches data and answers through view methods such as renderData, renderAppSetting and
 * createAppSuccess. The adapter draws mData, which starts empty and is replaced on each
 * renderData. Views exist only between onCreateView, which binds them and registers for bus
 * events, and onDestroyView, which cancels the delayed reload, unbinds and unregisters. Several
 * bus events and a failed sort call initData to reload everything.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventHasNoApp;
import com.lorbedor.presentation.ui.home.event.EventJumpToAppLibraryFragment;
import com.lorbedor.presentation.ui.home.event.EventUpdateAppSettingSuccess;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;
import com.lorbedor.presentation.ui.home.view.IMyHomeAppsView;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.workflow.event.EventRegreshWorkFlowCount;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class MyHomeAppsFragment extends BaseFragmentV2 implements IMyHomeAppsView {

    @Inject
    IMyHomeAppsPresenter mPresenter;

    RecyclerView mRecyclerView;
    RefreshLayout mSwipeRefresh;
    TextView mTvWorkflowCount;
    LinearLayout mLlWorkflowCount;
    ImageView mIvSearch;
    ImageView mIvQrCode;
    RelativeLayout mRlSearch;
    LinearLayout mLlSearch;
    View mVDivider;

    Unbinder unbinder;

    private MyHomeAppOutAdapter mAdapter;
    private HomeAppsData mData;

    private UnReadCount mUnReadCount;

    /**
     * Kept as one instance in a field so the same Runnable posted after a company is created can
     * be removed again in onDestroyView.
     */
    private final Runnable mDelayedRefresh = new Runnable() {
        @Override
        public void run() {
            initData();
        }
    };

    public MyHomeAppsFragment() {
        // Starts with an empty data object so setView can give the adapter a non-null model before
        // any load finishes.
        mData = new HomeAppsData();
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerHomeComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_home_apps;
    }

    @Override
    protected void setView() {

        mLlSearch.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter starts on this initial mData; later loads reach it through setHomeAppsData
        // in renderData.
        mAdapter = new MyHomeAppOutAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);

        initListener();
    }

    private void initListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mAdapter.setOnHomeAppActionListener(new MyHomeAppOutAdapter.OnHomeAppActionListener() {
            @Override
            public void dragEnd(String appIds, int sortType, String projectId) {
                // sortType is passed on as text by concatenation, so 2 becomes "2".
                mPresenter.updateSort(appIds, sortType + "", projectId);
            }

            @Override
            public void addApp(final String projectId) {
                showCreateAppBottomSheet(projectId);
            }

            @Override
            public void onExpendToogle() {
                // Flips the hidden flag of every expired project, so one tap collapses or expands
                // them all together; with no expired projects nothing changes.
                for (HomeProjectApps homeProjectApps : mData.expireProject) {
                    homeProjectApps.isHidden = !homeProjectApps.isHidden;
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAppClick(HomeApp homeApp) {
                // Clears the new-app marker that createAppSuccess sets, redrawing only when the
                // flag actually changed, before opening the app's detail screen.
                if (homeApp.isNew) {
                    homeApp.isNew = false;
                    mAdapter.notifyDataSetChanged();
                }
                Bundler.appDetailActivity(homeApp).start(getActivity());
            }

            @Override
            public void onEmptyClick() {
                Bundler.companyNetworkActivity().start(getActivity());
            }
        });
        RxViewUtil.clicks(mLlWorkflowCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The workflow unread count is passed only once one has been received; before that
                // the screen gets null.
                Bundler.newWorkFlowToDoPagerActivity(mUnReadCount != null ? mUnReadCount.mWorkFlowUnreadCount : null)
                        .start(getActivity());
            }
        });
        RxViewUtil.clicks(mRlSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(0).start(getActivity());
            }
        });
        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.qRCodeScannerActivity()
                        .mClass(NewCooperationFragmentV5.class)
                        .mId("")
                        .mSearchType(1)
                        .start(getActivity());
            }
        });
    }

    private void showCreateAppBottomSheet(final String projectId) {
        // 非明道版本 直接显示创建输入框
        if (!OemTypeEnumBiz.isLorbeDor()) {
            showCreateFromEmptyDialog(projectId);
            return;
        }

        // Menu items use string resource ids as their ids, so the switch below matches on the same
        // R.string values given to sheet.
        new BottomSheet.Builder(getActivity()).title(R.string.new_app).sheet(R.string.create_from_app_library, R.drawable.ic_store, R.string.create_from_app_library).sheet(R.string.create_custom_app, R.drawable.btn_add_green, R.string.create_custom_app).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.string.create_custom_app:
                        showCreateFromEmptyDialog(projectId);
                        break;
                    case R.string.create_from_app_library:
                        // Stores the target project for the app-library flow before jumping there;
                        // an empty or null projectId is stored as "project_mine".
                        util().preferenceManager().uPut("install_app_project_id", TextUtils.isEmpty(projectId) ? "project_mine" : projectId);
                        MDEventBus.getBus().post(new EventJumpToAppLibraryFragment());
                        break;
                    default:
                        break;
                }
                return false;
            }
        }).show();
    }

    //新建
    private void showCreateFromEmptyDialog(final String projectId) {
        new DialogBuilder(getActivity())
                .title(R.string.create_new_app)
                .input(res().getString(R.string.create_new_app_hint), "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        mPresenter.createApp(projectId, input.toString());
                    }
                })
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .show();
    }

    @Override
    public void showCreateAppNumberOverDialog(String projectId) {
        // Shows a dialog with only the positive button, built from the app-count-limit title and
        // content strings.
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .title(R.string.company_app_num_max_title)
                .content(res().getString(R.string.company_app_num_max_content, 1))
                .show();
    }

    @Override
    protected void initData() {
        // Reloads the app list and the app setting together, and when hosted in NewHomeActivity
        // also asks that activity to refresh its unread count.
        mPresenter.getHomeApps();
        getAppSetting();

        if (getActivity() instanceof NewHomeActivity) {
            ((NewHomeActivity) getActivity()).refreshUnReadCount();
        }
    }

    @Subscribe
    public void onEventUpdateAppSettingSuccess(EventUpdateAppSettingSuccess event) {
        getAppSetting();
    }

    private void getAppSetting() {
        // Private deployments fetch the app setting and all others fetch the company list; the
        // same choice is made on every reload and on EventUpdateAppSettingSuccess.
        if (OemTypeEnumBiz.isPrivate()) {
            mPresenter.getAppSetting();
        } else {
            mPresenter.getAppCompanies();
        }
    }

    @Override
    public void renderAppSetting(AppSettingWithCompanies appSetting) {
        mAdapter.setAppSettingCompanines(appSetting);
    }

    @Override
    public void refreshFailed() {
        // Covers a failure that arrives after onDestroyView, when unbinding has already set the
        // field to null.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.postRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which returns the layout the views are looked up
        // in; registering here pairs with the unregister in onDestroyView so each view lifetime
        // registers once.
        unbinder = ButterKnife.bind(this, view);
        MDEventBus.getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mRecyclerView != null) {
            // Cancels the pending one-minute reload before unbinding, since unbinding sets
            // mRecyclerView to null and the Runnable could then no longer be removed.
            mRecyclerView.removeCallbacks(mDelayedRefresh);
        }
        super.onDestroyView();
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void renderData(HomeAppsData homeAppsData) {
        // Stops the refresh spinner if it is showing, whatever started the load.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(false);
        }
        // mData is replaced, not merged, so later local inserts in createAppSuccess and the expand
        // toggle work on the newest data.
        mData = homeAppsData;

        mAdapter.setHomeAppsData(homeAppsData);

        refreshTopWorkFlowCount();
    }

    private void refreshTopWorkFlowCount() {
        // Reports whether any valid app exists, on every data render and every unread-count
        // change.
        MDEventBus.getBus().post(new EventHasNoApp(!mData.hasValid()));
        if (mUnReadCount != null && mUnReadCount.mWorkFlowUnreadCount != null) {
            // A to-do count of 0 hides the number, and any other count is shown as text, for
            // example 5 shows "5". The number is left as it is while no unread count has arrived.
            if (mUnReadCount.mWorkFlowUnreadCount.getMessageToDoCount() == 0) {
                mTvWorkflowCount.setVisibility(View.GONE);
            } else {
                mTvWorkflowCount.setVisibility(View.VISIBLE);
                mTvWorkflowCount.setText(String.valueOf(mUnReadCount.mWorkFlowUnreadCount.getMessageToDoCount()));
            }
        }
        // 工作流入口始终隐藏
        mLlWorkflowCount.setVisibility(View.GONE);
    }


    @Override
    public void updateSortFailed() {
        // A failed reorder reloads the whole list and settings through initData.
        initData();
    }

    @Override
    public void createAppSuccess(String projectId, CreateApp createApp, String name, String iconColor) {

        //创建成功后主动插入，不切换刷新

        HomeApp homeApp = new HomeApp();
        // The new app is built locally from the create response plus the name and colour passed
        // in, and marked isNew until it is first opened.
        homeApp.appId = createApp.appId;
        homeApp.iconUrl = createApp.iconUrl;
        homeApp.name = name;
        homeApp.iconColor = iconColor;
        homeApp.projectId = projectId;
        homeApp.isNew = true;

        // A non-empty projectId adds the app to the first valid project with that id; when no
        // valid project matches, the list is left unchanged but the detail screen still opens. An
        // empty or null projectId puts it among the apps without a project.
        if (!TextUtils.isEmpty(projectId)) {
            for (HomeProjectApps homeProjectApps : mData.validProject) {
                if (homeProjectApps.projectId.equals(projectId)) {
                    if (CollectionUtil.isEmpty(homeProjectApps.projectApps)) {
                        homeProjectApps.projectApps = new ArrayList<>();
                    }
                    homeProjectApps.projectApps.add(homeApp);
                    break;
                }
            }
        } else {
            if (CollectionUtil.isEmpty(mData.aloneApps)) {
                mData.aloneApps = new ArrayList<>();
            }
            mData.aloneApps.add(homeApp);
        }

        // Redraws from the changed mData instead of reloading, then opens the new app's detail
        // screen.
        mAdapter.notifyDataSetChanged();

        Bundler.appDetailActivity(homeApp).start(getActivity());
    }

    @Subscribe
    public void onEventRefreshAppsList(EventRefreshAppsList event) {
        initData();
    }

    @Subscribe
    public void onEventInstallAppSuccess(EventInstallAppSuccess event) {
        initData();
    }

    @Subscribe
    public void onEventInstallAppSuccess(CompanyCreateEvent event) {
        initData();

        // After a company is created the list loads now and once more 60,000 ms (one minute) later
        // through mDelayedRefresh.
        mRecyclerView.postDelayed(mDelayedRefresh, 1000 * 60);
    }

    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated eventUnReadCountUpdated) {
        // Keeps the latest counts so the workflow click handler and later badge updates use them.
        mUnReadCount = eventUnReadCountUpdated.mUnReadCount;
        refreshTopWorkFlowCount();
    }

    @Subscribe
    public void onEventRegreshWorkFlowCount(EventRegreshWorkFlowCount event) {
        // A workflow count is applied only once a full unread count exists; before that the event
        // is dropped.
        if (mUnReadCount != null) {
            mUnReadCount.mWorkFlowUnreadCount = event.mWorkFlowUnreadCount;
            refreshTopWorkFlowCount();
        }
    }
}
