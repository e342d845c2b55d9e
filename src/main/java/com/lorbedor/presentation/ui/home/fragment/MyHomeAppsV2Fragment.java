/*
 * Shows the app groups for one selected company, with a company switcher, search, an app library
 * entry and pull-to-refresh. initData asks the presenter for the current company, and the
 * presenter answers through renderCompany. renderCompany stores the company and the company list,
 * then getDatasByCompany requests the home apps and the app setting, which return through
 * renderHomeAppsData and renderAppSetting into the adapter. mSelectCompany, mCompanIes and mDatas
 * are shared state that the click handlers, visibility rules and createAppSuccess read. Event bus
 * events and a failed sort trigger the same reload.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.MDHorizontalItemDecoration;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventChangeAppGroupMark;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppsV2Presenter;
import com.lorbedor.presentation.ui.home.view.IMyHomeAppsV2View;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class MyHomeAppsV2Fragment extends BaseFragmentV2 implements IMyHomeAppsV2View {


    /**
     * These fields are package-visible so the binder in this package can assign them. They are
     * null before binding and again after unbind.
     */
    TextView mTvCompanyName;
    /**
     * 选择公司图标
     */
    ImageView mIvSelectCompany;
    /**
     * 选择公司
     */
    LinearLayout mLlCompany;
    /**
     * 进应用库图标
     */
    LinearLayout mLlAppLibrary;
    ImageView mIvSearch;
    RelativeLayout mRlSearch;
    LinearLayout mLlSearch;
    RecyclerView mRecyclerView;
    RefreshLayout mSwipeRefresh;
    RelativeLayout mRlTopCompanyLibrary;

    /**
     * Filled by the Dagger component in initInjector; bindPresenter hands the same instance to the
     * base class.
     */
    @Inject
    IHomeAppsV2Presenter mPresenter;
    /**
     * Company list from the last renderCompany. It is null until then, and isCompaniesEmpty treats
     * null as empty.
     */
    private List<Company> mCompanIes;
    /**
     * The company being shown. It is set by renderCompany or by a pick in showCompaniesSelect, and
     * addApp and onGroupTabClick dereference it.
     */
    private Company mSelectCompany;
    private MyHomeGroupAppOutV2Adapter mAdapter;
    /**
     * The last data rendered. createAppSuccess appends to it in place instead of reloading, so it
     * must be set before an app can be created.
     */
    private HomeAppsOutDataV2 mDatas;

    /**
     * Kept in a field so onDestroyView can cancel the very instance that the CompanyCreateEvent
     * handler posted.
     */
    private final Runnable mDelayedRefresh = new Runnable() {
        @Override
        public void run() {
            refreshDataFromNet(true);
        }
    };

    @Override
    protected void initInjector() {
        // Bus registration starts here and is paired with the unregister call in onDestroy.
        MDEventBus.getBus().register(this);
        Bundler.inject(this);
        DaggerHomeComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_home_apps_v2;
    }

    @Override
    protected void setView() {
        // The app library entry starts visible only when the OEM check passes; renderHomeAppsData
        // may hide it again later.
        mLlAppLibrary.setVisibility(OemTypeEnumBiz.isLorbeDor()?View.VISIBLE:View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MyHomeGroupAppOutV2Adapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new MDHorizontalItemDecoration(getActivity(), LinearLayout.VERTICAL, res().getDrawable(R.drawable.shape_home_app_group_divider), true));
        // initClick runs after mAdapter is created because it attaches the action listener to the
        // adapter.
        initClick();
    }

    private void initClick() {
        Action1 onclick = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(7).start(getActivity());
            }
        };

        RxViewUtil.clicks(mRlSearch).subscribe(onclick);

        RxViewUtil.clicks(mLlAppLibrary).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.appCategoryListH5Activity().start(getActivity());
            }
        });

        // A manual pull reloads with the loading dialog, the same path the delayed refresh takes.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshDataFromNet(true);
            }
        });

        RxViewUtil.clicks(mLlCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The company list is fetched only while the switcher icon is visible, and
                // renderCompany shows that icon only when there are at least two companies.
                if (mIvSelectCompany.getVisibility() == View.VISIBLE) {
                    mPresenter.getCompaniesAndSelect();
                }
            }
        });

        mAdapter.setOnHomeAppActionListener(new MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener() {
            @Override
            public void dragEnd(String appIds, int sortType, String projectId, HomeAppGroup group) {
                // sortType goes to the presenter as a string. If the save fails, updateSortFailed
                // reloads the server's order.
                mPresenter.updateSort(appIds, String.valueOf(sortType), projectId, group);
            }

            @Override
            public void addApp(String id, HomeAppGroup group) {
                showCreateAppBottomSheet(mSelectCompany.companyId, group);
            }

            @Override
            public void onAppClick(HomeApp homeApp) {
                // Clears the new marker that createAppSuccess sets, then redraws before opening
                // the detail screen.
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

            @Override
            public void onGroupTabClick() {
                Bundler.homeAppGroupListActivity(mSelectCompany).start(getActivity());
            }

            @Override
            public void onExpendToogle() {

            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh only while the list is scrolled to the top
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                mSwipeRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });

    }

    /**
     * showDialog is passed straight to the presenter. The first load passes false, while a manual
     * pull and the delayed reload pass true.
     */
    private void refreshDataFromNet(boolean showDialog) {
        mPresenter.getCurrentCompanyShow(showDialog);
    }

    private void showCreateAppBottomSheet(final String projectId, HomeAppGroup group) {
        // When the OEM check fails, the bottom sheet is skipped and the name-input dialog opens
        // directly.
        if (!OemTypeEnumBiz.isLorbeDor()) {
            showCreateFromEmptyDialog(projectId, group);
            return;
        }
        // Each entry uses its string resource id as its item id as well, which is what the switch
        // below matches on.
        new BottomSheet.Builder(getActivity()).title(R.string.new_app)
                .sheet(R.string.create_from_app_library, R.drawable.ic_store, R.string.create_from_app_library)
                .sheet(R.string.create_custom_app, R.drawable.btn_add_green, R.string.create_custom_app).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                switch (itemId) {
                    case R.string.create_from_app_library:
                        Bundler.appCategoryListH5Activity().start(getActivity());
                        break;

                    case R.string.create_custom_app:
                        showCreateFromEmptyDialog(projectId, group);
                        break;

                }
                return false;
            }
        }).show();
    }

    private void showCreateFromEmptyDialog(final String projectId, HomeAppGroup group) {
        new DialogBuilder(getActivity()).title(R.string.create_new_app).input(res().getString(R.string.create_new_app_hint), "", false,
                new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // A group with a non-empty id creates the app inside that group. A null
                        // group or an empty id falls back to a plain company-level create.
                        if (group != null && !TextUtils.isEmpty(group.id)) {
                            mPresenter.createGroupApp(projectId, input.toString(), group);
                        } else {
                            mPresenter.createApp(projectId, input.toString());
                        }
                    }
                }).positiveColor(res().getColor(R.color.blue_lorbedor)).show();
    }

    @Override
    public void showCompaniesSelect(final List<Company> companies) {
        // Each entry's id is its position from indexOf, so the click index i maps back into the
        // same list.
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity()).title(R.string.switch_company);
        for (Company company : companies) {
            builder.sheet(companies.indexOf(company), company.companyName);
        }
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // companies.get(i) throws for an index outside the list. That exception, or any
                // from the reload, is caught and printed, and no reload follows.
                try {
                    mSelectCompany = companies.get(i);
                    refreshCurrentCompanyShow(mSelectCompany);
                    getDatasByCompany();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).show();
    }

    @Override
    protected void initData() {
        // The first load runs without the loading dialog.
        refreshDataFromNet(false);
    }

    @Override
    public void renderCompany(Company resultCompany, List<Company> companies) {
        mSelectCompany = resultCompany;
        mCompanIes = companies;
        // The switcher icon shows only with two or more companies; a null list or a single company
        // hides it.
        mIvSelectCompany.setVisibility(companies != null && companies.size() > 1 ? View.VISIBLE : View.GONE);
        refreshCurrentCompanyShow(resultCompany);
        getDatasByCompany();
    }

    private void getDatasByCompany() {
        mPresenter.getHomeApps(mSelectCompany);
        mPresenter.getAppSetting();
    }

    /**
     * Saves the company as JSON under "my_home_app_company_json" in preferences, then shows its
     * name. Callers set mSelectCompany to the same company first, so the label matches. A null
     * company leaves both unchanged.
     */
    private void refreshCurrentCompanyShow(Company company) {
        if (company != null) {
            util().preferenceManager().uPut("my_home_app_company_json", new Gson().toJson(company));
            mTvCompanyName.setText(mSelectCompany.companyName);
        }
    }

    @Override
    public void renderHomeAppsData(HomeAppsOutDataV2 datas) {
        mDatas = datas;
        // With no selected company, the adapter gets an empty project id.
        mAdapter.setProjectID(mSelectCompany != null ? mSelectCompany.companyId : "");
        mAdapter.setHasEmpty(isCompaniesEmpty());
        boolean hasExternal = datas.hasExternal();
        boolean hasAlone = datas.hasAlone();
        // The external section shows in two cases. The first is when the current company is
        // external and there is either a real company or external data. The second is when the
        // company is not external, the data asks for external apps and there are some. Example:
        // external company, a company list holding only the outside entry, and no external apps
        // gives false on both sides, so the section is hidden.
        mAdapter.setExternalVisiable(isCurrentCompanyIsExternal() && (!isCompaniesEmpty() || hasExternal) || //当前在外协
                !isCurrentCompanyIsExternal() && datas.isShowExternal() && hasExternal);
        // The personal section shows only on the external company and only when there are
        // standalone apps.
        mAdapter.setPersonalVisiable(isCurrentCompanyIsExternal() && hasAlone);
        // When the OEM check fails and there is no real company, the library entry is hidden;
        // nothing in this method shows it again.
        if (!OemTypeEnumBiz.isLorbeDor()) {
            if (isCompaniesEmpty()) {
                mLlAppLibrary.setVisibility(View.GONE);
            }
        }
        // Group data is prepared before setData so the adapter receives grouped lists.
        datas.handleGroupDatas();
        mAdapter.setData(datas);
    }

    private boolean isCurrentCompanyIsExternal() {
        // The external company is recognised only by its companyId matching the company_outside_id
        // string resource.
        return mSelectCompany != null && res().getString(R.string.company_outside_id).equals(mSelectCompany.companyId);
    }

    /**
     * Worked cases: a null or empty list is empty. A single company with an empty id, or with the
     * outside id, is also empty. One real company, or any two companies, is not empty.
     */
    private boolean isCompaniesEmpty() {
        boolean isEmpty = mCompanIes != null && mCompanIes.size() == 1 && (
                TextUtils.isEmpty(mCompanIes.get(0).companyId) || mCompanIes.get(0).companyId.equals(res().getString(R.string.company_outside_id)));
        return mCompanIes == null || mCompanIes.isEmpty() || isEmpty;
    }

    @Override
    public void postRefreshing(boolean refresh) {
        mSwipeRefresh.postRefreshing(refresh);
    }

    @Override
    public void showCreateAppNumberOverDialog(String projectId) {
        new DialogBuilder(getActivity()).showNegativeButton(false).positiveColor(res().getColor(R.color.blue_lorbedor))
                .title(R.string.company_app_num_max_title)
                .content(res().getString(R.string.company_app_num_max_content, 1)).show();
    }

    @Override
    public void createAppSuccess(String projectId, CreateApp createApp, String name, String iconColor, HomeAppGroup group) {
        // Builds the new app locally from the server response and the entered name and color,
        // marked new so the list flags it until it is clicked.
        HomeApp homeApp = new HomeApp();
        homeApp.appId = createApp.appId;
        homeApp.iconUrl = createApp.iconUrl;
        homeApp.name = name;
        homeApp.iconColor = iconColor;
        homeApp.projectId = projectId;
        homeApp.isNew = true;
        // When the group exists in mDatas, the app is added to its app list (created if null) and
        // its id list. It is then added to allApps when that list is present.
        if (group != null && !TextUtils.isEmpty(group.id)) {
            HomeAppGroup editGroup = mDatas.getGroupById(group.id);
            if (editGroup != null) {
                if (editGroup.mApps == null) {
                    editGroup.mApps = new ArrayList<HomeApp>();
                }
                editGroup.mApps.add(homeApp);
                editGroup.appIds.add(homeApp.appId);
            }
        }
        if (mDatas.allApps != null) {
            mDatas.allApps.add(homeApp);
        }
        mAdapter.notifyDataSetChanged();
        // After the list is redrawn, the new app's detail screen opens at once.
        Bundler.appDetailActivity(homeApp).start(getActivity());
    }

    @Override
    public Company getSelectCompany() {
        return mSelectCompany;
    }

    @Override
    public void renderAppSetting(AppSettingWithCompanies appSetting) {
        mAdapter.setAppSettingCompanines(appSetting);
    }

    @Subscribe
    public void onEventRefreshAppsList(EventRefreshAppsList event) {
        getDatasByCompany();
    }

    @Override
    public void onDestroyView() {
        // The delayed reload is posted on mRecyclerView, so it is removed before the view goes
        // away.
        mRecyclerView.removeCallbacks(mDelayedRefresh);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void updateSortFailed() {
        // Reloading after a failed sort replaces the dragged order, which was not saved, with the
        // server's order.
        getDatasByCompany();
    }

    @Subscribe
    public void onEventInstallAppSuccess(EventInstallAppSuccess event) {
        getDatasByCompany();
    }

    /**
     * Each event queues one more run of the same Runnable; removeCallbacks in onDestroyView
     * removes every pending run.
     */
    @Subscribe
    public void onEventInstallAppSuccess(CompanyCreateEvent ignored) {
        // The reload runs 60 seconds after the company is created and shows the refresh dialog. It
        // is posted on the RecyclerView, so it is tied to that view and removed with it.
        mRecyclerView.postDelayed(mDelayedRefresh, 60 * 1000);
    }

    @Subscribe
    public void onEventChangeAppGroupMark(EventChangeAppGroupMark event) {
        // The event's data serves only as a trigger: when present, the apps are reloaded but the
        // app setting is not.
        if (event.mHomeAppsOutDataV2 != null) {
            mPresenter.getHomeApps(mSelectCompany);
        }
    }
}
