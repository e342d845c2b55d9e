/*
 * Shows the roles of one app in a pull-to-refresh list and keeps that list in step with changes
 * made on other screens. initInjector fills the presenter, handles the launch extras and registers
 * for bus events. setView builds the adapter and its listeners from mAppDetailData, and initData
 * asks the presenter for roles, pending approvals and member status. The presenter answers through
 * the render methods, which store each result and push it to the adapter. Bus events that carry
 * this app's id patch roles in place, reload the data or close the screen, and onDestroy
 * unregisters from the bus.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppRoleAdapter;
import com.lorbedor.presentation.ui.app.event.EventAddRoleMembers;
import com.lorbedor.presentation.ui.app.event.EventChangeAppOwner;
import com.lorbedor.presentation.ui.app.event.EventExitApp;
import com.lorbedor.presentation.ui.app.event.EventOwnAdminChanged;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppRoleList;
import com.lorbedor.presentation.ui.app.event.EventRemoveMembers;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.app.event.EventUpdateMemberStatus;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRolesView;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 应用角色列表
 */
public class AppRolesActivity extends BaseActivityNoShadowV2 implements IAppRolesView {

    /**
     * Launch data for the app being shown. Most methods here read its appId or permissionType, so
     * it must be set before setView runs, and an owner-change event replaces it.
     */
    AppDetailData mAppDetailData;

    @Inject
    IAppRolesPresenter mPresenter;

    RecyclerView mRecyclerView;

    RefreshLayout mSwipeRefresh;

    /**
     * Whether the adapter shows the admin tip. refreshTop sets it to true for permissionType 100,
     * 200 or 300 and to false for any other value.
     */
    private boolean mShowAdminTips;

    /**
     * Last member status, taken from the presenter or from an update event.
     */
    private int mMemberStatus;

    private AppRoleAdapter mAdapter;

    /**
     * Roles from the last renderRoles call. It stays null until then, and the event handlers edit
     * its entries in place.
     */
    private ArrayList<AppRole> mDataList;

    /**
     * Pending approval entries, which are forwarded to the apply-manager screen.
     */
    private ArrayList<AppApprovalRole> mApplyList;

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.user);
        // refreshTop runs before the adapter exists, so it only sets mShowAdminTips, which the
        // adapter constructor below reads.
        refreshTop();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The tip label depends on permissionType: 300 looks up the user's own role, 100 uses the
        // admin string, and any other value uses the owner string. If mDataList is still null at
        // this point, the 300 case falls back to the admin string through the catch in
        // getUserPermissionShowByRoles.
        mAdapter = new AppRoleAdapter(mPresenter.getCurUser().curUserId, mShowAdminTips, 
                res().getString(R.string.app_admin_tip, mAppDetailData.permissionType == 300 ? 
                        getUserPermissionShowByRoles() : mAppDetailData.permissionType == 100 ? res().getString(R.string.admin) : res().getString(R.string.owner)));
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh sends all three presenter requests again.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Roles of type 100 and 50 each open the member list with the other role of that
                // pair passed as mOtherAppRole. For example, tapping a type-50 role also passes
                // the type-100 role, which is null if no such role is in the list.
                if (mDataList.get(position).roleType == 100) {
                    Bundler.appRoleMembersListActivity(mAppDetailData, mDataList.get(position), mDataList)
                            .mOtherAppRole(getRoleFromList(50))
                            .start(AppRolesActivity.this);
                } else if (mDataList.get(position).roleType == 50) {
                    Bundler.appRoleMembersListActivity(mAppDetailData, mDataList.get(position), mDataList)
                            .mOtherAppRole(getRoleFromList(100))
                            .start(AppRolesActivity.this);
                } else {
                    Bundler.appRoleMembersListActivity(mAppDetailData, mDataList.get(position), mDataList)
                            .start(AppRolesActivity.this);
                }
            }
        });
        mAdapter.setOnRoleActionListener(new AppRoleAdapter.OnRoleActionListener() {
            @Override
            public void onApplyClick() {
                // The apply screen opens only after roles have loaded. mApplyList may still be
                // null here and is passed on as it is.
                if (mDataList == null || mDataList.isEmpty()) return;
                Bundler.appApplyRoleManagerActivity(mAppDetailData.appId, mApplyList, mDataList).start(AppRolesActivity.this);
            }
        });
    }

    /**
     * Linear search that returns the first role with the given roleType, or null when none
     * matches.
     */
    private AppRole getRoleFromList(int roleType) {
        for (AppRole appRole : mDataList) {
            if (appRole.roleType == roleType) {
                return appRole;
            }
        }
        return null;
    }

    /**
     * Recomputes whether the admin tip shows, using the same label choice as setView. The adapter
     * is updated only once it exists, so an early call changes just the flag.
     */
    private void refreshTop() {
        if (mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200 || mAppDetailData.permissionType == 300) {
            mShowAdminTips = true;
            if (mAdapter != null) {
                mAdapter.setShowAdminTips(true, res().getString(R.string.app_admin_tip, mAppDetailData.permissionType == 300 ? 
                        getUserPermissionShowByRoles() : mAppDetailData.permissionType == 100 ? res().getString(R.string.admin) : res().getString(R.string.owner)));
            }
        } else {
            mShowAdminTips = false;
            if (mAdapter != null) {
                mAdapter.setShowAdminTips(false, "");
            }
        }
    }

    /**
     * Looks for the current user among the members of the type-100 role by contactId. It returns
     * the owner string if that member isOwner and the admin string otherwise. A user who is not
     * found and any exception thrown along the way, such as from a null mDataList or users list,
     * both end in the admin string.
     */
    private String getUserPermissionShowByRoles() {
        try {
            for (AppRole dataList : mDataList) {
                if (dataList.roleType == 100) {
                    for (AppRole.AppRoleMember user : dataList.users) {
                        if (user.contactId.equals(mPresenter.getCurUser().contactId)) {
                            return user.isOwner ? res().getString(R.string.owner) : res().getString(R.string.admin);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res().getString(R.string.admin);
    }

    @Override
    protected void initData() {
        // Three independent requests for this app. Their results come back through renderRoles,
        // renderApplyRoles and renderMemberStatus.
        mPresenter.getRoleWithUsers(mAppDetailData.appId);
        mPresenter.getApprovalUsers(mAppDetailData.appId);
        mPresenter.getMemberStatus(mAppDetailData.appId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRecyclerView and mSwipeRefresh through the view binder, and the list and refresh
        // code dereferences both fields.
        ButterKnife.bind(this);
    }

    @Override
    public void hideRefresh() {
        // Skips the call when no refresh is showing.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(false);
        }
    }

    @Override
    public void renderRoles(ArrayList<AppRole> appRoles) {
        // The list is stored before refreshTop so that a permissionType of 300 can resolve the
        // user's role from it.
        mDataList = appRoles;
        refreshTop();
        mAdapter.setDataList(mDataList);
    }

    @Override
    public void renderApplyRoles(ArrayList<AppApprovalRole> appRoles) {
        mApplyList = appRoles;
        mAdapter.setApprovalDataList(appRoles);
    }

    @Override
    public void renderMemberStatus(Integer status) {
        mMemberStatus = status;
        mAdapter.setMemberStatus(status);
        // Makes onPrepareOptionsMenu rebuild the menu after the status changes.
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initInjector, so no bus events reach this activity after
        // it is destroyed.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventRoleExitApp(EventRoleExitApp event) {
        // The screen closes only for events about this app.
        if (event.appId.equals(mAppDetailData.appId)) {
            finishView();
        }
    }

    @Subscribe
    public void onEventChangeAppOwner(EventChangeAppOwner event) {
        if (event.appDetailData.appId.equals(mAppDetailData.appId)) {
            // Adopts the event's detail data, whose permissionType may differ, then recomputes the
            // tip and reloads everything.
            mAppDetailData = event.appDetailData;
            refreshTop();
            initData();
        }
    }

    @Subscribe
    public void onEventOwnAdminChanged(EventOwnAdminChanged event) {
        if (event.appId.equals(mAppDetailData.appId)) {
            // Lowers the local permissionType to 50, which refreshTop treats as no tip, and hides
            // the tip on the adapter directly.
            mAppDetailData.permissionType = 50;
            mAdapter.setShowAdminTips(false, "");
        }
    }

    @Subscribe
    public void onEventRemoveMembers(EventRemoveMembers event) {
        if (event.appId.equals(mAppDetailData.appId)) {
            // Only roles with a matching roleId are patched. mOrgId is copied even when it is
            // null, while each list field is replaced only when the event carries a non-null
            // value.
            if (event.mAppRole == null) return;
            for (AppRole appRole : mDataList) {
                if (appRole.roleId.equals(event.mAppRole.roleId)) {
                    appRole.mOrgId = event.mAppRole.mOrgId;
                    if (event.mAppRole.users != null) {
                        appRole.users = event.mAppRole.users;
                    }
                    if (event.mAppRole.mDepartments != null) {
                        appRole.mDepartments = event.mAppRole.mDepartments;
                    }
                    if (event.mAppRole.mJobs != null) {
                        appRole.mJobs = event.mAppRole.mJobs;
                    }
                    if (event.mAppRole.mProjectRoles != null) {
                        appRole.mProjectRoles = event.mAppRole.mProjectRoles;
                    }
                }
            }
            // Redraws the whole list after the in-place edits.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventAddRoleMembers(EventAddRoleMembers event) {
        if (event.appId.equals(mAppDetailData.appId)) {
            // Works like the removal handler, but only users and departments are replaced; mOrgId,
            // jobs and project roles keep their values.
            if (event.mAppRole == null) return;
            for (AppRole appRole : mDataList) {
                if (appRole.roleId.equals(event.mAppRole.roleId)) {
                    if (event.mAppRole.users != null) {
                        appRole.users = event.mAppRole.users;
                    }
                    if (event.mAppRole.mDepartments != null) {
                        appRole.mDepartments = event.mAppRole.mDepartments;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventRefreshAppRoleList(EventRefreshAppRoleList event) {
        // The comparison starts from mAppDetailData's appId, so a null event.appId simply fails to
        // match.
        if (mAppDetailData.appId.equals(event.appId)) {
            initData();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared and reinflated on each prepare so it follows the current state. The
        // hide-member item is made visible whenever mAppDetailData is set.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_app_role, menu);
        MenuItem showMenu = menu.findItem(R.id.menu_hide_member);
        if (mAppDetailData != null) {
            showMenu.setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_hide_member) {
            // Opens the hide-member settings for this app and passes true only when mMemberStatus
            // equals 2.
            Bundler.appRoleMemberHideSettingActivity(
                    mAppDetailData.appId, mMemberStatus == 2, mAppDetailData)
                    .start(AppRolesActivity.this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEventUpdateMemberStatus(EventUpdateMemberStatus event) {
        if (event.appId.equals(mAppDetailData.appId)) {
            // Updates the stored status and the adapter but, unlike renderMemberStatus, does not
            // invalidate the menu.
            mMemberStatus = event.status;
            mAdapter.setMemberStatus(event.status);
        }
    }

    @Subscribe
    public void onEventExitApp(EventExitApp event) {
        // An exception from the comparison, such as one caused by a null event.appId, is swallowed
        // and the screen stays open.
        try {
            if (event.appId.equals(mAppDetailData.appId)) {
                finishView();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activyt_app_role;
    }
}
