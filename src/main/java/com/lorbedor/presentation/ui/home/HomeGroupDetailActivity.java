/*
 * Shows the apps of one home app group in a four-column grid and lets the user reorder them, open
 * one, or create a new one in the group. The company and group arrive as intent extras and the
 * presenter is injected. The presenter answers requests through the IHomeGroupDetailView
 * callbacks, which rewrite the shared mDataList and notify the adapter. A finished drag sends the
 * new order of app ids as JSON to the presenter, and a failed sort reloads the group. After an app
 * is created or a sort succeeds, stopping the activity posts an EventRefreshAppsList on the event
 * bus.
 */
package com.lorbedor.presentation.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.adapter.HomeAppV2Adapter;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.presenter.IHomeGroupDetailPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeGroupDetailView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeGroupDetailActivity extends BaseActivityV2
                                     implements IHomeGroupDetailView {

    /**
     * Filled from the intent extras and replaced by renderHomeGroup. It may be null, which setView
     * checks before setting the title.
     */
    HomeAppGroup mHomeAppGroup;

    /**
     * Filled from the intent extras. setView, initData and the create-app paths read
     * mCompany.companyId without a null check, so the launch must supply it.
     */
    Company mCompany;

    /**
     * These three views are assigned by the ButterKnife view binder called in onCreate.
     */
    RecyclerView mRecyclerView;

    RefreshLayout mRefreshLayout;

    CommonEmptyLayout mEmptyLayout;

    @Inject
    IHomeGroupDetailPresenter mPresenter;

    /**
     * A single list shared by the adapter and the sort callback. It is only cleared, refilled or
     * appended to and is never reassigned, so both always see the same items.
     */
    private ArrayList<HomeApp> mDataList = new ArrayList<>();

    private HomeAppV2Adapter mAdapter;

    /**
     * Set by createAppSuccess and updateSortSuccess, and read in onStop to decide whether to post
     * the refresh event.
     */
    private boolean mNeedPostRefresh;

    private ItemTouchHelper mItemSortHelper;

    private DragToSortCallback mSortCallback;

    /**
     * Callbacks the adapter invokes for user actions. The empty-click, expand and group-tab
     * callbacks do nothing on this screen.
     */
    private MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener mOnHomeAppActionListener = new MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener() {
        @Override
        public void dragEnd(String appIds, int sortType, String projectId, HomeAppGroup mHomeGroup) {
            mPresenter.updateSort(appIds, String.valueOf(sortType), projectId, mHomeGroup);
        }

        @Override
        public void onEmptyClick() {
        }

        @Override
        public void onAppClick(HomeApp homeApp) {
            // A newly created app carries isNew. The mark is cleared on its first open and the
            // grid is redrawn before the detail screen starts.
            if (homeApp.isNew) {
                homeApp.isNew = false;
                mAdapter.notifyDataSetChanged();
            }
            Bundler.appDetailActivity(homeApp).start(HomeGroupDetailActivity.this);
        }

        @Override
        public void onExpendToogle() {

        }

        @Override
        public void onGroupTabClick() {
        }

        @Override
        public void addApp(String projectId, HomeAppGroup mHomeGroup) {
            // Uses the current company's id rather than the projectId passed to this callback.
            showCreateAppBottomSheet(mCompany.companyId, mHomeGroup);
        }
    };

    @Override
    protected void initInjector(){
        // Bundler.inject handles the fields backed by extras, and the Dagger component then sets
        // mPresenter.
        Bundler.inject(this);
        DaggerHomeComponent
                .builder()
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
        if (mHomeAppGroup != null) {
            setTitle(mHomeAppGroup.name);
        }
        // Four columns. The adapter gets the shared list, the constant 6 (also sent as the sort
        // type after a drag), the company id and the group.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new HomeAppV2Adapter(mDataList, 6, mOnHomeAppActionListener, mCompany.companyId, null, mHomeAppGroup, true);
        mRecyclerView.setAdapter(mAdapter);

        // isLongPressDragEnabled returns false, so a long press does not start a drag. The helper
        // is handed to the adapter through setTouchHelper below.
        mSortCallback = new DragToSortCallback(mAdapter, mDataList) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return super.onMove(recyclerView, viewHolder, target);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

        };
        mSortCallback.setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
            @Override
            public void onDragSwipeEnd() {
                // Collects the ids in the current order of mDataList. For example, apps a, b and c
                // shown as b, a, c give the JSON array ["b","a","c"].
                List<String> appIdList = new ArrayList<>();
                for (HomeApp app : mDataList) {
                    appIdList.add(app.appId);
                }
                if (mOnHomeAppActionListener != null) {
                    // A null or empty company id is sent as the empty string.
                    mOnHomeAppActionListener.dragEnd(new Gson().toJson(appIdList), 6, TextUtils.isEmpty(mCompany.companyId) ? "" : mCompany.companyId, mHomeAppGroup);
                }
            }
        });
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);
        mAdapter.setTouchHelper(mItemSortHelper);
        initClick();
    }

    private void initClick() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads both the group and the app settings.
                initData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_with_empty;
    }

    @Override
    protected void initData() {
        // Two separate requests. Their results come back through renderHomeGroup and
        // renderAppSetting.
        mPresenter.getGroupDetail(mHomeAppGroup, mCompany.companyId);
        mPresenter.getAppSetting();
    }

    @Override
    public void postRefresh(final boolean refresh) {
        // The null check guards against calls that arrive while mRefreshLayout is not bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.postRefreshing(refresh);
        }
    }

    @Override
    public void renderHomeGroup(HomeAppGroup homeGroup) {
        // Replaces the stored group and copies its mApps into the shared list in place.
        // homeGroup.mApps must not be null.
        mHomeAppGroup = homeGroup;
        mDataList.clear();
        mDataList.addAll(homeGroup.mApps);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void renderAppSetting(AppSettingWithCompanies appSettingWithCompanies) {
        mAdapter.setAppSetting(appSettingWithCompanies);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this bind call.
        ButterKnife.bind(this);
    }

    /**
     * 创建新应用
     */
    private void showCreateAppBottomSheet(final String projectId, HomeAppGroup homeGroup) {
        // Builds that are not the lorbedor OEM skip the sheet and go straight to the blank-app
        // dialog.
        if (!OemTypeEnumBiz.isLorbeDor()) {
            showCreateFromEmptyDialog(projectId, homeGroup);
        } else {
            new BottomSheet.Builder(HomeGroupDetailActivity.this)
                    .title(R.string.new_app)
                    .sheet(R.string.create_from_app_library, R.drawable.ic_store, R.string.create_from_app_library)
                    .sheet(R.string.create_custom_app, R.drawable.btn_add_green, R.string.create_custom_app)
                    .listener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // The menu items use their title string resource ids as item ids, and
                            // those are the values this switch matches.
                            switch (item.getItemId()) {
                                case R.string.create_custom_app: {
                                    showCreateFromEmptyDialog(projectId, homeGroup);
                                    break;
                                }
                                case R.string.create_from_app_library: {
                                    Bundler.appCategoryListH5Activity().start(HomeGroupDetailActivity.this);
                                    break;
                                }
                                default:
                                    break;
                            }
                            return false;
                        }
                    })
                    .show();
        }
    }
    /**
     * 从空白创建新应用
     */
    private void showCreateFromEmptyDialog(final String projectId, HomeAppGroup homeGroup) {
        new DialogBuilder(this)
                .title(R.string.create_new_app)
                .input(res().getString(R.string.create_new_app_hint), "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Without a group or a group id, the app is created at project level
                        // through createApp. Otherwise createGroupApp adds it to this group.
                        if (homeGroup == null || TextUtils.isEmpty(homeGroup.id)) {
                            mPresenter.createApp(projectId, input.toString());
                        } else {
                            mPresenter.createGroupApp(projectId, input.toString(), homeGroup);
                        }

                    }
                })
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .show();
    }

    @Override
    public void showCreateAppNumberOverDialog(String projectId) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .title(R.string.company_app_num_max_title)
                .content(res().getString(R.string.company_app_num_max_content, 1))
                .show();
    }

    @Override
    public void createAppSuccess(String projectId, CreateApp createApp, String appName, String iconColor, HomeAppGroup homeAppGroup) {
        // Builds the list entry locally from the creation result instead of reloading the group,
        // marks it new, then opens its detail screen.
        final HomeApp app = new HomeApp();
        app.appId = createApp.appId;
        app.iconUrl = createApp.iconUrl;
        app.name = appName;
        app.iconColor = iconColor;
        app.projectId = projectId;
        app.isNew = true;
        mDataList.add(app);
        // Keeps the stored group's app list and id list in step with mDataList. appIds is expected
        // to be non-null.
        if (mHomeAppGroup != null) {
            if (mHomeAppGroup.mApps == null) {
                mHomeAppGroup.mApps = new ArrayList<>();
            }
            mHomeAppGroup.mApps.add(app);
            mHomeAppGroup.appIds.add(app.appId);
        }
        mAdapter.notifyDataSetChanged();

        Bundler.appDetailActivity(app).start(HomeGroupDetailActivity.this);
        mNeedPostRefresh = true;
    }

    @Override
    public void updateSortFailed() {
        // A failed sort reloads the group rather than keeping the local drag order.
        initData();
    }

    @Override
    public void updateSortSuccess() {
        mNeedPostRefresh = true;
    }

    @Override
    public Company getSelectCompany() {
        // Returns the company taken from the extras, which may be null.
        return mCompany;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag stays set after posting, so every later stop posts again.
        if (mNeedPostRefresh) {
            MDEventBus.getBus().post(new EventRefreshAppsList());
        }
    }
}
